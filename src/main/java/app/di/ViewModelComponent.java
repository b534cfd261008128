package app.di;

/**
 * Its injector interfaces get no method bodies here, so their methods must have defaults.
 */
public final class ViewModelComponent implements
        y8.a_2,
        app.download.DownloadServiceInjector,
        app.download.DownloadWorkerInjector
{
    public final AppComponent singletonComponent;

    public ViewModelComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
