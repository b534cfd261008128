package app.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences

import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics

import uk.syroza.contentstack.ContentStackManager
import uk.syroza.data.video.download.VideosManager
import uk.syroza.db.AppDatabase
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.db.pojo.VehicleType
import uk.syroza.di.network.NetworkFunctions
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.ArticleRepo
import uk.syroza.repo.HazardRepo
import uk.syroza.repo.HistoryRepo
import uk.syroza.repo.QuestionRepo
import uk.syroza.repo.ReportRepo

import app.analytics.AnalyticsLogger
import app.billing.PremiumProductStore
import breakdown.BreakdownManager
import checks.ProvisionChecks
import data.DatabaseSource
import data.LocalRepository
import email.EldaTixRepository
import app.notification.NotificationFactory
import prefs.KeyedPreference
import prefs.LongPreference
import prefs.StoredPreference
import provider.ValueProvider
import billing.PurchaseHandler
import app.notification2.NotificationScheduler
import support.PreferenceSerializer
import support.WorkController
import workimpl.WorkControllerImpl

/**
 * Creates the dependency identified by [providerId] from [component].
 */
class ServiceProvider2(val component: AppComponent, val providerId: Int) : ValueProvider {

    /**
     * Every call builds or looks up the value afresh, and nothing is cached here. An id outside 0
     * to 48 throws AssertionError carrying that id, so each new binding needs its own branch.
     */
    override fun get(): Any =
        when (providerId) {
            0 -> {
                val context = component.applicationContextModule.applicationContext
                // The application context is checked before it reaches the factory. The other
                // three dependencies come from their own providers.
                ProvisionChecks.checkProvided(context)
                NotificationFactory(
                    context,
                    component.notificationManagerProvider.get() as NotificationManager,
                    component.premiumProductStoreProvider.get() as PremiumProductStore,
                    component.analyticsLoggerProvider.get() as AnalyticsLogger,
                )
            }
            1 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // "notification" is the value of Context.NOTIFICATION_SERVICE. The lookup result
                // is checked before the manager is returned.
                val manager = context.getSystemService("notification") as NotificationManager
                ProvisionChecks.checkProvided(manager)
                manager
            }
            2 -> PremiumProductStore().apply {
                premiumPurchased = component.premiumPurchasedProvider.get() as StoredPreference
                secondaryPurchase = component.secondaryPurchaseProvider.get() as StoredPreference
            }
            // These keys name values already stored on devices. Renaming one makes existing
            // installs fall back to the default given here.
            3 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.exclusive_hazard_clips.is_purchased", false)
            // This wraps whatever SharedPreferences the component supplies, and the stored
            // preferences below are all read through this wrapper.
            4 -> FlowSharedPreferences(component.sharedPreferencesProvider.get() as SharedPreferences)
            5 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // MODE_PRIVATE keeps this file readable only by this app's user ID.
                val sharedPreferences = context.getSharedPreferences("system_settings", Context.MODE_PRIVATE)
                ProvisionChecks.checkProvided(sharedPreferences)
                sharedPreferences
            }
            6 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.premium.is_purchased", false)
            7 -> AnalyticsLogger().apply {
                val appContext = component.applicationContextModule.applicationContext
                // The context is checked before it is assigned, and the remaining fields are then
                // filled from other providers.
                ProvisionChecks.checkProvided(appContext)
                context = appContext
                firebaseAnalytics = component.firebaseAnalyticsProvider.get() as FirebaseAnalytics
                primaryTracker = component.primaryTrackerProvider.get() as StoredPreference
                secondaryTracker = component.secondaryTrackerProvider.get() as StoredPreference
            }
            8 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                // FirebaseAnalytics.getInstance returns one shared instance per process, so
                // repeated gets give the same object.
                val instance = FirebaseAnalytics.getInstance(context)
                ProvisionChecks.checkProvided(instance)
                instance
            }
            9 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                // "core.first_launch_date", defaulting to 0
                LongPreference(0L, preferences.keyFlow, preferences.sharedPreferences, preferences.coroutineContext)
            }
            // This defaults to true, so a fresh install reads as needing to notify analytics until
            // false is stored.
            10 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.should_notify_analytics", true)
            // This passes the provider itself, so the holder keeps both id 11 and the component it
            // came from.
            11 -> ComponentHolder(this)
            12 -> FlowSharedPreferences.c(
                component.flowSharedPreferencesProvider.get() as FlowSharedPreferences,
                "core.firebase.push_token"
            )
            13 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                KeyedPreference("core.version", preferences.keyFlow, preferences.sharedPreferences, preferences.coroutineContext)
            }
            14 -> {
                // The companion's value is not used. Evaluating it only makes sure the companion
                // object is initialized before the constructor runs.
                NotificationScheduler.Companion
                NotificationScheduler(component.workControllerProvider.get() as WorkController)
            }
            15 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                val workController = WorkControllerImpl.getInstance(context)
                ProvisionChecks.checkProvided(workController)
                workController
            }
            16 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                ContentStackManager(context)
            }
            17 -> {
                // As with the scheduler, the bare companion reference forces its initialization
                // before the manager is built.
                RateUsManager.Companion
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                RateUsManager(context)
            }
            18 -> PurchaseHandler().apply {
                purchaseManager = component.premiumProductStoreProvider.get() as PremiumProductStore
                // fetched but not kept
                component.analyticsLoggerProvider.get() as AnalyticsLogger
                boughtSubscription = component.boughtSubscriptionProvider.get() as StoredPreference
            }
            19 -> FlowSharedPreferences.c(
                component.flowSharedPreferencesProvider.get() as FlowSharedPreferences,
                "billing.bought_subscription"
            )
            20 -> QuestionRepository(false)
            21 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is.update", true)
            22 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).b(
                "core.test_date_range",
                PreferenceSerializer(0),
                TestDateRange.ONE_TWO_WEEKS
            )
            23 -> FlowSharedPreferences.c(
                component.flowSharedPreferencesProvider.get() as FlowSharedPreferences,
                "core.firebase.sent_push_token"
            )
            24 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).b(
                "core.sent_test_date_range",
                PreferenceSerializer(1),
                TestDateRange.NONE
            )
            25 -> QuestionRepository(null)
            26 -> FlowSharedPreferences.c(
                component.flowSharedPreferencesProvider.get() as FlowSharedPreferences,
                "core.user_key"
            )
            27 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                BreakdownManager(context, component.premiumPurchasedProvider.get() as StoredPreference)
            }
            28 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                VideosManager(context)
            }
            29 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is_user_shared", false)
            // The map is created inside the branch, so separate get calls never share the same map
            // instance.
            30 -> QuestionRepository<MutableMap<Int, Int>>(mutableMapOf())
            // Review prompts default to showing, and only a stored false turns each one off.
            31 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.review.should_show", true)
            32 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                KeyedPreference(
                    "core.review.successful_exams_taken",
                    preferences.keyFlow,
                    preferences.sharedPreferences,
                    preferences.coroutineContext
                )
            }
            33 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("analytics.notify_main_screen_first_appear", true)
            34 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).b(
                "core.vehicle_type",
                PreferenceSerializer(2),
                VehicleType.NONE
            )
            35 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.tts_enabled", false)
            36 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is_smart_study_initial_collecting", true)
            37 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.review.should_shou_non_premium", true)
            38 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.review.should_show_during_test", true)
            39 -> ReportRepo().apply {
                database = component.createDatabase()
            }
            40 -> ArticleRepo()
            41 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                NetworkFunctions(
                    context,
                    component.premiumProductStoreProvider.get() as PremiumProductStore
                ).apply {
                    boughtSubscription = component.boughtSubscriptionProvider.get() as StoredPreference
                    firebasePushToken = component.firebasePushTokenProvider.get() as StoredPreference
                    // fetched but not kept
                    component.networkPreferenceProvider.get() as StoredPreference
                    sentFirebasePushToken = component.sentFirebasePushTokenProvider.get() as StoredPreference
                    userKey = component.userKeyProvider.get() as StoredPreference
                }
            }
            42 -> HazardRepo().apply {
                database = component.createDatabase()
                vehicleType = component.vehicleTypeProvider.get() as StoredPreference
            }
            43 -> QuestionRepo().apply {
                database = component.createDatabase()
                vehicleType = component.vehicleTypeProvider.get() as StoredPreference
            }
            44 -> EldaTixRepository().apply {
                database = component.createDatabase()
            }
            45 -> {
                val context = component.applicationContextModule.applicationContext
                ProvisionChecks.checkProvided(context)
                HistoryRepo(context).apply {
                    database = component.createDatabase()
                    vehicleType = component.vehicleTypeProvider.get() as StoredPreference
                }
            }
            46 -> LocalRepository().apply {
                database = component.createDatabase()
            }
            47 -> {
                // The database is created first and passed into the constructor, unlike the
                // repositories that receive it after construction.
                val database: AppDatabase = component.createDatabase()
                DatabaseSource(database)
            }
            48 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is_smart_study_active", false)
            else -> throw AssertionError(providerId)
        }
}
