/*
 * Builds each object the dependency graph needs, chosen by a fixed integer id from 0 to 48:
 * notification and analytics helpers, the premium store, preference handles keyed by string,
 * database-backed repositories and platform services. Each branch pulls its inputs from other
 * providers held by component, so asking for one id can build several others first; id 0, for
 * example, asks for the notification manager, premium store and analytics logger. get() keeps no
 * state of its own. An id outside 0 to 48 reaches the else branch and throws AssertionError
 * carrying that id.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import email.DatabaseHolder
import email.EldaTixRepository
import email.GuideRepository
import app.notification.NotificationFactory
import com.fredporciuncula.flow.preferences.Preference
import javax.inject.Provider
import billing.PurchaseHandler
import app.notification2.NotificationScheduler

/**
 * Creates the dependency identified by [providerId] from [component].
 */
class ServiceProvider2(val component: AppComponent, val providerId: Int) : Provider<Any> {

    /**
     * The result is typed Any, so callers must cast it. Inputs taken from component are cast with
     * as, and a provider that returns the wrong class fails there with ClassCastException. Generic
     * arguments such as Preference<Boolean> are erased at runtime and are not checked by these
     * casts.
     */
    override fun get(): Any =
        when (providerId) {
            0 -> {
                // checkNotNullFromProvides throws right away if the context module gave null, so a
                // null never reaches the constructor.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Arguments are fetched in the order written, and each fetch may build further
                // objects first, such as the two preferences the premium store needs.
                NotificationFactory(
                    context,
                    component.notificationManagerProvider.get() as NotificationManager,
                    component.premiumProductStoreProvider.get() as PremiumProductStore,
                    component.analyticsLoggerProvider.get() as AnalyticsLogger,
                )
            }
            1 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // "notification" is the value of Context.NOTIFICATION_SERVICE, so this looks up
                // the platform notification service.
                val manager = context.getSystemService("notification") as NotificationManager
                Preconditions.checkNotNullFromProvides(manager)
                manager
            }
            // The preferences are assigned inside apply, so the store is returned only after both
            // handles are attached.
            2 -> PremiumProductStore().apply {
                premiumPurchased = component.premiumPurchasedProvider.get() as Preference<Boolean>
                secondaryPurchase = component.secondaryPurchaseProvider.get() as Preference<Boolean>
            }
            // FlowSharedPreferences returns a handle on the key, not a value read once. The
            // default is used while the key is absent, and stored values are found only by this
            // exact string, so editing any key here would lose values already saved under it.
            3 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.exclusive_hazard_clips.is_purchased", false)
            // Wraps whatever SharedPreferences its provider returns, so preference handles built
            // from this object read and write through that store.
            4 -> FlowSharedPreferences(component.sharedPreferencesProvider.get() as SharedPreferences)
            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // MODE_PRIVATE keeps the file private to this app. The name system_settings
                // selects which file backs the preferences, so a different name would start from
                // empty values.
                val sharedPreferences = context.getSharedPreferences("system_settings", Context.MODE_PRIVATE)
                Preconditions.checkNotNullFromProvides(sharedPreferences)
                sharedPreferences
            }
            6 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.premium.is_purchased", false)
            // The context is checked for null before it is stored, and all four fields are set
            // before the logger is returned.
            7 -> AnalyticsLogger().apply {
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                context = appContext
                firebaseAnalytics = component.firebaseAnalyticsProvider.get() as FirebaseAnalytics
                primaryTracker = component.primaryTrackerProvider.get() as Preference<Long>
                secondaryTracker = component.secondaryTrackerProvider.get() as Preference<Boolean>
            }
            8 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // FirebaseAnalytics.getInstance takes the application context checked above and
                // returns the library's analytics instance.
                val instance = FirebaseAnalytics.getInstance(context)
                Preconditions.checkNotNullFromProvides(instance)
                instance
            }
            9 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                // "core.first_launch_date", defaulting to 0
                preferences.getLong("core.first_launch_date", 0L)
            }
            // Unlike most flags here, this one defaults to true, so reads give true until false is
            // stored.
            10 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("billing.should_notify_analytics", true)
            11 -> ComponentHolder(this)
            // No default is passed, so the library's own default for strings is used while the key
            // is absent.
            12 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getString(
                "core.firebase.push_token"
            )
            13 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                preferences.getInt("core.version", 0)
            }
            14 -> {
                NotificationScheduler.Companion
                // WorkManager comes from its provider instead of a direct getInstance call here.
                NotificationScheduler(component.workControllerProvider.get() as WorkManager)
            }
            15 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // WorkManager.getInstance returns the app's WorkManager for the given context.
                val workController = WorkManager.getInstance(context)
                Preconditions.checkNotNullFromProvides(workController)
                workController
            }
            16 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                ContentStackManager(context)
            }
            17 -> {
                RateUsManager.Companion
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                RateUsManager(context)
            }
            // Only three values are kept. Requesting the analytics logger still runs its provider,
            // so any work that provider does happens even though its result is dropped.
            18 -> PurchaseHandler().apply {
                purchaseManager = component.premiumProductStoreProvider.get() as PremiumProductStore
                // fetched but not kept
                component.analyticsLoggerProvider.get() as AnalyticsLogger
                boughtSubscription = component.boughtSubscriptionProvider.get() as Preference<String?>
                context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            }
            19 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getString(
                "billing.bought_subscription"
            )
            // The type argument is inferred as Boolean from false.
            20 -> QuestionRepository(false)
            21 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is.update", true)
            // ONE_TWO_WEEKS is read while this key is absent. The sent copy under
            // core.sent_test_date_range defaults to NONE, so the two differ until the sent key is
            // written.
            22 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getEnum(
                "core.test_date_range",
                TestDateRange.ONE_TWO_WEEKS
            )
            23 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getString(
                "core.firebase.sent_push_token"
            )
            24 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getEnum(
                "core.sent_test_date_range",
                TestDateRange.NONE
            )
            // The explicit String? argument is needed because null alone gives the compiler no
            // type to infer.
            25 -> QuestionRepository<String?>(null)
            26 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getString(
                "core.user_key"
            )
            27 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Takes its preference from the same premiumPurchasedProvider the premium store
                // uses, so both read through a handle obtained from one provider.
                BreakdownManager(context, component.premiumPurchasedProvider.get() as Preference<Boolean>)
            }
            28 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                VideosManager(context)
            }
            29 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is_user_shared", false)
            // A new empty map is created on each call, so repositories from separate get() calls
            // never share map contents.
            30 -> QuestionRepository<MutableMap<Int, Int>>(mutableMapOf())
            31 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.review.should_show", true)
            32 -> {
                val preferences = component.flowSharedPreferencesProvider.get() as FlowSharedPreferences
                // The counter reads as 0 until something stores a value.
                preferences.getInt(
                    "core.review.successful_exams_taken",
                    0
                )
            }
            33 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("analytics.notify_main_screen_first_appear", true)
            34 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences).getEnum(
                "core.vehicle_type",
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
                // Each repository calls component.createDatabase() on its own. Whether those calls
                // return one shared AppDatabase depends on that method, not on this branch.
                database = component.createDatabase()
            }
            // Built with no database or preferences set here.
            40 -> ArticleRepo()
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The premium store goes to the constructor, while the four preferences are
                // assigned afterwards in apply, so code run inside the constructor cannot read
                // them.
                NetworkFunctions(
                    context,
                    component.premiumProductStoreProvider.get() as PremiumProductStore
                ).apply {
                    boughtSubscription = component.boughtSubscriptionProvider.get() as Preference<String?>
                    firebasePushToken = component.firebasePushTokenProvider.get() as Preference<String>
                    // fetched but not kept
                    component.networkPreferenceProvider.get() as Preference<*>
                    sentFirebasePushToken = component.sentFirebasePushTokenProvider.get() as Preference<String>
                    userKey = component.userKeyProvider.get() as Preference<String>
                }
            }
            // HazardRepo and QuestionRepo get the same two inputs: a database and the vehicle-type
            // preference from vehicleTypeProvider.
            42 -> HazardRepo().apply {
                database = component.createDatabase()
                vehicleType = component.vehicleTypeProvider.get() as Preference<VehicleType>
            }
            43 -> QuestionRepo().apply {
                database = component.createDatabase()
                vehicleType = component.vehicleTypeProvider.get() as Preference<VehicleType>
            }
            44 -> EldaTixRepository().apply {
                database = component.createDatabase()
            }
            45 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Unlike the other repositories built here, HistoryRepo also takes the context,
                // which is checked for null before construction.
                HistoryRepo(context).apply {
                    database = component.createDatabase()
                    vehicleType = component.vehicleTypeProvider.get() as Preference<VehicleType>
                }
            }
            46 -> GuideRepository().apply {
                database = component.createDatabase()
            }
            47 -> {
                // DatabaseHolder receives the database through its constructor rather than by
                // property assignment as the repositories do.
                val database: AppDatabase = component.createDatabase()
                DatabaseHolder(database)
            }
            48 -> (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.is_smart_study_active", false)
            else -> throw AssertionError(providerId)
        }
}
