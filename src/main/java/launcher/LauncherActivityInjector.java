package launcher;

/**
 * Hilt's members-injector type for uk.syroza.ui.splash.SplashActivity. app.di.ActivityComponent
 * implements it; R8 inlined its inject method into the merged Hilt base, which sets the fields
 * itself, so only the type is left.
 */
public interface LauncherActivityInjector {
}
