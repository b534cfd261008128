package uk.syroza.ui.testdate

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import delegate.viewBindingOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.intro.listener.TestDueOptionListener
import preference.AnswerState
import uk.syroza.R
import uk.syroza.databinding.FragmentChangeTestDateBinding
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.ui.common.TestDateViewModel
import uk.syroza.ui.intro.widget.TestDueOptionWidget

class ChangeTestDateFragment : BaseFragment(R.layout.fragment_change_test_date, 28), TestDueOptionListener {

    private val viewModel by viewModels<TestDateViewModel>()

    private val binding by viewBindingOf(FragmentChangeTestDateBinding::bind)

    /**
     * Must be assigned before onViewCreated runs, or reading it below throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTestDateRange: AnswerState<TestDateRange>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvSaveChanges.setOnClickListener {
            // The button shows loading through setLoading, and the screen only closes through
            // closeDialog once the save finishes.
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

        // UNKNOWN and UNSURE both preselect the unsure option, so one widget always starts
        // checked.
        when (selectedTestDateRange.get()) {
            TestDateRange.UNKNOWN, TestDateRange.UNSURE -> {
                binding.wgUnsure.isChecked = true

            }
            TestDateRange.MONTH -> {
                binding.wgWithinMonth.isChecked = true

            }
            TestDateRange.THREE_TO_SIX_MONTHS -> {
                binding.wgWithinThreeToSixMonths.isChecked = true

            }
            TestDateRange.THREE_MONTHS -> {
                binding.wgWithinThreeMonths.isChecked = true

            }

        }


    }


    override fun onDueOptionChanged(widget: TestDueOptionWidget, checked: Boolean) {
        // Only a newly checked widget acts. If unchecking the others below calls back here, those
        // calls stop at this line instead of recursing.
        if (!checked) return

        // Unchecking every other widget makes the four behave as a single-choice group.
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

        others.forEach {
            it.isChecked = false
        }
    }


}
