/*
 * Shows hazard categories with their progress in a RecyclerView list: each row is inflated, bound
 * to its category's title, image and percentage, and given a click listener, and list updates are
 * diffed with a shared callback.
 */
package ui.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.recyclerview.ItemDiffCallback
import app.databinding.ItemHazardCategoryProgressBinding
import breakdown.form.ActionClickListener
import hazard.HazardCategoryWithProgress
import highlight.CardHighlighter
import uk.syroza.R

class ProgressAdapter internal constructor(
  private val layoutInflater: LayoutInflater,
  private val onClickListener: (HazardCategoryWithProgress) -> Unit
) : ListAdapter<HazardCategoryWithProgress, ProgressViewHolder>(DIFF_CALLBACK) {

  companion object {
    /**
     * One instance is shared by every adapter of this class, as the ListAdapter base compares
     * submitted lists with it.
     */
    val DIFF_CALLBACK = ItemDiffCallback<HazardCategoryWithProgress>(1)
  }

  override fun onBindViewHolder(
    holder: ProgressViewHolder,
    position: Int
  ) {
    holder.run {
      val item = getItem(position)
      // True only for the row at position itemCount - 1, so with a single item that item is the
      // last.
      val isItem = position == itemCount - 1
      binding.apply {
        root.setOnClickListener(ActionClickListener(5, holder, item))
        // The same progress value fills the percentage string and, as a float, the bar.
        progressText.text = root.context.getString(R.string.percentage, item.progress)
        progressBar.progress = item.progress.toFloat()
        title.setText(item.title)
        image.setImageResource(item.image)
      }

      // The last item of the list gets the highlight.
      if (isItem) {
        CardHighlighter.highlight(binding.root)
      }
    }
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row view itself.
   */
  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): ProgressViewHolder = layoutInflater
    .inflate(R.layout.item_hazard_category_progress, viewGroup, false)
    .let { view ->
      ItemHazardCategoryProgressBinding.bind(view).let { binding ->
        ProgressViewHolder(binding = binding, onClickListener = onClickListener)
      }
    }
}
