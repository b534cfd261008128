/*
 * Shows each rule topic as a card with its title, a progress percentage and bar tinted by level,
 * an optional icon looked up by drawable name, an optional rule-range subtitle and a lock tint
 * when the topic is blocked. Taps go to TopicListener with the whole item. Each time the last row
 * is bound, its card is passed to CardHighlighter.
 */
package app.topic.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uk.syroza.R
import app.recyclerview.ItemDiffCallback
import app.databinding.ItemRuleTopicBinding
import app.delegate.viewbinding.resolveLevelColor
import app.rules.nav.RuleTopicUiWithProgress
import app.topic.holder.TopicListener
import app.topic.holder.TopicViewHolder
import highlight.CardHighlighter

class TopicAdapter(
  private val listener: TopicListener
) : ListAdapter<RuleTopicUiWithProgress, TopicViewHolder>(diffCallback) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): TopicViewHolder {
    return TopicViewHolder(
      ItemRuleTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      listener
    )
  }

  override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
    val item = getItem(position)
    // itemCount is the current list size, so with 5 items only position 4 counts as the last.
    val isTheLast = position == itemCount - 1
    val uiDto = item.rule

    holder.binding.root.setOnClickListener {
      listener.onTopicClicked(holder, item)
    }

    holder.binding.textTitle.text = uiDto.title
    val color = resolveLevelColor(holder.itemView.context, uiDto.progress)
    // %1$d takes the progress and %% is a literal percent sign, so a progress of 42 shows "42%".
    holder.binding.textPercent.text = String.format("%1\$d%%", uiDto.progress)
    holder.binding.textPercent.setTextColor(color)
    holder.binding.progressBar.progress = uiDto.progress
    holder.binding.progressBar.progressTintList = ColorStateList.valueOf(color)
    // The icon is visible only when an image name is present; otherwise it is hidden without
    // clearing its old drawable.
    holder.binding.icTopic.visibility = uiDto.image?.let { VISIBLE } ?: GONE
    uiDto.image?.let {
      val context = holder.itemView.context
      // getIdentifier returns 0 when no drawable has that name, and then the image is cleared.
      val resId = context.resources.getIdentifier(it, "drawable", context.packageName)
      if (resId != 0) holder.binding.icTopic.setImageResource(resId) else holder.binding.icTopic.setImageDrawable(null)
    }
    holder.binding.textSubtitle.apply {
      // Both ends of the range are needed, so if either is null the subtitle is hidden instead of
      // showing a partial range.
      if (uiDto.fromRule != null && uiDto.toRule != null) {
        visibility = VISIBLE
        text = holder.itemView.resources.getString(R.string.topic_rule, uiDto.fromRule, uiDto.toRule)
      } else {
        visibility = GONE
      }
    }

    if (isTheLast) {
      CardHighlighter.highlight(holder.binding.root)
    }

    // This is set on every bind so that a recycled holder does not keep the lock tint of the item
    // it showed before.
    holder.binding.viewLockTint.visibility = if (item.isBlocked) VISIBLE else GONE
  }

  companion object {

    private val diffCallback = ItemDiffCallback<RuleTopicUiWithProgress>(6)
  }
}
