package ui.imagelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChecklistCarItemBinding
import app.share.ShareOption

/**
 * Keeps the row binding so the adapter fills views without repeated lookups.
 */
class ImageViewHolder(val binding: ChecklistCarItemBinding, val onClick: (Int) -> Any?) :
    RecyclerView.ViewHolder(binding.root) {

    /** Receives the id of the tapped share option. */
    val clickListener: (Int) -> Any?
        get() = onClick
}
