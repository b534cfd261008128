/*
 * Drives the hazard-perception screens end to end under Robolectric. Each test launches through
 * Launcher, either as a premium user or as a free one, and taps through the practice screens by
 * their texts. It confirms the size prompt and runs VideoDownloadService by hand from the intent
 * the app queued. It then builds HazardVideoHostActivity from its queued start and advances the
 * main looper so the clip plays. Scores are checked on screen and in the app's Room database
 * through raw SQL. Each test starts with core.is.update stored as false and ends with the remote
 * config values cleared.
 */
package uk.syroza

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.databinding.HeaderBinding
import app.di.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import files.FileUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import playbilling.LocalPlayStore
import uk.syroza.service.VideoDownloadService
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.hazard.HazardVideoHostActivity
import uk.syroza.ui.hazard.practice.categories.exclusive.GetExclusiveDialogFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.theory.practice.PracticeOptionChoiceFragment
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

@RunWith(RobolectricTestRunner::class)
class HazardTest {

    /**
     * Runs before each test; commit writes synchronously, so the value is stored before any launch
     * reads the settings.
     */
    @Before
    fun pastTheIntro() {
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    /**
     * Clears the remote values after each test, so a flag such as extendedFreeQuestions set by one
     * test is not seen by the next.
     */
    @After
    fun defaultRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
    }

    /**
     * The Room database comes from the application's generated component and is looked up again on
     * each access.
     */
    private val db get() = (Launcher.app.generatedComponent() as AppComponent).appDatabase()

    /**
     * Returns the first column of the first row as an Int, so the SQL must yield at least one row,
     * as the score and COUNT queries here do; use closes the cursor.
     */
    private fun query(sql: String): Int = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /**
     * decorView spans the whole window, so text searches reach dialogs' hosts and every fragment
     * of the activity, not only the current one.
     */
    private val FragmentActivity.root: View get() = window.decorView

    /** Theory practice -> the choice's box that opens the hazard categories (its top section). */
    private fun openHazardPractice(main: FragmentActivity) {
        main.root.tap("Theory practice")
        // The top section has no text to tap, so it is clicked through a binding on the choice
        // fragment's view.
        HeaderBinding.bind(Launcher.fragment<PracticeOptionChoiceFragment>(main)!!.requireView()).topSection.performClick()
        Launcher.settle()
    }

    private fun openDvsaClips(main: FragmentActivity, category: String) {
        openHazardPractice(main)
        main.root.tap("DVSA licensed clips")
        // The category screen fills in asynchronously, so this waits for the name before tapping.
        main.root.tapWhenShown(category)
    }

    /** Runs the service the app started, as the system would. */
    private fun runStartedService(): ServiceController<VideoDownloadService> {
        // The short settle lets the start request reach the shadow application's queue before it
        // is read.
        Launcher.settle(100)
        // nextStartedService removes the intent from the queue, so a later call sees the next
        // start or null.
        val intent = checkNotNull(shadowOf(Launcher.app).nextStartedService) { "no service started" }
        // startCommand(0, 1) passes no flags and start id 1; the cancel test later sends start id
        // 2 to the same controller.
        return Robolectric.buildService(VideoDownloadService::class.java, intent).create().startCommand(0, 1)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a clip the list hasn't on the device, confirms the size prompt and runs the download. */
    private fun downloadClips(main: FragmentActivity, clip: String) {
        main.root.tapWhenShown(clip)
        // The positive button confirms the size prompt; without it no service starts and
        // runStartedService fails on the empty queue.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val service = runStartedService()
        // Done once the service has left the foreground and no dialog fragment, such as the
        // download progress, is showing; idleUntil gives up after its default 10 s.
        assertTrue("download finished", Launcher.idleUntil { shadowOf(service.get()).isForegroundStopped && Launcher.dialogRoot(main) == null })
    }

    /** The hazard host activity the app started, if any (other starts, such as the permission request, aside). */
    private fun startedHost(): android.content.Intent? = generateSequence { shadowOf(Launcher.app).nextStartedActivity }
        .firstOrNull { it.component?.className == HazardVideoHostActivity::class.java.name }

    /** Taps a downloaded clip: the hazard host activity opens as the launch asks, its clip loaded. */
    private fun openClip(main: FragmentActivity, clip: String): HazardVideoHostActivity {
        main.root.tap(clip)
        // setup() takes the activity to resumed with the very intent the app queued, so the host
        // reads the extras the app put in the launch.
        val host = Robolectric.buildActivity(HazardVideoHostActivity::class.java, checkNotNull(startedHost())).setup().get()
        val player = host.findViewById<HazardVideoPlayer>(R.id.hazardPlayer)
        // A positive duration shows the player has opened the clip file; until then the play and
        // touch controls have nothing to score.
        assertTrue("clip loaded", Launcher.idleUntil { player.player.duration > 0 })
        return host
    }

    /** Taps [text] once the screen shows it. */
    private fun View.tapWhenShown(text: String) {
        // The wait's result is ignored: if the text never shows, tap fails and lists the texts on
        // screen.
        Launcher.idleUntil { findText(text) != null }
        tap(text)
    }

    /** Lets the clip play until [seconds] into it (the player's clock runs on the main looper's). */
    private fun playTo(player: HazardVideoPlayer, seconds: Double) {
        // A 60 s wall-clock cap; on reaching it the loop ends quietly and the assertions that
        // follow catch the shortfall.
        val end = System.currentTimeMillis() + 60_000
        // The position is in ms and the target in seconds, so 17.0 waits until the position
        // reaches 17 000.
        while (player.player.currentPosition < seconds * 1000 && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 100 ms, so a following tap lands at the target or
            // up to about 100 ms past it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A short real sleep gives work off the main thread a chance to run between steps.
            Thread.sleep(2)
        }
    }

    private fun playToEnd(host: HazardVideoHostActivity, player: HazardVideoPlayer) {
        // One second past the duration makes sure the end is reached rather than stopping just
        // short of it.
        playTo(player, player.duration + 1.0)
        Launcher.settle()
        // The Replay text appears only on the results screen, which marks the clip's end.
        assertTrue(Launcher.idleUntil { host.root.findText("Replay") != null })
    }

    @Test
    fun theIntroductionShowsItsVideoAndDoneStoresItsScore() {
        val main = Launcher.startPremium()
        openHazardPractice(main)
        main.root.tap("Introduction")
        val video = main.findViewById<YouTubePlayerView>(R.id.youtubePlayer)
        assertTrue(video.isShown)
        assertTrue(Launcher.idleUntil { "0% complete" in Launcher.texts(main.root) })
        main.root.tap("I have watched the introduction")
        // Polled, because the row may be written after the tap returns; the introduction's score
        // goes to row id 1.
        assertTrue(Launcher.idleUntil { query("SELECT score FROM practice_hazard_result WHERE id = 1") == 100 })
        assertTrue(Launcher.idleUntil { "100%" in Launcher.texts(main.root) })
    }

    @Test
    fun theDvsaCategoriesListTheirClips() {
        val main = Launcher.startPremium()
        openHazardPractice(main)
        main.root.tap("DVSA licensed clips")
        val texts = Launcher.texts(main.root)
        for (category in listOf("Residential", "Rural roads", "Motorways", "Tricky conditions")) {
            // The list's texts form the failure message, which shows what was on screen instead.
            assertTrue(texts.toString(), category in texts)
        }
        main.root.tapWhenShown("Rural roads")
        Launcher.idleUntil { main.root.findText("3") != null }
        // The single-digit filter keeps only the clip numbers, so Rural roads must show exactly
        // three.
        assertEquals(listOf("1", "2", "3"), Launcher.texts(main.root).filter { it.matches(Regex("\\d")) })
        assertFalse("Locked" in Launcher.texts(main.root))
    }

    @Test
    fun dvsaClipsPastTheFourFreeResidentialOnesNeedPremium() {
        // Set before start so that the launch reads the flag.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("extendedFreeQuestions" to true))
        val main = Launcher.start()
        // A free start picks no vehicle itself, unlike startPremium, so the test taps it.
        main.root.tap("Car")
        openDvsaClips(main, "Residential")
        assertFalse("Locked" in Launcher.texts(main.root))
        // Back returns from the Residential clips to the category list.
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
        main.root.tap("Rural roads")
        Launcher.idleUntil { main.root.findText("3") != null }
        // Even under the flag, all three Rural roads clips show Locked for a free user.
        assertEquals(3, Launcher.texts(main.root).count { it == "Locked" })
        main.root.tap("1")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
    }

    @Test
    fun bonusClipsUnlockBySharing() {
        val main = Launcher.start()
        main.root.tap("Car")
        openHazardPractice(main)
        main.root.tap("Bonus clips")
        assertEquals(3, Launcher.texts(main.root).count { it == "Locked" })
        main.root.tap("1")
        val share = checkNotNull(Launcher.fragment<ShareDialogFragment>(main))
        // Calls the share callback directly in place of going through a share sheet.
        share.onShared()
        assertTrue(Launcher.idleUntil { "Locked" !in Launcher.texts(main.root) })
    }

    @Test
    fun exclusiveClipsUnlockByTheirPurchase() {
        val main = Launcher.startPremium()
        openHazardPractice(main)
        main.root.tap("Extra clips")
        assertEquals("premium alone leaves them locked", 3, Launcher.texts(main.root).count { it == "Locked" })
        main.root.tap("1")
        assertNotNull(Launcher.fragment<GetExclusiveDialogFragment>(main))
        // Queued before the subscribe click, so the local store answers the purchase flow with
        // this product.
        LocalPlayStore.enqueuePurchase("dt_exclusive_hazard_clips")
        Launcher.dialogRoot(main)!!.findViewById<View>(R.id.btn_subscribe).performClick()
        // Both the dialog closing and every Locked label going are needed to show that the
        // purchase unlocked the clips.
        assertTrue(Launcher.idleUntil { Launcher.dialogRoot(main) == null && "Locked" !in Launcher.texts(main.root) })
    }

    @Test
    fun aDownloadedClipPlaysAndItsFirstTapIsScoredSavedAndShown() {
        val main = Launcher.startPremium()
        openDvsaClips(main, "Rural roads")
        downloadClips(main, "1")
        // Clip 4: scored from 15 s in steps of 1.5 s; 25 s long
        val host = openClip(main, "1")
        val player = host.findViewById<HazardVideoPlayer>(R.id.hazardPlayer)
        assertEquals(25f, player.duration)
        player.binding.playButton.performClick()
        // With windows of 1.5 s from 15 s, the span 15–16.5 s scores 5, 16.5–18 s scores 4 and
        // 18–19.5 s scores 3, so a tap at 17 s should give 4.
        playTo(player, 17.0)
        player.binding.touchArea.performClick()
        assertEquals(1, player.hazardMarkers.markerPositions.size)
        // One tap leaves one marker at 17/25 = 0.68 of the clip; 0.02 of 25 s allows 0.5 s of
        // overshoot from playTo.
        assertEquals(17f / 25, player.hazardMarkers.markerPositions[0], 0.02f)
        playToEnd(host, player)
        assertTrue(Launcher.texts(host.root).toString(), "Score: 4/5" in Launcher.texts(host.root))
        // Row id 5 of the result table holds 4, and the history table gains exactly one row for
        // this play.
        assertTrue(Launcher.idleUntil { query("SELECT score FROM practice_hazard_result WHERE id = 5") == 4 })
        assertEquals(1, query("SELECT COUNT(*) FROM practice_hazard_history WHERE hazard_id = 5 AND score = 4"))
        host.root.tap("Back to clips")
        // Back to clips finishes the host, leaving the clip list in main underneath.
        assertTrue(host.isFinishing)
    }

    @Test
    fun theScoringWindowsIgnoreTapsBeforeTheStartAndTwentyTapsScoreNothing() {
        val main = Launcher.startPremium()
        openDvsaClips(main, "Rural roads")
        downloadClips(main, "1")
        val host = openClip(main, "1")
        val player = host.findViewById<HazardVideoPlayer>(R.id.hazardPlayer)
        player.binding.playButton.performClick()
        playTo(player, 10.0)
        // At 10 s the tap comes before the 15 s start, so it is ignored.
        player.binding.touchArea.performClick()
        playTo(player, 18.6)
        // 18.6 s lies in 18–19.5 s, the third window, worth 3.
        player.binding.touchArea.performClick()
        playToEnd(host, player)
        assertTrue("third window", "Score: 3/5" in Launcher.texts(host.root))

        host.root.tap("Replay")
        // Replay clears both the recorded taps and the drawn markers before the second play.
        assertEquals(0, player.touchPositions.size)
        assertEquals(0, player.hazardMarkers.markerPositions.size)
        player.binding.playButton.performClick()
        playTo(player, 15.2)
        // Twenty taps at 15.2 s fall in the top window, yet the assertion below expects 0/5:
        // tapping that often scores nothing.
        repeat(20) { player.binding.touchArea.performClick() }
        playToEnd(host, player)
        assertTrue("tap limit", "Score: 0/5" in Launcher.texts(host.root))
        // After a 0 on replay the result row still holds 3, so the table keeps the best score.
        assertEquals("the best score stays", 3, query("SELECT score FROM practice_hazard_result WHERE id = 5"))
    }

    @Test
    fun aDownloadAsksForTheSizeShowsItsProgressAndCancelEndsTheService() {
        val main = Launcher.startPremium()
        openDvsaClips(main, "Residential")
        main.root.tapWhenShown("2")
        // Clip 35 (117847948 bytes) and three clips of 30720, 31744 and 32768 bytes
        val prompt = latestDialog()
        // The four sizes sum to 117 943 180 bytes, which divided by 1 048 576 is about 112.48 and
        // is shown as 112.5 MB.
        assertTrue(Launcher.texts(prompt.window!!.decorView).toString(),
            "The videos need 112.5 MB of storage. Download them now?" in Launcher.texts(prompt.window!!.decorView))
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val service = runStartedService()
        assertTrue(Launcher.idleUntil {
            // The progress text is read from the showing dialog if there is one, else from the
            // main screen; any of videos 1 to 4 passes, since the download may have moved on.
            Launcher.texts(Launcher.dialogRoot(main) ?: main.root).any { it.matches(Regex("Downloading video [1-4] of 4")) }
        })
        val manager = Launcher.app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(VideoDownloadService.NOTIFICATION_ID)
        val cancel = notification.actions.single { it.title == "Cancel" }
        // The saved intent of the notification's Cancel action is delivered to the same service
        // instance with start id 2, as a tap on the action would.
        service.withIntent(shadowOf(cancel.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(Launcher.idleUntil { Launcher.dialogRoot(main) == null })
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        val clip35 = FileUtils.getVideoFile(Launcher.app, "Hazard_Clip_35_Exam")
        // A file shorter than clip 35's full size shows that cancelling stopped the download
        // midway.
        assertTrue("stopped part way", clip35.length() < 117847948)
    }

    @Test
    fun aFileOfAnotherLengthIsNoDownloadAndClearingTheCacheRemovesTheFiles() {
        val main = Launcher.startPremium()
        openDvsaClips(main, "Rural roads")
        // A 1000-byte file put where a clip is stored, unlike the clip's real length.
        FileUtils.getVideoFile(Launcher.app, "hazard_clip_05.mp4").writeBytes(ByteArray(1000))
        main.root.tapWhenShown("1")
        assertTrue("asks to download", latestDialog().isShowing)
        // A file of the wrong length counts as not downloaded: the prompt shows and no host is
        // started.
        assertNull(startedHost())
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runStartedService()
        assertTrue(Launcher.idleUntil { FileUtils.getVideoFile(Launcher.app, "hazard_clip_07.mp4").length() == 35840L })
        // After the download, clip 05 has its full 33 792 bytes, so the short file was replaced.
        assertEquals(33792L, FileUtils.getVideoFile(Launcher.app, "hazard_clip_05.mp4").length())

        // Opens the side menu by navigating to its destination rather than through a tap.
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.sideMenuFragment)
        Launcher.settle()
        main.root.tap("Clear video cache")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        // Confirming Clear video cache deletes the downloaded clip file.
        assertFalse(FileUtils.getVideoFile(Launcher.app, "hazard_clip_05.mp4").exists())
    }
}
