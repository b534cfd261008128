/*
 * Injects the download service's videosManager from Hilt's service component. onCreate calls
 * inject before the base onCreate. inject reads the application component from the service
 * component and takes videosManager from its provider, once per instance.
 */
package downloads

import androidx.lifecycle.LifecycleService
import app.base.provide
import app.di.ViewModelComponent
import app.download.DownloadServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uk.syroza.service.VideoDownloadService

/**
 * The Hilt base (Hilt_X) of the video download service: its fields are injected in onCreate,
 * before the service runs.
 */
abstract class BaseDownloadService : LifecycleService(), GeneratedComponentManagerHolder {

    /**
     * Created on first use under a lock, so every caller gets the same manager and the same
     * component.
     */
    private val componentManager: ServiceComponentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceComponentManager(this)
    }

    /**
     * Set before the assignment, so a second onCreate call does not inject again.
     */
    private var injected = false

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun inject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as DownloadServiceInjector
            val singleton = (injector as ViewModelComponent).singletonComponent
            (this as VideoDownloadService).videosManager = singleton.videosManagerProvider.provide()
        }
    }
}
