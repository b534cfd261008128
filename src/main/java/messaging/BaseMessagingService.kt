/*
 * Injects the push service's analytics, notification and push-token dependencies from the
 * singleton component before the service starts, through a lazily made ServiceComponentManager.
 */
package messaging

import app.base.provide
import app.di.ViewModelComponent
import app.download.DownloadWorkerInjector
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base (Hilt_X) of the push-message service: its fields are injected in onCreate, before
 * the service runs.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {

    private val componentManager: ServiceComponentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceComponentManager(this)
    }

    private var injected = false

    override fun onCreate() {
        // Injection runs before super.onCreate, so the fields are already set when the superclass
        // starts its work.
        inject()
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun inject() {
        // The flag makes a repeated call a no-op, so the fields are set only once.
        if (!injected) {
            injected = true
            // The generated component is cast through these types to reach the singleton
            // component, whose providers supply each field.
            val injector = generatedComponent() as DownloadWorkerInjector
            val service = this as uk.syroza.service.FirebaseMessagingService
            val singleton = (injector as ViewModelComponent).singletonComponent
            service.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
            service.notificationFunctions = singleton.notificationFactoryProvider.provide()
            service.firebasePushTokenPref = singleton.firebasePushTokenProvider.provide()
        }
    }
}
