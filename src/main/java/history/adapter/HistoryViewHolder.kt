package history.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChecklistCarItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import app.exam.models.AccidentReportRecord

class HistoryViewHolder(
    val binding: ChecklistCarItemBinding, val onItemClickListener: (AccidentReportRecord) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
}
