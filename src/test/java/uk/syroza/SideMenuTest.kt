/*
 * Checks the side menu's rows and the screens, dialogs and outgoing intents they lead to, for a
 * user who has finished the first run. The menu is opened by its navigation destination, and the
 * helpers wrap navigation and back presses with a settle so each step ends idle. Outgoing intents
 * are read from Robolectric's started-activity queue. Before the action under check, each test
 * drains that queue so only new intents are counted. Form sends, test-date changes and the rate-us
 * state are checked against Launcher.backend, the stored settings and rateUsManager.
 */
package uk.syroza

import android.content.Intent
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackendServer.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.syroza.ui.MainActivity
import uk.syroza.ui.blog.BlogFragment
import uk.syroza.ui.breakdown.explanation.BreakdownExplanationFragment
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.contact_us.ContactUsFragment
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.rateus.RateUsDialogFragment
import uk.syroza.ui.sidemenu.SideMenuFragment
import uk.syroza.ui.tutorial.TutorialFragment

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    /** A user past the intro, on the side menu (opened by its destination). */
    private fun openMenu(): MainActivity {
        // Setting core.is.update false before the start skips the intro, so the start lands on
        // home.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        open(main, R.id.sideMenuFragment)
        return main
    }

    private fun open(main: MainActivity, destination: Int) {
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(destination)
        // Settling after navigate lets the new destination reach the resumed state before the
        // caller inspects it.
        Launcher.settle()
    }

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
    }

    /**
     * Drains the started-activity queue: nextStartedActivity returns null once the queue is empty,
     * which ends the sequence. Each call therefore both returns and clears the intents started so
     * far.
     */
    private fun startedActivities(): List<Intent> = generateSequence { shadowOf(Launcher.app).nextStartedActivity }.toList()

    /** The AlertDialog showing now (appcompat), its texts and its buttons. */
    private fun alert() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    @Test
    fun theMenuListsItsRowsAndEachOpensItsScreen() {
        val main = openMenu()
        val root = main.window.decorView
        val texts = Launcher.texts(root)
        for (row in listOf("Free breakdown cover", "Blog", "Clear video cache", "Contact us", "Share feedback", "User guide", "Notifications", "Join a motor club", "Share the app")) {
            assertTrue("$row in $texts", row in texts)
        }
        // Each of these rows opens a screen fragment, and back must return to SideMenuFragment
        // before the next row is tapped.
        for ((row, screen) in listOf("Free breakdown cover" to BreakdownExplanationFragment::class.java, "Blog" to BlogFragment::class.java,
            "Contact us" to ContactUsFragment::class.java)) {
            root.tap(row)
            assertTrue("$row opens its screen", Launcher.resumedFragments(main).any { screen.isInstance(it) })
            back(main)
            assertNotNull("back from $row returns to the menu", Launcher.fragment<SideMenuFragment>(main))
        }
        root.tap("Share feedback")
        assertNotNull(Launcher.fragment<RateUsDialogFragment>(main))
        // Later closes the rate dialog without giving a rating.
        Launcher.dialogRoot(main)!!.tap("Later")
        root.tap("Share the app")
        // The share dialog is dismissed directly and then settled, so the next tap reaches the
        // menu.
        Launcher.fragment<ShareDialogFragment>(main)!!.dismiss()
        Launcher.settle()
        root.tap("User guide")
        assertNotNull(Launcher.fragment<TutorialFragment>(main))
        back(main)
        // Drains the earlier intents so that single() below sees only the intent from the motor
        // club row.
        startedActivities()
        root.tap("Join a motor club")
        val link = startedActivities().single()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.motorclub.example/join", link.dataString)
    }

    @Test
    fun clearingTheVideoCacheDeletesTheDownloadedVideosAfterConfirming() {
        val main = openMenu()
        // A downloaded video is made under videos in filesDir; it must be gone once the dialog is
        // confirmed.
        val video = File(Launcher.app.filesDir, "videos/clip.mp4").apply { parentFile!!.mkdirs(); writeText("video") }
        main.window.decorView.tap("Clear video cache")
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        assertFalse(video.exists())
        // Tapping Menu closes the side menu and returns to the home tab.
        main.window.decorView.tap("Menu")
        assertNotNull("closing the menu returns home", Launcher.fragment<HomeFragment>(main))
    }

    @Test
    fun theContactFormChecksEachFieldThenSendsItToTheServer() {
        val main = openMenu()
        main.window.decorView.tap("Contact us")
        val root = main.window.decorView
        fun field(id: Int) = main.findViewById<EditText>(id)
        // Taps Send and returns the first text of the alert it raises, which is the validation
        // message.
        fun send(): String {
            root.tap("Send")
            return Launcher.texts(alert().window!!.decorView).first()
        }
        // The fields are checked in the order email, name, message, and only the first failure is
        // shown. An address with nothing after the dot-less part still fails, and a name of only
        // spaces counts as empty.
        assertEquals("Please enter a valid email address.", send())
        assertNotNull("stays on the form", Launcher.fragment<ContactUsFragment>(main))
        field(R.id.firstInput).setText("me@mail")
        assertEquals("Please enter a valid email address.", send())
        field(R.id.firstInput).setText("me@mail.example")
        assertEquals("Please enter your name.", send())
        field(R.id.thirdInput).setText("  ")
        assertEquals("Please enter your name.", send())
        field(R.id.thirdInput).setText("Sam")
        assertEquals("Please enter a message.", send())
        // an address the server refuses: the failure dialog
        field(R.id.firstInput).setText("me@mail.c0")
        field(R.id.secondInput).setText("The quiz crashes")
        root.tap("Send")
        assertTrue(Launcher.idleUntil { "Message not sent" in Launcher.texts(alert().window!!.decorView) })
        assertTrue(Launcher.backend.contactMessages.isEmpty())
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        field(R.id.firstInput).setText("me@mail.example")
        root.tap("Send")
        assertTrue(Launcher.idleUntil { Launcher.backend.contactMessages.isNotEmpty() })
        val sent = Launcher.backend.contactMessages.single()
        // The backend receives the three fields plus the source Android.
        assertEquals(listOf("me@mail.example", "Sam", "The quiz crashes", "Android"), listOf(sent["email"], sent["name"], sent["bodyText"], sent["source"]))
        assertTrue(Launcher.idleUntil { "Thank you" in Launcher.texts(alert().window!!.decorView) })
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        // Confirming the thanks dialog closes the form and returns to the menu.
        assertNotNull("the thanks dialog returns to the menu", Launcher.fragment<SideMenuFragment>(main))
    }

    /** Opens the rate dialog from the menu and taps the star [id]; the dialog closes. */
    private fun rate(id: Int): List<Intent> {
        // The menu and the rate dialog are opened first and the intent queue is drained, so the
        // returned list holds only what the star tap starts. The dialog is given a longer wait to
        // close, then a further settle for intents started after it closes.
        val main = openMenu()
        main.window.decorView.tap("Share feedback")
        startedActivities()
        Launcher.fragment<RateUsDialogFragment>(main)!!.requireView().findViewById<android.view.View>(id).performClick()
        assertTrue(Launcher.idleUntil(5_000) { Launcher.fragment<RateUsDialogFragment>(main) == null })
        Launcher.settle(1500)
        return startedActivities()
    }

    @Test
    fun aHighRatingOpensTheReviewThenTheStorePage() {
        // Five stars end on the store page for this package, and afterwards shouldShowRateUs
        // returns false.
        assertEquals("market://details?id=uk.syroza", rate(R.id.ivRateFive).single().dataString)
        // reviewed: the rate-us card is no longer asked for
        assertFalse(runBlocking { Launcher.app.rateUsManager.shouldShowRateUs() })
    }

    @Test
    fun aLowRatingOpensAFeedbackEmailWithTheDevice() {
        // Two stars start a mailto email whose text includes the device model.
        val email = rate(R.id.ivRateTwo).single()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains(android.os.Build.MODEL))
        // shown again, the dialog waits for a new rating instead of acting on the old one
        val main = Launcher.main.get()
        main.window.decorView.tap("Share feedback")
        Launcher.settle(1500)
        assertNotNull(Launcher.fragment<RateUsDialogFragment>(main))
        // Reopening starts no intent, so the earlier two-star rating is not acted on a second
        // time.
        assertTrue(startedActivities().isEmpty())
    }

    @Test
    fun rateUsIsAskedForAtMostOnceAWeekAndNeverAfterAReview() = runBlocking {
        Launcher.start()
        val manager = Launcher.app.rateUsManager
        assertTrue("a new user may be asked", manager.shouldShowRateUs())
        // Recording a review request makes both checks false at once.
        manager.onReviewRequested()
        assertFalse("not again within a week", manager.shouldShowRateUs())
        assertFalse(manager.shouldAskForReviews())
    }

    @Test
    fun sharingTheAppUnlocksTheBonusClips() {
        val main = openMenu()
        main.window.decorView.tap("Share the app")
        val dialog = Launcher.fragment<ShareDialogFragment>(main)!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The dialog lists seven share targets, and the queue is drained before the first is
        // tapped.
        assertEquals(7, list.adapter!!.itemCount)
        startedActivities()
        // the first target (an app not installed here): the system chooser
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Launcher.settle(1500)
        val share = startedActivities().single()
        // A chooser carries the send intent in EXTRA_INTENT; when the started intent is not a
        // chooser, the text is read from it directly.
        val text = (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: share).getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(text, text!!.contains("http://app-download.example/get"))
        // Sharing sets core.is_user_shared, after which the same row opens BonusClipsFragment
        // instead of the share dialog.
        assertTrue("shared", Launcher.settings.getBoolean("core.is_user_shared", false))
        main.window.decorView.tap("Share the app")
        assertTrue("once shared, the row opens the bonus clips",
            Launcher.resumedFragments(main).any { it.javaClass.simpleName == "BonusClipsFragment" })
    }

    @Test
    fun changingTheTestDateSendsEachRangeAndReturnsHome() {
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        // The backend keys test dates by a Device made from the package name and this stored push
        // token.
        val token = Launcher.settings.getString("core.firebase.push_token", null)!!
        // Each option maps to a range name and an offset in days. The backend must then hold today
        // plus that offset as ISO text: Within a month gives today plus 21, and Not sure yet gives
        // today plus 8.
        for ((option, range, days) in listOf(Triple("Within a month", "THREE_FOUR_WEEKS", 21L),
            Triple("Within three months", "ONE_TWO_MONTHS", 30L), Triple("In three to six months", "THREE_PLUS_MONTHS", 55L),
            Triple("Not sure yet", "NONE", 8L))) {
            open(main, R.id.changeTestDateFragment)
            main.window.decorView.tap(option)
            main.window.decorView.tap("Save changes")
            assertTrue(option, Launcher.idleUntil { Launcher.fragment<HomeFragment>(main) != null })
            assertEquals(option, LocalDate.now().plusDays(days).toString(), Launcher.backend.testDates[Device("uk.syroza", token)])
            assertEquals(range, Launcher.settings.getString("core.test_date_range", null))
            // After each save, both the chosen range and the sent range keys must hold the same
            // range name.
            assertEquals(range, Launcher.settings.getString("core.sent_test_date_range", null))
        }
    }
}
