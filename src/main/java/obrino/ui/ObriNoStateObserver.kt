/*
 * Runs as an observer callback whose behaviour is fixed by index: index 0 reads the value as an
 * Event and navigates when it has content, any other index reads it as a Boolean and updates the
 * plus banner and header link. A value of the wrong type makes the cast throw.
 */
package obrino.ui

import app.databinding.FragmentFuelCheapBinding as ObriNoBinding
import app.di.Event
import uk.syroza.ui.main.obrino.ObriNoFragment
import navigation.NavigationHelper

// Observer callback for the cheap fuel screen; index 0 handles navigation events, others the plus state.
class ObriNoStateObserver(val fragment: ObriNoFragment, val index: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> {
                // A null from getContentIfNotHandled, as for an already handled event, skips
                // navigation.
                if ((obj as Event<*>).getContentIfNotHandled() != null) {
                    NavigationHelper.navigate(fragment, 2131362104, 2131361977)
                }
            }
            else -> {
                val isUserPlus = obj as Boolean
                val binding = fragment.viewBinding as ObriNoBinding
                // 0 and 8 are View.VISIBLE and View.GONE, so the banner takes no layout space for
                // non-plus users.
                binding.plusBanner.root.setVisibility(if (isUserPlus) 0 else 8)
                // Plus users get index 9 (root reset and navigation); others get index 10, the
                // listener's default page.
                if (isUserPlus) {
                    binding.headerLink.setText(fragment.getString(2131951750))
                    binding.headerLink.setOnClickListener(ObriNoClickListener(fragment, 9))
                } else {
                    binding.headerLink.setText(fragment.getString(2131952053))
                    binding.headerLink.setOnClickListener(ObriNoClickListener(fragment, 10))
                }
            }
        }
        return Unit
    }
}
