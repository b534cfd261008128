package uk.syroza.ui.main.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.HomeItemCardBinding
import uk.syroza.R

class HomeItemCardView(context: Context, attributes: AttributeSet?) :
    FrameLayout(context, attributes, 0) {

    val binding: HomeItemCardBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_home_item_card, this, false)
        addView(root)

        // Views are looked up in order: icon, text container, subtitle, title. missingId holds the
        // last ID tried, so the exception names the first one absent.
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
        var textContainer: LinearLayout? = null
        var subtitle: AppCompatTextView? = null
        var title: AppCompatTextView? = null
        if (icon != null) {
            missingId = R.id.layout_text
            textContainer = ViewBindings.findChildViewById(root, missingId)
            if (textContainer != null) {
                missingId = R.id.subtitle
                subtitle = ViewBindings.findChildViewById(root, missingId)
                if (subtitle != null) {
                    missingId = R.id.title
                    title = ViewBindings.findChildViewById(root, missingId)
                }
            }
        }
        if (icon == null || textContainer == null || subtitle == null || title == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(missingId)
            )
        }
        val rootLayout = root as ConstraintLayout
        binding = HomeItemCardBinding(rootLayout, icon, rootLayout, textContainer, subtitle, title)

        // Makes the whole card, not its inner views, take clicks and keyboard focus.
        isClickable = true
        isFocusable = true

        setBackgroundResource(R.drawable.bg_home_card)
        // Mutating gives this card its own drawable state. Otherwise changes to it could show on
        // other views sharing the same resource.
        background = background?.mutate()

        // The same spacing_16 padding is applied on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_16)
        setPadding(padding, padding, padding, padding)

        // Clips children and the ripple foreground to the background's outline, so they follow its
        // shape.
        clipToOutline = true
        outlineProvider = ViewOutlineProvider.BACKGROUND

        val outValue = TypedValue()
        // The foreground is set only if the theme resolves selectableItemBackground. Without it,
        // the card has no press feedback.
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            foreground = context.getDrawable(outValue.resourceId)?.mutate()
        }

        val attributeSet = context.obtainStyledAttributes(
            attributes,
            R.styleable.HomeItemCardView,
            0,
            0
        )

        try {
            // A resource ID of 0 leaves the icon the layout already set.
            if (attributeSet.hasValue(R.styleable.HomeItemCardView_hic_icon)) {
                val icRes =
                    attributeSet.getResourceId(R.styleable.HomeItemCardView_hic_icon, 0)
                if (icRes != 0) {
                    icon.setImageResource(icRes)
                }
            }

            // The attribute may be a resource or a literal string. A null literal leaves the
            // subtitle unchanged.
            if (attributeSet.hasValue(R.styleable.HomeItemCardView_hic_subtitle)) {
                val titleRes =
                    attributeSet.getResourceId(R.styleable.HomeItemCardView_hic_subtitle, 0)
                if (titleRes != 0) {
                    subtitle.setText(titleRes)
                } else {
                    attributeSet.getString(R.styleable.HomeItemCardView_hic_subtitle)?.let {
                        subtitle.text = it
                    }
                }
            }

            // Same handling as the subtitle: resource first, then literal, and null leaves the
            // text unchanged.
            if (attributeSet.hasValue(R.styleable.HomeItemCardView_hic_title)) {
                val titleRes =
                    attributeSet.getResourceId(R.styleable.HomeItemCardView_hic_title, 0)
                if (titleRes != 0) {
                    title.setText(titleRes)
                } else {
                    attributeSet.getString(R.styleable.HomeItemCardView_hic_title)?.let {
                        title.text = it
                    }
                }
            }
        } finally {
            attributeSet.recycle()
        }
    }

    fun setSubtitle(@StringRes title: Int) {
        (binding.subtitle as AppCompatTextView).setText(title)
    }

    fun setTitle(@StringRes title: Int) {
        (binding.title as AppCompatTextView).setText(title)
    }

    fun setSubtitle(subtitle: CharSequence) {
        (binding.subtitle as AppCompatTextView).text = subtitle
    }

    fun setTitle(title: CharSequence) {
        (binding.title as AppCompatTextView).text = title
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        (binding.icon as AppCompatImageView).setImageResource(drawableRes)
    }

    /**
     * The listener goes on the card itself, so the inner views do not receive it.
     */
    fun setOnCardClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

}
