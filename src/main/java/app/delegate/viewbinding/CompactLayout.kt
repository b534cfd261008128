package app.delegate.viewbinding

import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.databinding.HeaderBinding
import app.databinding.FragmentExamPracticeOptionChoiceBinding
import app.io.isSmallScreen

// Moved out of MediaUtils' companion; the two option cards are the layout's top and bottom sections.

fun applyCompactLayout(
    fragment: Fragment,
    binding: HeaderBinding
) {
    // Layout is changed only on small screens. Dimensions are read as floats and truncated
    // to whole pixels.
    if (fragment.isSmallScreen()) {
        val layoutParams = binding.logo.layoutParams
        layoutParams.height = fragment.resources.getDimension(2131165362).toInt()
        layoutParams.width = fragment.resources.getDimension(2131165364).toInt()

        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val btnTheory = binding.topSection
        val layoutParamsTheory = btnTheory.layoutParams
        layoutParamsTheory.height = fragment.resources.getDimension(2131165364).toInt()
        layoutParamsTheory.width = fragment.resources.getDimension(2131165364).toInt()

        val btnHazard = binding.bottomSection
        val layoutParamsHazard = btnHazard.layoutParams
        layoutParamsHazard.height = fragment.resources.getDimension(2131165364).toInt()
        layoutParamsHazard.width = fragment.resources.getDimension(2131165364).toInt()

        applyButtonSizes(fragment, btnTheory)
        applyButtonSizes(fragment, btnHazard)
    }
}

/** The same as [applyCompactLayout], called from inside the fragment. */
@JvmName("applyCompactLayoutTo")
fun Fragment.applyCompactLayout(binding: HeaderBinding) = applyCompactLayout(this, binding)

/**
 * The same as [applyCompactLayout] for the exam option choice screen's layout, which has the logo and
 * the two sections but no title text.
 */
@JvmName("applyCompactLayoutToExamOptions")
fun Fragment.applyCompactLayout(binding: FragmentExamPracticeOptionChoiceBinding) {
    if (isSmallScreen()) {
        val layoutParams = binding.logo.layoutParams
        layoutParams.height = resources.getDimension(2131165362).toInt()
        layoutParams.width = resources.getDimension(2131165364).toInt()

        for (section in listOf(binding.topSection, binding.bottomSection)) {
            val sectionParams = section.layoutParams
            sectionParams.height = resources.getDimension(2131165364).toInt()
            sectionParams.width = resources.getDimension(2131165364).toInt()
            applyButtonSizes(this, section)
        }
    }
}

fun applyButtonSizes(
    fragment: Fragment,
    header: LinearLayout
) {
    val childCount = header.childCount
    for (index in 0 until childCount) {
        val child = header.getChildAt(index)
        val view = child as? AppCompatTextView
        // Text children get zero left, top and right padding, replacing any padding they
        // had, plus the dimension-based bottom padding.
        view?.apply {
            setPadding(
                0,
                0,
                0,
                fragment.resources.getDimension(2131165837).toInt()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        (child as? AppCompatImageView)?.apply {
            // The cast assumes the image sits directly in a LinearLayout; other child
            // types are left untouched.
            val layoutParams: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
            val centerSize = fragment.resources.getDimension(2131165369).toInt()
            val spacing = fragment.resources.getDimension(2131165363).toInt()

            layoutParams.width = centerSize
            layoutParams.height = centerSize
            layoutParams.setMargins(spacing, spacing, spacing, spacing)
        }
    }
}
