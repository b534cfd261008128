package validation

import breakdown.form.FillBreakdownDataState

/**
 * The breakdown form may be sent when both names and the email are filled in without errors, the
 * confirmation matches the email and the privacy policy is accepted (the news consent is optional).
 */
fun isFormValid(state: FillBreakdownDataState): Boolean =
    state.firstName.isNotBlank() && !state.isFirstNameError &&
        state.lastName.isNotBlank() && !state.isLastNameError &&
        state.email.isNotBlank() && !state.isEmailError &&
        state.confirmedEmail == state.email && !state.isEmailDifferent &&
        state.isAgreedPrivacy
