/*
 * Holds a hazard category row's view binding together with the click callback the adapter passes
 * in; the binding's root backs the holder.
 */
package ui.progress

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHazardCategoryProgressBinding
import hazard.HazardCategoryWithProgress

class ProgressViewHolder internal constructor(
  internal val binding: ItemHazardCategoryProgressBinding,
  internal val onClickListener: (HazardCategoryWithProgress) -> Unit
) : RecyclerView.ViewHolder(binding.root)
