package app.hazard.practice

/** The practice clip screen's arguments. */
typealias PracticeHazardVideoArgs = PracticeHazardVideoViewFragmentArgs

/** The practice clip screen's view model (SwitchingProvider case 23). */
typealias PracticeHazardVideoViewFragmentViewModel = PracticeHazardViewModel
