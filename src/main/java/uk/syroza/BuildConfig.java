/**
 * Build constants of the app (the class the Android build generates for each module).
 */
package uk.syroza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.syroza";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.4.1";
}
