/*
 * Shows a vertical, clickable card whose title and content come from styled attributes or from
 * bind, with the content visible only while expanded. Each click calls toggle, which inverts the
 * private expanded flag through setExpanded. setExpanded is the one method that updates the arrow
 * icon, its rotation, the content visibility and the flag together. The card starts collapsed
 * after construction and after every bind.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.withStyledAttributes
import uk.syroza.R
import app.databinding.ViewCollapsibleInfoBinding

class CollapsibleInfoView(context: Context) :
    LinearLayoutCompat(context, null, 0) {
    /**
     * Inflating with this card as the parent attaches the layout's views directly to the card.
     */
    val binding = ViewCollapsibleInfoBinding.inflate(LayoutInflater.from(context), this)
    private var expanded = false

    companion object {
        @JvmStatic
        fun toggle(view: CollapsibleInfoView) = view.setExpanded(!view.expanded)
    }

    init {
        orientation = VERTICAL
        setOnClickListener { toggle(this) }
        context.withStyledAttributes(null, R.styleable.CollapsibleInfoViewStyleable) {
            binding.textTitle.text = getString(R.styleable.CollapsibleInfoViewStyleable_title)
            binding.textContent.text = getString(R.styleable.CollapsibleInfoViewStyleable_description)
        }
        setBackgroundResource(R.drawable.layer)
        setExpanded(false)
    }

    // Swaps and rotates the arrow icon and shows the content only while expanded.
    private fun setExpanded(isExpanded: Boolean) {
        binding.imageArrow.setImageResource(
            if (isExpanded) R.drawable.ic_arrow_drop_down
            else R.drawable.ic_arrow_drop_up
        )
        binding.imageArrow.rotation = if (isExpanded) 180f else 270f
        binding.textContent.visibility = if (isExpanded) VISIBLE else GONE
        expanded = isExpanded
    }

    fun bind(number: Int, title: String, subtitle: String) {
        binding.textNumber.text = number.toString()
        binding.textTitle.text = title
        binding.textContent.text = subtitle
        setExpanded(false)
    }
}
