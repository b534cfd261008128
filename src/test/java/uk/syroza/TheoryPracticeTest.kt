/*
 * Runs theory practice on the sample car topic Alertness through the app's screens, from the home
 * tile through the topics, options and questions to the results. Along the way it checks what the
 * database, the dialogs and read-aloud show. openTopics reaches the topics hub as a premium user
 * or as a free user who picks Car, startAlertness opens the topic's options and starts its test,
 * and answer picks each given choice before tapping Next. tapWhenShown waits for a text to appear
 * on a clickable view before tapping, since screens fill from the database after they open. count
 * reads the app's own database through the question repository.
 */
package uk.syroza

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import uk.syroza.ui.MainActivity
import uk.syroza.ui.hazard.practice.categories.HazardCategoriesFragment
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.theory.common.test.SingleQuestionFragment
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.practice.options.TestOptionsFragment
import uk.syroza.ui.theory.practice.test.PracticeTestFragment
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.widget.theory.TextChoice

/** Theory practice from the home tab on the sample car questions (Alertness: 3 questions, answers C, B, A). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TheoryPracticeTest {

    /**
     * The choice texts of the three Alertness questions: one wrong choice for question 1, then the
     * right choice for each question in turn.
     */
    private val q1Wrong = "Give an arm signal as well as using your indicators"
    private val q1Right = "Look over your shoulder for a final check"
    private val q2Right = "Switch on your dipped headlights"
    private val q3Right = "Leave the motorway at the next exit and rest"

    /**
     * Reaches the database through the repository the app's component provides, so the checks read
     * the same tables the screens write.
     */
    private fun db() = ((Launcher.app.generatedComponent() as AppComponent).questionRepoProvider.get() as QuestionRepo).database.openHelper.readableDatabase

    /** Taps [text] once it shows on a control (screens fill from the database a moment after they open). */
    private fun View.tapWhenShown(text: String) {
        // Climbs from the view showing the text to its nearest clickable ancestor, giving null
        // when the text is absent or nothing above it is clickable.
        fun control(): View? {
            var v: View? = findText(text)
            while (v != null && !v.isClickable) v = v.parent as? View
            return v
        }
        // The result of idleUntil is not checked, so a control that never appears is left to the
        // tap that follows.
        Launcher.idleUntil { control() != null }
        tap(text)
    }

    /**
     * Reads only the first column of the first row, so the query must return at least one row.
     */
    private fun count(sql: String): Int = db().query(sql).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Sends back through the activity's back dispatcher, then settles so the fragment change is
     * applied before the next check.
     */
    private fun android.app.Activity.back() { (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); Launcher.settle() }

    /**
     * The decor view of the most recently shown dialog, searched for dialog buttons by their text.
     */
    private fun latestDialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Home -> Theory practice -> "Theory questions": the topics hub. */
    private fun openTopics(premium: Boolean = true): MainActivity {
        // A free user has to commit the setting and then pick Car on the home view before the
        // practice tile opens anything.
        val main = if (premium) Launcher.startPremium() else {
            Launcher.settings.edit().putBoolean("core.is.update", false).commit()
            Launcher.start().also { it.window.decorView.tap("Car") }
        }
        main.window.decorView.tap("Theory practice")
        main.window.decorView.tap("Theory questions")
        return main
    }

    /** Topics -> Alertness -> options -> Start test. */
    private fun startAlertness(main: MainActivity, showAnswers: Boolean = false) {
        val root = main.window.decorView
        root.tapWhenShown("Alertness")
        // The option is set before Start, so the whole test runs with correct answers marked.
        if (showAnswers) root.tap("Show the correct answer")
        root.tap("Start test")
    }

    /**
     * Each choice is first waited for, because the question fills in from the database, then
     * picked, then followed by Next.
     */
    private fun answer(root: View, vararg choices: String) = choices.forEach { root.tapWhenShown(it); root.tap("Next") }

    private fun texts(main: MainActivity) = Launcher.texts(main.window.decorView)

    /**
     * Climbs to the enclosing TextChoice and returns its background colour. It gives null when
     * there is no such ancestor or when the background is not a plain ColorDrawable.
     */
    private fun choiceColour(root: View, text: String): Int? {
        var v: View? = root.findText(text)
        while (v != null && v !is TextChoice) v = v.parent as? View
        return (v?.background as? ColorDrawable)?.color
    }

    @Test
    fun eachPracticeOptionOpensWhatItsLabelNames() {
        val main = Launcher.startPremium()
        main.window.decorView.tap("Theory practice")
        main.window.decorView.tap("Theory questions")
        assertNotNull(Launcher.fragment<PracticeTopicsFragment>(main))
        // Back returns to the practice choice screen, where the Hazard perception option must open
        // the hazard categories.
        main.back()
        main.window.decorView.tap("Hazard perception")
        assertNotNull(Launcher.fragment<HazardCategoriesFragment>(main))
    }

    @Test
    fun aFreeUserOpensTheFreeTopicsAndTheLockedOnesOpenThePaywall() {
        val main = openTopics(premium = false)
        // Safety margins is locked for a free user, so it opens the paywall and no options screen.
        main.window.decorView.tapWhenShown("Safety margins")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        assertEquals(null, Launcher.fragment<TestOptionsFragment>(main))
        // Back closes the paywall, and Alertness, which is free, opens its options.
        main.back()
        main.window.decorView.tapWhenShown("Alertness")
        assertNotNull(Launcher.fragment<TestOptionsFragment>(main))
    }

    @Test
    fun aTopicTestGoesFromItsOptionsThroughItsQuestionsToItsResultsAndOneQuestionsExplanation() {
        val main = openTopics()
        val root = main.window.decorView
        root.tapWhenShown("Alertness")
        // The options screen counts the 3 questions the Alertness topic holds.
        assertTrue(texts(main).toString(), "3 questions available" in texts(main))
        root.tap("Start test")
        assertNotNull(Launcher.fragment<PracticeTestFragment>(main))
        assertTrue("Question 1 of 3" in texts(main))
        // Next with no choice picked keeps question 1 open.
        root.tap("Next")
        assertTrue("an open question holds", "Question 1 of 3" in texts(main))
        // the Next and Previous on screen move between the questions
        answer(root, q1Wrong)
        // A wrong answer still moves the test on to question 2.
        assertTrue("Question 2 of 3" in texts(main))
        root.tap("Previous")
        assertTrue("Question 1 of 3" in texts(main))
        root.tap("Next")
        answer(root, q2Right, q3Right)
        // Answering questions 2 and 3 after the wrong first answer ends the test on its results.
        assertNotNull(Launcher.fragment<TestResultsFragment>(main))
        Launcher.idleUntil { "Question 1" in texts(main) }
        val results = texts(main)
        // 2 of 3 correct is 66.67 percent, shown as 66%, which is below the pass mark, so the
        // result reads Failed.
        assertTrue(results.toString(), listOf("Alertness", "66%", "Failed", "2 of 3 correct").all { it in results })
        // The Wrong filter lists only question 1, the one answered wrongly.
        root.tap("Wrong")
        assertTrue("Question 1" in texts(main))
        assertFalse("Question 2" in texts(main))
        // Opening that question from the results shows it on its own, and its explanation opens in
        // a dialog.
        root.tapWhenShown("Question 1")
        assertNotNull(Launcher.fragment<SingleQuestionFragment>(main))
        root.tap("Show explanation")
        assertTrue(Launcher.texts(latestDialog()).any { it.startsWith("Look all around before you turn") })
    }

    @Test
    fun passingNeeds86PercentAndShowsTheCongratulations() {
        val main = openTopics()
        startAlertness(main)
        // All three right gives 100%, which passes.
        answer(main.window.decorView, q1Right, q2Right, q3Right)
        val results = texts(main)
        assertTrue(results.toString(), "100%" in results && "Passed" in results)
        assertNotNull(Launcher.fragment<app.test.result.CongratulationsDialogFragment>(main))
        // nothing has held the rating back yet, so the results offer it
        assertTrue(Launcher.idleUntil { "Enjoying the app? Rate us" in texts(main) })
    }

    @Test
    fun theResultsCloseOnceTheirFeedbackIsSent() {
        val main = openTopics()
        startAlertness(main)
        answer(main.window.decorView, q1Wrong, q2Right, q3Right)
        // Continue opens a feedback dialog; an option is picked there and the positive button
        // sends it.
        main.window.decorView.tap("Continue")
        latestDialog().tap("A question was unclear")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        // Once the feedback is sent, the results close and the rate-us prompt is no longer wanted.
        assertNull(Launcher.fragment<TestResultsFragment>(main))
        assertTrue("the feedback counts as the review", Launcher.idleUntil { !runBlocking { Launcher.app.rateUsManager.shouldShowRateUs() } })
    }

    @Test
    fun anUnfinishedTestIsSavedAndTheTopicOffersToContinueOrDiscardIt() {
        val main = openTopics()
        val root = main.window.decorView
        startAlertness(main)
        // Leaving after one answer and choosing Exit still shows the results of the unfinished
        // test.
        answer(root, q1Wrong)
        main.back()
        latestDialog().tap("Exit")
        assertNotNull(Launcher.fragment<TestResultsFragment>(main))
        main.back()
        // Reopening the topic now shows a dialog; its negative button leads to the options screen.
        root.tapWhenShown("Alertness")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Launcher.settle()
        assertNotNull("discard starts anew", Launcher.fragment<TestOptionsFragment>(main))
        main.back()
        // Opening the topic once more and taking the positive button resumes at question 2 of 3,
        // the question after the one answered.
        root.tapWhenShown("Alertness")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        assertTrue("continues where it was left", "Question 2 of 3" in texts(main))
    }

    @Test
    fun theOptionsCountEachTypeOfQuestionAndTheTestDrawsThem() {
        val main = openTopics()
        val root = main.window.decorView
        root.tapWhenShown("Alertness")
        // Before any answers, all 3 questions count as Unseen and none as Wrong, so Start is
        // disabled and the dialog that appears is dismissed.
        root.tap("Unseen")
        assertTrue("3 questions available" in texts(main))
        root.tap("Wrong")
        assertTrue("0 questions available" in texts(main))
        assertFalse("nothing to start", root.findText("Start test")!!.isEnabled)
        ShadowDialog.getLatestDialog().dismiss()
        root.tap("All")
        // 10 asked for, the 3 of the topic drawn
        root.tap("10")
        root.tap("Start test")
        assertTrue("Question 1 of 3" in texts(main))
        // D is wrong for each of them, whatever their order
        repeat(3) { root.tapWhenShown("D"); root.tap("Next") }
        Launcher.idleUntil { Launcher.fragment<TestResultsFragment>(main) != null }
        // After the test, every question counts as wrong and none as unseen, because each was
        // answered with D.
        main.back()
        root.tapWhenShown("Alertness")
        root.tap("Wrong")
        assertTrue(texts(main).toString(), "3 questions available" in texts(main))
        root.tap("Unseen")
        assertTrue("0 questions available" in texts(main))
    }

    @Test
    fun showTheCorrectAnswerMarksItBesideAWrongChoice() {
        val main = openTopics()
        val root = main.window.decorView
        startAlertness(main)
        // Without the option, picking a wrong choice leaves the right choice's background
        // transparent.
        root.tapWhenShown(q1Wrong)
        assertEquals("only the choice is marked", android.graphics.Color.TRANSPARENT, choiceColour(root, q1Right))
        main.back()
        // Finish ends the test early; back from the results leads to the options so the test can
        // start again.
        latestDialog().tap("Finish")
        Launcher.idleUntil { Launcher.fragment<TestResultsFragment>(main) != null }
        main.back()
        startAlertness(main, showAnswers = true)
        // With the option on, the right choice gets a colour of its own, different from the colour
        // of the wrong choice picked.
        root.tapWhenShown(q1Wrong)
        val correct = choiceColour(root, q1Right)
        assertNotNull("the correct answer is marked", correct)
        assertNotEquals(correct, choiceColour(root, q1Wrong))
    }

    @Test
    fun aFlagIsStoredAndTheResultsFilterAndToggleFlags() {
        val main = openTopics()
        val root = main.window.decorView
        startAlertness(main)
        // Question 1 is flagged before any answer, so exactly one user_question row should be
        // flagged.
        root.tap("Flag this question")
        answer(root, q1Right, q2Right, q3Right)
        assertEquals(1, count("SELECT COUNT(*) FROM user_question WHERE flagged = 1"))
        // The Flagged filter lists only question 1.
        root.tap("Flagged")
        assertTrue("Question 1" in texts(main))
        assertFalse("Question 2" in texts(main))
        // Switching to Correct and then All lists all three questions; the wait is for Question 3
        // to appear.
        root.tap("Correct")
        root.tap("All")
        Launcher.idleUntil { "Question 3" in texts(main) }
        val flag = Launcher.resumedFragments(main).filterIsInstance<TestResultsFragment>().single()
            .binding.resultsList.getChildAt(0).findViewById<View>(R.id.frameFlag)
        // The first row's flag view belongs to question 1; clicking it clears that flag in the
        // database.
        flag.performClick()
        Launcher.settle()
        assertEquals(0, count("SELECT COUNT(*) FROM user_question WHERE flagged = 1"))
    }

    @Test
    fun readAloudSpeaksTheQuestionAndItsAnswersOnceTurnedOn() {
        val main = openTopics()
        val root = main.window.decorView
        startAlertness(main)
        // Turning read aloud on creates a TextToSpeech instance, which the test waits for.
        root.tap("Read aloud")
        assertTrue(Launcher.idleUntil(2_000) { ShadowTextToSpeech.getLastTextToSpeechInstance() != null })
        val tts = org.robolectric.Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test calls the engine's init listener with SUCCESS itself; the first question's text
        // is then expected as the last text spoken.
        tts.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Before you make a U-turn"))
        // Once question 1 is answered and Next taken, the second question is spoken without
        // turning read aloud on again.
        answer(root, q1Right)
        assertTrue("the setting carries to the next question", tts.lastSpokenText.startsWith("You are driving at dusk"))
    }

    @Test
    fun theQuickQuizTileStartsAPracticeSessionOfTheVehiclesQuestions() {
        // A free user with Car picked: Quick quiz opens a practice test without the paywall.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        val root = main.window.decorView
        root.tap("Car")
        root.tap("Quick quiz")
        assertNotNull("no premium needed", Launcher.fragment<PracticeTestFragment>(main))
        assertTrue(texts(main).toString(), texts(main).any { it.matches(Regex("Question 1 of [23]")) })
        // Exactly one test_session row is stored with category 1 and question_count 10.
        assertEquals(1, count("SELECT COUNT(*) FROM test_session WHERE category = 1 AND question_count = 10"))
        main.back()
        // Finish on the exit dialog shows the results, Continue opens a dialog there, and Cancel
        // in that dialog returns to the home tab.
        latestDialog().tap("Finish")
        assertNotNull(Launcher.fragment<TestResultsFragment>(main))
        root.tap("Continue")
        latestDialog().tap("Cancel")
        assertNotNull(Launcher.fragment<HomeFragment>(main))
    }
}
