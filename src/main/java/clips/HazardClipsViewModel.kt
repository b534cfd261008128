package clips

/** The clip list's view model under the name its extension functions use (SwitchingProvider case 14). */
typealias HazardClipsViewModel = app.hazard.clips.ClipsViewModel
