/*
 * Shows one answer option as a horizontal row. The option letter goes in the first text view and
 * the answer text in the second; setChoice sets both and also records the option.
 */
package uk.syroza.ui.widget.theory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.SwitchableViewBinding
import uk.syroza.R
import uk.syroza.db.pojo.Choice

class TextChoice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The text_choice_row layout is read through SwitchableViewBinding, so it must hold TextViews
     * under that binding's two ids or the casts below fail.
     */
    private val binding: SwitchableViewBinding = SwitchableViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.text_choice_row, this, true))
    lateinit var choice: Choice

    init {
        this.orientation = HORIZONTAL
    }

    fun setChoice(choice: Choice, text: String) {
        this.choice = choice
        (binding.firstView as TextView).text = choice.name
        (binding.secondView as TextView).text = text
    }
}
