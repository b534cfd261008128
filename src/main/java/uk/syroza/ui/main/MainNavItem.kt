package uk.syroza.ui.main

/**
 * The bottom-navigation tab that is current; each tab screen sets its item when it resumes.
 */
enum class MainNavItem {
    MAIN,
    ADVICE,
    RAC,
    STATS
}
