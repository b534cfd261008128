package injection;

/**
 * Hilt's Application_GeneratedInjector, implemented by AppComponent. R8 inlined its one method into
 * the application base (app.di.BaseApplication), which casts the component to this type and sets
 * Application's fields itself.
 */
public interface Injector {
}
