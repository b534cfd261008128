package backpress

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Runs onBack on every back press while the fragment is at least created. */
fun Fragment.onBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(this) { onBack() }
}
