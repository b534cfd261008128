/*
 * Binds hazard clip rows in a RecyclerView list, one clip per row, with the list diffed by an
 * ItemDiffCallback. onCreateViewHolder inflates the row binding and wraps it in a HazardViewHolder
 * that carries the click callback. onBindViewHolder then loads the clip's thumbnail asset, fills
 * the score and position texts, and switches overlays on the clip's locked flag.
 */
package app.hazard.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uk.syroza.R
import app.recyclerview.ItemDiffCallback
import app.databinding.ItemHazardClipBinding
import app.hazard.clips.HazardClipWrap
import com.bumptech.glide.Glide
import uk.syroza.ui.hazard.common.clip
import uk.syroza.ui.hazard.common.progress
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Each row shows one HazardClipWrap; the list is diffed with ItemDiffCallback, and a row click
 * passes the clip to onClick.
 */
class HazardThumbnailAdapter(
    private val inflater: LayoutInflater,
    private val onClick: (HazardClipWrap) -> Unit
) : ListAdapter<HazardClipWrap, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<HazardClipWrap>(2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHazardClipBinding.inflate(inflater, parent, false)
        return HazardViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates HazardViewHolder; any other
        // holder type here would throw ClassCastException.
        val holderKind = holder as HazardViewHolder
        val eventRowItem = getItem(position)
        holderKind.binding.apply {
            // Set again on every bind, so a recycled row reports the clip it now shows, not the
            // one it showed before.
            root.setOnClickListener { holderKind.onClick(eventRowItem) }
            val resources = this@apply.root.resources

            // cancel any earlier load still bound to this recycled view
            val requestManager = Glide.with(imageThumbnail)
            requestManager.clear(imageThumbnail)
            requestManager
                .load(Uri.parse("file:///android_asset/hazard/thumbnails/" + eventRowItem.clipWithProgress.clip.id + ".webp"))
                .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(R.dimen._6sdp)))
                .into(imageThumbnail);

            textScore.text =  resources.getString(R.string.duration_in_min_sec, eventRowItem.clipWithProgress.progress, 5)

            textPosition.text = eventRowItem.position.toString()

            // Each flag is set both ways on every bind, so a recycled view never keeps a locked
            // row's visibility; locked rows show only the tinted overlay.
            textScore.isGone = eventRowItem.locked
            viewBlueRim.isGone = eventRowItem.locked
            viewPlayBtnOverlay.isGone = eventRowItem.locked
            viewTintedOverlay.isGone = eventRowItem.locked.not()
        }
    }
}
