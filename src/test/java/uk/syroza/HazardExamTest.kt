/*
 * Tests the hazard perception mock exam end to end. A free user hits the paywall; a premium user
 * waits for the clips to be picked, downloads them by running VideoDownloadService by hand, opens
 * HazardVideoHostActivity in exam mode, plays every clip and reaches the results, history and
 * statistics. Activities and services the app starts are taken from Robolectric's queues and built
 * with the intents found there. Scores and history are read, and in two tests written, straight
 * through the app database reached via AppComponent.
 */
package uk.syroza

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.core.view.children
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.service.VideoDownloadService
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.hazard.HazardVideoHostActivity
import uk.syroza.ui.hazard.exam.ExamHazardHostFragment
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragment
import uk.syroza.ui.hazard.exam.result.HazardExamResultVideoViewFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

@RunWith(RobolectricTestRunner::class)
class HazardExamTest {

    @Before
    fun pastTheIntro() {
        // commit stores the value before returning, so it is set before each test starts the
        // activity.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    private val FragmentActivity.root: View get() = window.decorView

    /**
     * Returns the first column of the query's first row.
     */
    private fun query(sql: String): Int =
        (Launcher.app.generatedComponent() as AppComponent).appDatabase().openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /** Home -> "Mock exam" -> "Hazard perception mock test", once the exam's clips are picked. */
    private fun openStart(main: FragmentActivity) {
        main.root.tap("Mock exam")
        main.root.tap("Hazard perception mock test")
        // Start exam is enabled only once the clips are picked; findText's !! fails if the button
        // is missing.
        assertTrue("clips picked", Launcher.idleUntil { main.root.findText("Start exam")!!.isEnabled })
    }

    private fun started(className: String): Intent? =
        generateSequence { shadowOf(Launcher.app).nextStartedActivity }.firstOrNull { it.component?.className == className }

    /** Start exam fetches the clips (the download service runs as the system would); Start exam again opens the exam. */
    private fun startExam(main: FragmentActivity): HazardVideoHostActivity {
        openStart(main)
        main.root.findText("Start exam")!!.performClick()
        // Runs the main looper so the download dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("download dialog", Launcher.fragment<DownloadsProgressDialogFragment>(main))
        // The service intent is found in the queue; Robolectric does not run started services
        // itself, so the service is built with it and given one start command with flags 0 and
        // start id 1.
        val service = checkNotNull(generateSequence { shadowOf(Launcher.app).nextStartedService }
            .firstOrNull { it.component?.className == VideoDownloadService::class.java.name })
        Robolectric.buildService(VideoDownloadService::class.java, service).create().startCommand(0, 1)
        // Waits up to 30000 ms for the download dialog to close, which marks the clips as fetched.
        assertTrue("clips downloaded", Launcher.idleUntil(30_000) { Launcher.fragment<DownloadsProgressDialogFragment>(main) == null })
        // The second tap on the same button opens the exam now that the clips are present.
        main.root.tap("Start exam")
        val intent = checkNotNull(started(HazardVideoHostActivity::class.java.name)) { "no exam opened" }
        assertEquals(HazardVideoHostActivity.Mode.EXAM, intent.getSerializableExtra(HazardVideoHostActivity.EXTRA_MODE))
        // setup takes the activity through create, start and resume.
        val host = Robolectric.buildActivity(HazardVideoHostActivity::class.java, intent).setup().get()
        assertTrue("first clip", Launcher.idleUntil { Launcher.fragment<ExamHazardHostFragment>(host) != null })
        return host
    }

    /** Plays the clip showing now to its end, tapping at [tapAt] seconds in, until [next] shows. */
    private fun playClip(host: HazardVideoHostActivity, next: String, tapAt: Double? = null) {
        val player = host.findViewById<HazardVideoPlayer>(R.id.hazardPlayer)
        player.binding.playButton.performClick()
        // With no tapAt, tapped starts true and no tap is made, so the clip scores nothing.
        var tapped = tapAt == null
        // A wall-clock deadline of 60 seconds per clip.
        val end = System.currentTimeMillis() + 60_000
        while (host.root.findText(next) == null && System.currentTimeMillis() < end) {
            // The player position is in milliseconds, so a tapAt of 2.5 taps once it reaches 2500.
            if (!tapped && player.player.currentPosition >= tapAt!! * 1000) { player.binding.touchArea.performClick(); tapped = true }
            // Each pass advances the main looper by 100 ms of its clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(2)
        }
        // Fails with the awaited label if the deadline passed first.
        assertNotNull("\"$next\" after the clip", host.root.findText(next))
    }

    @Test
    fun aFreeUserGetsThePaywall() {
        val main = Launcher.start()
        main.root.tap("Car")
        openStart(main)
        main.root.tap("Start exam")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        // No exam host was started for the free user.
        assertEquals(null, started(HazardVideoHostActivity::class.java.name))
    }

    @Test
    fun theStartShowsTheCarExamAndOpensItOnceTheClipsAreFetched() {
        val main = Launcher.startPremium()
        startExam(main)
        val texts = Launcher.texts(main.root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Hazard perception", "14", "5")))
        // the sample bank holds 12 DVSA licensed clips; the exam takes them all
        assertEquals(12, query("SELECT COUNT(*) FROM hazard_exam_video"))
    }

    @Test
    fun theExamPlaysEachClipScoresItAndEndsInTheResults() {
        val main = Launcher.startPremium()
        val host = startExam(main)
        val db = (Launcher.app.generatedComponent() as AppComponent).appDatabase().openHelper.writableDatabase
        // All scores are set to 4 first, so the zero count below shows that each play overwrote
        // its clip's score.
        db.execSQL("UPDATE hazard_exam_video SET score = 4")
        // Eleven clips end on "Next clip"; the twelfth ends on "See results".
        repeat(11) { playClip(host, "Next clip"); host.root.tap("Next clip") }
        playClip(host, "See results")
        // each clip's score (0: no touch) replaced the stored one
        assertEquals(12, query("SELECT COUNT(*) FROM hazard_exam_video WHERE score = 0"))
        host.root.tap("See results")
        assertNotNull(Launcher.fragment<HazardExamResultFragment>(host))
        assertTrue(Launcher.idleUntil { "You did not pass this time" in Launcher.texts(host.root) })
        assertTrue("0%" in Launcher.texts(host.root))
        // A single history row with result 0 for vehicle type 1.
        assertEquals(1, query("SELECT COUNT(*) FROM exam_hazard_history WHERE result = 0 AND vehicle_type = 1"))
        assertEquals("the next exam draws again", 0, query("SELECT COUNT(*) FROM hazard_exam_video"))
        assertTrue(Launcher.texts(host.root).toString(), "0/5" in Launcher.texts(host.root))
        // the exam reports back to the start screen, which closes; the statistics read the history
        shadowOf(main).receiveResult(host.intent, Activity.RESULT_OK, null)
        Launcher.settle()
        assertNotNull(main.root.findText("Choose a mock test"))
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
        main.root.tap("Statistics")
        // The third and fourth texts of the hazard exam panel are the number of exams and the pass
        // rate.
        assertEquals(listOf("1", "0% passed"), Launcher.texts(main.findViewById(R.id.statsHazardExam)).subList(2, 4))

        // a clip of the list opens its replay
        host.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val replay = checkNotNull(started(HazardVideoHostActivity::class.java.name))
        assertEquals(HazardVideoHostActivity.Mode.EXAM_RESULT, replay.getSerializableExtra(HazardVideoHostActivity.EXTRA_MODE))
        val replayHost = Robolectric.buildActivity(HazardVideoHostActivity::class.java, replay).setup().get()
        assertNotNull(Launcher.fragment<HazardExamResultVideoViewFragment>(replayHost))
    }

    @Test
    fun theExamPassesFromSixtyPercentOfClipsScoringThreeOrMore() {
        val main = Launcher.startPremium()
        val host = startExam(main)
        repeat(11) { playClip(host, "Next clip"); host.root.tap("Next clip") }
        playClip(host, "See results")
        // the scores as the clips would have left them: 8 of 12 at 3, the other 4 at 2
        (Launcher.app.generatedComponent() as AppComponent).appDatabase().openHelper.writableDatabase
            .execSQL("UPDATE hazard_exam_video SET score = CASE WHEN position < 8 THEN 3 ELSE 2 END")
        host.root.tap("See results")
        assertTrue(Launcher.idleUntil { "You passed the hazard perception test" in Launcher.texts(host.root) })
        assertTrue(Launcher.texts(host.root).toString(), "66%" in Launcher.texts(host.root))
        assertEquals(1, query("SELECT COUNT(*) FROM exam_hazard_history WHERE result = 66"))
        // only the last card keeps the highlight when the list reuses its views
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls down 40 steps of 50 pixels and back up, checking after each step that only
        // adapter position 11, the last of 12 clips, has a foreground.
        for (step in listOf(50, -50)) repeat(40) {
            list.scrollBy(0, step)
            Launcher.settle(10)
            for (card in list.children) assertEquals(list.getChildAdapterPosition(card) == 11, card.foreground != null)
        }
    }
}
