/*
 * Exercises the theory practice hub beyond its topic list for a premium user: the review hub for
 * flagged questions, smart study, mock exams, statistics, the history charts and sharing a result.
 * Most tests practise the three Alertness questions with a fixed answer pattern and then check
 * what the other screens show from that one result. The tests wait on the texts under a view with
 * Launcher.idleUntil rather than on timing, since the screens fill in after loading. The chart
 * test writes history rows straight into the database so their timestamps are exact.
 */
package uk.syroza

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.di.AppComponent
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.MainActivity
import uk.syroza.ui.theory.exam.ExamOptionChoiceFragment
import uk.syroza.ui.theory.practice.StartSmartStudyFragment
import uk.syroza.ui.theory.practice.TheoryStatisticsFragment
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsListFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/** The theory practice hub's other ways on: flagged questions, smart study, mock exams, history and statistics. */
@RunWith(RobolectricTestRunner::class)
class PracticeExtrasTest {

    /**
     * A getter, so each read lists the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(Launcher.app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Home -> Theory practice -> Theory questions: the topics hub. */
    private fun openHub(main: MainActivity): View {
        val root = main.window.decorView
        root.tap("Theory practice")
        root.tap("Theory questions")
        // Alertness appears only once the topics have loaded, so waiting for it marks the hub as
        // ready before the caller taps.
        waitFor(root, "Alertness")
        return root
    }

    /** Lets the screen under [root] load until it shows [text]. */
    private fun waitFor(root: View, text: String) =
        assertTrue("no \"$text\" in ${Launcher.texts(root)}", Launcher.idleUntil { text in Launcher.texts(root) })

    /** Practises Alertness (3 questions) answering A each time (1 right, 2 wrong), flagging the first [flag]. */
    private fun practiseAlertness(root: View, flag: Int = 0) {
        root.tap("Alertness")
        root.tap("Start test")
        // Each pass waits for its own question number, because the next question loads only after
        // Next.
        for (i in 0 until 3) {
            waitFor(root, "Question ${i + 1} of 3")
            // Flags the first flag questions: with flag = 2, questions 1 and 2 are flagged and
            // question 3 is not.
            if (i < flag) root.tap("Flag this question")
            val texts = Launcher.texts(root)
            // Taps the text that follows the label A in screen order, which is the wording of
            // answer A.
            root.tap(texts[texts.indexOf("A") + 1])
            root.tap("Next")
        }
        // Answering A every time gives the fixed outcome of one right and two wrong, which later
        // checks on counts, percentages and mistakes depend on.
        waitFor(root, "1 of 3 correct")
    }

    /** Continue on the results, then Cancel on the feedback question it asks first. */
    private fun closeResults(root: View) {
        root.tap("Continue")
        // The feedback question is a dialog outside the activity's view tree, so it is reached
        // through Robolectric's latest dialog.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Cancel")
    }

    /**
     * Depth-first search for a visible view whose content description equals text. A view that is
     * not visible stops the search into its whole subtree, so hidden copies are skipped.
     */
    private fun View.byDescription(text: String): View? {
        if (visibility != View.VISIBLE) return null
        if (contentDescription?.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).byDescription(text)?.let { return it }
        return null
    }

    @Test
    fun theHubOpensTheReviewHubMockExamsAndImprovementHistory() {
        val main = Launcher.startPremium()
        val root = openHub(main)
        root.tap("Open the review hub now")
        assertNotNull(Launcher.fragment<FlaggedQuestionsListFragment>(main))
        assertTrue("You have not flagged any questions yet." in Launcher.texts(root))
        // Back returns to the hub, and the same decor view root serves the next tap.
        main.onBackPressedDispatcher.onBackPressed()
        root.tap("Mock exams")
        assertNotNull(Launcher.fragment<ExamOptionChoiceFragment>(main))
        main.onBackPressedDispatcher.onBackPressed()
        root.tap("Improvement history")
        assertNotNull(Launcher.fragment<TheoryStatisticsFragment>(main))
    }

    @Test
    fun flaggedQuestionsAreListedUnflaggedAndPractisedTogether() {
        val main = Launcher.startPremium()
        val root = openHub(main)
        practiseAlertness(root, flag = 2)
        // Still collecting the first ten mistakes: no smart study yet
        assertTrue(notifications.isEmpty())
        closeResults(root)
        openHub(main)
        // On its return the hub updates its first four texts from this practice. The test idles
        // until they match and prints them if they never do.
        assertTrue(Launcher.texts(root).toString(), Launcher.idleUntil { Launcher.texts(root).take(4) == listOf("14", "3", "11", "2") })
        root.tap("Open the review hub now")
        val u = "Before you make a U-turn in the road, what should you do?"
        val dusk = "You are driving at dusk. What should you do to be seen by others?"
        waitFor(root, dusk)
        // The list shows just the two questions flagged during practice, between the heading and
        // the practise button.
        assertEquals(listOf("Flagged questions", u, dusk, "Practise all flagged"), Launcher.texts(root))
        (root.findText(dusk)!!.parent as View).byDescription("Unflag")!!.performClick()
        // Unflag is found inside the dusk question's row by its content description; the list then
        // reloads with only the other question.
        assertTrue(Launcher.texts(root).toString(), Launcher.idleUntil { Launcher.texts(root) == listOf("Flagged questions", u, "Practise all flagged") })
        // Practise all flagged starts a one-question test on the flagged question that remains.
        root.tap("Practise all flagged")
        waitFor(root, "Question 1 of 1")
        val texts = Launcher.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("All flagged questions", "Question 1 of 1", u)))
    }

    @Test
    fun smartStudyShowsTheMistakesExplainsItselfAndPractisesThem() {
        // Past the first ten mistakes, each new one counts
        Launcher.settings.edit().putBoolean("core.is_smart_study_initial_collecting", false).commit()
        val main = Launcher.startPremium()
        val root = openHub(main)
        // The two wrong answers become the two questions smart study offers, the 2 on its start
        // page.
        practiseAlertness(root)
        closeResults(root)
        openHub(main)
        root.tap("Smart study: go over your mistakes")
        // The start page's full texts, compared again after the explanation page to show that Got
        // it returns to the same page unchanged.
        val start = listOf("Smart study", "Questions to go over again", "2", "Get started", "Maybe later")
        assertEquals(start, Launcher.texts(root))
        // The explanation page has no opener in the code: reached by its destination
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.smartStudyExplanationFragment)
        // Settling lets the navigation finish before the explanation's texts are read.
        Launcher.settle()
        val tips = Launcher.texts(root)
        assertTrue(tips.toString(), tips.any { it.startsWith("Easy learning:") } && tips.any { it.startsWith("Long-term memory:") })
        root.tap("Got it")
        assertEquals(start, Launcher.texts(root))
        root.tap("Get started")
        // Get started opens the options for a smart study test, and the wait text confirms both
        // mistakes carried over.
        waitFor(root, "2 questions available")
        val options = Launcher.texts(root)
        assertTrue(options.toString(), "Practise Smart study" in options && "2 questions available" in options)
        assertFalse("the question type is fixed", "Unseen" in options)
        root.tap("Start test")
        waitFor(root, "Question 1 of 2")
        // The test screen keeps the Smart study title.
        assertTrue("Smart study" in Launcher.texts(root))
    }

    @Test
    fun theResultsUnlockingSmartStudyPostANotificationThatOpensIt() {
        // Ending the initial collecting phase first means this single practice already unlocks
        // smart study and posts its notification.
        Launcher.settings.edit().putBoolean("core.is_smart_study_initial_collecting", false).commit()
        val main = Launcher.startPremium()
        practiseAlertness(openHub(main))
        // The notification is posted after the results, so the test idles until one appears; it
        // must be the only one.
        assertTrue(Launcher.idleUntil { notifications.isNotEmpty() })
        val notification = notifications.single()
        assertEquals("Your smart study session is ready.", shadowOf(notification).contentText)
        assertTrue(Launcher.settings.getBoolean("core.is_smart_study_active", false))
        // The notification's saved intent starts a new MainActivity, just as tapping the
        // notification would.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        Launcher.settle()
        // questionCount -1: the screen loads the count itself
        assertNotNull(Launcher.fragment<StartSmartStudyFragment>(opened))
        // The count 2 appears only once the start screen has loaded it itself.
        waitFor(opened.window.decorView, "2")
        assertEquals(listOf("Smart study", "Questions to go over again", "2"), Launcher.texts(opened.window.decorView).take(3))
    }

    @Test
    fun aResultIsSharedFromItsCard() {
        val main = Launcher.startPremium()
        practiseAlertness(openHub(main))
        // Share on the results card opens a dialog with the card and a list of share targets.
        main.window.decorView.tap("Share")
        Launcher.idleUntil { Launcher.dialogRoot(main) != null }
        val card = Launcher.dialogRoot(main)!!
        // One right of three shows as 33% and Failed on the shared card, under the topic name.
        assertTrue(Launcher.texts(card).toString(), Launcher.texts(card).containsAll(listOf("Alertness", "33%", "Failed", "1 of 3 correct")))
        // the first target, Facebook, draws the card to an image; not installed here, so the system's chooser
        val targets = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        targets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The chooser is the next started activity; the ACTION_SEND it wraps sits in EXTRA_INTENT.
        val chooser = shadowOf(Launcher.app).nextStartedActivity
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // (this host has no media store to keep the image in, so the text goes alone)
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertEquals(app.share.ShareConstants.shareText, send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun aFinishedPracticeTestShowsInTheStatisticsAndTheImprovementHistory() {
        val main = Launcher.startPremium()
        val root = openHub(main)
        practiseAlertness(root)
        closeResults(root)
        root.tap("Statistics")
        waitFor(main.findViewById(R.id.statsTheoryPractice), "1")
        // One practice test with none passed, since 33% fails, gives 0% passed; the exam card's
        // count stays 0 because only a practice test was taken.
        assertEquals(listOf("Theory practice", "Results", "1", "0% passed"), Launcher.texts(main.findViewById(R.id.statsTheoryPractice)).take(4))
        assertEquals("0", Launcher.texts(main.findViewById(R.id.statsTheoryExam))[2])
        root.tap("Home")
        openHub(main)
        root.tap("Improvement history")
        // The improvement history's practice block repeats the same count and pass rate.
        waitFor(main.findViewById(R.id.statisticPractice), "1")
        assertEquals(listOf("Theory practice", "1", "0% passed"), Launcher.texts(main.findViewById(R.id.statisticPractice)).take(3))
    }

    @Test
    fun eachChartShowsTheResultsOfItsMonthToTheMillisecond() {
        val main = Launcher.startPremium()
        // The start of the current month in local time: day 1 at 00:00:00.000.
        val month = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // Rows go in through the database's open helper rather than the app's own code, so they
        // can be placed at exact times.
        val db = (Launcher.app.generatedComponent() as AppComponent).appDatabase().openHelper.writableDatabase
        // 100% at the month's first millisecond, 40% at the last millisecond of the month before
        for ((time, percent) in listOf(month.timeInMillis to 100, month.timeInMillis - 1 to 40)) {
            val car = VehicleType.CAR.code
            db.execSQL("INSERT INTO theory_test_history (vehicle_type, timestamp, percentage, test_type) VALUES (?, ?, ?, 0)", arrayOf<Any>(car, time, percent))
            db.execSQL("INSERT INTO theory_test_history (vehicle_type, timestamp, percentage, test_type) VALUES (?, ?, ?, 1)", arrayOf<Any>(car, time, percent))
            db.execSQL("INSERT INTO practice_hazard_history (vehicle_type, hazard_id, score, timestamp) VALUES (?, (SELECT MIN(id) FROM hazard_video), ?, ?)", arrayOf<Any>(car, percent / 20, time))
            db.execSQL("INSERT INTO exam_hazard_history (vehicle_type, result, timestamp) VALUES (?, ?, ?)", arrayOf<Any>(car, percent, time))
        }
        main.window.decorView.tap("Statistics")
        // Moving the calendar back one month gives the label of the previous month's selector,
        // formatted as MMM yyyy in the default locale.
        month.add(Calendar.MONTH, -1)
        val before = SimpleDateFormat("MMM yyyy").format(month.time)
        for (id in listOf(R.id.statsTheoryPractice, R.id.statsTheoryExam, R.id.statsHazardPractice, R.id.statsHazardExam)) {
            val card = main.findViewById<View>(id)
            val chart = card.findViewById<LineChart>(R.id.chart)
            // Reads the count and pass-rate texts at positions 2 and 3, together with the string
            // labels attached to the chart's entries.
            fun shown() = Launcher.texts(card).subList(2, 4) to chart.data!!.dataSets.flatMap { it.entries }.mapNotNull { it.data as String? }
            // The current month must hold only the row at its first millisecond: 1 result, 100%
            // passed, labelled (100%).
            waitFor(card, "100% passed")
            val (counts, labels) = shown()
            assertEquals(listOf("1", "100% passed"), counts)
            assertTrue(labels.toString(), labels.single().endsWith("(100%)"))
            // The previous month must pick up only the row one millisecond before, so 40% counts
            // as 1 result with 0% passed, labelled (40%).
            card.tap(before)
            waitFor(card, "0% passed")
            val (countsBefore, labelsBefore) = shown()
            assertEquals(listOf("1", "0% passed"), countsBefore)
            assertTrue(labelsBefore.toString(), labelsBefore.single().endsWith("(40%)"))
        }
    }
}
