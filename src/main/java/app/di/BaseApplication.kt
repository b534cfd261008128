package app.di

import android.app.Application
import androidx.work.Configuration
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import app.base.provide
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import injection.Injector
import modules.Converters
import tracking.AppTracker
import uk.syroza.managers.LoadQuestionsManager

/**
 * Hilt_Application: builds the app's component (AppComponent) on first use and injects the
 * application's fields in onCreate, before the subclass's own onCreate body continues.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    private val componentManager = ApplicationComponentManager {
        AppComponent(
            Converters(),
            ApplicationContextModule(this),
            Converters(),
            Converters(),
            Converters(),
            Converters()
        )
    }

    private var injected = false

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    protected fun hiltInternalInject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as Injector
            val application = this as uk.syroza.Application
            val component = injector as AppComponent
            application.workManagerFunctions = component.notificationSchedulerProvider.provide()
            application.rateUsManager = component.rateUsManagerProvider.provide()
            application.prevVersion = component.versionProvider.provide()
            // A flag, true until a token fetch succeeds (Application.refreshFirebaseToken). No
            // binding of the graph holds it: "core.is.update" is isFirstRun, which the fetch would
            // clear before the first-run screens read it.
            application.firebasePushTokenPref = (component.flowSharedPreferencesProvider.get() as FlowSharedPreferences)
                .getBoolean("core.firebase.refresh_push_token", true)
            application.purchaseManager = component.premiumProductStoreProvider.provide()
            // unscoped classes the graph has no binding for, made here as Dagger would inline them
            application.appTracker = AppTracker()
            application.notificationFunctions = component.notificationFactoryProvider.provide()
            application.loadQuestionsManager = LoadQuestionsManager().apply {
                database = component.createDatabase()
            }
            application.contentStackManager = component.contentStackManagerProvider.provide()
        }
    }

    /**
     * WorkManager's configuration, read when WorkManager initializes on demand: workers are created
     * by [AppWorkerFactory], so NotificationWorker gets its notification factory from the graph.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory(generatedComponent() as AppComponent))
            .build()
}
