/*
 * Maps each semantic color role to one ColorPalette field, so ThemeColors holds no values of its
 * own. Because the palette fields are set in ColorPalette's static block rather than being
 * compile-time constants, first use of this class initializes ColorPalette and copies its values
 * here.
 */
package ui.theme;

/**
 * Semantic color roles for the app theme.
 */
public abstract class ThemeColors {
    /**
     * background, surface and surfaceBright all end up equal to ColorPalette.lavenderSurface
     * through the alias chain further down.
     */
    public static final long background = ColorPalette.lavenderSurface;
    public static final long error = ColorPalette.redError;
    public static final long errorContainer = ColorPalette.pinkErrorContainer;
    public static final long surfaceContainer = ColorPalette.lavenderTint;
    public static final long inversePrimary = ColorPalette.purpleLight;
    public static final long inverseSurface = ColorPalette.darkGray;
    public static final long onBackground = ColorPalette.nearBlack;
    public static final long onError = ColorPalette.pureWhite;
    public static final long onErrorContainer = ColorPalette.maroonDark;
    public static final long onPrimary = ColorPalette.whiteSecond;
    public static final long onPrimaryContainer = ColorPalette.purpleDeep;
    public static final long onSecondary = ColorPalette.whiteThird;
    public static final long onSecondaryContainer = ColorPalette.purpleDark;
    /**
     * Aliases of other ThemeColors fields rely on textual order: static fields initialize top to
     * bottom, and a qualified reference to a field declared later would read its default 0
     * instead.
     */
    public static final long onSurface = ThemeColors.onBackground;
    public static final long outlineVariant = ColorPalette.greyPurple;
    public static final long onTertiary = ColorPalette.whiteFourth;
    public static final long onTertiaryContainer = ColorPalette.plumDark;
    public static final long outline = ColorPalette.greyOutline;
    public static final long onSurfaceVariant = ColorPalette.greyLight;
    public static final long primary = ColorPalette.purplePrimary;
    public static final long primaryContainer = ColorPalette.purpleContainer;
    public static final long scrim = ColorPalette.black;
    public static final long secondary = ColorPalette.greyBlue;
    public static final long secondaryContainer = ColorPalette.blueGreyContainer;
    /**
     * surface must stay after background, and surfaceBright after surface, for the same reason.
     */
    public static final long surface = ThemeColors.background;
    public static final long surfaceBright = ThemeColors.surface;
    public static final long surfaceContainerLow = ColorPalette.lavenderPale;
    public static final long surfaceContainerLowest = ColorPalette.lavenderLight;
    public static final long surfaceVariant = ColorPalette.lavenderMid;
    public static final long surfaceContainerHigh = ColorPalette.lavenderFaint;
    public static final long surfaceContainerHighest = ColorPalette.whiteSoft;
    public static final long surfaceDim = ColorPalette.paleLavender;
    public static final long surfaceTint = ColorPalette.surfaceVariantLight;
    public static final long tertiary = ColorPalette.plumMid;
    public static final long tertiaryContainer = ColorPalette.plumPale;
}
