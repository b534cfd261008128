package ui.progress

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHazardCategoryProgressBinding as BlogItemBinding
import hazard.HazardCategoryWithProgress

/**
 * Holds the row binding and the item click callback passed in by ProgressAdapter.
 */
class ProgressViewHolder internal constructor(
  internal val binding: BlogItemBinding,
  internal val onClickListener: (HazardCategoryWithProgress) -> Unit
) : RecyclerView.ViewHolder(binding.root)
