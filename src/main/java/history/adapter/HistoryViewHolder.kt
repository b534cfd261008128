package history.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAccidentReportBinding as ChecklistCarItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import app.exam.models.AccidentReportRecord

class HistoryViewHolder(
    val binding: ChecklistCarItemBinding, val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
}
