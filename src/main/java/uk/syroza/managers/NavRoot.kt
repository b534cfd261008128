package uk.syroza.managers

/**
 * Where the breakdown cover flow was opened from, so its last screen can return there: the main
 * screen's home tab, the side menu, or the partner hub (My RAC).
 */
enum class NavRoot {
    MAIN_SCREEN,
    MENU,
    MY_RAC
}
