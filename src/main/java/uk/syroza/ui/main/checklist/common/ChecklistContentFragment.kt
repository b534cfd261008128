package uk.syroza.ui.main.checklist.common

import adapter.ChecklistAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import checklist.ChecklistContentFragmentArgs
import checklist.ChecklistIconRow
import checklist.ChecklistItemRow
import checklist.ChecklistTitleRow
import app.databinding.FragmentChecklistContentBinding
import app.delegate.viewbinding.viewBinding
import kotlin.NoWhenBranchMatchedException
import uk.syroza.R
import util.UiUtils

class ChecklistContentFragment :
    Fragment(R.layout.fragment_checklist_content) {

    private val binding by viewBinding(FragmentChecklistContentBinding::bind)
    private val args: ChecklistContentFragmentArgs by navArgs()
    private val adapter: ChecklistAdapter by lazy { ChecklistAdapter(this) }

    override fun onResume() {
        // This is reapplied on every resume, not only on first creation, so it takes effect again
        // whenever this screen returns to the front.
        super.onResume()
        UiUtils.setWhiteStatusBar(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val unit = args.unit

        // Insets are applied to the list itself, so its content clears the bottom system bars.
        UiUtils.applyBottomInsets(binding.recyclerContent)

        binding.recyclerContent.layoutManager = LinearLayoutManager(requireContext())
        val recycler = binding.recyclerContent
        recycler.adapter = adapter
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recycler.adapter = null
            }
        })

        val list = mutableListOf<Any>()

        // Maps the unit's ordinal to its illustration. The order of the enum's constants must
        // match these 21 branches (0 to 20). Reordering or inserting a constant silently changes
        // the picture, and any ordinal past 20 throws.
        val iconRes = when (unit.ordinal) {
            0 -> R.drawable.illus_checklist_forward_start
            1 -> R.drawable.illus_checklist_forward_pull_up
            2 -> R.drawable.illus_checklist_forward_parking
            3 -> R.drawable.illus_checklist_reverse
            4 -> R.drawable.illus_checklist_parallel_parking
            5 -> R.drawable.illus_checklist_turns
            6 -> R.drawable.illus_checklist_emergency_stop
            7 -> R.drawable.illus_checklist_crossroads
            8 -> R.drawable.illus_checklist_overtaking
            9 -> R.drawable.illus_checklist_pedestrian_crossings
            10 -> R.drawable.illus_checklist_traffic_calming
            11 -> R.drawable.illus_checklist_motorways
            12 -> R.drawable.illus_checklist_signs_markings
            13 -> R.drawable.illus_checklist_roundabouts
            14 -> R.drawable.illus_checklist_use_of_lights
            15 -> R.drawable.illus_checklist_level_crossings
            16 -> R.drawable.illus_checklist_working_electrical
            17 -> R.drawable.illus_checklist_windscreen_mirrors
            18 -> R.drawable.illus_checklist_tyre_tread
            19 -> R.drawable.illus_checklist_oil_washers
            20 -> R.drawable.illus_checklist_other
            else -> throw NoWhenBranchMatchedException()
        }
        // Row order is fixed: illustration first, then title, then the unit's items.
        list.add(ChecklistIconRow(iconRes))

        // Same ordinal order as the icon table above. Both tables must be changed together, or a
        // unit gets another unit's title.
        val titleRes = when (unit.ordinal) {
            0 -> R.string.checklist_forward_start
            1 -> R.string.checklist_forward_pull_up
            2 -> R.string.checklist_forward_parking
            3 -> R.string.checklist_reverse
            4 -> R.string.checklist_parallel_parking
            5 -> R.string.checklist_turns
            6 -> R.string.checklist_emergency_stop
            7 -> R.string.checklist_crossroads
            8 -> R.string.checklist_overtaking
            9 -> R.string.checklist_pedestrian_crossings
            10 -> R.string.checklist_traffic_calming
            11 -> R.string.checklist_motorways
            12 -> R.string.checklist_signs_markings
            13 -> R.string.checklist_roundabouts
            14 -> R.string.checklist_use_of_lights
            15 -> R.string.checklist_level_crossings
            16 -> R.string.checklist_working_electrical
            17 -> R.string.checklist_windscreen_mirrors
            18 -> R.string.checklist_tyre_tread
            19 -> R.string.checklist_oil_washers
            20 -> R.string.checklist_other
            else -> throw NoWhenBranchMatchedException()
        }
        list.add(ChecklistTitleRow(titleRes))

        // Each item becomes one row in the order items() returns. An empty list still shows the
        // icon and title rows.
        unit.items().forEach { item -> list.add(ChecklistItemRow(item)) }

        // The list is built fresh on every view creation and submitted whole.
        adapter.submitList(list)
    }
}
