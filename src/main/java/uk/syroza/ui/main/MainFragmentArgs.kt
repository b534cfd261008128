package uk.syroza.ui.main

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of mainFragment (book_nav_graph). A notification's deep link fills them (keys title,
 * message, show_paywall, push_name); a plain start passes none, so every one has a default.
 * isPush is "show_paywall": the push asks for the paywall (pushDialog).
 */
data class MainFragmentArgs(
    val title: String = "",
    val message: String? = null,
    val isPush: Boolean = false,
    val pushName: String? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("message", message)
        putBoolean("show_paywall", isPush)
        putString("push_name", pushName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            // An absent key takes the default; "title" is non-null, so a null value is an error.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val message = if (bundle.containsKey("message")) bundle.getString("message") else null
            val isPush = if (bundle.containsKey("show_paywall")) bundle.getBoolean("show_paywall") else false
            val pushName = if (bundle.containsKey("push_name")) bundle.getString("push_name") else null
            return MainFragmentArgs(title, message, isPush, pushName)
        }
    }
}
