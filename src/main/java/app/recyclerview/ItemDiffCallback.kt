/*
 * Serves both DiffUtil roles for the app's lists. As a ListUpdateCallback it forwards insert,
 * remove, move and change ranges to a RecyclerAdapter. As an item callback it holds an integer
 * kind that picks the model type. Each pair of items is wrapped in a one-element ListDiffTask of
 * that kind, and the position-based methods read that task's old and new lists and choose identity
 * and content rules by kind. Which role works depends on what was passed as state.
 */
package app.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.checklist.ChecklistItem
import data.model.Guide
import data.model.RoadSign
import data.model.Rule
import app.hazard.clips.HazardClipWrap
import app.exam.models.HazardExamVideoResult
import app.exam.models.FlaggedQuestion
import hazard.HazardCategoryWithProgress
import app.exam.models.ResultQuestion
import app.eldatix.RoadSignUiCategory
import app.rules.nav.RuleTopicUiWithProgress
import uk.syroza.db.pojo.Article
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.hazard.common.id
import uk.syroza.ui.hazard.common.title
import uk.syroza.ui.hazard.common.video

/**
 * One class serves three roles: the update callbacks need state to be a RecyclerAdapter, the
 * position comparisons need a ListDiffTask, and as a list adapter's item callback state is the
 * kind of the items (`ItemDiffCallback<Rule>(7)`). The wrong kind of state fails with
 * ClassCastException.
 */
class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>, ListUpdateCallback {
    // Either the adapter to notify of updates or the diff task whose old and new lists are compared
    val state: Any

    /**
     * Used when comparing positions; the task supplies both lists and the kind.
     */
    constructor(state: ListDiffTask) {
        this.state = state
    }

    /**
     * Takes an adapter for update forwarding or an Int kind for item-callback use; its type is
     * only checked when a method casts state.
     */
    constructor(state: Any) {
        this.state = state
    }

    override fun onInserted(i1: Int, i2: Int) = (state as RecyclerAdapter).notifyItemRangeInserted(i1, i2)

    override fun onRemoved(i1: Int, i2: Int) = (state as RecyclerAdapter).notifyItemRangeRemoved(i1, i2)

    override fun onMoved(i1: Int, i2: Int) = (state as RecyclerAdapter).notifyItemMoved(i1, i2)

    /**
     * obj is DiffUtil's change payload, passed through unchanged to the adapter.
     */
    override fun onChanged(i1: Int, i2: Int, obj : Any?) = (state as RecyclerAdapter).notifyItemRangeChanged(i1, i2, obj)

    // As an item callback, each pair of items is compared as a one-item task of this kind.
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        ItemDiffCallback<T>(ListDiffTask(listOf(oldItem), listOf(newItem), state as Int)).areItemsTheSame(0, 0)

    /**
     * For example, kind 4 with two ChecklistItems builds ListDiffTask([old], [new], 4) and
     * compares positions 0 and 0, which checks full equality.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        ItemDiffCallback<T>(ListDiffTask(listOf(oldItem), listOf(newItem), state as Int)).areContentsTheSame(0, 0)

    /**
     * Most kinds compare whole objects with equals. Kinds 2, 7 and 11 compare only chosen fields,
     * so changes elsewhere are not reported as content changes. Any kind above 11, or negative,
     * falls to FlaggedQuestion.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = state as ListDiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]

        if (oldItem != null && newItem != null) {
            // The callback's kind tells which item type both lists hold
            return when (task.kind) {
                0 -> (oldItem as Article) == (newItem as Article)
                1 -> (oldItem as HazardCategoryWithProgress) == (newItem as HazardCategoryWithProgress)
                2 -> {
                    oldItem as HazardClipWrap
                    newItem as HazardClipWrap
                    // Clips count as unchanged when lock state and title match, whatever their
                    // other fields hold.
                    oldItem.locked == newItem.locked
                            && oldItem.clipWithProgress.title == newItem.clipWithProgress.title
                }
                3 -> (oldItem as HazardExamVideoResult) == (newItem as HazardExamVideoResult)
                4 -> (oldItem as ChecklistItem) == (newItem as ChecklistItem)
                5 -> (oldItem as Guide) == (newItem as Guide)
                6 -> (oldItem as RuleTopicUiWithProgress) == (newItem as RuleTopicUiWithProgress)
                7 -> {
                    oldItem as Rule
                    newItem as Rule
                    oldItem.id == newItem.id && oldItem.title == newItem.title && oldItem.description == newItem.description
                }
                8 -> (oldItem as VehicleType) == (newItem as VehicleType)
                9 -> (oldItem as RoadSignUiCategory) == (newItem as RoadSignUiCategory)
                10 -> (oldItem as RoadSign) == (newItem as RoadSign)
                11 -> {
                    oldItem as ResultQuestion
                    newItem as ResultQuestion
                    oldItem.id == newItem.id && oldItem.flagged == newItem.flagged && oldItem.passed == newItem.passed
                }
                else -> (oldItem as FlaggedQuestion) == (newItem as FlaggedQuestion)
            }
        }
        // Reached only when some item is null: two nulls count as equal content, while a null
        // paired with an item throws.
        if (oldItem != null || newItem != null) throw AssertionError()
        return true
    }

    /**
     * Usually matches on ids, but kinds 3 and 8 use full equality, so any edit to such an item is
     * seen as a removal plus an insertion rather than a change. Two nulls match; one null does
     * not, and unlike the content check it does not throw.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = state as ListDiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]

        if (oldItem != null && newItem != null) {
            return when (task.kind) {
                0 -> (oldItem as Article).id == (newItem as Article).id
                1 -> (oldItem as HazardCategoryWithProgress).category.id == (newItem as HazardCategoryWithProgress).category.id
                2 -> (oldItem as HazardClipWrap).clipWithProgress.video.id == (newItem as HazardClipWrap).clipWithProgress.video.id
                3 -> (oldItem as HazardExamVideoResult) == (newItem as HazardExamVideoResult)
                4 -> (oldItem as ChecklistItem).itemId == (newItem as ChecklistItem).itemId
                5 -> (oldItem as Guide).id == (newItem as Guide).id
                6 -> (oldItem as RuleTopicUiWithProgress).rule.id == (newItem as RuleTopicUiWithProgress).rule.id
                7 -> (oldItem as Rule).id == (newItem as Rule).id
                8 -> (oldItem as VehicleType) == (newItem as VehicleType)
                // Road sign categories are identified by their nested category value, not by an
                // id.
                9 -> (oldItem as RoadSignUiCategory).eldaTixCategory.category == (newItem as RoadSignUiCategory).eldaTixCategory.category
                10 -> (oldItem as RoadSign).id == (newItem as RoadSign).id
                11 -> (oldItem as ResultQuestion).id == (newItem as ResultQuestion).id
                else -> (oldItem as FlaggedQuestion).id == (newItem as FlaggedQuestion).id
            }
        }
        return oldItem == null && newItem == null
    }

    /**
     * Returns normally only when both positions hold non-null items.
     */
    fun checkItemsNonNull(oldPosition: Int, newPosition: Int) {
        val task = state as ListDiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]

        if (oldItem == null || newItem == null) throw AssertionError()
    }
}
