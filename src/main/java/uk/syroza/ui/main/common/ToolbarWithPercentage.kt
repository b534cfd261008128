/*
 * A horizontal toolbar that inflates a back button, a circular progress ring, a percentage label,
 * a title and a subtitle into itself, then sets them from XML attributes. Later calls replace the
 * title and subtitle, attach a back-click callback, or update the progress. setProgress keeps the
 * ring and its label matched by coloring both with the color that resolveLevelColor returns for
 * the same value.
 */
package uk.syroza.ui.main.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getColorOrThrow
import androidx.viewbinding.ViewBindings
import app.delegate.viewbinding.resolveLevelColor
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import app.databinding.ViewToolbarWithPercentageBinding
import app.di.AttrStyleables

class ToolbarWithPercentage(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs, 0) {

    private val binding: ViewToolbarWithPercentageBinding

    init {

        // Inflating with this view as the root attaches the layout directly, so the child views
        // are looked up on this view itself.
        LayoutInflater.from(context).inflate(2131558715, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val backButton =
            ViewBindings.findChildViewById<AppCompatImageView>(this, 2131361995) ?: throw missingView(2131361995)
        val progressBar =
            ViewBindings.findChildViewById<CircularProgressBar>(this, 2131362675) ?: throw missingView(2131362675)
        val progressText =
            ViewBindings.findChildViewById<AppCompatTextView>(this, 2131362936) ?: throw missingView(2131362936)
        val subTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(this, 2131362955) ?: throw missingView(2131362955)
        val title =
            ViewBindings.findChildViewById<AppCompatTextView>(this, 2131362961) ?: throw missingView(2131362961)
        binding = ViewToolbarWithPercentageBinding(this, backButton, progressBar, progressText, subTitle, title)

        orientation = HORIZONTAL

        context.obtainStyledAttributes(attrs, AttrStyleables.ToolbarWithPercentage, 0, 0).run {
            try {
                // Attributes 3 and 2 give the title and subtitle; attribute 0 picks the background
                // and falls back to a fixed drawable when it is absent.
                title.text = getString(3)
                subTitle.text = getString(2)
                setBackgroundResource(getResourceId(0, 2131230936))
                // The background track is set only when a track color is given, and it is drawn at
                // half the progress stroke width; for example, a 10 px stroke gets a 5 px track.
                if (hasValue(1)) {
                    progressBar.apply {
                        backgroundProgressBarColor = getColorOrThrow(1)
                        backgroundProgressBarWidth = progressBarWidth / 2f
                    }
                }

            } finally {
                recycle()
            }
        }
    }

    fun setOnBackClick(callback: (View) -> Unit) {
        (binding.backButton as AppCompatImageView).setOnClickListener { callback(it) }
    }

    fun setSubTitle(subtitle: CharSequence) {
        (binding.subTitle as AppCompatTextView).text = subtitle
    }

    fun setTitle(title: CharSequence) {
        (binding.title as AppCompatTextView).text = title
    }

    fun setProgress(progress: Int) {

        // Each call recomputes the color, so the ring color, its progress value and the formatted
        // percentage text all change together.
        val color = resolveLevelColor(getContext(), progress)

        (binding.progressBar as CircularProgressBar).apply {
            progressBarColor = color
            this.progress = progress.toFloat()
        }

        (binding.progressText as AppCompatTextView).text = context.getString(2131952493, progress)
        (binding.progressText as AppCompatTextView).setTextColor(color)
    }

    fun setTitle(resId: Int) {
        (binding.title as AppCompatTextView).setText(resId)
    }

    fun setSubTitle(resId: Int) {
        (binding.subTitle as AppCompatTextView).setText(resId)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
