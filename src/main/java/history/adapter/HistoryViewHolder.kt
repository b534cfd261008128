/*
 * Holds one report row's binding and click callback for HistoryAdapter.
 */
package history.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAccidentReportBinding
import java.text.SimpleDateFormat
import java.util.Locale
import app.exam.models.AccidentReportRecord

class HistoryViewHolder(
    val binding: ItemAccidentReportBinding, val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Shared by every row; the default locale is read once, when the companion is initialized.
         */
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
}
