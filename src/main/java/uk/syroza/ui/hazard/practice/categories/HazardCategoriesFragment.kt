/*
 * Shows the hazard practice category menu, where each of four fixed items opens the practice
 * screen with one Category's titleA as its navigation argument. The toolbar back button closes the
 * whole activity. The view model's category breakdown is observed once the view is set up, and the
 * system bars are set light on each resume.
 */
package uk.syroza.ui.hazard.practice.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.billing.PremiumProductStore
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentHazardCategoriesBinding
import app.delegate.viewbinding.viewBindingOf
import highlight.applyHighlighter
import app.insets.fitSystemBarsSpacing

class HazardCategoriesFragment : BaseFragment(R.layout.fragment_hazard_categories, 6) {

    lateinit var viewModelFactory: PremiumProductStore
    private val binding by viewBindingOf(FragmentHazardCategoriesBinding::bind)
    private val viewModel by viewModels<HazardCategoriesFragmentViewModel>()

    /**
     * This runs on every resume rather than once, so the light system bars are set again whenever
     * this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), true)
    }

    /** Opens the screen of a category. */
    private fun navigateTo(directions: NavDirections) = findNavController().navigate(directions)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.applyHighlighter()
            container.fitSystemBarsSpacing()

            // finish() ends the hosting activity instead of popping the navigation back stack.
            toolbar.setOnBackClick { requireActivity().finish() }
            // The four handlers differ only in the Category constant, and its titleA is the value
            // the practice screen receives.
            firstItem.setOnClickListener {
                HazardCategoriesFragmentDirections
                    .toHazardPracticeDirection(Category.CHANGING_SPEED_LIMITS.titleA)
                    .also(::navigateTo)
            }
            secondItem.setOnClickListener {
                HazardCategoriesFragmentDirections
                    .toHazardPracticeDirection(Category.LEFT_TURNS.titleA)
                    .also(::navigateTo)
            }
            thirdItem.setOnClickListener {
                HazardCategoriesFragmentDirections
                    .toHazardPracticeDirection(Category.OVERTAKING_PARKING_SLOWING.titleA)
                    .also(::navigateTo)
            }
            fourthItem.setOnClickListener {
                HazardCategoriesFragmentDirections
                    .toHazardPracticeDirection(Category.OTHERS.titleA)
                    .also(::navigateTo)
            }
        }

        // Each call builds a new LiveData, so the repository is queried again whenever the view is
        // recreated, and viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.getCategoriesBreakdown().observe(viewLifecycleOwner) { state ->
            println("state - $state")
        }
    }
}
