/*
 * Holds an inflated hazard result card binding and the click callback the adapter passes in.
 */
package hazard.result.adapter

import app.databinding.ItemHazardResultBinding
import app.exam.models.HazardExamVideoResult
import app.recyclerview.BaseViewHolder

class HazardResultViewHolder(
    val binding: ItemHazardResultBinding,
    val onClick: (HazardExamVideoResult) -> Unit
) : BaseViewHolder(binding.root)
