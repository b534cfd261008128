/*
 * Recycler view holder that keeps the inflated item binding at hand.
 */
package breakdown.ui

import app.databinding.ChecklistCarItemBinding
import app.recyclerview.BaseViewHolder

class BreakdownViewHolder(val binding: ChecklistCarItemBinding) : BaseViewHolder(binding.root)
