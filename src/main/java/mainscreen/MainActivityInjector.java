package mainscreen;

/**
 * Hilt's members-injector type for uk.syroza.ui.MainActivity. app.di.ActivityComponent implements
 * it; R8 inlined its inject method into the merged Hilt base, which sets the fields itself, so only
 * the type is left.
 */
public interface MainActivityInjector {
}
