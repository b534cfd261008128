/*
 * Supplies the fragment's arguments Bundle, read at each call, and throws IllegalStateException
 * when no arguments are set.
 */
package uk.syroza.ui.paywall

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class PaywallDialogFragmentNavArgs(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = fragment.arguments

        return result
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
