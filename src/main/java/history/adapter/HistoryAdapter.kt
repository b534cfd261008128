/*
 * Lists accident report records, one row per record showing its date, through HistoryViewHolder
 * rows that hold the binding, click callback and shared date format. Tapping a date passes that
 * record's id to the callback; set or submitList replace the records and redraw every row.
 */
package history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist3.ChecklistReportCallback
import app.databinding.ItemAccidentReportBinding
import java.util.Calendar
import app.exam.models.AccidentReportRecord
import uk.syroza.R

class HistoryAdapter(
    private val inflater: LayoutInflater? = null,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<HistoryViewHolder>() {

    var records: List<AccidentReportRecord> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // A supplied inflater is used when given; otherwise one comes from the parent's context.
        return HistoryViewHolder(
            ItemAccidentReportBinding.inflate(inflater ?: LayoutInflater.from(parent.context), parent, false),
            onItemClickListener
        )
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val record = records[position]

        holder.binding.dateText.apply {
            text = context.getString(
                R.string.bookingForm_name,
                HistoryViewHolder.dateFormat.format(Calendar.getInstance().also {
                    // record.date is read as epoch milliseconds, then shown as day/month/year.
                    it.timeInMillis = record.date
                }.time)
            )
            setOnClickListener { holder.onItemClickListener(record.id) }
        }
    }

    /** Shows [list] in place of the current reports. */
    fun set(list: List<AccidentReportRecord>) {
        records = list
        notifyDataSetChanged()
    }

    fun submitList(list: List<AccidentReportRecord>) = set(list)
}
