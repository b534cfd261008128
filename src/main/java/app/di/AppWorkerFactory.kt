package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import uk.syroza.worker.NotificationWorker

/**
 * The WorkerFactory of the app's WorkManager configuration (what HiltWorkerFactory was): workers with
 * an assisted factory in the graph are built by it, any other class name is left to WorkManager's
 * default factory.
 */
class AppWorkerFactory(private val component: AppComponent) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            NotificationWorker::class.java.name ->
                (component.notificationWorkerFactoryProvider.get() as ComponentHolder).create(appContext, workerParameters)
            else -> null
        }
}
