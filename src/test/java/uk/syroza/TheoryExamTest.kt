/*
 * Drives the mock theory exam through the app's own screens on the sample question bank, from the
 * home tile through the clip download, the questions and the timer to the results and the stored
 * exam history. openStart waits for the bank to load and for the start screen to enable Start.
 * startAndDownload runs the download service by hand and waits for the clips, and startCarExam
 * chains both and taps Start a second time to open the exam. query reads integer columns straight
 * from the app's database, and examHistory uses it to count recorded car exam scores. Premium
 * users come from Launcher.startPremium, while the free-user test picks Car itself.
 */
package uk.syroza

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.service.VideoDownloadService
import uk.syroza.ui.MainActivity
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.exam.test.ExamTestFragment

@RunWith(RobolectricTestRunner::class)
class TheoryExamTest {

    /** Home -> "Mock exam" -> "Theory mock test", waiting until the exam is built. */
    private fun openStart(main: MainActivity): View {
        // Every tap here searches the activity's decor view, so one root serves the home tab, the
        // start screen and later the exam itself.
        val root = main.window.decorView
        // the question bank the first launch loads: 12 rows come with the database, 34 from the files
        assertTrue("bank loaded", Launcher.idleUntil { query("SELECT COUNT(*) FROM question") == listOf(46) })
        root.tap("Mock exam")
        root.tap("Theory mock test")
        // Start test is polled until enabled, which is taken as the exam being built; the !! fails
        // the test outright if no view shows that text.
        assertTrue("exam built", Launcher.idleUntil { root.findText("Start test")!!.isEnabled })
        return root
    }

    /**
     * Expected file sizes in bytes for each clip. A clip counts as on the device only when its
     * file has exactly this length, so a half-written file is not counted.
     */
    private val clipSizes = mapOf("video_question_01.mp4" to 20480L, "video_question_02.mp4" to 21504L,
        "video_question_03.mp4" to 22528L, "video_question_04.mp4" to 23552L)

    /** The question clips on the device at their full size (the exam takes three of the four). */
    private fun clipsOnDevice() = clipSizes.count { (name, size) -> files.FileUtils.getVideoFile(Launcher.app, name).length() == size }

    /**
     * Taps Start on the car exam: the app starts its download service, which runs as the system would,
     * fetching the clips from the local server while the download dialog shows.
     */
    private fun startAndDownload(main: MainActivity, root: View) {
        // Idling the main looper after the click lets the posted work run, so the download dialog
        // fragment is attached before it is looked up.
        root.findText("Start test")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("download dialog", Launcher.fragment<DownloadsProgressDialogFragment>(main))
        // Pulls started-service intents one by one until the download service's intent turns up.
        // Robolectric records started services without running them, so the next line builds and
        // starts the service with that intent.
        val intent = generateSequence { shadowOf(Launcher.app).nextStartedService }
            .first { it.component?.className == VideoDownloadService::class.java.name }
        Robolectric.buildService(VideoDownloadService::class.java, intent).create().startCommand(0, 1)
        // Both conditions must hold together: three clips at full size and the download dialog
        // gone, so the following Start tap meets an exam whose clips are all present.
        assertTrue("clips downloaded", Launcher.idleUntil { clipsOnDevice() == 3 && Launcher.fragment<DownloadsProgressDialogFragment>(main) == null })
    }

    /** Car exam: Start fetches the clips, and Start again opens the exam once they are on the device. */
    private fun startCarExam(main: MainActivity): View {
        val root = openStart(main)
        startAndDownload(main, root)
        // The first Start only fetches the clips; this second tap is the one expected to open
        // ExamTestFragment.
        root.tap("Start test")
        assertNotNull("exam open", Launcher.fragment<ExamTestFragment>(main))
        return root
    }

    private fun query(sql: String): List<Int> {
        val db = (Launcher.app.generatedComponent() as AppComponent).appDatabase()
        // One Int per row, taken from the first column; use closes the cursor, and the database is
        // closed after the rows are read.
        return db.openHelper.readableDatabase.query(sql).use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } }.also { db.close() }
    }

    /** The car's theory exam scores in the history the statistics read (test_type 1 is TestType.EXAM). */
    private fun examHistory() = query("SELECT percentage FROM theory_test_history WHERE test_type = 1 AND vehicle_type = 1")

    /**
     * The exam's countdown view, whose text is compared as "mm:ss".
     */
    private fun clock(root: View) = root.findViewById<TextView>(R.id.examTimer)

    @Test
    fun theStartScreenShowsTheCarConfiguration() {
        val main = Launcher.startPremium()
        val texts = Launcher.texts(openStart(main))
        // The slice runs from "Questions" to one past "Minutes", so it takes in the minute value
        // too: Questions, 50, Rating, 14, Minutes, 57.
        assertEquals(listOf("Questions", "50", "Rating", "14", "Minutes", "57"), texts.subList(texts.indexOf("Questions"), texts.indexOf("Minutes") + 2))
    }

    @Test
    fun theCarExamFetchesItsClipsFromTheServerAndOpensTimed() {
        val main = Launcher.startPremium()
        val root = openStart(main)
        startAndDownload(main, root)
        // Once the download finishes, the exam is still not open until Start is tapped again.
        assertNull(Launcher.fragment<ExamTestFragment>(main))
        root.tap("Start test")
        assertNotNull(Launcher.fragment<ExamTestFragment>(main))
        // 10 car questions and 3 video questions
        assertTrue(Launcher.texts(root).toString(), "1/13" in Launcher.texts(root))
        // From the start screen's 57 minutes, a clock reading "56:58" is two seconds into the
        // countdown; idleUntil keeps the looper running until it shows.
        assertTrue(Launcher.idleUntil { clock(root).text == "56:58" })
    }

    @Test
    fun answersMoveOnAndBackAndTheLastOneOpensTheResultsAsAnExam() {
        val main = Launcher.startPremium()
        val root = startCarExam(main)
        val first = Launcher.texts(root)
        // Next stays disabled on a question until one of its choices is picked.
        assertFalse(root.findViewById<View>(R.id.buttonNext).isEnabled)
        root.tap("A")
        assertTrue(root.findViewById<View>(R.id.buttonNext).isEnabled)
        root.tap("Next")
        assertTrue("2/13" in Launcher.texts(root))
        root.tap("Previous")
        assertTrue("1/13" in Launcher.texts(root))
        // Texts containing ":" are dropped because the clock changes between the two reads;
        // everything else on question 1 must match what it showed the first time.
        assertEquals(first.filterNot { ":" in it }, Launcher.texts(root).filterNot { ":" in it })
        root.tap("Next")
        // Question 1 was answered and Next taken, so this loop answers questions 2 to 13 with B
        // and takes Next only after the first 11. That makes the B on question 13 the last answer:
        // 1 + 12 = 13.
        repeat(12) {
            root.tap("B")
            if (it < 11) root.tap("Next")
        }
        assertNotNull(Launcher.fragment<TestResultsFragment>(main))
        val texts = Launcher.texts(root)
        assertTrue(texts.toString(), "Mock exam" in texts && "13 questions" in texts)
        // Finishing the exam records exactly one car exam score row.
        assertEquals(1, examHistory().size)
        // a flag set while the results show does not record the exam again
        val repo = (Launcher.app.generatedComponent() as AppComponent).questionRepoProvider.get() as uk.syroza.repo.QuestionRepo
        // Flags the first exam question through the repository while the results are showing;
        // settle lets any work this triggers finish before the history is counted again.
        kotlinx.coroutines.runBlocking { repo.setSessionFlag(query("SELECT id FROM exam_question").first().toLong(), true) }
        Launcher.settle()
        assertEquals(1, examHistory().size)
    }

    @Test
    fun theTimerTurnsRedInTheLastFiveMinutesAndRunningOutFinishesTheExam() {
        val main = Launcher.startPremium()
        val root = startCarExam(main)
        // The clock's colour early in the exam, kept to compare against later.
        val white = clock(root).currentTextColor
        // the clock ticks once a second of the main looper's time
        fun runClockTo(text: String): Boolean {
            // 4000 one-second steps exceed the 3420 seconds of a 57-minute countdown, so any clock
            // text is reachable; the function returns false if the text never appears.
            repeat(4000) {
                if (clock(root).text == text) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            return false
        }
        assertTrue(runClockTo("05:01"))
        // At "05:01" the clock still has its first colour; one second later, at "05:00", it must
        // be highlight_red.
        assertEquals(white, clock(root).currentTextColor)
        assertTrue(runClockTo("05:00"))
        assertEquals(main.getColor(R.color.highlight_red), clock(root).currentTextColor)
        assertTrue(runClockTo("00:00"))
        assertTrue(Launcher.idleUntil { Launcher.fragment<TestResultsFragment>(main) != null })
        // Running out with no answers given records a score of 0 in the history.
        assertTrue(Launcher.idleUntil { examHistory() == listOf(0) })
    }

    @Test
    fun timeRunningOutInTheBackgroundOpensTheResultsOnReturn() {
        val main = Launcher.startPremium()
        startCarExam(main)
        // While the activity is stopped, the looper moves on an hour, well past the 57 minutes,
        // before the activity is restarted and resumed.
        Launcher.main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        Launcher.main.restart().resume()
        assertTrue(Launcher.idleUntil { Launcher.fragment<TestResultsFragment>(main) != null })
    }

    @Test
    fun aFreeUserGetsTheReviewRequestAtQuestionThreeAndThePaywallAtQuestionFive() {
        // A free user: the setting is written, the app is started without premium, and Car is
        // picked on the home view before the exam.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        val root = startCarExam(main)
        // The Play Store is not on this device: its review service is played by the library's fake.
        val exam = Launcher.fragment<ExamTestFragment>(main)!!
        // Both fields are replaced on the live fragment before any answer is given, so the review
        // request at question 3 goes through the fake.
        exam.reviewManager = FakeReviewManager(main).also { exam.reviewInfo = it.requestReviewFlow().result }
        // The stored flag is read with true as its default; it turning false is how the test sees
        // that the review was requested.
        val reviewDuringTest = { Launcher.settings.getBoolean("core.review.should_show_during_test", true) }
        // Two answers bring the exam to question 3, and the flag is still set at that point.
        repeat(2) { root.tap("B"); root.tap("Next") }
        assertTrue(reviewDuringTest())
        root.tap("B"); root.tap("Next")
        assertFalse("review requested at question 3", reviewDuringTest())
        root.tap("B"); root.tap("Next")
        // After the fourth answer there is still no paywall; it appears only with the fifth, while
        // the exam stays on question 5 of 13.
        assertNull(Launcher.fragment<PaywallDialogFragment>(main))
        root.tap("B"); root.tap("Next")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        assertTrue("5/13" in Launcher.texts(exam.requireView()))
        assertTrue(FirebaseAnalytics.getInstance(main).events.any { it.name == "paywall_from_theory_5th_question" })
    }

    @Test
    fun anotherVehiclesExamStartsStraightAwayAndUntimedKeepsItsClock() {
        // Starting as a Motorcycle premium user, whose start screen shows 50, 20 and 57.
        val main = Launcher.startPremium("Motorcycle")
        val root = openStart(main)
        assertTrue(Launcher.texts(root).containsAll(listOf("50", "20", "57")))
        // Tapping "Timed test" before Start is what the test name calls untimed; the clock must
        // then stay at 57:00 after a minute.
        root.tap("Timed test")
        root.tap("Start test")
        assertNotNull(Launcher.fragment<ExamTestFragment>(main))
        // Drains every started-service intent and expects none of them to be the download service,
        // since this vehicle's exam starts without fetching clips.
        assertTrue("no download", generateSequence { shadowOf(Launcher.app).nextStartedService }
            .none { it.component?.className == VideoDownloadService::class.java.name })
        assertTrue(Launcher.texts(root).toString(), "1/8" in Launcher.texts(root))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("57:00", clock(root).text)
    }
}
