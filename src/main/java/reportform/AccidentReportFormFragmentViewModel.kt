package reportform

/** The accident report form's view model, under the name the save code uses. */
typealias AccidentReportFormFragmentViewModel = accidentreport.camera.AccidentReportViewModel
