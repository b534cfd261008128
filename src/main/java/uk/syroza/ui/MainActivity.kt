/*
 * Hosts the app's navigation screen and handles the end of a Play Billing purchase flow. On
 * creation it inflates the layout and starts lifecycle-bound collectors for the user key, the
 * premium flag and the push token. On Android 13 and later it also asks for notification
 * permission, except on the first run. Each onStart queues a product query and two purchase
 * queries (in-app and subscriptions) on the billing manager, which runs them once connected.
 * Billing results arrive in onPurchasesUpdated, which acts only while the shared purchaseInitiated
 * flag is true; it notifies registered callbacks, records analytics and currency for subscription
 * products, acknowledges the purchase and then clears the flag.
 */
package uk.syroza.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.analytics.AnalyticsLogger
import app.billing.BillingManager
import app.billing.PremiumProductStore
import app.billing.ProductQueryTask
import app.databinding.MainBinding
import app.di.ValueBox
import app.notification2.NotificationScheduler
import app.base.BaseActivity
import app.session.SessionViewModel
import app.session.PurchasesQueryListener
import app.session.UnlockCallback
import app.task.DispatchTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.appsflyer.AppsFlyerLib
import com.fredporciuncula.flow.preferences.Preference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import drawer.DrawerProfileLink
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.purchase.PurchaseManager
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.ui.common.TestDateViewModel

/**
 * Activity that doubles as the Play Billing PurchasesUpdatedListener; its purchase handling
 * depends on purchaseInitiated being true at the moment a result arrives.
 */
class MainActivity : BaseActivity(0), PurchasesUpdatedListener {

    /**
     * Handed to the in-app (0) and subscription (1) purchase queries in onStart only through weak
     * references, so these fields are what keep the listeners reachable while the activity lives.
     */
    val purchaseListener = PurchasesQueryListener(this, 0)
    val subscriptionListener = PurchasesQueryListener(this, 1)
    val mainViewModel: SessionViewModel by viewModels()
    val appViewModel: TestDateViewModel by viewModels()

    @Named("defaultDrawerProfileLink")
    @Inject
    lateinit var defaultDrawerProfileLink: DrawerProfileLink
    @Inject
    lateinit var notificationHelper: NotificationScheduler
    @Inject
    lateinit var analyticsFunctions: AnalyticsLogger
    @Inject
    lateinit var billingManager: BillingManager
    @Named("userNotificationId")
    @Inject
    lateinit var pushNotificationKey: Preference<String>
    @Named("userPushNotificationName")
    @Inject
    lateinit var pushName: ValueBox<String?>
    @Named("userUserId")
    @Inject
    lateinit var userKey: Preference<String>
    @field:[Inject Named("firebasePushToken")]
    lateinit var firebasePushToken: Preference<String>
    @field:[Inject Named("analyticsEnabled")]
    lateinit var analyticsEnabledFlow: Preference<TestDateRange>
    @field:[Inject Named("isFirstRun")]
    lateinit var isFirstRun: Preference<Boolean>
    @field:[Inject Named("purchaseInitiated")]
    lateinit var isPurchaseInitiated: ValueBox<Boolean>
    /**
     * Each callback gets onStart before an OK billing result is processed and onSuccess after it.
     */
    val purchaseCallbacks = ArrayList<UnlockCallback>()
    @Inject
    lateinit var purchaseManager: PremiumProductStore

    @Named("SelectedProductId")
    @Inject
    lateinit var selectedProductId: Preference<TestDateRange>

    /**
     * Lazy because the nav controller can only be found after setContentView has attached the nav
     * host; its first use is in onSupportNavigateUp.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration(findNavController(R.id.nav_host_fragment_content_main).graph)
    }


    /**
     * Registered as a property so it exists before the activity reaches STARTED, as the Activity
     * Result API requires; a denial only shows a short toast and nothing retries.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            Toast.makeText(
                this,
                "Permission denied. Notifications will not be displayed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Updates that arrive while no purchase was started are ignored entirely, including the
        // flag and push name reset at the end.
        if (isPurchaseInitiated.value) {
            // Non-OK codes, such as a user cancel, skip the callbacks and acknowledgement but
            // still clear the flag and push name below.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseCallbacks.forEach { it.onStart() }
                // Only the first purchase in the list is handled; a null or empty list still leads
                // to onSuccess for every callback.
                purchases?.firstOrNull()?.let { purchase ->
                    val subscriptionIds = listOf(
                        "sub_dt_full_kit",
                        "sub_dt_full_kit_offer1",
                        "sub_dt_full_kit_offer2"
                    )
                    val isProductInList = purchase.products.any { it in subscriptionIds }
                    if (isProductInList) {
                        // The time-to-purchase bucket is reported only once, because the flag is
                        // cleared right after the property is set.
                        if (analyticsFunctions.shouldNotifyAnalytics.get() as Boolean) {
                            val timeNow = LocalDateTime.now()
                            val time1OfAppStart = LocalDateTime.ofInstant(
                                Instant.ofEpochMilli((analyticsFunctions.firstLaunchDate.get() as Number).toLong()),
                                ZoneId.systemDefault()
                            )
                            val diffInMinutes = time1OfAppStart.until(timeNow, ChronoUnit.MINUTES)
                            // Ranges are checked in order, so shared edges go to the lower bucket:
                            // 60 minutes gives "0-1" and 300 gives "1-5". A first launch 2000
                            // minutes ago gives "30-inf", as does a negative difference when the
                            // stored launch date lies in the future.
                            val group = when {
                                diffInMinutes in 0..60 -> "0-1"
                                diffInMinutes in 60..300 -> "1-5"
                                diffInMinutes in 300..600 -> "5-10"
                                diffInMinutes in 600..1440 -> "10-24"
                                diffInMinutes in 1440..1620 -> "24-27"
                                diffInMinutes in 1620..1800 -> "27-30"
                                else -> "30-inf"
                            }
                            analyticsFunctions.firebaseAnalytics.setUserProperty(group, "time_bought_group")
                            analyticsFunctions.shouldNotifyAnalytics.set(false)
                        }
                        // This cannot throw here, because isProductInList being true means
                        // products has at least one element; it takes the first product in the
                        // list.
                        val productId = purchase.products.firstOrNull()!!
                        // The currency comes from the cached product details of the matching
                        // product: first offer, first pricing phase. If that flow has not emitted
                        // yet (empty replayCache) or any step is null, an exception is logged to
                        // Crashlytics and "GBP" is used.
                        val currency =
                            when (productId) {
                                "sub_dt_full_kit_offer1" -> purchaseManager.offer1Flow.replayCache.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                                "sub_dt_full_kit_offer2" -> purchaseManager.offer2Flow.replayCache.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                                "sub_dt_full_kit" -> purchaseManager.subProductFlow.replayCache.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                                else -> null
                            }
                            ?: run {
                                FirebaseCrashlytics.getInstance().recordException(PurchaseManager.ErrorLoadingDataException("Error loading currency"))
                                "GBP"
                            }
                        AppsFlyerLib.getInstance().setCurrencyCode(currency)
                        // Fails fast when the analytics helper has no context yet
                        analyticsFunctions.applicationContext
                        when (productId) {
                            "sub_dt_full_kit_offer1" -> {
                            }

                            "sub_dt_full_kit_offer2" -> {
                            }

                            "sub_dt_full_kit" -> {
                            }

                            "dt_exclusive_hazard_clips" -> {
                            }

                            else -> {
                                throw IllegalArgumentException("Unknown product id: $productId")
                            }
                        }
                    }
                    // Acknowledgement runs for the first purchase whatever its product, not only
                    // for the subscription ids above.
                    billingManager.acknowledgePurchase(purchase)
                }
                purchaseCallbacks.forEach { it.onSuccess() }
            }
            // Cleared for every response code once a purchase was started, so a later update
            // without a new start is ignored.
            isPurchaseInitiated.value = false
            pushName.value = null

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(R.style.Theme_Application)
        super.onCreate(savedInstanceState)
        MainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        enableEdgeToEdge()

        // Generate a user key when none is stored yet
        if (userKey.isNotSet() || (userKey.get() as CharSequence).isBlank()) {
            // Only non-blank keys pass, so listener 0 first sees a value once a key is stored;
            // repeatOnLifecycle(CREATED) keeps collection running until the activity is destroyed.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    userKey.asFlow()
                        .filter { it.isNotBlank() }
                        .collect(PreferenceListener(this@MainActivity, 0))
                }
            }

            mainViewModel.generateUserKey()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every value of the premium flag, including the one stored at start, is passed to
                // listener 1.
                purchaseManager.premiumPurchased.asFlow()
                    .collect(PreferenceListener(this@MainActivity, 1))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Blank tokens are dropped, so listener 2 only receives a stored token.
                firebasePushToken.asFlow()
                    .filterNot { it.isBlank() }
                    .collect(PreferenceListener(this@MainActivity, 2))
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The prompt is skipped on the first run, and below Android 13, where
            // POST_NOTIFICATIONS is not a runtime permission.
            if (!(isFirstRun.get() as Boolean)) {
                // Check if the permission is granted
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The system asks for a rationale after an earlier denial; the dialog's OK
                    // button launches the same request.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                        showPermissionRationale()
                    } else {
                        // Request the notification permission.
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Tasks are queued on every start, so returning to the app re-runs the product query and
        // both purchase queries once billing is connected.
        billingManager.runWhenConnected(
            ProductQueryTask(billingManager, 0)
        )
        billingManager.runWhenConnected(
            DispatchTask(billingManager, BillingClient.ProductType.INAPP, WeakReference(purchaseListener), 22)
        )

        billingManager.runWhenConnected(
            DispatchTask(billingManager, BillingClient.ProductType.SUBS, WeakReference(subscriptionListener), 22)
        )
    }

    fun showPermissionRationale() {
        AlertDialog.Builder(this)
            .setTitle(R.string.notification_measurement_technique_enabled_title)
            .setMessage(R.string.notification_measurement_technique_disabled)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Falls back to the default up handling when the nav controller cannot go up, for example
        // at a top-level destination of the graph.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
