/*
 * Shows each RoadSignUiCategory as a progress row with a title, an icon chosen by category id, a
 * lock tint when blocked, a coloured progress bar and a subtitle with the percentage rounded up.
 * ListAdapter compares submitted lists with DIFF_CALLBACK. onCreateViewHolder inflates
 * ProgressBinding and passes the listener to every holder. onBindViewHolder then fills the row and
 * gives its root an ActionClickListener that holds the holder and the category. The row at the
 * final position is also passed to highlight().
 */
package ui.eldatix.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import categoryitems.CategoryListener
import categoryitems.CategoryViewHolder
import androidx.fragment.app.Fragment
import app.databinding.ProgressBinding
import app.recyclerview.ItemDiffCallback
import highlight.highlight
import breakdown.form.ActionClickListener
import app.eldatix.RoadSignUiCategory
import uk.syroza.R
import kotlin.math.ceil

class RoadSignCategoryAdapter(
    val inflater: LayoutInflater,
    private val listener: CategoryListener,
) : ListAdapter<RoadSignUiCategory, CategoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<RoadSignUiCategory>(9)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Compared against the current itemCount, so with 5 items only position 4 counts as last.
        val isLast = (position == itemCount - 1)
        val category = currentItem.eldaTixCategory

        holder.binding.run categoryBinding@ {
            root.setOnClickListener(
                ActionClickListener(
                    14,
                    holder,
                    category
                )
            )
            titleText.text = category.name
            // Category ids missing from iconMap fall back to ic_sign.
            icon.setImageResource(
                CategoryViewHolder.iconMap[category.id]
                    ?: R.drawable.ic_sign
            )
            // Both branches set visibility, so a recycled holder never keeps the lock tint of the
            // row it showed before.
            viewLockTint.visibility = if (currentItem.isBlocked) View.VISIBLE else View.GONE

            val completedPercentage = category.completedPercentage
            progress.run {
                // The test is strictly above 50, so 50f stays cyan and 50.1f turns green.
                val color = if (completedPercentage > 50f) {
                    R.color.color_green
                } else {
                    R.color.color_cyan
                }
                progressBarColor = holder.itemView.context.getColor(color)
                progress = completedPercentage
            }

            // ceil rounds up, so 12.1 shows as 13 while 0.0 stays 0.
            subtitle.text = holder.itemView.resources.getString(
                R.string.category_enrolled,
                ceil(completedPercentage).toInt()
            )

            if (isLast) {
                root.highlight()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryViewHolder = CategoryViewHolder(
        binding = ProgressBinding.inflate(inflater, parent, false),
        listener = listener
    )

    /** The category list of [fragment], which handles the rows' taps. */
    constructor(fragment: Fragment) : this(fragment.layoutInflater, fragment as CategoryListener)
}
