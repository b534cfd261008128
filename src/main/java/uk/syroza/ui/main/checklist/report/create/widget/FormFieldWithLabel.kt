/*
 * Inflates a row holding a label and an edit text, sets both from XML attributes, and exposes the
 * edit text's content through the text property. The init block throws with the resource name if
 * either view cannot be found in the inflated layout.
 */
package uk.syroza.ui.main.checklist.report.create.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.SwitchableViewBinding
import app.di.AttrStyleables

class FormFieldWithLabel(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr, 0) {

    private val binding: SwitchableViewBinding

    var text: String
        get() = (binding.second as EditText).text.toString()
        set(value) {
            (binding.second as EditText).setText(value)
        }

    /**
     * Clearing focus on attach keeps the field from starting out focused.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (binding.second as EditText).clearFocus()
    }

    init {
        val view = LayoutInflater.from(getContext()).inflate(2131558703, this, false)
        addView(view)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val editText = ViewBindings.findChildViewById<EditText>(view, 2131362282) ?: throw missingView(2131362282)
        val textLabel = ViewBindings.findChildViewById<TextView>(view, 2131362905) ?: throw missingView(2131362905)
        binding = SwitchableViewBinding(view as LinearLayout, editText, textLabel, 5)

        getContext().obtainStyledAttributes(attr, AttrStyleables.FormFieldWithLabel, 0, 0).run {
            try {
                // Attribute 1 is the label, empty when absent; attribute 0 is the starting text.
                textLabel.text = if (hasValue(1)) getText(1) else ""
                editText.setText(getText(0))
                // When attribute 2 is true, the edit text's top and bottom padding and the label's
                // bottom padding become 12, which setPadding treats as raw pixels.
                if (getBoolean(2, false)) {
                    editText.setPadding(
                        editText.paddingLeft,
                        12,
                        editText.paddingRight,
                        12
                    )
                    textLabel.setPadding(
                        textLabel.paddingLeft,
                        textLabel.paddingTop,
                        textLabel.paddingRight,
                        12
                    )
                }
            } finally {
                recycle()
            }

        }
    }
}
