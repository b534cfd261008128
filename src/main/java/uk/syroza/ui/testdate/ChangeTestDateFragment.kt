/*
 * Lets the user pick one of four test-date options, keeps them mutually exclusive, and hands the
 * choice to TestDateViewModel for saving. The stored range preference is assigned to the lateinit
 * field, passed to the view model, and read once to check the matching option. Each later check
 * goes through onDueOptionChanged, which records the pending range and unchecks the other options.
 * Save passes the work to the view model, with callbacks for the button's loading state and for
 * leaving the screen.
 */
package uk.syroza.ui.testdate

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.delegate.viewbinding.viewBindingOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.intro.listener.TestDueOptionListener
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.R
import app.databinding.FragmentChangeTestDateBinding
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.ui.common.TestDateViewModel
import uk.syroza.ui.intro.widget.TestDueOptionWidget

class ChangeTestDateFragment : BaseFragment(R.layout.fragment_change_test_date, 28), TestDueOptionListener {

    private val viewModel by viewModels<TestDateViewModel>()

    private val binding by viewBindingOf(FragmentChangeTestDateBinding::bind)

    /**
     * Must be assigned before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTestDateRange: Preference<TestDateRange>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectedTestDateRange = selectedTestDateRange
        binding.tvSaveChanges.setOnClickListener {
            viewModel.saveTestDate(
                viewLifecycleOwner,
                findNavController(),
                setLoading = {
                    binding.tvSaveChanges.changeButtonState(it)
                }, closeDialog = {
                    findNavController().navigateUp()
                })
        }

        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.wgUnsure.setOnCheckedChangeListener(this)
        binding.wgWithinMonth.setOnCheckedChangeListener(this)
        binding.wgWithinThreeToSixMonths.setOnCheckedChangeListener(this)
        binding.wgWithinThreeMonths.setOnCheckedChangeListener(this)

        // Two stored ranges, ONE_TWO_WEEKS and THREE_FOUR_WEEKS, share the within-month option;
        // every other range has its own option.
        when (selectedTestDateRange.get()) {
            TestDateRange.NONE -> {
                binding.wgUnsure.isChecked = true

            }
            TestDateRange.ONE_TWO_WEEKS, TestDateRange.THREE_FOUR_WEEKS -> {
                binding.wgWithinMonth.isChecked = true

            }
            TestDateRange.THREE_PLUS_MONTHS -> {
                binding.wgWithinThreeToSixMonths.isChecked = true

            }
            TestDateRange.ONE_TWO_MONTHS -> {
                binding.wgWithinThreeMonths.isChecked = true

            }

        }


    }


    override fun onDueOptionChanged(widget: TestDueOptionWidget, checked: Boolean) {
        // Uncheck callbacks are ignored, so the unchecking done below cannot overwrite
        // pendingRange.
        if (!checked) return
        viewModel.pendingRange = rangeOf(widget)

        val others = mutableListOf<TestDueOptionWidget>()

        listOf(
            binding.wgUnsure,
            binding.wgWithinMonth,
            binding.wgWithinThreeToSixMonths,
            binding.wgWithinThreeMonths
        ).forEach {
            if (it != widget) {
                others.add(it)
            }
        }

        // Unchecking every option except the chosen one makes the four widgets behave as a single
        // choice.
        others.forEach {
            it.isChecked = false
        }
    }


    /** The range an option stands for (the options name the ranges the intro offers). */
    private fun rangeOf(widget: TestDueOptionWidget): TestDateRange = when (widget) {
        // For example, checking the within-month option sets pendingRange to THREE_FOUR_WEEKS,
        // while wgUnsure matches no branch, falls to else and gives NONE.
        binding.wgWithinMonth -> TestDateRange.THREE_FOUR_WEEKS
        binding.wgWithinThreeMonths -> TestDateRange.ONE_TWO_MONTHS
        binding.wgWithinThreeToSixMonths -> TestDateRange.THREE_PLUS_MONTHS
        else -> TestDateRange.NONE
    }
}
