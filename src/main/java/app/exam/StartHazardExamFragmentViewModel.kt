package app.exam

/** The hazard mock exam start screen's view model (SwitchingProvider case 36). */
typealias StartHazardExamFragmentViewModel = ExamVideosViewModel
