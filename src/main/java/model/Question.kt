package model

import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * One line of a question file (assets/question_files/questions_<vehicle>.txt), field by field, with
 * the vehicle type of its file. QuestionRepository.saveQuestions turns it into a question row.
 */
data class Question(
    val id: String,
    val topic: TopicEnum,
    val kind: Int,
    val scrambledKind: String,
    val file: String,
    val title: String,
    val hint: String,
    val judge: String,
    val questionFirst: String,
    val questionSecond: String,
    val questionFirstAnswer: String,
    val questionSecondAnswer: String,
    val questionThirdAnswer: String,
    val questionFourthAnswer: String,
    val questionFifthAnswer: String,
    val vehicleType: VehicleType,
)
