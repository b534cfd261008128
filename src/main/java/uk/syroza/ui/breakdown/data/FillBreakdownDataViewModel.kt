package uk.syroza.ui.breakdown.data

import breakdown.form.BreakdownData as FormData
import breakdown.form.FillBreakdownViewModel

/** The breakdown form's view model under the name SubmitBreakdown uses. */
typealias FillBreakdownDataViewModel = FillBreakdownViewModel

/**
 * The form payload as SubmitBreakdown names its fields: pmd is the (confirmed) email address and
 * isAdded the news consent.
 */
internal fun BreakdownData(firstName: String, lastName: String, pmd: String, isAdded: Boolean) =
    FormData(firstName = firstName, lastName = lastName, email = pmd, isAgreedNews = isAdded)
