package hazard

import app.exam.models.HazardExamVideoResult

/** One exam clip with the score it got. */
typealias HazardVideoResult = HazardExamVideoResult
