/*
 * Shows the final screen of the breakdown form, with success or failure text chosen by the view
 * type in the navigation arguments. The OK button, and on failure the message as well, pass their
 * clicks to BreakdownClickListener with codes 0 and 1, and that listener reads breakdownManager.
 * The root view is padded for top and bottom insets, and the system bars are set light on each
 * resume.
 */
package uk.syroza.ui.breakdown

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import breakdown.FinalSubmittingFragmentArgs
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import breakdown.BreakdownManager
import breakdown.BreakdownClickListener
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentFinalSubmittingBinding

class FinalSubmittingFragment :
    BaseFragment(R.layout.fragment_final_submitting, 1) {

    private val navArgs: FinalSubmittingFragmentArgs by navArgs()

    /**
     * This must be assigned before any click reads breakdownManager, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BreakdownManager

    /** The injected manager, under the name the buttons' listener reads. */
    val breakdownManager: BreakdownManager
        get() = viewModel

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the bar style is set again whenever this
        // screen returns.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val inflate = FragmentFinalSubmittingBinding.bind(view)
        val root = inflate.root
        applyTopInsets(root)
        applyBottomInsets(inflate.root)

        val okButton: AppCompatTextView = inflate.okButton
        val message: AppCompatTextView = inflate.message
        val title: TextView = inflate.title
        okButton.setOnClickListener {
            BreakdownClickListener(this, 0).onClick(it)
        }

        when (navArgs.viewType) {
            ViewType.SuccessError -> {
                title.text = getString(R.string.form_submitted)
                message.text = getString(R.string.the_email_has_been_sent_to_you)
            }
            ViewType.Failed -> {
                var subtitle = getString(R.string.no_email_sent_to_you)
                title.text = getString(R.string.form_submission_failed)
                val spannable = SpannableStringBuilder()
                // The spans below index into this text, so it needs at least 23 characters or
                // setSpan throws IndexOutOfBoundsException. A 60-character subtitle is styled over
                // indices 37 to 60.
                spannable.append(subtitle)
                // The last 23 characters of the message are shown bold and underlined as a link
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    subtitle.length.minus(23),
                    subtitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This uses the same range as the bold span, so the underlined part and the bold
                // part match.
                spannable.setSpan(
                    UnderlineSpan(),
                    subtitle.length.minus(23),
                    subtitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message.text = spannable
                // Only in the failure case is the message clickable.
                message.setOnClickListener {
                    BreakdownClickListener(this, 1).onClick(it)
                }
            }
        }
    }

    companion object {
        const val TEST = 0
    }
}
