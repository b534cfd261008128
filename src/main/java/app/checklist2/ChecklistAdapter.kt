/*
 * Shows checklist items in a list diffed by the shared item callback with kind 4, and marks every
 * row after the first as locked unless the fragment's purchase manager reports premium bought.
 * Each row's click goes back to the fragment with the item and that lock flag.
 */
package app.checklist2

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.ItemDiffCallback
import app.checklist.ChecklistItem
import app.checklist.holder.ChecklistViewHolder
import app.databinding.ChecklistItemBinding
import androidx.recyclerview.widget.ListAdapter
import uk.syroza.ui.main.checklist.ChecklistFragment

class ChecklistAdapter(callbacks: ChecklistFragment) :
    ListAdapter<ChecklistItem, ChecklistViewHolder>(DIFF_CALLBACK) {

    /**
     * Held through the ChecklistItemListener type; the fragment passed in must implement it for
     * this assignment to compile.
     */
    private val callbacks: ChecklistItemListener = callbacks

    /** An adapter showing [items] from the start. */
    constructor(items: List<ChecklistItem>, callbacks: ChecklistFragment) : this(callbacks) {
        // The first list is diffed asynchronously by ListAdapter, so rows may appear a frame after
        // construction.
        submitList(items)
    }

    /** DispatchingLambda kind 11's name for submitList. */
    fun submitItems(items: List<ChecklistItem>) = submitList(items)

    companion object {
        // Kind 4 makes rows match on itemId and count as unchanged only when the whole
        // ChecklistItem is equal.
        private val DIFF_CALLBACK = ItemDiffCallback<ChecklistItem>(4)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ChecklistViewHolder {
        return ChecklistViewHolder(
            binding = ChecklistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            callbacks = callbacks
        )
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        val item = getItem(position)
        // This cast succeeds because both constructors only accept a ChecklistFragment.
        val callbackFragment = callbacks as ChecklistFragment
        // First item always unlocked
        val locked = if (position == 0) false else !callbackFragment.purchaseManager.getPremiumPurchased().get()
        with(holder.binding) {
            // The lock flag is captured when the row is bound, so a purchase only reaches visible
            // rows once they are bound again.
            root.setOnClickListener {
                holder.callbacks.onChecklistItemClick(holder, locked, item)
            }
            itemPreview.alpha = if (locked) 0.5f else 1.0f
            itemPreview.setImageResource(item.backgroundRes)
            itemText.setText(item.titleRes)
            icLock.visibility = if (locked) View.VISIBLE else View.GONE
        }
    }
}
