/*
 * Checks the paywall, its prices and the purchase outcomes against LocalPlayStore, which is reset
 * before each test so every test starts unpaid. Tests reach the paywall in three ways: by tapping
 * into a premium path, by a push message whose notification opens MainActivity, or by navigating
 * straight to a dialog destination. They read prices from the dialog's texts. Purchase results are
 * read from the billing flags in Launcher.settings, and server calls from Launcher.backend.
 */
package uk.syroza

import android.app.NotificationManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.di.AppComponent
import billing.PurchaseHandler
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import playbilling.LocalPlayStore
import uk.syroza.service.FirebaseMessagingService
import uk.syroza.ui.MainActivity
import uk.syroza.ui.hazard.practice.categories.exclusive.GetExclusiveDialogFragment
import uk.syroza.ui.main.highway_code.rules_type_view.RulesTopicsByTypeViewFragment
import uk.syroza.ui.paywall.PaywallDialogFragment

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * Runs before each test: resets LocalPlayStore and sets core.is.update to false, so every
     * start goes past the intro to home.
     */
    @Before
    fun unpaidStore() {
        LocalPlayStore.reset()
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    /**
     * Getters, so each read sees the flags the purchase handling has just written rather than a
     * value taken once.
     */
    private val premium get() = Launcher.settings.getBoolean("billing.premium.is_purchased", false)
    private val clips get() = Launcher.settings.getBoolean("billing.exclusive_hazard_clips.is_purchased", false)

    /** Home -> Highway Code -> "Rules", a premium part of the hub. */
    private fun openRules(): MainActivity {
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        main.window.decorView.tap("Highway Code")
        main.window.decorView.tap("Rules")
        return main
    }

    @Test
    fun aLockedPathOpensThePaywallWithThePriceFromTheProductDetails() {
        // Without premium, tapping Rules shows PaywallDialogFragment in place of the rules list,
        // and the monthly price text comes from the store's product details.
        val main = openRules()
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        assertNull(Launcher.fragment<RulesTopicsByTypeViewFragment>(main))
        assertTrue("£9.99 / month" in Launcher.texts(Launcher.dialogRoot(main)!!))
    }

    @Test
    fun aDiscountPushOpensThePaywallWithTheDiscountAndItsCountdown() {
        // first launched a day ago: the discount runs for six more days
        Launcher.settings.edit().putLong("core.first_launch_date", System.currentTimeMillis() - 86_400_000).commit()
        Launcher.start()
        // The messaging service is built and fed a message directly. It must post exactly one
        // notification, and that notification's content intent then starts MainActivity as a tap
        // on it would.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("notification_title" to "Half price today", "notification_body" to "Tap to see")))
        val manager = Launcher.app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Launcher.settle()
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        val texts = Launcher.texts(Launcher.dialogRoot(main)!!)
        assertTrue(texts.toString(), "£4.99 for the first month, then £9.99 / month" in texts)
        // Six more days is 144 hours. The pattern also accepts 143, because time passes between
        // storing the launch date and reading the countdown, which can then fall just under the
        // whole hour.
        assertTrue(texts.toString(), texts.any { Regex("Offer ends in 14[34]h").containsMatchIn(it) })
    }

    @Test
    fun buyingTheSubscriptionSetsPremiumAndOpensTheLockedPath() {
        val main = openRules()
        // A purchase is queued before Continue is tapped, so the purchase flow the tap starts ends
        // as bought.
        LocalPlayStore.enqueuePurchase("sub_dt_full_kit")
        Launcher.dialogRoot(main)!!.tap("Continue")
        // Purchase handling completes later, so the test idles until the premium flag is written
        // instead of asserting at once; the bought subscription id is stored next to it.
        assertTrue(Launcher.idleUntil { premium })
        assertEquals("sub_dt_full_kit", Launcher.settings.getString("billing.bought_subscription", null))
        assertNull("paywall closed", Launcher.dialogRoot(main))
        // The server call also happens after the purchase, so the test waits for Launcher.backend
        // to record a paid user.
        assertTrue("the server is told", Launcher.idleUntil { Launcher.backend.paidUsers.isNotEmpty() })
        main.window.decorView.tap("Rules")
        assertNotNull(Launcher.fragment<RulesTopicsByTypeViewFragment>(main))
    }

    @Test
    fun aPurchaseFlowTheStoreEndsUnpaidLeavesTheLocksInPlace() {
        // With nothing queued, the purchase flow ends unpaid and Restore purchases finds nothing,
        // so both billing flags must stay false.
        val main = openRules()
        Launcher.dialogRoot(main)!!.tap("Continue")
        Launcher.dialogRoot(main)!!.tap("Restore purchases")
        assertFalse(premium)
        assertFalse(clips)
        // The paywall is dismissed by hand, and the lock must still hold: tapping Rules again
        // opens the paywall once more.
        Launcher.resumedFragments(main).filterIsInstance<PaywallDialogFragment>().single().dismiss()
        Launcher.settle()
        main.window.decorView.tap("Rules")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
    }

    @Test
    fun onlyAPurchasedProductOfTheListedIdsSetsPremium() {
        Launcher.start()
        // The purchase handler is taken from the app's generated component and cast to
        // PurchaseHandler, so handlePurchase can be called without a store flow.
        val handler = (Launcher.app.generatedComponent() as AppComponent).purchaseStoreProvider.get() as PurchaseHandler
        // Builds a Purchase from the JSON the billing library parses. It holds one product id, a
        // purchaseState that defaults to 1 and a token made from the id, and the signature is left
        // empty.
        fun purchase(id: String, state: Int = 1) = Purchase(JSONObject().put("productIds", JSONArray().put(id))
            .put("purchaseState", state).put("purchaseToken", "t-$id").toString(), "")
        // Neither call sets premium: sub_dt_trial_kit is not among the ids that grant it, and the
        // offer id arrives with state 4 rather than the purchased state 1. The same offer id with
        // state 1 then does set it.
        handler.handlePurchase(purchase("sub_dt_trial_kit"))
        handler.handlePurchase(purchase("sub_dt_full_kit_offer1", state = 4))
        assertFalse(premium)
        handler.handlePurchase(purchase("sub_dt_full_kit_offer1"))
        assertTrue(premium)
    }

    @Test
    fun theExclusiveClipsDialogShowsItsPriceAndClosesWhenBought() {
        val main = Launcher.start()
        // The exclusive clips dialog is opened by its navigation destination and settled before
        // its root is read.
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.getExclusiveDialogFragment)
        Launcher.settle()
        val dialog = checkNotNull(Launcher.dialogRoot(main))
        assertNotNull(Launcher.fragment<GetExclusiveDialogFragment>(main))
        assertTrue(Launcher.texts(dialog).any { "£1.99" in it })
        LocalPlayStore.enqueuePurchase("dt_exclusive_hazard_clips")
        // Buying the clips sets only the clips flag, leaves premium false and closes the dialog.
        dialog.findViewById<View>(R.id.btn_subscribe).performClick()
        assertTrue(Launcher.idleUntil { clips })
        assertFalse(premium)
        assertNull(Launcher.dialogRoot(main))
    }
}
