/*
 * RecyclerView view holder that keeps a topic item binding and its callbacks for the adapter, plus
 * one shared map from icon numbers 1 to 6 to fixed drawable resource ids.
 */
package ui.icons

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicItemBinding

/**
 * The binding's root view becomes the holder's item view, so the binding and the RecyclerView
 * share one view.
 */
class IconViewHolder(@JvmField val binding: TopicItemBinding, @JvmField val callbacks: IconCallbacks) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Drawable resource ids keyed by icon number.
        @JvmField
        val ICONS_BY_ID = mapOf(
            1 to 2131231209,
            2 to 2131231211,
            3 to 2131231212,
            4 to 2131231213,
            5 to 2131231210,
            6 to 2131231214
        )
    }

}
