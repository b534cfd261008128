package uk.syroza.managers

/**
 * Where the breakdown offer page goes on its call to action (ActionHandler kind 4 reads the
 * ordinal: 0 the result page, 1 the form, 2 the paywall).
 */
enum class BreakdownNavigation {
    ALREADY_SUBMITTED,
    FILL_FORM,
    IS_NOT_PREMIUM,
}
