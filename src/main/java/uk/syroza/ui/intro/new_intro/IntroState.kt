package uk.syroza.ui.intro.new_intro

/**
 * The three pages of the new onboarding, in pager order: INTRO 0, TOUR 1, UPGRADE 2.
 */
enum class IntroState {
    INTRO,
    TOUR,
    UPGRADE,
}
