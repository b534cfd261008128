package uk.syroza.ui.main.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.HeaderToolbarBinding
import app.insets.applySideInsets
import uk.syroza.R

/**
 * Represents a header view with title and back arrow
 */

class HeaderToolbarView(context: Context, attributes: AttributeSet?) :
    FrameLayout(context, attributes, 0) {

    val binding: HeaderToolbarBinding

    init {
        // Inflated without attaching, then added, so the root gets layout params from this
        // FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_toolbar_header, this, false)
        addView(root)

        // missingId tracks the lookup in progress. The first absent view stops the chain and is
        // named in the exception.
        var missingId = R.id.btn_back
        val backButton = ViewBindings.findChildViewById<ImageButton>(root, missingId)
        var title: AppCompatTextView? = null
        if (backButton != null) {
            missingId = R.id.toolbar_title
            title = ViewBindings.findChildViewById(root, missingId)
        }
        if (backButton == null || title == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(missingId)
            )
        }
        val toolbarRoot = root as ConstraintLayout
        binding = HeaderToolbarBinding(toolbarRoot, backButton, title, toolbarRoot)

        toolbarRoot.applySideInsets()

        // The TypedArray is recycled in the finally block, even if reading an attribute throws.
        val attributeSet = context.obtainStyledAttributes(
            attributes,
            R.styleable.HeaderToolbarView,
            0,
            0
        )

        try {
            if (attributeSet.hasValue(R.styleable.HeaderToolbarView_hv_title)) {
                // hv_title may be a string resource or a literal. getResourceId returns 0 for a
                // literal, which is then read with getString.
                val titleRes =
                    attributeSet.getResourceId(R.styleable.HeaderToolbarView_hv_title, 0)
                if (titleRes != 0) {
                    title.setText(titleRes)
                } else {
                    title.text =
                        attributeSet.getString(R.styleable.HeaderToolbarView_hv_title)
                }
            }

            // The arrow shows unless the attribute is explicitly false.
            val showArrow = attributeSet.getBoolean(R.styleable.HeaderToolbarView_hv_showArrow, true)

            backButton.visibility = if (showArrow) View.VISIBLE else View.GONE
        } finally {
            attributeSet.recycle()
        }
    }

    fun setTitle(@StringRes title: Int) {
        (binding.title as AppCompatTextView).setText(title)
    }

    fun setTitle(title: CharSequence) {
        (binding.title as AppCompatTextView).text = title
    }

    fun getToolbarRoot(): View = binding.toolbarRoot as ConstraintLayout

    fun setOnBackClick(listener: OnClickListener) {
        (binding.backButton as ImageButton).setOnClickListener(listener)
    }

    /**
     * Set visibility of back button
     */
    fun setShowBackArrow(show: Boolean) {
        (binding.backButton as ImageButton).visibility = if (show) View.VISIBLE else View.GONE
    }

}
