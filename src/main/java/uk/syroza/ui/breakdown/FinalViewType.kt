package uk.syroza.ui.breakdown

/**
 * What the breakdown result page (FinalSubmittingFragment, argument "view_type") shows: the form was
 * just sent ([SuccessError], named FINAL_SUBMITTED by the form), or it had been sent before
 * ([Failed], named ALREADY_SUBMITTED by the offer page), with the link to write to support.
 */
enum class FinalViewType {
    SuccessError,
    Failed;

    companion object {
        @JvmField
        val FINAL_SUBMITTED = SuccessError

        @JvmField
        val ALREADY_SUBMITTED = Failed
    }
}

typealias ViewType = FinalViewType
