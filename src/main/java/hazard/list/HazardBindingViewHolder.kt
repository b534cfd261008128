/*
 * RecyclerView view holder keeping its DialogExitBinding, rooted at that binding's root view.
 */
package hazard.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogExitBinding

class HazardBindingViewHolder(val binding: DialogExitBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Adapters can return this zero as the view type for these holders.
         */
        const val VIEW_TYPE = 0
    }
}
