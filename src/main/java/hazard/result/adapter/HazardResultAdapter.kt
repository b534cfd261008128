/*
 * Shows hazard exam video results in a RecyclerView, binding each result to a card with its asset
 * thumbnail, title and score, and highlighting the last card. The adapter creates
 * HazardResultViewHolder with the click callback and binds through that holder's binding.
 * ListAdapter diffs submitted lists with DIFF_CALLBACK.
 */
package hazard.result.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.ItemDiffCallback
import app.databinding.ItemHazardResultBinding
import app.exam.models.HazardExamVideoResult
import app.recyclerview.BaseViewHolder
import androidx.recyclerview.widget.ListAdapter
import highlight.CardHighlighter
import highlight.unhighlight
import com.bumptech.glide.Glide
import uk.syroza.R
import uk.syroza.ui.hazard.common.title

class HazardResultAdapter(
    private val inflater: LayoutInflater,
    onClick: (HazardExamVideoResult) -> Unit
) : ListAdapter<HazardExamVideoResult, BaseViewHolder>(DIFF_CALLBACK) {


    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<HazardExamVideoResult>(3)
    }
    private val onClick = onClick

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        with(holder as HazardResultViewHolder) {
            val item = getItem(position)
            // This is true only for the final position, so only one card is highlighted.
            val last=(position==itemCount-1)
            with(item) {
                with(binding) {
                    // The listener is set again on each bind, so a recycled view reports its
                    // current item.
                    root.setOnClickListener {
                        onClick(item)
                    }

                    val requestManager = Glide.with(thumbnail)
                    // Clearing first cancels any load still pending on a recycled view, so an old
                    // thumbnail cannot land on the new item.
                    requestManager.clear(thumbnail)
                    // Thumbnails are read from app assets by video id, so id 12 loads
                    // hazard/thumbnails/12.webp.
                    requestManager
                        .load(Uri.parse("file:///android_asset/hazard/thumbnails/${item.video.id}.webp"))
                        .into(thumbnail)


                    title.text = item.video.title
                    // The item's score and the fixed 5 are passed as format arguments to the
                    // rate_us_score string.
                    score.text = root.resources.getString(R.string.rate_us_score, item.score, 5)
                    // The last result card is highlighted; a reused view drops an earlier highlight
                    if (last) {
                        CardHighlighter.highlight(root)
                    } else {
                        root.unhighlight()
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHazardResultBinding.inflate(inflater, parent, false)
        return HazardResultViewHolder(binding, onClick)
    }
}
