/*
 * An intro screen fragment that wires its continue button to a ClickListener and fills the
 * description from a string resource. Before it is shown, that text passes through
 * setupSuperscriptSpans, which restyles each ordinal suffix as smaller raised text, so the "th" of
 * "14th" appears as a half-size superscript.
 */
package uk.syroza.ui.intro

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.delegate.viewbinding.viewBindingOf
import app.databinding.FragmentIntro1Binding
import app.listeners.ClickListener
import java.util.regex.Pattern
import javax.inject.Inject
import uk.syroza.R

class Intro1Fragment : BaseFragment(R.layout.fragment_intro1, 9) {

    @Inject lateinit var viewModelFactory: AnalyticsLogger

    private val binding by viewBindingOf(FragmentIntro1Binding::bind)

    // Ordinal suffix following a number, e.g. the "th" in "14th"
    private val ordinalSuffixPattern = Pattern
                        .compile("(?<=\\b\\d{0,10})(st|nd|rd|th)(?=\\b)")

    /**
     * This is the size factor given to RelativeSizeSpan, so matched suffixes draw at half the size
     * of the text around them.
     */
    private val ordinalSuffixScale = 0.5f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setOnClickListener(ClickListener(this, 8))
        binding
            .descriptionText
            .text =
                setupSuperscriptSpans(getString(2131952252))
    }

    /**
     * Builds a styled copy of source, adding spans only over matched suffixes; text with no match
     * comes back with no spans.
     */
    private fun setupSuperscriptSpans(source: String): SpannableStringBuilder {
        val matcher = ordinalSuffixPattern
                        .matcher(source)
        val spannable = SpannableStringBuilder(source)

        return spannable
                .apply {
                    // Each match gets new span objects, because setting an already attached span
                    // only moves it, which would leave just the last suffix styled.
                    while (matcher.find()) {
                        val superscriptSpan = SuperscriptSpan()
                        val relativeSizeSpan = RelativeSizeSpan(ordinalSuffixScale)

                        // Exclusive-exclusive keeps text later inserted at either edge of the
                        // suffix out of the span.
                        setSpan(
                            superscriptSpan,
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        setSpan(
                            relativeSizeSpan,
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
    }
}
