/*
 * Lists the saved accident reports and opens the details destination for one of them. The view
 * model's reports feed the history adapter. Tapping a row passes that row's id under ARG_ITEM_ID.
 * The new-item button passes AccidentReportEntity.EMPTY_ITEM_ID under the same key instead.
 */
package uk.syroza.ui.main.checklist.report

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.checklist3.ChecklistBaseFragment
import app.databinding.ChecklistAccidentReportBinding
import history.adapter.HistoryAdapter
import uk.syroza.R

class ChecklistAccidentReportFragment : ChecklistBaseFragment() {

    private val viewModel: ChecklistAccidentReportFragmentViewModel by viewModels()
    override val layoutRes = R.layout.checklist_accident_report
    override val titleRes = R.string.checklist_accident_report_f
    override val iconRes = R.drawable.ic_hotline_14

    /**
     * Created lazily once per fragment instance, so the same adapter is reused when the view is
     * recreated.
     */
    val adapter: HistoryAdapter by lazy {
        HistoryAdapter(
            onItemClickListener = { id ->
                findNavController().navigate(
                    R.id.f_ui_main_checklist_report_details,
                    bundleOf(ARG_ITEM_ID to id)
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChecklistAccidentReportBinding.bind(
            binding.containerContent.children.first()
        )

        binding.newItem.setOnClickListener {
            findNavController().navigate(
                R.id.f_ui_main_checklist_report_details,
                bundleOf(ARG_ITEM_ID to AccidentReportEntity.EMPTY_ITEM_ID)
            )
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed. A recreated
        // view registers a fresh observer and receives the latest list.
        viewModel.reports.observe(viewLifecycleOwner) { adapter.set(it) }
    }

    override fun onDestroyView() {
        // The binding from onViewCreated is not kept, so the list is reached again through the
        // same first child. Clearing the adapter unlinks the lasting adapter from the list being
        // destroyed.
        ChecklistAccidentReportBinding.bind(binding.containerContent.children.first()).list.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
