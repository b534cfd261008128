/*
 * Horizontal box with one title line. Its text and background come from XML attributes, falling
 * back to the CheckListBreakdownInfoBoxWidget style, and setContent can change the title later.
 */
package uk.syroza.ui.main.checklist.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import uk.syroza.R
import app.databinding.ViewBreakdownInfoBoxBinding

class BreakdownInfoBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val binding: ViewBreakdownInfoBoxBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_breakdown_info_box, this)
        binding = ViewBreakdownInfoBoxBinding.bind(this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        context.obtainStyledAttributes(
            attrs, R.styleable.BreakdownInfoBoxWidget,
            0, R.style.CheckListBreakdownInfoBoxWidget
        ).run {
            try {
                // Attribute index 2 is the title, index 0 the background
                val title = getText(2) ?: ""
                background = getDrawable(0)
                // The title falls back to an empty string, not null, so a box without a title
                // attribute still shows an empty title view. Only a later setContent(null) hides
                // it.
                setContent(title)
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun setContent(title: CharSequence?) {
        binding.textTitle.text = title

        binding.textTitle.isGone = title == null
    }

}
