package uk.syroza.ui.main.highway_code.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.SwitchableViewBinding
import uk.syroza.R

class ReadButton(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    val binding: SwitchableViewBinding

    init {
        binding = SwitchableViewBinding.inflate(LayoutInflater.from(context), this)

        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        // Horizontal padding of 20dp converted to pixels for the screen density; at density 2.0
        // this gives 40px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f,
            resources.displayMetrics
        ).toInt()
        val paddingY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f,
            resources.displayMetrics
        ).toInt()
        setPadding(padding, paddingY, padding, paddingY)
        // Starts in the unread look, so the background, icon and text colour are set before any
        // caller changes them.
        setIsRead(false)
    }

    /**
     * Background, icon on third and text colour on second always switch together.
     */
    fun setIsRead(isRead: Boolean) {
        binding.root.setBackgroundResource(
            if (isRead)
                R.drawable.background_read_button_green
            else
                R.drawable.background_read_button
        )

        binding.third.setImageResource(
            if (isRead)
                R.drawable.ic_done
            else
                R.drawable.ic_arrow_forward
        )

        binding.second.setTextColor(
            context.getColor(
                if (isRead)
                    R.color.iOSGreen
                else
                    R.color.colorPrimary
            )
        )
    }
}
