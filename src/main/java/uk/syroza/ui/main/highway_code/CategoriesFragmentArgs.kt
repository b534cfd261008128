package uk.syroza.ui.main.highway_code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of action_dravaNoFragment_to_categoriesFragment: the position in the rule topics the
 * hub's rules and signs sections start from. The action gives the topic type and title.
 */
data class CategoriesFragmentArgs(val position: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("position", position)
    }

    class Builder(private var position: Int) {
        fun setPosition(position: Int): Builder = apply { this.position = position }

        fun build(): CategoriesFragmentArgs = CategoriesFragmentArgs(position)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            bundle.classLoader = CategoriesFragmentArgs::class.java.classLoader
            return CategoriesFragmentArgs(if (bundle.containsKey("position")) bundle.getInt("position") else 0)
        }
    }
}
