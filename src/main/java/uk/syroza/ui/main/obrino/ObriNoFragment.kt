/*
 * Builds the fuel-finder screen from the fragment_fuel_cheap layout and sends every tap to an
 * ObriNoClickListener tagged with an integer code. Two view-model LiveData values feed
 * ObriNoStateObserver instances: code 1 for the enabled flag and code 0 for the content event.
 * openUrl starts an ACTION_VIEW activity for a link string.
 */
package uk.syroza.ui.main.obrino

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.insets.applyTopInsets
import obrino.ui.ObriNoClickListener
import obrino.ui.ObriNoStateObserver
import uk.syroza.ui.main.MainNavListener
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentFuelCheapBinding
import uk.syroza.ui.main.MainNavItem
import app.delegate.viewbinding.viewBinding

class ObriNoFragment : BaseFragment(R.layout.fragment_fuel_cheap, 15) {
    val titleResId: Int = R.string.cheap_fuel_finder
    val iconResId: Int = R.drawable.cheap_fuel_finder
    val viewModel: ObriNoViewModel by viewModels()
    val viewBinding: FragmentFuelCheapBinding by viewBinding(FragmentFuelCheapBinding::bind)

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once at creation, so coming back to this page resets
        // the system bars and the selected nav item; the application object must implement
        // MainNavListener or the cast throws ClassCastException.
        requireActivity().setSystemBarsLight(false)
        (requireActivity().application as MainNavListener).setNavItem(MainNavItem.RAC)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.topInsets.applyTopInsets()
        viewBinding.icon.setImageResource(iconResId)
        viewBinding.title.setText(titleResId)
        viewBinding.toolbar.setNavigationOnClickListener(ObriNoClickListener(this, 0))
        viewBinding.optionOne.setOnClickListener(ObriNoClickListener(this, 1))
        viewBinding.optionTwo.setOnClickListener(ObriNoClickListener(this, 2))
        viewBinding.optionThree.setOnClickListener(ObriNoClickListener(this, 3))
        viewBinding.optionFour.setOnClickListener(ObriNoClickListener(this, 4))
        // Codes follow the order of these calls, not the view names: the banner takes 5, so
        // optionFive to optionSeven map to 6, 7 and 8.
        viewBinding.banner.root.setOnClickListener(ObriNoClickListener(this, 5))
        viewBinding.optionFive.setOnClickListener(ObriNoClickListener(this, 6))
        viewBinding.optionSix.setOnClickListener(ObriNoClickListener(this, 7))
        viewBinding.optionSeven.setOnClickListener(ObriNoClickListener(this, 8))
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed, and a new ObriNoStateObserver is built for each emitted value.
        viewModel.obriNoEnabled.observe(viewLifecycleOwner, Observer<Any?> { ObriNoStateObserver(this, 1)(it) })
        viewModel.contentLiveData.observe(viewLifecycleOwner, Observer<Any?> { ObriNoStateObserver(this, 0)(it) })
    }

    fun openUrl(url: String) {
        // Uri.parse does not check the string; the intent goes to whichever activity handles
        // ACTION_VIEW for that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
