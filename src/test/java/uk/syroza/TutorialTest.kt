/*
 * Robolectric tests that drive the tutorial through its visible UI, tapping controls by their text
 * and reading back the texts shown. Each test sets the Remote Config flag newOnboardingFlow before
 * Launcher.start(), which picks one of two entry points: the new onboarding's tour page or the
 * older intro screens. The checks look up TutorialFragment and NewIntroFragment in the launched
 * MainActivity, and they use the tutorial's player to check the voice-over.
 */
package uk.syroza

import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import uk.syroza.ui.MainActivity
import uk.syroza.ui.intro.new_intro.NewIntroFragment
import uk.syroza.ui.tutorial.TutorialFragment

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /** The new onboarding's tour page, where "Watch the tutorial" is offered. */
    private fun startAtTheTour(): MainActivity {
        // The flag is set ahead of the launch, so the activity starts with it already set.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to true))
        val main = Launcher.start()
        main.window.decorView.composeTap("Get started")
        return main
    }

    @Test
    fun theTutorialRunsItsFourPagesWithTheirExplanationsAndEndsBackAtItsOpener() {
        val main = startAtTheTour()
        val root = main.window.decorView
        root.composeTap("Watch the tutorial")
        assertNotNull(Launcher.fragment<TutorialFragment>(main))
        val explanations = listOf("First choose what you drive: your questions follow your vehicle.", "Pick a topic to practise its questions.",
            "Tap the answer you think is right.", "You need 86% to pass.")
        for ((page, text) in explanations.withIndex()) {
            val texts = Launcher.texts(root)
            assertTrue("page $page: $texts", text in texts && texts.containsAll(listOf("Quit", "Voice")))
            root.tap(if (page == 3) "I'm ready" else "Continue")
        }
        assertNull(Launcher.fragment<TutorialFragment>(main))
        assertNotNull(Launcher.fragment<NewIntroFragment>(main))
        // Quit ends it the same way
        root.composeTap("Watch the tutorial")
        root.tap("Quit")
        assertNull(Launcher.fragment<TutorialFragment>(main))
        assertNotNull(Launcher.fragment<NewIntroFragment>(main))
    }

    @Test
    fun introThreeWatchOpensTheTutorialWhosePagesCannotBeSwiped() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to false))
        val main = Launcher.start()
        val root = main.window.decorView
        // In the old flow, Continue, then the option 3+, then Continue lead to the intro screen
        // that offers the tutorial.
        root.tap("Continue"); root.tap("3+"); root.tap("Continue")
        root.tap("Watch the tutorial")
        val tutorial = Launcher.fragment<TutorialFragment>(main)!!
        // With isUserInputEnabled false, ViewPager2 ignores swipe gestures on the pager.
        assertFalse(tutorial.requireView().findViewById<ViewPager2>(R.id.pager).isUserInputEnabled)
    }

    @Test
    fun theVoiceOverPlaysEachStepWhileTheVoiceBoxIsChecked() {
        // Every media item reports a 5000 ms duration and no preparation delay, so the shadow
        // player can start playing at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val main = startAtTheTour()
        val root = main.window.decorView
        root.composeTap("Watch the tutorial")
        val tutorial = Launcher.fragment<TutorialFragment>(main)!!
        assertFalse(tutorial.player.isPlaying)
        root.tap("Voice")
        assertTrue(tutorial.player.isPlaying)
        // the highlighted vehicle row: tapping it moves on to the next step, with its own voice-over
        val first = shadowOf(tutorial.player).dataSource
        root.tap("Car")
        assertEquals("Practice the theory questions topic by topic.", Launcher.texts(root).first { it.startsWith("Practice the") })
        assertTrue(tutorial.player.isPlaying)
        assertTrue(first != shadowOf(tutorial.player).dataSource)
        root.tap("Voice")
        assertFalse(tutorial.player.isPlaying)
    }
}
