/*
 * Builds and holds the application-wide dependency graph. Each binding id from 0 to 48 gets its
 * own ServiceProvider2, keyed by this component and the id and wrapped by Dagger's DoubleCheck, so
 * the first get() builds the object and every later get() returns that same one. The alias fields
 * at the bottom hand out those same provider objects under other names. The two component builders
 * pass this instance down, so child components reach the same graph. No provider here holds the
 * Room database: createDatabase and its two aliases build a new database object on every call.
 */
package app.di

import androidx.room.Room
import app.db.schema.Migrations
import binding.Binder
import binding.Factory
import builders.ActivityRetainedComponentBuilder
import builders.ServiceComponentBuilder
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import holder.Holder
import injection.Injector
import javax.inject.Provider
import modules.Converters
import uk.syroza.db.AppDatabase

/**
 * One object serves as injector, factory, binder, holder and DependencyGraph, so whichever
 * interface a consumer asks for, it reaches the same providers. The six modules are kept as public
 * properties; inside this class, appContext feeds createDatabase and the applicationContextModule
 * alias.
 */
class AppComponent(val networkModule: Converters, val appContext: ApplicationContextModule, val prefs: Converters, val dataSource: Converters, val logger: Converters, val config: Converters) : Injector, Factory, Binder, Holder, DependencyGraph {

    /**
     * This is assigned before any provider below is created, so code that is handed this component
     * during construction finds the field already set.
     */
    val appComponent: AppComponent = this
    /**
     * The order of ids in these declarations does not change the results, since DoubleCheck defers
     * each ServiceProvider2 get() until first use. Once wrapped, a provider builds its object at
     * most once, even when threads race, and keeps it for the life of this component.
     */
    val bindingProvider1: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 1))
    val bindingProvider5: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 5))
    val bindingProvider4: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 4))
    val bindingProvider3: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 3))
    val bindingProvider6: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 6))
    val bindingProvider2: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 2))
    val bindingProvider8: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 8))
    val bindingProvider9: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 9))
    val bindingProvider10: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 10))
    val bindingProvider7: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 7))
    val bindingProvider0: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 0))
    /**
     * It is declared without an initializer, so Kotlin requires the init block below to assign it
     * before construction ends. It still takes its place in declaration order, after
     * bindingProvider0 and before bindingProvider12.
     */
    val bindingProvider11: Provider<Any>

    init {
        // Id 11 is the assisted factory for NotificationWorker, built by the singleton provider
        // like every other id.
        val provider: Provider<Any> = ServiceProvider2(this, 11)
        // Wrap the provider so its instance is created only once
        bindingProvider11 = DoubleCheck.provider(provider)
    }

    val bindingProvider12: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 12))
    val bindingProvider13: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 13))
    val bindingProvider15: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 15))
    val bindingProvider14: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 14))
    val bindingProvider16: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 16))
    val bindingProvider17: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 17))
    val bindingProvider19: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 19))
    val bindingProvider18: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 18))
    val bindingProvider20: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 20))
    val bindingProvider21: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 21))
    val bindingProvider22: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 22))
    val bindingProvider23: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 23))
    val bindingProvider24: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 24))
    val bindingProvider25: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 25))
    val bindingProvider26: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 26))
    val bindingProvider27: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 27))
    val bindingProvider28: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 28))
    val bindingProvider29: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 29))
    val bindingProvider30: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 30))
    val bindingProvider31: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 31))
    val bindingProvider32: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 32))
    val bindingProvider33: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 33))
    val bindingProvider34: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 34))
    val bindingProvider35: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 35))
    val bindingProvider36: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 36))
    val bindingProvider37: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 37))
    val bindingProvider38: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 38))
    val bindingProvider39: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 39))
    val bindingProvider40: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 40))
    val bindingProvider41: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 41))
    val bindingProvider42: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 42))
    val bindingProvider43: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 43))
    val bindingProvider44: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 44))
    val bindingProvider45: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 45))
    val bindingProvider46: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 46))
    val bindingProvider47: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 47))
    val bindingProvider48: Provider<Any> = DoubleCheck.provider(ServiceProvider2(this, 48))

    /**
     * Configures Room to open or create the database file "app_database" and to upgrade older
     * on-device versions through the four registered migrations.
     */
    fun createDatabase(): AppDatabase {
        // The context comes from the module passed to the constructor, so the database is tied to
        // the application context rather than to any screen.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appContext)
        // Throws NullPointerException if provideContext returned null, so a missing context fails
        // here instead of inside Room.
        Preconditions.checkNotNullFromProvides(context)
        this.logger.javaClass
        // The third argument is the file name, so every AppDatabase built here points at the same
        // file.
        val databaseBuilder = Room.databaseBuilder(context, AppDatabase::class.java, "app_database")
        // The first open copies the prepackaged database from the asset.
        databaseBuilder.createFromAsset("questions.db")
        // Room chains the registered migrations by their start and end versions to reach the
        // schema version of AppDatabase. If no chain covers the version on disk and no fallback is
        // set, opening the database throws.
        databaseBuilder.addMigrations(Migrations.first)
        databaseBuilder.addMigrations(Migrations.second)
        databaseBuilder.addMigrations(Migrations.third)
        databaseBuilder.addMigrations(Migrations.fourth)
        // Each call returns a fresh AppDatabase. Room opens the file lazily on the first query, so
        // a failing migration surfaces then, not here.
        return databaseBuilder.build()
    }

    /** The same unscoped database binding, under the names SwitchingProvider and HiltHomeFragment use. */
    fun appDatabase(): AppDatabase = createDatabase()

    /**
     * Like appDatabase, this gives each caller a separate AppDatabase over the same file rather
     * than a shared one. It shares its name with the dataSource module property; a call with
     * parentheses reaches this function.
     */
    fun dataSource(): AppDatabase = createDatabase()

    // ActivityRetainedComponentManager's entry point: one retained component per activity.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentBuilder(this)

    // ServiceComponentManager's entry point.
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilder(this)

    // No module sets FragmentGetContextFix's flag, so the set is empty (the fix stays disabled).
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /*
     * The names the consumers (ServiceProvider2, SwitchingProvider, ComponentHolder, the bases,
     * InjectableFragment, HiltHomeFragment) give the bindings above, by ServiceProvider2 id. They
     * hold the same provider objects, so every name of one id yields the same instance.
     */
    @JvmField val applicationContextModule: ApplicationContextModule = appContext
    /**
     * These copies are read once during construction, so they must stay below the bindingProvider
     * initializers; placed above them, they would capture null. All the source fields are val, so
     * an alias always holds the provider it copied.
     */
    @JvmField val notificationFactoryProvider: Provider<Any> = bindingProvider0
    @JvmField val notificationManagerProvider: Provider<Any> = bindingProvider1
    @JvmField val premiumProductStoreProvider: Provider<Any> = bindingProvider2
    @JvmField val premiumStoreProvider: Provider<Any> = bindingProvider2
    @JvmField val secondaryPurchaseProvider: Provider<Any> = bindingProvider3
    @JvmField val provider3: Provider<Any> = bindingProvider3
    @JvmField val flowSharedPreferencesProvider: Provider<Any> = bindingProvider4
    @JvmField val sharedPreferencesProvider: Provider<Any> = bindingProvider5
    @JvmField val premiumPurchasedProvider: Provider<Any> = bindingProvider6
    @JvmField val analyticsLoggerProvider: Provider<Any> = bindingProvider7
    @JvmField val analyticsProvider: Provider<Any> = bindingProvider7
    @JvmField val provider7: Provider<Any> = bindingProvider7
    @JvmField val firebaseAnalyticsProvider: Provider<Any> = bindingProvider8
    // "core.first_launch_date"
    @JvmField val primaryTrackerProvider: Provider<Any> = bindingProvider9
    @JvmField val preferencesStateProvider: Provider<Any> = bindingProvider9
    // "billing.should_notify_analytics"
    @JvmField val secondaryTrackerProvider: Provider<Any> = bindingProvider10
    /**
     * This alias copies id 11, the provider assigned inside the init block, so it must also stay
     * after that block.
     */
    @JvmField val notificationWorkerFactoryProvider: Provider<Any> = bindingProvider11
    @JvmField val firebasePushTokenProvider: Provider<Any> = bindingProvider12
    @JvmField val versionProvider: Provider<Any> = bindingProvider13
    @JvmField val notificationSchedulerProvider: Provider<Any> = bindingProvider14
    @JvmField val workControllerProvider: Provider<Any> = bindingProvider15
    @JvmField val contentStackManagerProvider: Provider<Any> = bindingProvider16
    @JvmField val rateUsManagerProvider: Provider<Any> = bindingProvider17
    @JvmField val purchaseStoreProvider: Provider<Any> = bindingProvider18
    @JvmField val boughtSubscriptionProvider: Provider<Any> = bindingProvider19
    // the "purchaseInitiated" holder
    @JvmField val questionRepositoryProvider: Provider<Any> = bindingProvider20
    // "core.is.update": true until the first run's intro is done ("isFirstRun")
    @JvmField val introStateProvider: Provider<Any> = bindingProvider21
    @JvmField val testDateRangeSelectedProvider: Provider<Any> = bindingProvider22
    // NetworkFunctions fetches the selected test date range without keeping it
    @JvmField val networkPreferenceProvider: Provider<Any> = bindingProvider22
    @JvmField val sentFirebasePushTokenProvider: Provider<Any> = bindingProvider23
    // "core.sent_test_date_range"
    @JvmField val testDateRangeProvider: Provider<Any> = bindingProvider24
    // the "userPushNotificationName" holder
    @JvmField val pushNameProvider: Provider<Any> = bindingProvider25
    @JvmField val userKeyProvider: Provider<Any> = bindingProvider26
    @JvmField val sessionStateProvider: Provider<Any> = bindingProvider26
    @JvmField val breakdownManagerProvider: Provider<Any> = bindingProvider27
    @JvmField val videosManagerProvider: Provider<Any> = bindingProvider28
    @JvmField val userSharedProvider: Provider<Any> = bindingProvider29
    @JvmField val touchPositionsProvider: Provider<Any> = bindingProvider30
    @JvmField val shouldShowReviewProvider: Provider<Any> = bindingProvider31
    @JvmField val successfulExamsTakenProvider: Provider<Any> = bindingProvider32
    @JvmField val mainScreenFirstAppearProvider: Provider<Any> = bindingProvider33
    @JvmField val vehicleTypeProvider: Provider<Any> = bindingProvider34
    @JvmField val vehicleTypeStateProvider: Provider<Any> = bindingProvider34
    /**
     * Id 34 has four names, the most of any id here, and all four return one instance.
     */
    @JvmField val answerStateProvider: Provider<Any> = bindingProvider34
    @JvmField val provider34: Provider<Any> = bindingProvider34
    @JvmField val ttsEnabledProvider: Provider<Any> = bindingProvider35
    @JvmField val smartStudyInitialProvider: Provider<Any> = bindingProvider36
    @JvmField val shouldShowReviewNonPremiumProvider: Provider<Any> = bindingProvider37
    @JvmField val shouldShowReviewDuringTestProvider: Provider<Any> = bindingProvider38
    @JvmField val reportRepoProvider: Provider<Any> = bindingProvider39
    @JvmField val articleRepoProvider: Provider<Any> = bindingProvider40
    @JvmField val networkFunctionsProvider: Provider<Any> = bindingProvider41
    @JvmField val hazardRepoProvider: Provider<Any> = bindingProvider42
    @JvmField val questionRepoProvider: Provider<Any> = bindingProvider43
    @JvmField val eldaTixRepositoryProvider: Provider<Any> = bindingProvider44
    @JvmField val historyRepoProvider: Provider<Any> = bindingProvider45
    @JvmField val guideRepositoryProvider: Provider<Any> = bindingProvider46
    @JvmField val databaseHolderProvider: Provider<Any> = bindingProvider47
    @JvmField val smartStudyActiveProvider: Provider<Any> = bindingProvider48
}
