package uk.syroza.ui.theory.common.test.result.model

/**
 * Which answered questions the results list shows; the view model filters by ordinal.
 */
enum class ResultQuestionFilterType {
    ALL,
    FLAGGED,
    CORRECT,
    WRONG
}
