/*
 * Box with an optional title and optional content text. Both come from XML attributes or the
 * CheckListInfoBoxWidget style defaults, and setTitleAndContent can set them later. It hides
 * whichever part is null, along with the spacer between them.
 */
package uk.syroza.ui.main.checklist.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import uk.syroza.R
import app.databinding.ViewInfoBoxBinding

class InfoBoxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ViewInfoBoxBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_info_box, this)
        binding = ViewInfoBoxBinding.bind(this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        context.obtainStyledAttributes(
            attrs, R.styleable.InfoBoxWidget,
            0, R.style.CheckListInfoBoxWidget
        ).run {
            try {
                // Attribute indices: 3 title, 2 content, 0 background, 1 padding
                val title = getText(3) ?: ""
                val content = getText(2)
                background = getDrawable(0)

                // A missing padding attribute gives 0, and the same value is applied to all four
                // sides.
                val padding = getDimensionPixelSize(1, 0)
                setPadding(padding, padding, padding, padding)
                // The title falls back to an empty string and so stays visible, while a missing
                // content attribute stays null and hides the content.
                setTitleAndContent(title = title, content = content)
            } finally {
                recycle()
            }
        }
    }

    fun setTitleAndContent(title: CharSequence?, content: CharSequence?) {
        binding.textTitle.text = title

        binding.textTitle.isGone = title == null

        binding.textContent.isGone = content == null

        // The spacer only separates the two texts, so it shows only when both are present. Title
        // "Call 999" with null content keeps the title but hides the content and the spacer.
        binding.space.isGone = title == null || content == null

        binding.textContent.text = content
    }

}
