/*
 * Shows two study tips where the opening part of each description is drawn in a monospace font and
 * black. The length of the separate title string decides how much of the description is styled.
 * The same steps run once for each tip, with one font and one colour span shared between them. A
 * close button and close-icon navigation leave the screen.
 */
package uk.syroza.ui.theory.practice

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.FragmentSmartStudyExplanationBinding
import app.io.setSystemBarsLight
import androidx.core.content.res.ResourcesCompat
import highlight.CardHighlighter
import app.listeners.ClickListener
import navigation.NavigationHelper
import android.text.style.TypefaceSpan
import uk.syroza.R

class SmartStudyExplanationFragment : Fragment(R.layout.fragment_smart_study_explanation) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSmartStudyExplanationBinding.bind(view)

        NavigationHelper.setupNavigation(this, binding.toolbar, R.drawable.ic_navigation_close)

        // The number 29 is passed to ClickListener as it stands.
        binding.btnClose.setOnClickListener(ClickListener(this, 29))
        CardHighlighter.styleToolbar(binding.toolbar)
        CardHighlighter.styleView(binding.container)

        val easyLearningTitle = getString(R.string.tip_easy_learning)
        val easyLearningText = getString(R.string.tip_easy_learning_desc)
        val spannableEasyLearning = SpannableString(easyLearningText)
        // The double-bang throws a NullPointerException if the font resource cannot be loaded,
        // before any text is set.
        val helveticaMonoFont = ResourcesCompat.getFont(requireContext(), R.font.helvetica_mono)!!
        val textColor = requireContext().getColor(R.color.black)
        // One ForegroundColorSpan instance is attached to both spannables below, which is allowed
        // because each Spannable keeps its own record of the span's range.
        val colorSpan = ForegroundColorSpan(textColor)

        // The styled range runs from 0 to the title length, so the description must start with at
        // least that many characters. For example, a 12-character title styles characters 0 to 11.
        // A title longer than its description makes setSpan throw IndexOutOfBoundsException.
        spannableEasyLearning.setSpan(
            TypefaceSpan(helveticaMonoFont),
            0,
            easyLearningTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableEasyLearning.setSpan(
            colorSpan,
            0,
            easyLearningTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTipEasyLearning.text = spannableEasyLearning

        val longTermTitle = getString(R.string.tip_long_term)
        val longTermText = getString(R.string.tip_long_term_desc)
        val spannableLongTerm = SpannableString(longTermText)

        // Same rule as the first tip: the long-term title's length bounds the styled prefix of its
        // description.
        spannableLongTerm.setSpan(
            TypefaceSpan(helveticaMonoFont),
            0,
            longTermTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableLongTerm.setSpan(
            colorSpan,
            0,
            longTermTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTipLongTerm.text = spannableLongTerm
    }
}
