package uk.syroza.ui.rateus

/** The rating chosen in the rate-us dialog, with its number of stars. */
enum class RateUsState(val stars: Int) {
    ONE_STAR(1),
    TWO_STAR(2),
    THREE_STAR(3),
    FOUR_STAR(4),
    FIVE_STAR(5),
}
