/*
 * Holds one inflated clip row binding and the click callback the adapter invokes.
 */
package app.hazard.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHazardClipBinding
import app.hazard.clips.HazardClipWrap

class HazardViewHolder(val binding: ItemHazardClipBinding,
                       val onClick: (HazardClipWrap) -> Unit): RecyclerView.ViewHolder(binding.root)
