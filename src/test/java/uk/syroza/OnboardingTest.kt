/*
 * Drives a fresh install through the first-run screens under Robolectric, once with the
 * remote-config flag newOnboardingFlow off and once with it on, and checks that each path ends on
 * the home tab. Each test sets the flag before Launcher.start, then taps through by visible text:
 * plain views with tap, Compose nodes with composeTap. It then reads the stored settings.
 * assertFirstRunEnded holds the end state both flows share, and a second start confirms the intro
 * is not shown again.
 */
package uk.syroza

import android.Manifest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.ui.intro.Intro1Fragment
import uk.syroza.ui.intro.new_intro.NewIntroFragment
import uk.syroza.ui.intro.new_intro.notification.NotificationFragment
import uk.syroza.ui.main.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Both flows must leave the same two settings. core.is.update, read with a default of true,
     * must now be false, and core.first_launch_date must hold a positive time, so a missing key
     * fails both checks.
     */
    private fun assertFirstRunEnded() {
        assertFalse("first-run flag cleared", Launcher.settings.getBoolean("core.is.update", true))
        assertTrue("first launch date stored", Launcher.settings.getLong("core.first_launch_date", 0) > 0)
    }

    @Test
    fun withTheFlagOffANewUserGoesThroughTheIntroAndItsTestDateToHome() {
        // The flag is set before the first start because the start screen is chosen from it; with
        // the flag off, the start screen is Intro1Fragment.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to false))
        val main = Launcher.start()
        assertNotNull(Launcher.fragment<Intro1Fragment>(main))
        val root = main.window.decorView
        root.tap("Continue")
        // The 3+ choice is the one later checked as THREE_PLUS_MONTHS in core.test_date_range.
        root.tap("3+")
        root.tap("Continue")
        root.tap("Skip")
        assertNotNull("home tab", Launcher.fragment<HomeFragment>(main))
        assertEquals("THREE_PLUS_MONTHS", Launcher.settings.getString("core.test_date_range", null))
        assertFirstRunEnded()
        // the next start goes straight to the home tab
        assertNotNull(Launcher.fragment<HomeFragment>(Launcher.start()))
    }

    @Test
    fun withTheFlagOnANewUserGoesThroughTheThreePagesAndTheNotificationChoiceToHome() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to true))
        val main = Launcher.start()
        assertNotNull(Launcher.fragment<NewIntroFragment>(main))
        val root = main.window.decorView
        // These pages are Compose, so taps and text reads go through the compose helpers instead
        // of the view tree.
        root.composeTap("Get started")
        assertTrue("Watch the tutorial" in root.composeTexts())
        root.composeTap("Skip")
        assertTrue("Upgrade now" in root.composeTexts())
        root.composeTap("Skip")
        assertNotNull(Launcher.fragment<NotificationFragment>(main))
        // Closing the notification page without turning notifications on still leads to the home
        // tab and ends the first run.
        root.composeTap("Close icon")
        assertNotNull("home tab", Launcher.fragment<HomeFragment>(main))
        assertFirstRunEnded()
        assertNotNull(Launcher.fragment<HomeFragment>(Launcher.start()))
    }

    @Test
    fun turningNotificationsOnAsksForThePermission() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to true))
        val main = Launcher.start()
        val root = main.window.decorView
        // Here the first page's Close icon is tapped and then Turn on notifications, so the
        // permission request can be checked on its own.
        root.composeTap("Close icon")
        root.composeTap("Turn on notifications")
        // Robolectric keeps the last permission request; single() throws unless it names exactly
        // one permission, which must be POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(main).lastRequestedPermission?.requestedPermissions?.single())
    }
}
