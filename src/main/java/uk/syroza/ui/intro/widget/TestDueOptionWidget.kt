/*
 * Provides a square, checkable option view that inflates two text lines and reads their color,
 * their texts and its starting checked state from styled attributes. One flag drives both the
 * drawable state, so state_checked selectors redraw, and an optional listener told of every
 * setChecked call.
 */
package uk.syroza.ui.intro.widget

import app.di.AttrStyleables

import ui.intro.listener.TestDueOptionListener

import app.databinding.TestDueOptionBinding
import app.listeners.ClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.LinearLayoutCompat

class TestDueOptionWidget(context: Context, attributeSet: AttributeSet?) :
    LinearLayoutCompat(context, attributeSet, 0), Checkable {

    /**
     * These fields must stay above init. Kotlin runs property initializers and init blocks in
     * order, so moving them below would reset the checked state read from XML.
     */
    private var checkedState = false
    private var listener: TestDueOptionListener? = null

    init {
        val binding = TestDueOptionBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrStyleables.TestDueOptionWidget, 0, 0)
        try {
            // Index 0 is a color list applied to both texts, 1 is the starting checked flag (false
            // if absent), and 2 and 3 are the primary and secondary texts.
            val colorStateList = typedArray.getColorStateList(0)
            if (colorStateList != null) {
                binding.primaryText.setTextColor(colorStateList)
                binding.secondaryText.setTextColor(colorStateList)
            }
            binding.primaryText.text = typedArray.getString(2)
            binding.secondaryText.text = typedArray.getString(3)
            // The listener is still null at this point, so the starting value is never reported.
            isChecked = typedArray.getBoolean(1, false)
        } finally {
            typedArray.recycle()
        }
        isClickable = true
        isEnabled = true
        setOnClickListener(ClickListener(this, 10))
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked fits when it is merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) {
            View.mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the option square
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun setChecked(checked: Boolean) {
        checkedState = checked
        invalidate()
        refreshDrawableState()
        // The listener is called on every setChecked, even when the value is unchanged.
        listener?.onDueOptionChanged(this, checked)
    }

    fun setOnCheckedChangeListener(listener: TestDueOptionListener) {
        this.listener = listener
    }

    override fun toggle() {
        isChecked = !checkedState
        performHapticFeedback(1, 2)
    }
}
