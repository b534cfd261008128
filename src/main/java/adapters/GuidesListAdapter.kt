/*
 * Binds Guide items into IconViewHolder cells built from TopicItemBinding, and ItemDiffCallback
 * kind 5 diffs the submitted lists. Each bind sets the name, the read-status text and the
 * percentage from isRead. It picks an icon by position, hides the lock views and sets a click
 * listener built from the holder and the guide.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.TopicItemBinding
import app.recyclerview.ItemDiffCallback
import breakdown.form.ActionClickListener
import contract.ScreenContract
import data.model.Guide
import ui.icons.IconViewHolder

/**
 * The Highway Code guides: icon, title and whether the guide is read. A tap opens the guide
 * through the screen (ActionClickListener kind 11).
 */
class GuidesListAdapter(private val contract: ScreenContract) :
    ListAdapter<Guide, IconViewHolder>(ItemDiffCallback<Guide>(5)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder =
        IconViewHolder(TopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), contract)

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val guide = getItem(position)
        // Icon keys run from 1 to the map's size: with 4 icons, position 5 gives 5 % 4 + 1 = 2. A
        // key missing from the map sets no icon.
        with(holder.binding) {
            name.text = guide.title
            description.text = root.context.getString(
                if (guide.isRead) uk.syroza.R.string.guide_read else uk.syroza.R.string.guide_not_read
            )
            // Guides take the icons in turn.
            IconViewHolder.ICONS_BY_ID[(position % IconViewHolder.ICONS_BY_ID.size) + 1]?.let { image.setImageResource(it) }
            // Progress is all or nothing: a read guide shows 100% and any other guide shows 0%.
            viewProgressIndicatorLabel.text = if (guide.isRead) "100%" else "0%"
            viewLockTint.visibility = View.GONE
            imgLock.visibility = View.GONE
            root.setOnClickListener(ActionClickListener(11, holder, guide))
        }
    }
}
