package uk.syroza.ui.theory.exam.test

/**
 * What the exam screen asks of its view model.
 */
enum class Action {
    ToPause,
    ToBack,
    ToNext,
    ToPrev
}
