/*
 * Reads the Android API level once, during class initialization, by reflection, so the class also
 * loads where android.os.Build is absent; callers get either a positive Integer or null.
 */
package app.build;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public final class BuildInfo {
    @NotNull
    public static final BuildInfo instance = new BuildInfo();
    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
    public static final Integer sdkInt;

    static {
        Object value;
        Integer intValue;
        try {
            // Any failure here, such as a missing class or field on a plain JVM, is caught and
            // then handled as if no value had been read.
            Class cls = Class.forName("android.os.Build$VERSION");
            Field field = cls.getField("SDK_INT");
            value = field.get((Object)null);
        } catch (Throwable e) {
            value = null;
        }

        if (value instanceof Integer) {
            intValue = (Integer)value;
        } else {
            intValue = null;
        }

        Integer sdkValue = intValue;
        Integer result;
        if (sdkValue != null && sdkValue > 0) {
            result = sdkValue;
        } else {
            result = null;
        }

        sdkInt = result;
    }
}
