package app.hazard.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHazardClipBinding as ChecklistEmergencyBinding
import app.hazard.clips.HazardClipWrap

/**
 * Keeps the binding and click callback for onBindViewHolder to reach after the cast.
 */
class HazardViewHolder(val binding: ChecklistEmergencyBinding,
                       val onClick: (HazardClipWrap) -> Unit): RecyclerView.ViewHolder(binding.root)
