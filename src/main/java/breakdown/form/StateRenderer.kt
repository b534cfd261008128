/*
 * Applies each emitted form state to the fragment's views. It puts error text on four input
 * layouts, sets agree or disagree icons for privacy and news, and chooses which of two submit
 * buttons to show. Every emission sets every view, and flags that are off clear their errors with
 * null. The screen therefore reflects only the latest state, whatever came before it.
 */
package breakdown.form

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import uk.syroza.R
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment

/**
 * Shows each emitted form state in the fragment's views.
 */
class StateRenderer(
    private val fragment: FillBreakdownDataFragment
) : FlowCollector<FillBreakdownDataState> {

    /**
     * Because this touches views, the flow must be collected on the main thread.
     */
    override suspend fun emit(value: FillBreakdownDataState) = fragment.binding.run {
        firstNameLayout.error = if (value.isFirstNameError)
            fragment.getString(R.string.error_name_length)
        else null

        lastNameLayout.error = if (value.isLastNameError)
            fragment.getString(R.string.error_name_length)
        else null

        emailLayout.error = if (value.isEmailError)
            fragment.getString(R.string.error_field_email)
        else null

        confirmEmailLayout.error = if (value.isEmailDifferent)
            fragment.getString(R.string.both_emails_should_be_identical)
        else null

        privacyIcon.setImageResource(
            if (value.isAgreedPrivacy) R.drawable.ic_agree_icon
            else R.drawable.ic_disagree_icon
        )
        newsIcon.setImageResource(
            if (value.isAgreedNews) R.drawable.ic_agree_icon
            else R.drawable.ic_disagree_icon
        )

        // The two submit buttons always have opposite visibility, so exactly one of them shows for
        // a given isStateValid.
        btnActiveSubmit.visibility =
            if (value.isStateValid) View.VISIBLE
            else View.GONE

        btnNonactiveSubmit.visibility =
            if (value.isStateValid) View.GONE
            else View.VISIBLE
    }
}
