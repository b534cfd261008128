package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Its injector interfaces get no method bodies here, so their methods must have defaults. Despite
 * its name this is the graph's service component: ServiceComponentManager builds one per service.
 */
public final class ViewModelComponent implements
        ServiceComponent,
        GeneratedComponent,
        app.download.DownloadServiceInjector,
        app.download.DownloadWorkerInjector
{
    public final AppComponent singletonComponent;

    public ViewModelComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
