package uk.syroza.ui.breakdown

/**
 * What the breakdown result page (FinalSubmittingFragment, argument "view_type") shows: the form was
 * sent ([SuccessError]: just now, FINAL_SUBMITTED from the form, or before, ALREADY_SUBMITTED from
 * the offer page), or the send was refused or failed ([Failed]), with the link to write to support.
 */
enum class FinalViewType {
    SuccessError,
    Failed;

    companion object {
        @JvmField
        val FINAL_SUBMITTED = SuccessError

        @JvmField
        val ALREADY_SUBMITTED = SuccessError
    }
}

typealias ViewType = FinalViewType
