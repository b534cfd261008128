/*
 * A ConstraintLayout that inflates its layout into itself and shows one integer both as an
 * indicator position and as a percent label.
 */
package uk.syroza.ui.hazard.practice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewStudiedProgressBinding

class StudiedProgressWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding
      = ViewStudiedProgressBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Both views get the same unchecked value, so passing 40 sets the indicator to 40 and the
     * label to "40%".
     */
    fun setProgress(progress: Int) {
        binding.progressIndicator.progress = progress
        binding.percentText.text = "$progress%"
    }
}
