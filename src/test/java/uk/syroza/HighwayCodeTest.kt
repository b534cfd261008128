/*
 * Drives the Highway Code and road-sign screens under Robolectric. Each test launches through
 * Launcher and moves by visible texts, using MainActivity extensions that wait for a text before
 * tapping or reading. Reading rules, guides and signs, scrolling and playing tutor clips is
 * checked through the percentages on the hub, topic and category screens. Rule pages are checked
 * through the HTML a WebView last loaded. Free-user tests check that the paywall opens and that no
 * download starts.
 */
package uk.syroza

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.service.VideoDownloadService
import uk.syroza.ui.MainActivity
import uk.syroza.ui.main.highway_code.guides.guide.GuideViewFragment
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.theory.tutor.video.TheoryTutorVideoActivity

@RunWith(RobolectricTestRunner::class)
class HighwayCodeTest {

    @Before
    fun pastTheIntro() {
        // commit stores the value synchronously, before the test's launch reads the settings.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    @After
    fun defaultRemoteConfig() {
        // The remote values are emptied and then fetched and activated, as the test that sets the
        // flag does, so the next test starts without it.
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        // The settle lets the previous screen appear before the next read or tap.
        Launcher.settle()
    }

    private fun MainActivity.texts() = Launcher.texts(window.decorView)

    /** The texts once [text] shows (the lists load in the background). */
    private fun MainActivity.textsWith(text: String): List<String> {
        // The wait's result is ignored; the texts are returned either way, so a missing text shows
        // up in the caller's assertion.
        Launcher.idleUntil { text in texts() }
        return texts()
    }

    private fun MainActivity.tap(text: String) {
        // Lists load in the background, so this waits for the text; if it never shows, tap fails
        // listing the screen's texts.
        Launcher.idleUntil { window.decorView.findText(text) != null }
        window.decorView.tap(text)
    }

    private fun View.webViews(): List<WebView> =
        if (this is WebView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).webViews() } }.orEmpty()

    /** Home -> Highway Code as a premium user. */
    private fun openHub(): MainActivity = Launcher.startPremium().apply { tap("Highway Code") }

    @Test
    fun theHubShowsItsSectionsAndSignsAndSignalsOpensTheRulesAtItsPosition() {
        val main = openHub()
        // Each section is followed by its own percentage, and Introduction shows none.
        assertEquals(listOf("Introduction", "Rules", "0%", "Signs and signals", "0%", "Guides", "0%"), main.textsWith("0%"))
        main.tap("Signs and signals")
        // the hub passes position 15: the list opens at its last topics, the signs and signals
        val texts = main.textsWith("Traffic signs")
        assertTrue(texts.toString(), "Traffic signs" in texts && "Light signals controlling traffic" in texts)
        // A RecyclerView lays out only the rows in view, so the missing first topic shows the list
        // opened at its end.
        assertTrue(texts.toString(), "Rules for pedestrians" !in texts)
        main.back()
        main.tap("Rules")
        // Opened from Rules, the same list starts at the top.
        assertTrue("Rules for pedestrians" in main.texts())
    }

    @Test
    fun markingARuleReadRaisesTheSubtopicTopicAndHubPercentages() {
        val main = openHub()
        main.tap("Rules")
        main.tap("Rules for pedestrians")
        main.tap("General guidance")
        assertTrue("1 of 3" in main.texts())
        main.findViewById<View>(R.id.btnRead).performClick()
        Launcher.settle()
        main.tap("Next")
        assertTrue("2 of 3" in main.texts())
        main.back()
        // One of the subtopic's three rules read gives 33%; drop(2) skips the texts above the
        // list.
        assertEquals(listOf("General guidance", "Rules 1 to 3", "33%"), main.textsWith("33%").drop(2).take(3))
        main.back()
        assertEquals(listOf("Rules for pedestrians", "Rules 1 to 4", "16%"), main.textsWith("16%").drop(1).take(3))
        main.back()
        // 1 of the 21 rules of the rules part, none of the 2 of the signs and signals
        assertEquals(listOf("Rules", "4%", "Signs and signals", "0%"), main.textsWith("4%").drop(1).take(4))
        main.tap("Signs and signals")
        main.tap("Light signals controlling traffic")
        main.tap("Traffic light signals")
        main.findViewById<View>(R.id.btnRead).performClick()
        Launcher.settle()
        // Three backs go from the rule to the subtopic list, then the topic, then the hub.
        repeat(3) { main.back() }
        // Rules rises to 2 of 21, about 9.5 and shown as 9%, so the signs rule counts in Rules as
        // well; Signs and signals is 1 of 2, 50%.
        assertEquals(listOf("Rules", "9%", "Signs and signals", "50%"), main.textsWith("50%").drop(1).take(4))
    }

    @Test
    fun aRuleShowsItsHtmlWithImagesFromTheHighwayCodeAssets() {
        val main = openHub()
        main.tap("Signs and signals")
        main.tap("Light signals controlling traffic")
        main.tap("Traffic light signals")
        // single() requires exactly one WebView on screen.
        val page = shadowOf(main.window.decorView.webViews().single()).lastLoadDataWithBaseURL
        // The rule's relative image sources resolve against this asset folder.
        assertEquals("file:///android_asset/highway_code/images/", page.baseUrl)
        assertTrue(page.data, "<img src=\"traffic_lights.png\"" in page.data)
        // Reading one byte proves the image the HTML names is present in the assets.
        Launcher.app.assets.open("highway_code/images/traffic_lights.png").use { assertTrue(it.read() >= 0) }
    }

    @Test
    fun readingAGuideRaisesTheGuidesPercentage() {
        val main = openHub()
        main.tap("Guides")
        main.tap("Know your traffic signs")
        assertNotNull(Launcher.fragment<GuideViewFragment>(main))
        main.findViewById<View>(R.id.readButton).performClick()
        Launcher.settle()
        main.back()
        // The hub's last two texts are the Guides section and its percentage.
        assertEquals(listOf("Guides", "33%"), main.textsWith("33%").takeLast(2))
        main.tap("Guides")
        // The guides screen's progress bar shows the same 33.
        assertEquals(33, main.findViewById<ProgressBar>(R.id.guidesProgress).progress)
        assertTrue(main.texts().containsAll(listOf("Know your traffic signs", "Read")))
    }

    @Test
    fun roadSignCategoriesOneAndTwoAreFreeOnlyUnderExtendedFreeQuestions() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("extendedFreeQuestions" to true))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = Launcher.start()
        main.tap("Car")
        main.tap("Road signs")
        main.tap("Regulatory signs")
        // Regulatory signs opens its category for a free user under the flag.
        assertNotNull(Launcher.fragment<EldaTixCategoryFragment>(main))
        main.back()
        main.tap("Direction signs")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        // Direction signs opens the paywall instead, and no category screen is resumed.
        assertNull(Launcher.fragment<EldaTixCategoryFragment>(main))
    }

    @Test
    fun aCategorysStudiedPercentageFollowsTheScrollAndNeverFalls() {
        val main = Launcher.startPremium()
        main.tap("Road signs")
        main.tap("Warning signs")
        // Scrolling to position 2, the third sign, is enough to mark the category 100% studied.
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        Launcher.settle()
        main.back()
        assertTrue("100% studied" in main.textsWith("100% studied"))
        // opened again, the first sign alone would be 33%
        main.tap("Warning signs")
        main.back()
        // The longer settle gives the saved percentage time to be written before the list is read.
        Launcher.settle(1000)
        // Reopening shows only the first sign, yet the category stays at 100%, so the stored value
        // is not lowered.
        assertEquals(listOf("Warning signs", "100% studied", "Regulatory signs", "0% studied"), main.textsWith("100% studied").take(4))
    }

    /** Opens the theory tutor's clips of [topic] by their destination (nothing in the program opens it). */
    private fun openTutor(main: MainActivity, topic: String) {
        // Navigates straight to the topic destination with the topic_type argument.
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.theoryTutorTopicFragment, bundleOf("topic_type" to topic))
        Launcher.settle()
    }

    @Test
    fun aDownloadedTutorClipPlaysFullScreenAndCountsAsViewed() {
        val main = Launcher.startPremium()
        openTutor(main, "ALERTNESS")
        assertEquals(listOf("Alertness", "0%", "Staying alert on long journeys", "Distractions at the wheel"), main.textsWith("Distractions at the wheel"))
        // not on the device yet: the tap downloads it
        main.tap("Staying alert on long journeys")
        val download = shadowOf(Launcher.app).nextStartedService
        // The tap queued the download service, which is run by hand as the system would.
        Robolectric.buildService(VideoDownloadService::class.java, download).create().startCommand(0, 1)
        val file = java.io.File(Launcher.app.filesDir, "videos/tutor_alertness_01.mp4")
        // Waits up to 15 s for the clip file to reach its full 25 600 bytes.
        assertTrue(Launcher.idleUntil(15_000) { file.length() == 25_600L })
        main.tap("Staying alert on long journeys")
        val play = shadowOf(Launcher.app).nextStartedActivity
        // The second tap starts the player activity with clip id 1.
        assertEquals(1, play.getIntExtra("clip_id", -1))
        val video = Robolectric.buildActivity(TheoryTutorVideoActivity::class.java, play).setup()
        assertNotNull(video.get().player)
        // Taking the player through pause, stop and destroy ends the viewing that is then counted.
        video.pause().stop().destroy()
        Launcher.settle(1000)
        // One of the topic's two clips viewed gives 50%.
        assertEquals("50%", main.textsWith("50%")[1])
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.watched).visibility)
    }

    @Test
    fun aFreeUsersLockedTutorClipOpensThePaywall() {
        val main = Launcher.start()
        main.tap("Car")
        openTutor(main, "SAFETY_MARGINS")
        main.tap("Following distances")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        // A locked clip for a free user opens the paywall and starts no download service.
        assertNull(shadowOf(Launcher.app).nextStartedService)
    }
}
