package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.notification.NotificationFactory;

import uk.syroza.worker.NotificationWorker;

/**
 * Holds a single component reference, fixed at construction and never replaced. It is the assisted
 * factory for NotificationWorker (ServiceProvider2 id 11): WorkManager supplies the context and the
 * parameters, the graph supplies the notification factory.
 */
public final class ComponentHolder {
    public final ServiceProvider2 component;

    public ComponentHolder(ServiceProvider2 component) {
        this.component = component;
    }

    public NotificationWorker create(Context context, WorkerParameters workerParameters) {
        return new NotificationWorker(context, workerParameters,
                (NotificationFactory) component.getComponent().notificationFactoryProvider.get());
    }
}
