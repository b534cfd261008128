/*
 * Runs one of five actions chosen by caseIndex, each taking a different kind of input. Two
 * branches read from the database through an SQLiteConnection and use the owner DAO's converters:
 * one lists hazard clips together with their practice score, and one loads a single question. The
 * other three act on UI objects. One reacts to a video download state, one fills an inflated
 * report page with a title, a subtitle and up to two images, and one navigates from the topics
 * screen. The owner, first and second values are cast to what the chosen branch expects, so a
 * mismatched type throws ClassCastException.
 */
package app.db.dao

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.room.util.getColumnIndexOrThrow
import app.dialogs.DownloadDialogs
import app.download.DownloadPromptAction
import navigation.NavigationHelper
import androidx.sqlite.SQLiteConnection
import data.model.QuestionRecord
import kotlin.jvm.internal.Ref
import app.exam.models.HazardClipWithProgress
import app.practice.topics.ActionTopicsToTestHost
import app.practice.topics.ActionTopicsToTestOptions
import app.report.pdf.ReportPdfRenderer
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VideoClip
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.common.dialog.showProgressDialog
import uk.syroza.ui.common.video.download.AVideoDownloadManagerFragment
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel.VideosState
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

/**
 * owner, first and second carry the branch's fixed arguments, and invoke supplies the last one.
 * caseIndex 0 to 3 select specific branches, and any other value runs the navigation branch.
 */
class QueryFunctionAction(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val action = caseIndex
        val secondArg = second
        val firstArg = first
        val target = owner
        when (action) {
            0 -> {
                val dao = target as HazardDao
                val mainCategory = firstArg as HazardMainCategory?
                val dvsaCategory = secondArg as HazardDvsaCategory?
                val connection = input as SQLiteConnection
                val converters = dao.converters
                // The inner JOIN on id keeps only videos that have a practice_hazard_result row,
                // and that row supplies the score. Results come back in ascending video id.
                val statement = connection.prepare("\n        SELECT hv.*, hr.score\n        FROM hazard_video hv \n        JOIN practice_hazard_result hr USING (id)\n        WHERE hv.category = ? AND (? IS NULL OR dvsa_category = ?)\n        ORDER BY hv.id ASC\n    ")
                val list = ArrayList<HazardClipWithProgress>()
                try {
                    val mainCode = converters.fromHazardMainCategory(mainCategory)
                    // If the main category converts to no code, NULL is bound, and category = NULL
                    // is never true in SQL, so the list comes back empty.
                    if (mainCode == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, mainCode.toLong())
                    }
                    // The DVSA filter is bound twice: once for the IS NULL test, once for the comparison
                    val dvsaCode = converters.fromHazardDvsaCategory(dvsaCategory)
                    // With no DVSA category, both slots are NULL, and "? IS NULL" passes every row
                    // of the main category. With a DVSA code such as 3, only rows whose
                    // dvsa_category is 3 remain.
                    if (dvsaCode == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, dvsaCode.toLong())
                    }
                    val dvsaMatchCode = converters.fromHazardDvsaCategory(dvsaCategory)
                    if (dvsaMatchCode == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, dvsaMatchCode.toLong())
                    }
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val clipNameColumn = getColumnIndexOrThrow(statement, "clip_name")
                    val fileNameColumn = getColumnIndexOrThrow(statement, "file_name")
                    val scoreStartColumn = getColumnIndexOrThrow(statement, "score_start")
                    val scoreStepColumn = getColumnIndexOrThrow(statement, "score_step")
                    val categoryColumn = getColumnIndexOrThrow(statement, "category")
                    val dvsaCategoryColumn = getColumnIndexOrThrow(statement, "dvsa_category")
                    val sizeColumn = getColumnIndexOrThrow(statement, "size")
                    val scoreColumn = getColumnIndexOrThrow(statement, "score")
                    while (statement.step()) {
                        val score = statement.getLong(scoreColumn).toInt()
                        val id = statement.getLong(idColumn)
                        val clipName = if (statement.isNull(clipNameColumn)) null else statement.getText(clipNameColumn)
                        val fileName = if (statement.isNull(fileNameColumn)) null else statement.getText(fileNameColumn)
                        val scoreStart = statement.getLong(scoreStartColumn).toInt()
                        // score_step is read as a double and narrowed to Float for HazardVideo.
                        val scoreStep = statement.getDouble(scoreStepColumn).toFloat()
                        val videoCategory = converters.toHazardMainCategory(if (statement.isNull(categoryColumn)) null else statement.getLong(categoryColumn).toInt())
                        val videoDvsaCategory = converters.toHazardDvsaCategory(if (statement.isNull(dvsaCategoryColumn)) null else statement.getLong(dvsaCategoryColumn).toInt())
                        val size = statement.getLong(sizeColumn)
                        // A NULL clip_name, file_name or category fails the non-null assertions
                        // and ends the read with a NullPointerException. A NULL dvsa_category is
                        // allowed.
                        val video = HazardVideo(id, clipName!!, fileName!!, scoreStart, scoreStep, videoCategory!!, videoDvsaCategory, size)
                        list.add(HazardClipWithProgress(video, score))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            1 -> {
                val dao = target as QuestionDao
                val questionId = firstArg as String?
                val topic = secondArg as TopicEnum?
                val connection = input as SQLiteConnection
                val converters = dao.converters
                // The lookup needs both the question id and the topic code to match, and LIMIT 1
                // returns at most one row. A null id or topic binds NULL, which matches nothing,
                // so the result is null.
                val statement = connection.prepare("SELECT * FROM question WHERE question_id = ? AND question_topic = ? LIMIT 1")
                var question: QuestionRecord? = null
                try {
                    if (questionId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, questionId)
                    }
                    val topicCode = converters.fromTopic(topic)
                    if (topicCode == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, topicCode.toLong())
                    }
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val questionIdColumn = getColumnIndexOrThrow(statement, "question_id")
                    val categoryColumn = getColumnIndexOrThrow(statement, "category")
                    val topicColumn = getColumnIndexOrThrow(statement, "question_topic")
                    val correctChoiceColumn = getColumnIndexOrThrow(statement, "correct_choice")
                    val textColumn = getColumnIndexOrThrow(statement, "question_text")
                    val typeColumn = getColumnIndexOrThrow(statement, "question_type")
                    val answerAColumn = getColumnIndexOrThrow(statement, "answer_a")
                    val answerBColumn = getColumnIndexOrThrow(statement, "answer_b")
                    val answerCColumn = getColumnIndexOrThrow(statement, "answer_c")
                    val answerDColumn = getColumnIndexOrThrow(statement, "answer_d")
                    val explanationColumn = getColumnIndexOrThrow(statement, "question_explanation")
                    val imageColumn = getColumnIndexOrThrow(statement, "question_image")
                    val answerImageAColumn = getColumnIndexOrThrow(statement, "answer_image_a")
                    val answerImageBColumn = getColumnIndexOrThrow(statement, "answer_image_b")
                    val answerImageCColumn = getColumnIndexOrThrow(statement, "answer_image_c")
                    val answerImageDColumn = getColumnIndexOrThrow(statement, "answer_image_d")
                    val videoColumn = getColumnIndexOrThrow(statement, "question_video")
                    // The statement is stepped only once. If no row is found, null is returned.
                    if (statement.step()) {
                        val id = statement.getLong(idColumn)
                        val storedQuestionId = if (statement.isNull(questionIdColumn)) null else statement.getText(questionIdColumn)
                        // The category column holds the vehicle type code and is converted without
                        // a null check, unlike the other columns.
                        val vehicleType = converters.toVehicleType(statement.getLong(categoryColumn).toInt())
                        val questionTopic = converters.toTopic(if (statement.isNull(topicColumn)) null else statement.getLong(topicColumn).toInt())
                        val correctChoice = converters.toChoice(if (statement.isNull(correctChoiceColumn)) null else statement.getLong(correctChoiceColumn).toInt())
                        val text = if (statement.isNull(textColumn)) null else statement.getText(textColumn)
                        val questionType = if (statement.isNull(typeColumn)) null else statement.getText(typeColumn)
                        val answerA = if (statement.isNull(answerAColumn)) null else statement.getText(answerAColumn)
                        val answerB = if (statement.isNull(answerBColumn)) null else statement.getText(answerBColumn)
                        val answerC = if (statement.isNull(answerCColumn)) null else statement.getText(answerCColumn)
                        val answerD = if (statement.isNull(answerDColumn)) null else statement.getText(answerDColumn)
                        val explanation = if (statement.isNull(explanationColumn)) null else statement.getText(explanationColumn)
                        val image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn)
                        val answerImageA = if (statement.isNull(answerImageAColumn)) null else statement.getText(answerImageAColumn)
                        val answerImageB = if (statement.isNull(answerImageBColumn)) null else statement.getText(answerImageBColumn)
                        val answerImageC = if (statement.isNull(answerImageCColumn)) null else statement.getText(answerImageCColumn)
                        val answerImageD = if (statement.isNull(answerImageDColumn)) null else statement.getText(answerImageDColumn)
                        val video = if (statement.isNull(videoColumn)) null else statement.getLong(videoColumn)
                        question = QuestionRecord(id, storedQuestionId, vehicleType, questionTopic, correctChoice, text, questionType, answerA, answerB, answerC, answerD, explanation, image, answerImageA,
                            answerImageB, answerImageC, answerImageD, video)
                    } else {
                        question = null
                    }
                } finally {
                    statement.close()
                }
                return question
            }
            2 -> {
                val fragment = target as AVideoDownloadManagerFragment
                val videos = firstArg as List<*>
                val onReady = secondArg as Function0<*>
                // The input pairs a VideosState with a list of videos that are still pending. The
                // state's ordinal chooses the reaction.
                val state = input as Pair<*, *>
                val ordinal = (state.first as VideosState).ordinal
                // For ordinal 0, the given videos are ready and onReady runs through
                // runWhenVideosReady. For 1, a download progress dialog is shown on the child
                // fragment manager. For 2, the user is prompted to download the pending list from
                // the state.
                when (ordinal) {
                    0 -> fragment.runWhenVideosReady(videos as List<VideoClip>, onReady as () -> Unit)
                    1 -> {
                        val companion = DownloadsProgressDialogFragment.Companion
                        val fragmentManager = fragment.childFragmentManager
                        companion.showProgressDialog(fragmentManager)
                    }
                    2 -> {
                        val context: Context = fragment.requireContext()
                        val pendingVideos = state.second as List<*>
                        // The prompt gets the fragment's layout resource, the pending videos, and
                        // a DownloadPromptAction built from the fragment and the whole state pair.
                        DownloadDialogs.showDownloadPrompt(fragment.getLayoutResId(), context, pendingVideos, DownloadPromptAction(fragment, state, 0))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                val renderer = target as ReportPdfRenderer
                val imagePaths = firstArg as Array<String>
                // pageIndex is a shared Ref.IntRef that this branch reads but never changes. It
                // selects which image is shown first on the page.
                val pageIndex = secondArg as Ref.IntRef
                val inflater = input as LayoutInflater
                // The view is inflated with no parent, and the caller receives it to place or
                // render.
                val view: View = inflater.inflate(2131558577, null)
                view.findViewById<TextView>(2131362930).text =
                    view.resources.getString(2131951820, renderer.report.title)
                view.findViewById<TextView>(2131362931).text = renderer.report.subtitle
                // imagePaths must have an entry at pageIndex, otherwise indexing throws
                // ArrayIndexOutOfBoundsException.
                view.findViewById<AppCompatImageView>(2131362478).setImageURI(Uri.parse(imagePaths[pageIndex.element]))
                // Each page can show two images. With 3 paths and pageIndex 2, getOrNull(3)
                // returns null, so the second image view is left unset.
                val nextImage = imagePaths.getOrNull(pageIndex.element + 1)
                if (nextImage != null) {
                    view.findViewById<AppCompatImageView>(2131362479).setImageURI(Uri.parse(nextImage))
                }
                return view
            }
            else -> {
                val fragment = target as PracticeTopicsFragment
                val session = firstArg as TestSession?
                val topic = secondArg as TopicEnum?
                val startTest = input as Boolean
                // The Boolean input chooses the destination. true opens the test host and needs a
                // non-null session, while false opens test options and needs a non-null topic.
                // Either null value throws NullPointerException.
                if (startTest) {
                    NavigationHelper.navigate(fragment, ActionTopicsToTestHost(session!!))
                } else {
                    NavigationHelper.navigate(fragment, ActionTopicsToTestOptions(topic!!))
                }
                return Unit
            }
        }
    }
}
