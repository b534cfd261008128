package app.di;

public final class ActivityRetainedComponent implements s8.a_2, w8.a_2, w8.e_2, y8.a_2 {
    public final ActivityRetainedComponent selfComponent = this;

    public final AppComponent singletonComponent;

    public final z8.c_2 serviceProvider;

    public ActivityRetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped once at construction, so every user of this component gets the same wrapped
        // provider.
        this.serviceProvider = z8.a_2.a(new ServiceProvider());
    }
}
