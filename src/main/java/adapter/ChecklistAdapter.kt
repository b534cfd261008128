/*
 * Shows a list of mixed rows. submitList replaces the rows, getItemViewType maps each row's class
 * to one of three view types, and onCreateViewHolder inflates that type's layout. onBindViewHolder
 * then fills the inflated root view directly, since RowHolder keeps no child views.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import checklist.ChecklistIconRow
import checklist.ChecklistItemRow
import checklist.ChecklistTitleRow
import uk.syroza.R

/** The checklist content page's rows: the illustration, the title, then the unit's points. */
class ChecklistAdapter(fragment: Fragment) : RecyclerView.Adapter<ChecklistAdapter.RowHolder>() {

    /**
     * requireContext runs when the adapter is constructed, so the adapter must be created while
     * the fragment is attached.
     */
    private val inflater = LayoutInflater.from(fragment.requireContext())
    private var rows: List<Any> = emptyList()

    /**
     * Replaces every row and redraws them all with no diffing, so a list of any size is rebound in
     * full.
     */
    fun submitList(list: List<Any>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Any row that is neither an icon nor a title maps to TYPE_ITEM, including types that
     * onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is ChecklistIconRow -> TYPE_ICON
        is ChecklistTitleRow -> TYPE_TITLE
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(
        inflater.inflate(
            when (viewType) {
                TYPE_ICON -> R.layout.item_checklist_content_icon
                TYPE_TITLE -> R.layout.item_checklist_content_title
                else -> R.layout.item_checklist_content_text
            },
            parent,
            false,
        )
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Each layout's root is cast to ImageView or TextView, so it must be that view. An item
        // row joins its title and text with a newline and drops nulls, so title "Stop" with null
        // text shows "Stop".
        when (val row = rows[position]) {
            is ChecklistIconRow -> (holder.itemView as ImageView).setImageResource(row.iconRes)
            is ChecklistTitleRow -> (holder.itemView as TextView).setText(row.titleRes)
            is ChecklistItemRow -> (holder.itemView as TextView).text =
                listOfNotNull(row.item.title, row.item.text).joinToString("\n")
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_ICON = 0
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }
}
