/*
 * Checks the app's notifications under Robolectric. Tests take a new user through the intro, which
 * enqueues promo work in WorkManager. The enqueued work is read back from WorkManager's own
 * database, keyed by discount type, to check its initial delays. The work is then run through the
 * app's worker factory, and the notification it posts is tapped through its content intent. Other
 * tests check what the local backend received (paid users, push tokens, test dates) and that the
 * menu switch hands off to the system's notification settings.
 */
package uk.syroza

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestWorkerBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.Executors
import localbackend.LocalBackendServer.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.ui.MainActivity
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.worker.NotificationWorker

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * A shadow of the NotificationManager, looked up again on each access.
     */
    private val notifications get() = shadowOf(Launcher.app.getSystemService(NotificationManager::class.java))

    /** A new user through the intro, who picks "3+" as the test date (the intro schedules the promo notifications). */
    private fun startThroughTheIntro(): MainActivity {
        // Setting newOnboardingFlow to false makes the Continue and 3+ steps below appear.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("newOnboardingFlow" to false))
        val main = Launcher.start()
        val root = main.window.decorView
        root.tap("Continue")
        root.tap("3+")
        root.tap("Continue")
        return main
    }

    /** The promo work WorkManager holds under [tag]: discount type -> its request id and initial delay. */
    private fun scheduled(tag: String): Map<Byte, Pair<WorkInfo, Duration>> = background {
        // The work spec holds the input data and the initial delay, which are read here per
        // request.
        val dao = WorkManagerImpl.getInstance(Launcher.app).workDatabase.workSpecDao()
        // Only ENQUEUED work counts, so cancelled or finished requests drop out; if two requests
        // share a discount type, the later one wins.
        WorkManager.getInstance(Launcher.app).getWorkInfosByTag(tag).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
            .associate { info ->
                val spec = dao.getWorkSpec(info.id.toString())!!
                // Work without a discount type in its input is keyed under -1.
                spec.input.getByte("notification.discount_type", -1) to (info to Duration.ofMillis(spec.initialDelay))
            }
    }

    /**
     * Runs block on a new single thread and waits for it, keeping the database reads and the
     * future's blocking get off the test thread.
     */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the scheduled work of discount [type] through the program's worker factory, as WorkManager would. */
    private fun runWork(type: Byte): Notification {
        // Both tags' maps are merged, and getValue throws if no enqueued work of that type exists.
        val (info, _) = (scheduled("work_manager.tag.notifications") + scheduled("work_manager.tag.bonus_clips_notification")).getValue(type)
        val spec = background { WorkManagerImpl.getInstance(Launcher.app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! }
        // The app configuration's worker factory builds the worker, so it gets whatever that
        // factory supplies.
        val worker = TestWorkerBuilder.from(Launcher.app, NotificationWorker::class.java, Executors.newSingleThreadExecutor())
            .setWorkerFactory(Launcher.app.workManagerConfiguration.workerFactory)
            .setInputData(spec.input).setTags(info.tags.toList()).build()
        // doWork runs synchronously here and must report Success.
        assertTrue(worker.doWork() is androidx.work.ListenableWorker.Result.Success)
        // The notification just posted is the last one the shadow manager holds.
        return notifications.allNotifications.last()
    }

    /** Taps [notification]: its deep link opens the main activity. */
    private fun tap(notification: Notification): MainActivity {
        // savedIntent is the intent held inside the content PendingIntent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Launcher.settle()
        return main
    }

    @Test
    fun theIntroSchedulesThePromoNotificationsWhichOpenTheDiscountAndTheShareDialog() {
        startThroughTheIntro()
        val promos = scheduled("work_manager.tag.notifications")
        // Discount types 0, 1 and 2 are enqueued with delays of 4 hours, 6 days and 7 days.
        assertEquals(mapOf<Byte, Duration>(0.toByte() to Duration.ofHours(4), 1.toByte() to Duration.ofDays(6), 2.toByte() to Duration.ofDays(7)),
            promos.mapValues { it.value.second })
        // Type 3, the bonus-clips share prompt, waits 1 hour under its own tag.
        assertEquals(Duration.ofHours(1), scheduled("work_manager.tag.bonus_clips_notification").getValue(3).second)

        val discount = runWork(0)
        assertEquals("general_channel_id", discount.channelId)
        assertNotNull("channel created at start", Launcher.app.getSystemService(NotificationManager::class.java).getNotificationChannel("general_channel_id"))
        assertNotNull(discount.extras.getString(Notification.EXTRA_TITLE))
        val store = Launcher.app.getSharedPreferences("notification_store", 0).getString("notifications", "")!!
        // The store's saved string must contain the posted title.
        assertTrue(store, discount.extras.getString(Notification.EXTRA_TITLE)!! in store)
        val paywall = Launcher.fragment<PaywallDialogFragment>(tap(discount))
        // The discount push opens the paywall with push_name set to discount push 1.
        assertEquals("the discount push opens the paywall", "discount push 1", paywall?.arguments?.getString("push_name"))

        val share = runWork(3)
        assertEquals("Share the app with a friend to unlock bonus hazard clips", share.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val shareDialog = Launcher.fragment<ShareDialogFragment>(tap(share))
        assertNotNull("the share notification opens the share dialog", shareDialog)
        assertEquals(true, shareDialog!!.arguments?.getBoolean("argShowBonusLayout"))
    }

    @Test
    fun buyingPremiumCancelsThePromoNotificationsAndTellsTheServer() {
        startThroughTheIntro()
        assertEquals(3, scheduled("work_manager.tag.notifications").size)
        // A second launch with the full-kit purchase owned; start resets the store, so the
        // purchase is the only one it holds.
        Launcher.start(owned = "sub_dt_full_kit")
        assertTrue(Launcher.idleUntil { Launcher.settings.getBoolean("billing.premium.is_purchased", false) })
        assertTrue("promo work cancelled", Launcher.idleUntil { scheduled("work_manager.tag.notifications").isEmpty() })
        val userKey = Launcher.settings.getString("core.user_key", null)!!
        // The backend records paid users by package and user key.
        assertTrue("set_paid reached the server", Launcher.idleUntil { Device("uk.syroza", userKey) in Launcher.backend.paidUsers })
    }

    @Test
    fun theTokenAndUserKeyAreRegisteredAndTheTestDateIsSent() {
        val main = startThroughTheIntro()
        val token = Launcher.settings.getString("core.firebase.push_token", null)
        assertNotNull("the messaging service stored the new token", token)
        val userKey = Launcher.settings.getString("core.user_key", null)!!
        // Push tokens are keyed by the user key, whereas test dates below are keyed by the token.
        assertTrue(Launcher.idleUntil { Launcher.backend.pushTokens[Device("uk.syroza", userKey)] == token })
        assertTrue(Launcher.idleUntil { Launcher.settings.getString("core.firebase.sent_push_token", null) == token })
        // "3+" months is sent as a date 55 days ahead
        assertTrue(Launcher.idleUntil { Launcher.backend.testDates[Device("uk.syroza", token!!)] == LocalDate.now().plusDays(55).toString() })
        assertEquals("THREE_PLUS_MONTHS", Launcher.settings.getString("core.sent_test_date_range", null))
        // Skip ends the intro.
        main.window.decorView.tap("Skip")
    }

    @Test
    fun theMenusNotificationSwitchOpensTheSystemSettings() {
        val main = Launcher.startPremium()
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.sideMenuFragment)
        Launcher.settle()
        val switch = main.findViewById<android.widget.CompoundButton>(R.id.toggleSwitch)
        assertTrue("notifications are on in the system", switch.isChecked)
        switch.performClick()
        Launcher.settle()
        // Tapping the switch does not flip it; it follows the system's setting and shows a dialog
        // instead.
        assertTrue("the switch keeps the system's state", switch.isChecked)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.settle()
        // Drains the queued starts; single fails unless exactly one opens the app notification
        // settings.
        val intent: Intent = generateSequence { shadowOf(Launcher.app).nextStartedActivity }
            .single { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        assertEquals("uk.syroza", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
