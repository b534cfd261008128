/*
 * Always returns the fragment it was given, acting as a Function0<Fragment> producer.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.fragment.app.Fragment

internal class ViewModelFragmentLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
