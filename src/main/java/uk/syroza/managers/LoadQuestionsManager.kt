/*
 * Rebuilds the question tables from four bundled text assets, one per vehicle type, while carrying
 * over the stored exam and user question rows whose question is still in the new files. run parses
 * every asset first and then reads the surviving exam and user rows together with their question
 * records. It then clears the exam, user and session tables, saves video questions and the parsed
 * questions, re-links the carried rows to the newly saved question ids, and finally runs the
 * hazard update. database must be set before run, and each write step catches its own errors and
 * passes them to reporter instead of throwing.
 */
package uk.syroza.managers

import data.model.ExamQuestion
import data.model.QuestionRecord
import data.model.UserQuestion
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.delegate.viewbinding.toQuestionItem
import model.Question
import model.VideoQuestion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import strings.cleanHtml
import strings.cleanText
import strings.parseInt
import uk.syroza.Application
import uk.syroza.db.AppDatabase
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

class LoadQuestionsManager {
    /**
     * Created on first use; every caught error is wrapped in an Exception carrying the step name
     * before it is passed to report.
     */
    val reporter: FirebaseCrashlytics by lazy { FirebaseCrashlytics() }

    /**
     * Must be assigned before run or any suspend method is called, otherwise Kotlin throws
     * UninitializedPropertyAccessException at the first database access.
     */
    lateinit var database: AppDatabase;

    /**
     * Pairs every stored exam question with the record that sessionQuestionsQuery returns for its
     * questionId, then drops pairs whose record id is not in ids. The LinkedHashMaps keep the
     * query's order throughout. It must run before clearQuestionsTables, because the exam rows it
     * reads are deleted there.
     */
    private suspend fun getMapOfExamQuestions(ids: ArrayList<String>): LinkedHashMap<ExamQuestion, QuestionRecord> {
        val questionDao = database.questionDao()
        val examQuestions =
            questionDao.examQuestionsQuery().associateWith {
                // One lookup per exam row; the record supplies the questionId and questionTopic
                // that insertExamQuestions later uses to find the refreshed question.
                questionDao.sessionQuestionsQuery(it.questionId);
            }

        // keep only the questions whose id is still in the given list
        return examQuestions
            .mapValuesTo(LinkedHashMap()) { (k, v) ->
                if (ids.contains(v.questionId)) {
                    v
                } else {
                    // Null marks the pair for removal: with ids [a, b], a record whose questionId
                    // is c becomes null here and withoutNulls drops it.
                    null
                }
            }
            .withoutNulls()
    }

    /**
     * Copies entries into a new LinkedHashMap in iteration order, skipping null values, so {x=1,
     * y=null, z=3} becomes {x=1, z=3} with a non-null value type. As a member extension it can
     * only be called inside this class.
     */
    fun <K, V : Any> Map<K, V?>.withoutNulls(): LinkedHashMap<K, V> = LinkedHashMap<K, V>().apply {
        for ((key, value) in this@withoutNulls) {
            if (value != null) {
                put(key, value)
            }
        }
    }

    /**
     * Same pairing and filtering as for exam questions, applied to the stored user rows; it also
     * has to run before the user table is cleared.
     */
    private suspend fun getMapOfUserQuestions(ids: List<String>): LinkedHashMap<UserQuestion, QuestionRecord> {
        val questionDao = database.questionDao()
        val userQuestions =
            questionDao.userQuestionsQuery().associateWith {
                questionDao.sessionQuestionsQuery(it.questionId);
            }

        return userQuestions
            .mapValuesTo(LinkedHashMap()) { (k, v) ->
                if (ids.contains(v.questionId)) {
                    v
                } else {
                    null
                }
            }
            .withoutNulls()
    }


    private suspend fun interactInDatabase(
        examQuestions: Map<ExamQuestion, QuestionRecord>,
        userQuestions: Map<UserQuestion, QuestionRecord>,
        questions: List<Question>,
        videoQuestions: List<VideoQuestion>
    ) {
        // The order is required: old rows go first, and user and exam rows can only be re-linked
        // after saveQuestions has stored the questions that findQuestion looks up.
        clearQuestionsTables()
        processVideoQuestions(videoQuestions)
        insertQuestionsTables(examQuestions, userQuestions, questions)
        updateRule124()

    }

    /**
     * Each delete has its own try block, so a failure in one table is reported and the remaining
     * deletes still run.
     */
    suspend fun clearQuestionsTables() {
        try {
            database.questionDao()
                .deleteUserQuestions()
        } catch (e: Throwable) {
            reporter.report(Exception("error during clearUsersQuestions", e))
        }

        try {
            database.questionDao()
                .deleteExamQuestions()

        } catch (e: Throwable) {
            reporter.report(Exception("error during clearExamQuestions", e))
        }

        try {
            database.questionDao()
                .deleteSessions()

        } catch (e: Throwable) {
            reporter.report(Exception("error during clearQuestions", e))
        }

    }

    /**
     * Entries with no matching question in the refreshed table are dropped by mapNotNull; the rest
     * become new rows that keep the old orderIndex and choice but point at the new question id.
     */
    suspend fun insertExamQuestions(examQuestions: Map<ExamQuestion, QuestionRecord>) {
        // look the questions up again, their row ids changed when the table was refilled
        val examQuestionList =
            examQuestions.entries.mapNotNull {
                // This lookup sits outside the per-row try, so an exception here propagates to
                // insertQuestionsTables and no exam rows are saved.
                database.questionDao()
                    .findQuestion(it.value.questionId, it.value.questionTopic)
                    ?.let { question -> ExamQuestion(question.id, it.key.orderIndex, it.key.choice) }
            }
        examQuestionList.forEach {
            // Rows are saved one at a time, each in its own try, so one failed row does not stop
            // the rest.
            try {
                database.questionDao()
                    .saveExamQuestion(it)
            } catch (e: Throwable) {
                reporter.report(Exception("error during insertExamQuestions", e))
            }
        }
    }

    suspend fun insertQuestionsTables(
        examQuestions: Map<ExamQuestion, QuestionRecord>,
        userQuestions: Map<UserQuestion, QuestionRecord>,
        questions: List<Question>
    ) {
        // saveQuestions runs first because both insert helpers search the questions it stores; if
        // it throws, neither user nor exam rows are restored.
        try {
            database.questionDao()
                .saveQuestions(questions)

            insertUserQuestions(userQuestions)

            insertExamQuestions(examQuestions)

        } catch (e: Throwable) {
            reporter.report(Exception("error during insertQuestionsTables", e))
        }

    }

    /**
     * Copies each user row with questionId replaced by the id of the matching refreshed question,
     * drops rows without a match, and saves the rest in a single call, so any failure loses the
     * whole batch.
     */
    suspend fun insertUserQuestions(userQuestions: Map<UserQuestion, QuestionRecord>) {
        try {
            database.questionDao()
                .saveUserQuestions(
                    userQuestions.entries.mapNotNull {
                        val questionRecord = database.questionDao()
                            .findQuestion(it.value.questionId, it.value.questionTopic)
                        return@mapNotNull questionRecord?.let { it.id }?.let { questionId ->
                            it.key.copy(questionId=questionId)
                        }
                    }
                )
        } catch (e: Throwable) {
            reporter.report(Exception("error during insertUserQuestions", e))
        }

    }

    /**
     * Maps each stored video file name, cut at its first dot, to its row id; a row with fileName
     * clip.mp4 and id 7 gives clip -> 7. Each incoming VideoQuestion is converted with the id
     * stored under its own fileName, or null when there is none, and then saved.
     */
    suspend fun processVideoQuestions(videoQuestions: List<VideoQuestion>) {
        try {

            val names = database.questionDao().loadVideoQuestions()
                .associateBy { it.fileName.split(".").first() }
                .mapValues { it.value.id }


            // An exception on any item jumps to the catch, so the later items in the list are not
            // saved.
            videoQuestions.forEach {
                database.questionDao()
                    .saveVideoQuestion(toQuestionItem(it, names[it.fileName]))
            }

        } catch (e: Throwable) {
            reporter.report(Exception("error during insertQuestionsTables", e))
        }

    }

    /**
     * Returns at once; the work runs in a GlobalScope coroutine that is not tied to any lifecycle.
     */
    fun run(application: Application) {
        GlobalScope.launch {
            // All four files are parsed before anything is read or deleted, so a parse exception
            // such as an unknown topic or a short line ends the coroutine while the existing
            // tables stay untouched.
            val car = parseQuestionsAsset(
                application,
                "question_files/questions_car.txt",
                VehicleType.CAR
            )
            val bike = parseQuestionsAsset(
                application,
                "question_files/questions_bike.txt",
                VehicleType.BIKE
            )
            val hcv = parseQuestionsAsset(
                application,
                "question_files/questions_hcv.txt",
                VehicleType.LGV
            )
            val pcv = parseQuestionsAsset(
                application,
                "question_files/questions_pcv.txt",
                VehicleType.PCV
            )
            // Questions are joined in car, bike, LGV, PCV order; their ids are the filter applied
            // to the carried exam and user rows.
            val questions = car + bike + hcv + pcv
            val questionIds = ArrayList(questions.map { it.id })
            val examQuestions = getMapOfExamQuestions(questionIds)
            val userQuestions = getMapOfUserQuestions(questionIds)
            // Only the parsed items that are VideoQuestion instances are passed to
            // processVideoQuestions.
            interactInDatabase(
                examQuestions,
                userQuestions,
                questions,
                questions.filterIsInstance<VideoQuestion>()
            )
        }
    }

    /**
     * Runs last in interactInDatabase, after the questions are saved; a failure is reported, not
     * thrown.
     */
    suspend fun updateRule124() {

        try {

            database.hazardDao().updateRule124()

        } catch (e: Throwable) {
            reporter.report(Exception("error during updateRule124", e))
        }
    }

    companion object {
        /**
         * Reads the whole asset as text and turns each non-blank line into a Question tagged with
         * vehicleType. A line needs at least 15 semicolon-separated fields, and extra fields are
         * ignored. A short line throws IndexOutOfBoundsException and an unknown topic throws
         * IllegalArgumentException; neither is caught, so one bad line fails the whole file.
         */
        fun parseQuestionsAsset(
            application: Application,
            file: String,
            vehicleType: VehicleType
        ): List<Question> {
            val questions = mutableListOf<Question>()
            val bodyText = application.assets.open(file)
                .bufferedReader()
                .use { it.readText() }

            for (line in bodyText.split("\n")) {
                if (line.isBlank()) continue
                // Expanding escaped \n sequences here cannot split the record, because lines were
                // already separated on real newline characters.
                val l = line.replace("\\n", "\n")
                // Splitting on raw semicolons first and restoring \semicolon afterwards keeps
                // escaped semicolons inside their field: a;b\semicolonc;d gives [a, b;c, d].
                val split = l.split(";").map {
                    it
                        .replace("\\semicolon", ";")
                        .replace("\\n", "\n")
                }

                val id = split[0].trim()
                val topicName = split[1].trim()
                // The trimmed topic must match one of these strings exactly, including case.
                val topic =
                    when (topicName) {
                        "Band 4 publications, instructional techniques" -> TopicEnum.BAND_4
                        "Vehicle handling" -> TopicEnum.VEHICLE_HANDLING
                        "Vehicle loading" -> TopicEnum.VEHICLE_LOADING
                        "Other road users" -> TopicEnum.OTHER_ROAD_USERS
                        "Environmental issues" -> TopicEnum.ENVIRONMENTAL_ISSUES
                        "Braking systems" -> TopicEnum.BRAKING_SYSTEMS
                        "Incidents, accidents and emergencies" -> TopicEnum.INCIDENTS_ACCIDENTS_AND_EMERGENCIES
                        "Video question" -> TopicEnum.VIDEO_QUESTIONS
                        "Band 2 traffic signs and signals, car control, pedestrians, mechanical knowledge" -> TopicEnum.BAND_2
                        "Safety and your vehicle" -> TopicEnum.SAFETY_AND_YOUR_VEHICLE
                        "The driver" -> TopicEnum.THE_DRIVER
                        "Road and traffic signs" -> TopicEnum.ROAD_AND_TRAFFIC_SIGNS
                        "Motorway rules" -> TopicEnum.MOTORWAY_RULES
                        "Vulnerable road users" -> TopicEnum.VULNERABLE_ROAD_USERS
                        "Rules of the road" -> TopicEnum.RULES_OF_THE_ROAD
                        "Vehicle condition" -> TopicEnum.VEHICLE_CONDITION
                        "Other types of vehicle" -> TopicEnum.OTHER_TYPES_OF_VEHICLE
                        "Safety and your motorcycle" -> TopicEnum.SAFETY_AND_YOUR_MOTORCYCLE
                        "Motorcycle handling (slippery parts)" -> TopicEnum.MOTORCYCLE_HANDLING_SLIPPERY_PARTS
                        "Band 3 driving test, disabilities, law" -> TopicEnum.BAND_3
                        "Hazard awareness" -> TopicEnum.HAZARD_AWARENESS
                        "Motorcycle loading" -> TopicEnum.VEHICLE_MOTORCYCLE_LOADING
                        "Restricted view" -> TopicEnum.RESTRICTED_VIEW
                        "Band 1 road procedure" -> TopicEnum.BAND_1
                        "Hazard awareness (perception)" -> TopicEnum.HAZARD_AWARENESS_PERCEPTION
                        "Vehicle weights and dimensions" -> TopicEnum.VEHICLE_WEIGHTS_AND_DIMENSIONS
                        "Alertness" -> TopicEnum.ALERTNESS
                        "Attitude" -> TopicEnum.ATTITUDE
                        "Carrying passengers" -> TopicEnum.CARRYING_PASSENGERS
                        "Essential documents" -> TopicEnum.ESSENTIAL_DOCUMENTS
                        "Motorcycle handling" -> TopicEnum.VEHICLE_MOTORCYCLE_HANDLING
                        "Leaving the vehicle" -> TopicEnum.LEAVING_THE_VEHICLE
                        "The road" -> TopicEnum.THE_ROAD
                        "Drivers' hours and rest periods" -> TopicEnum.DRIVERS_HOURS_AND_REST_PERIODS
                        "Safety margins" -> TopicEnum.SAFETY_MARGINS
                        "Accidents (handling)" -> TopicEnum.ACCIDENTS_HANDLING
                        "Hazard awareness (impairment)" -> TopicEnum.HAZARD_AWARENESS_IMPAIRMENT
                        else -> throw IllegalArgumentException("Can't parse topic " + split[1])
                    }
                val kind = split[2].parseInt()
                val scrambledKind = split[3].trim()
                val file = split[4].trim()
                val title = split[5].trim().cleanText()
                val hint = split[6].trim().cleanText()
                val judge = split[7].trim().cleanText()
                val q1 = split[8].trim().cleanText()
                // Unlike the fields above, the second question text is neither trimmed nor
                // cleaned, and the five answers are passed through cleanHtml without trimming.
                val q2 = split[9]
                val q3 = split[10].cleanHtml()
                val q4 = split[11].cleanHtml()
                val q5 = split[12].cleanHtml()
                val q6 = split[13].cleanHtml()
                val q7 = split[14].cleanHtml()
                questions += Question(
                    id = id,
                    topic = topic,
                    kind = kind,
                    scrambledKind = scrambledKind,
                    file = file,
                    title = title,
                    hint = hint,
                    judge = judge,
                    questionFirst = q1,
                    questionSecond = q2,
                    questionFirstAnswer = q3,
                    questionSecondAnswer = q4,
                    questionThirdAnswer = q5,
                    questionFourthAnswer = q6,
                    questionFifthAnswer = q7,
                    vehicleType = vehicleType,
                )
            }
            // Returns the collected questions as a List copy of the builder list.
            return questions.toList()
        }
    }

}
