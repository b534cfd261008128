/*
 * Shows flagged questions through ListAdapter. Each row's binding shows the question text, and the
 * row's unflag button calls onUnflag with that row's item. DIFF_CALLBACK matches rows on id and
 * redraws a matched row when its items are not equal.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlaggedQuestionItemBinding
import app.exam.models.FlaggedQuestion
import uk.syroza.ui.theory.practice.flagged.UnflagClickHandler

/**
 * Rows of the flagged questions list; the flag button of a row unflags its question.
 */
class FlaggedQuestionsAdapter(
    private val inflater: LayoutInflater,
    private val unflagClickHandler: UnflagClickHandler
) : ListAdapter<FlaggedQuestion, FlaggedQuestionsAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: FlaggedQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FlaggedQuestionItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.textQuestion.text = item.text
        /**
         * The listener captures the item bound at this position and is replaced on each rebind, so
         * a recycled holder reports its current question.
         */
        holder.binding.btnUnflag.setOnClickListener { unflagClickHandler.onUnflag(item) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FlaggedQuestion>() {
            override fun areItemsTheSame(oldItem: FlaggedQuestion, newItem: FlaggedQuestion) = oldItem.id == newItem.id

            // A row with the same id but unequal content counts as changed and is rebound in
            // place, not removed and inserted.
            override fun areContentsTheSame(oldItem: FlaggedQuestion, newItem: FlaggedQuestion) = oldItem == newItem
        }
    }
}
