/*
 * Tappable card that hides or shows its content text. The title and content come from XML
 * attributes, and the expanded flag starts false. toggle flips that flag through setExpanded,
 * which swaps the arrow icon, the orange or white background and the content visibility in one
 * step. The companion gives a static entry that just calls toggle.
 */
package uk.syroza.ui.main.checklist.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import uk.syroza.R
import app.databinding.ViewCollapsibleWidgetBinding

class CollapsibleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val binding: ViewCollapsibleWidgetBinding

    private var expanded: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_collapsible_widget, this)
        binding = ViewCollapsibleWidgetBinding.bind(this)
        orientation = VERTICAL
        // The whole widget is the click target, so a tap anywhere on it toggles.
        setOnClickListener {
            toggle()
        }

        context.obtainStyledAttributes(
            attrs, R.styleable.CollapsibleWidget,
            0, 0
        ).run {
            try {
                // Attribute index 1 is the title, index 0 the content
                binding.textTitle.text = getString(1)
                // A missing attribute makes getString return null, which leaves that text empty.
                binding.textContent.text = getString(0)
            } finally {
                recycle()
            }
        }
        // Applies the collapsed look at creation, since the field's default value alone changes no
        // view.
        setExpanded(expanded = false)
    }

    fun toggle() {
        setExpanded(expanded = !expanded)
    }

    private fun setExpanded(expanded: Boolean) {
        binding.icon.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        setBackgroundResource(if (expanded) R.drawable.shape_orange else R.drawable.shape_white)
        binding.textContent.isVisible = expanded
        // The field is written last, so toggle reads the state just drawn. From collapsed, the
        // first tap passes true and shows the content.
        this.expanded = expanded
    }

    companion object {
        /** ClickListener kind 15: a tap on the widget's header. */
        @JvmStatic
        fun onToggleClick(widget: CollapsibleWidget) = widget.toggle()
    }
}
