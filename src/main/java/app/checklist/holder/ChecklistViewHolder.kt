package app.checklist.holder

import androidx.recyclerview.widget.RecyclerView
import app.checklist2.ChecklistItemListener
import app.databinding.ChecklistItemBinding

/** One row of the advice tab's checklist. */
class ChecklistViewHolder(val binding: ChecklistItemBinding, val callbacks: ChecklistItemListener) :
    RecyclerView.ViewHolder(binding.root)
