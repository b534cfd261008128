/*
 * Application class that, on process start, forces light mode, starts AppsFlyer, creates
 * notification channels, plants a Timber debug tree and refreshes the push token. It reloads
 * questions only when the installed version code exceeds the stored one, cancels scheduled
 * notifications for premium users, and sets a flag when the process first reaches the started
 * state. It also holds the current main navigation item as a state flow that navigation code
 * updates through setNavItem. onCreate reads the lateinit injected fields after super.onCreate, so
 * injection must be complete by then or those reads throw.
 */
package uk.syroza

import app.billing.PremiumProductStore
import app.di.BaseApplication
import app.notification.NotificationFactory
import app.notification2.NotificationScheduler

import uk.syroza.ui.main.MainNavListener
import uk.syroza.ui.main.NotificationAnalyticsData

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import androidx.work.Configuration

import com.fredporciuncula.flow.preferences.Preference

import timber.log.Timber

import tracking.AppTracker

import uk.syroza.contentstack.ContentStackManager
import uk.syroza.managers.LoadQuestionsManager
import uk.syroza.rateus.RateUsManager
import uk.syroza.ui.main.MainNavItem

class Application : BaseApplication(), Configuration.Provider, MainNavListener, NotificationAnalyticsData {

    @Inject
    lateinit var workManagerFunctions: NotificationScheduler

    @Inject
    lateinit var rateUsManager: RateUsManager

    @Inject
    lateinit var prevVersion: Preference<Int>

    @Inject
    lateinit var firebasePushTokenPref: Preference<Boolean>

    @Inject
    lateinit var purchaseManager: PremiumProductStore

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var notificationFunctions: NotificationFactory

    @Inject
    lateinit var loadQuestionsManager: LoadQuestionsManager

    @Inject
    lateinit var contentStackManager: ContentStackManager

    /**
     * Starts on MAIN, and collectors of navItemBuffer see only the latest item because a StateFlow
     * skips equal values.
     */
    private val navItemFlow = MutableStateFlow(MainNavItem.MAIN)

    override val navItemBuffer = navItemFlow.asStateFlow()

    /**
     * Becomes true on the first process ON_START, and nothing here resets it.
     */
    var initialized = false

    override fun setNavItem(navItem: MainNavItem) {
        navItemFlow.value = navItem
    }

    /**
     * Requests a token only in debug builds or while the preference is still true, and a
     * successful fetch clears it, so release builds retry on each launch until one succeeds.
     */
    fun refreshFirebaseToken() {
        val initialPush = firebasePushTokenPref.get()

        if (BuildConfig.DEBUG || initialPush) {
            FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        firebasePushTokenPref.set(false)
                    }
                }
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Forces light mode app-wide, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val appsflyerId = getString(R.string.appsflyer_id)
        AppsFlyerLib.getInstance().init(appsflyerId, null, this)
        val mode = if (BuildConfig.DEBUG) {
            "debug"
        } else {
            "release"
        }
        mode == "debug"
        AppsFlyerLib.getInstance().start(this)

        val versionCode =
            this.packageManager.getPackageInfo(baseContext.packageName, 0).versionCode

        // Notification channels exist only from API 26, so older devices skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationFunctions.createNotificationChannels()
        }

        plantTimberTree()
        refreshFirebaseToken()

        // For example, with 41 stored and 42 installed, the stored value becomes 42 and questions
        // load, and a later launch on 42 skips the load.
        if (prevVersion.get() < versionCode) {
            prevVersion.set(versionCode)
            loadQuestionsManager.run(this)
        }

        // Premium owners have scheduled notifications cancelled, and for other users scheduling is
        // left untouched here.
        val scheduleNotifications =
            purchaseManager.premiumPurchased.get()
        if (scheduleNotifications) {
            workManagerFunctions.cancelNotifications()
        }

        // Observes the whole-process lifecycle rather than one activity, so ON_START marks the app
        // first reaching the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    initialized = true
                }
            }
        )

        contentStackManager.initialize()
        rateUsManager.initialChecks(versionCode.toLong())
    }

    companion object {
        const val INITIAL_STATE = 0

        fun plantTimberTree() {
            Timber.plant(Timber.DebugTree())
        }
    }
}
