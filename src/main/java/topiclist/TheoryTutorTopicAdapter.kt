/*
 * Lists a theory tutor topic's clips in a RecyclerView. Rows are matched across updates by clip
 * id, and each row's tap is passed to the fragment's onClipSelected.
 */
package topiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTheoryTutorClipBinding
import uk.syroza.data.TheoryTutorClip
import uk.syroza.ui.theory.tutor.topic.TheoryTutorTopicFragment

/**
 * The clips of a theory tutor topic: title and whether it is watched; while [isLocked] the rows
 * show a lock. A tap goes to the screen, which plays, downloads or opens the paywall.
 */
class TheoryTutorTopicAdapter(private val fragment: TheoryTutorTopicFragment) :
    ListAdapter<TheoryTutorClip, TheoryTutorTopicAdapter.ClipViewHolder>(DIFF) {

    /**
     * This is read only while a row binds. Rows already on screen keep their old lock state until
     * they are bound again.
     */
    var isLocked = false

    class ClipViewHolder(val binding: ItemTheoryTutorClipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder =
        ClipViewHolder(ItemTheoryTutorClipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
        val clip = getItem(position)
        with(holder.binding) {
            title.text = clip.title
            watched.visibility = if (clip.viewed) View.VISIBLE else View.GONE
            lock.visibility = if (isLocked) View.VISIBLE else View.GONE
            // A new listener is set on every bind. It captures this position's clip, so a recycled
            // row never reports the clip it showed before.
            root.setOnClickListener { fragment.onClipSelected(clip) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TheoryTutorClip>() {
            // Two clips with the same clipId count as one row, even if their other fields differ.
            override fun areItemsTheSame(oldItem: TheoryTutorClip, newItem: TheoryTutorClip) = oldItem.clipId == newItem.clipId
            // For a row with the same clipId, a difference reported by equals makes DiffUtil
            // rebind it in place instead of treating it as a removal plus an insert.
            override fun areContentsTheSame(oldItem: TheoryTutorClip, newItem: TheoryTutorClip) = oldItem == newItem
        }
    }
}
