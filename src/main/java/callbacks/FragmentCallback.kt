package callbacks

import androidx.fragment.app.Fragment
import app.backpress.DispatchingLambda

/**
 * A fragment's callback chosen by kind; the kinds are DispatchingLambda's (8: start the hazard
 * exam).
 */
class FragmentCallback(val fragment: Fragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        DispatchingLambda(fragment, kind).invoke()
    }
}
