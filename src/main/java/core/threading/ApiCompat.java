/*
 * Thin static wrappers around newer platform calls, such as Handler.createAsync, the DisplayCutout
 * insets, the Icon accessors and TextView metrics, which keeps these calls in one place behind the
 * callers' SDK checks. Each method only forwards to the framework call of the same meaning. The
 * Icon methods take Object and cast it, so an argument that is not an Icon fails with
 * ClassCastException.
 */
package core.threading;

import android.app.Activity;
import android.app.Notification;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class ApiCompat {

  /**
   * Wrapper for {@link Handler#createAsync(Looper)}.
   *
   * <p>This was introduced in API level 28.
   *
   * @param looper The looper to be used by the handler.
   * @return A {@link Handler} instance.
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  /**
   * Same call as createAsyncHandler.
   */
  public static Handler createAsync(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
    return symbols.getDigitStrings();
  }

  public static long getLongVersionCode(PackageInfo info) {
    return info.getLongVersionCode();
  }

  /**
   * Per the platform, getResId and getResPackage only work for resource icons and throw
   * IllegalStateException for other types.
   */
  public static int getIconResId(Object icon) {
    return ((Icon) icon).getResId();
  }

  public static String getIconResPackage(Object icon) {
    return ((Icon) icon).getResPackage();
  }

  /**
   * The four inset getters return pixel distances from each screen edge that keep content clear of
   * the cutout.
   */
  public static int getSafeInsetBottom(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetBottom();
  }

  public static int getSafeInsetLeft(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetLeft();
  }

  public static int getSafeInsetRight(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetRight();
  }

  public static int getSafeInsetTop(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetTop();
  }

  public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHoverSlop();
  }

  public static PrecomputedText.Params getTextMetricsParams(TextView view) {
    return view.getTextMetricsParams();
  }

  /**
   * getType can be checked first to choose between the resource getters and getIconUri, which only
   * suits URI-based icons.
   */
  public static int getIconType(Object icon) {
    return ((Icon) icon).getType();
  }

  public static Uri getIconUri(Object icon) {
    return ((Icon) icon).getUri();
  }

  /**
   * Throws IllegalArgumentException instead of returning null when no view has the id.
   */
  public static View requireViewById(Activity activity, int id) {
    return activity.requireViewById(id);
  }

  /**
   * The value is in pixels, measured from the top of the TextView to the first line's baseline.
   */
  public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
    view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
  }

  /**
   * semanticAction takes one of the Notification.Action SEMANTIC_ACTION_ constants.
   */
  public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
    builder.setSemanticAction(semanticAction);
  }

  public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration config) {
    return config.shouldShowMenuShortcutsWhenKeyboardPresent();
  }
}
