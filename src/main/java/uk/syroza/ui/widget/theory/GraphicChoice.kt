/*
 * Shows one answer option as a square tile. Its letter goes into a text view and Glide loads a
 * picture from a path into an image view, both in the inflated switchable_view layout.
 */
package uk.syroza.ui.widget.theory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.SwitchableViewBinding
import com.bumptech.glide.Glide
import uk.syroza.R
import uk.syroza.db.pojo.Choice
import uk.syroza.ui.widget.hazard.SquareFrameLayout

class GraphicChoice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SquareFrameLayout(context, attrs) {
    private val binding: SwitchableViewBinding = SwitchableViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.switchable_view, this, true))
    /**
     * Only setChoice assigns this, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var choice: Choice

    fun setChoice(choice: Choice, imgPath: String) {
        this.choice = choice
        (binding.secondView as TextView).text = choice.name
        Glide.with(context).load(imgPath).into(binding.firstView as AppCompatImageView)
    }
}
