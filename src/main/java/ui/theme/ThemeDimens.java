package ui.theme;

/**
 * Shared sizing token.
 */
public abstract class ThemeDimens {
    /**
     * A bare float with no unit attached here.
     */
    public static final float iconSize = (float) 24.0;
}
