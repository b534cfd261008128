package uk.syroza.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

class Switch : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    /**
     * When animation is false the state changes without calling the listener. The stored listener
     * is put back afterwards.
     */
    fun setCheckedState(checked: Boolean, animation: Boolean) {
        if (animation) {
            super.setChecked(checked)
        } else {
            // change the state without notifying the listener
            val listener = this.checkedChangeListener
            this.setOnCheckedChangeListener(null)
            super.setChecked(checked)
            this.setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Plain setChecked always goes through the notifying path.
     */
    override fun setChecked(checked: Boolean) {
        this.setCheckedState(checked, true)
    }

    /**
     * A copy of the last listener set, so that setCheckedState can restore it after detaching it.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }
}
