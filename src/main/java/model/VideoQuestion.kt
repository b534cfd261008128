package model

import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * A question answered by watching a video clip; fileName is the name of its clip file, matched
 * against question_video.file_name.
 */
data class VideoQuestion(
    val id: String,
    val vehicleType: VehicleType,
    val topic: TopicEnum,
    val choice: Int,
    val text: String,
    val media: String,
    val answerA: String?,
    val answerB: String?,
    val answerC: String?,
    val answerD: String?,
    val explanation: String?,
    val fileName: String,
)
