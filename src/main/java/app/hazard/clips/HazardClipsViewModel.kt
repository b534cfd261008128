package app.hazard.clips

/** The clip list's view model under the name the clip screens use (SwitchingProvider case 14). */
typealias HazardClipsViewModel = ClipsViewModel
