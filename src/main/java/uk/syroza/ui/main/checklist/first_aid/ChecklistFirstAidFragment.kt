/*
 * First-aid checklist screen that passes fixed lists of advice to the page's to-do/not-to-do view.
 * It finds that view through the first child of the base fragment's content container, the same
 * way as the other checklist screens.
 */
package uk.syroza.ui.main.checklist.first_aid

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.databinding.ToDoBinding
import app.ui.Info
import uk.syroza.R
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistFirstAidFragment : AChecklistItemFragment() {

    override val layoutRes = R.layout.checklist_first_aid
    override val titleRes = R.string.checklist_first_aid
    override val iconRes = R.drawable.ic_first_aid_solid_24

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binding is local and hides the inherited one, which is still used to reach the
        // container.
        val binding = ToDoBinding.bind(
            binding.containerContent.children.first()
        )
        // Every entry has a null first field, so only its text is given. The first list fills the
        // "to do" side and the second the "not to do" side.
        binding.toDoNotToDo.setItems(
            todo = listOf(
                Info(null, "Do try to make them as warm as you can"),
                Info(null, "Do try to make them as comfortable as you can"),
                Info(null, "Do try to avoid any unnecessary movement"),
                Info(null, "Do reassure the injured person from time to time"),
                Info(null, "Do remember that an injured person may be in shock"),
                Info(null, "Try not to leave them on their own as they could walk into traf\ufb01c")
            ),
            notToDo = listOf(
                Info(null, "Do not put yourself in any danger."),
                Info(null, "Do not move an injured from their vehicle unless you absolutely have to."),
                Info(null, "Do not remove anyone\u02bcs helmet unless you absolutely have to."),
                Info(null, "Do not give an injured person anything to eat or drink.")
            )
        )
    }
}
