/*
 * Creates the app's raw palette once, in the static initializer, by calling b_2.d with triples of
 * integers from 0 to 255 and keeping selected results in static final long fields. The class is
 * abstract and holds no instance state. ThemeColors reads each of these 32 fields exactly once to
 * define its roles, so its own initialization runs this block first.
 */
package ui.theme;

/**
 * Raw color palette values used by app theme definitions.
 */
public abstract class ColorPalette {
    /**
     * These are blank finals, so the static block must assign each one exactly once or the class
     * does not compile; ThemeColors.onErrorContainer reads this one.
     */
    public static final long maroonDark;
    public static final long pureWhite;
    public static final long redError;
    public static final long pinkErrorContainer;
    public static final long black;
    public static final long nearBlack;
    public static final long whiteSoft;
    public static final long darkGray;
    public static final long paleLavender;
    public static final long lavenderMid;
    public static final long lavenderLight;
    public static final long lavenderPale;
    public static final long lavenderTint;
    public static final long lavenderFaint;
    public static final long lavenderSurface;
    public static final long greyPurple;
    public static final long greyOutline;
    public static final long greyLight;
    public static final long surfaceVariantLight;
    public static final long purpleDeep;
    public static final long whiteSecond;
    public static final long purplePrimary;
    public static final long purpleLight;
    public static final long purpleContainer;
    public static final long purpleDark;
    public static final long whiteThird;
    public static final long greyBlue;
    public static final long blueGreyContainer;
    public static final long plumDark;
    public static final long whiteFourth;
    public static final long plumMid;
    public static final long plumPale;

    static {
        // Calls fall into groups that each begin with a (0, 0, 0) call and end with a triple whose
        // values are all 249 or above; in this first group the first argument climbs 65, 96, 140,
        // 179, 220, 228, 236, 242, 249, 252, 255, apart from the pureWhite call.
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        maroonDark = androidx.compose.ui.graphics.b_2.d(65, 14, 11);
        pureWhite = androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(96, 20, 16);
        androidx.compose.ui.graphics.b_2.d(140, 29, 24);
        // Read by ThemeColors.error, while the lighter (249, 222, 220) result below feeds
        // errorContainer and the darker maroonDark feeds onErrorContainer.
        redError = androidx.compose.ui.graphics.b_2.d(179, 38, 30);
        androidx.compose.ui.graphics.b_2.d(220, 54, 46);
        androidx.compose.ui.graphics.b_2.d(228, 105, 98);
        androidx.compose.ui.graphics.b_2.d(236, 146, 142);
        androidx.compose.ui.graphics.b_2.d(242, 184, 181);
        pinkErrorContainer = androidx.compose.ui.graphics.b_2.d(249, 222, 220);
        androidx.compose.ui.graphics.b_2.d(252, 238, 238);
        androidx.compose.ui.graphics.b_2.d(255, 251, 249);
        // Second group: black backs ThemeColors.scrim, nearBlack backs onBackground and through it
        // onSurface, whiteSoft backs surfaceContainerHighest and darkGray backs inverseSurface.
        black = androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        nearBlack = androidx.compose.ui.graphics.b_2.d(29, 27, 32);
        whiteSoft = androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(33, 31, 38);
        androidx.compose.ui.graphics.b_2.d(43, 41, 48);
        darkGray = androidx.compose.ui.graphics.b_2.d(50, 47, 53);
        androidx.compose.ui.graphics.b_2.d(54, 52, 59);
        androidx.compose.ui.graphics.b_2.d(59, 56, 62);
        androidx.compose.ui.graphics.b_2.d(72, 70, 76);
        androidx.compose.ui.graphics.b_2.d(15, 13, 19);
        androidx.compose.ui.graphics.b_2.d(96, 93, 100);
        androidx.compose.ui.graphics.b_2.d(121, 118, 125);
        androidx.compose.ui.graphics.b_2.d(20, 18, 24);
        androidx.compose.ui.graphics.b_2.d(147, 143, 150);
        androidx.compose.ui.graphics.b_2.d(174, 169, 177);
        androidx.compose.ui.graphics.b_2.d(202, 197, 205);
        // The seven lavender fields take consecutive calls whose first argument rises 222, 230,
        // 236, 243, 245, 247, 254; they back surfaceDim, surfaceVariant, surfaceContainerLowest,
        // surfaceContainerLow, surfaceContainer, surfaceContainerHigh and background in that
        // order.
        paleLavender = androidx.compose.ui.graphics.b_2.d(222, 216, 225);
        lavenderMid = androidx.compose.ui.graphics.b_2.d(230, 224, 233);
        lavenderLight = androidx.compose.ui.graphics.b_2.d(236, 230, 240);
        lavenderPale = androidx.compose.ui.graphics.b_2.d(243, 237, 247);
        lavenderTint = androidx.compose.ui.graphics.b_2.d(245, 239, 247);
        lavenderFaint = androidx.compose.ui.graphics.b_2.d(247, 242, 250);
        lavenderSurface = androidx.compose.ui.graphics.b_2.d(254, 247, 255);
        androidx.compose.ui.graphics.b_2.d(255, 251, 255);
        // Third group: its four named results back outlineVariant, outline, onSurfaceVariant and
        // surfaceTint in ThemeColors.
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        androidx.compose.ui.graphics.b_2.d(29, 26, 34);
        androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(50, 47, 55);
        greyPurple = androidx.compose.ui.graphics.b_2.d(73, 69, 79);
        androidx.compose.ui.graphics.b_2.d(96, 93, 102);
        greyOutline = androidx.compose.ui.graphics.b_2.d(121, 116, 126);
        androidx.compose.ui.graphics.b_2.d(147, 143, 153);
        androidx.compose.ui.graphics.b_2.d(174, 169, 180);
        greyLight = androidx.compose.ui.graphics.b_2.d(202, 196, 208);
        surfaceVariantLight = androidx.compose.ui.graphics.b_2.d(231, 224, 236);
        androidx.compose.ui.graphics.b_2.d(245, 238, 250);
        androidx.compose.ui.graphics.b_2.d(255, 251, 254);
        // Purple group: purpleDeep, whiteSecond, purplePrimary, purpleLight and purpleContainer
        // back onPrimaryContainer, onPrimary, primary, inversePrimary and primaryContainer.
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        purpleDeep = androidx.compose.ui.graphics.b_2.d(33, 0, 93);
        // pureWhite, whiteSoft, whiteSecond, whiteThird and whiteFourth all come from (255, 255,
        // 255) yet are separate fields, so changing the arguments for one role leaves the others
        // untouched.
        whiteSecond = androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(56, 30, 114);
        androidx.compose.ui.graphics.b_2.d(79, 55, 139);
        purplePrimary = androidx.compose.ui.graphics.b_2.d(103, 80, 164);
        androidx.compose.ui.graphics.b_2.d(127, 103, 190);
        androidx.compose.ui.graphics.b_2.d(154, 130, 219);
        androidx.compose.ui.graphics.b_2.d(182, 157, 248);
        purpleLight = androidx.compose.ui.graphics.b_2.d(208, 188, 255);
        purpleContainer = androidx.compose.ui.graphics.b_2.d(234, 221, 255);
        androidx.compose.ui.graphics.b_2.d(246, 237, 255);
        androidx.compose.ui.graphics.b_2.d(255, 251, 254);
        // Secondary group: purpleDark, whiteThird, greyBlue and blueGreyContainer back
        // onSecondaryContainer, onSecondary, secondary and secondaryContainer.
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        purpleDark = androidx.compose.ui.graphics.b_2.d(29, 25, 43);
        whiteThird = androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(51, 45, 65);
        androidx.compose.ui.graphics.b_2.d(74, 68, 88);
        greyBlue = androidx.compose.ui.graphics.b_2.d(98, 91, 113);
        androidx.compose.ui.graphics.b_2.d(122, 114, 137);
        androidx.compose.ui.graphics.b_2.d(149, 141, 165);
        androidx.compose.ui.graphics.b_2.d(176, 167, 192);
        androidx.compose.ui.graphics.b_2.d(204, 194, 220);
        blueGreyContainer = androidx.compose.ui.graphics.b_2.d(232, 222, 248);
        androidx.compose.ui.graphics.b_2.d(246, 237, 255);
        androidx.compose.ui.graphics.b_2.d(255, 251, 254);
        // Tertiary group: plumDark, whiteFourth, plumMid and plumPale back onTertiaryContainer,
        // onTertiary, tertiary and tertiaryContainer.
        androidx.compose.ui.graphics.b_2.d(0, 0, 0);
        plumDark = androidx.compose.ui.graphics.b_2.d(49, 17, 29);
        whiteFourth = androidx.compose.ui.graphics.b_2.d(255, 255, 255);
        androidx.compose.ui.graphics.b_2.d(73, 37, 50);
        androidx.compose.ui.graphics.b_2.d(99, 59, 72);
        plumMid = androidx.compose.ui.graphics.b_2.d(125, 82, 96);
        androidx.compose.ui.graphics.b_2.d(152, 105, 119);
        androidx.compose.ui.graphics.b_2.d(181, 131, 146);
        androidx.compose.ui.graphics.b_2.d(210, 157, 172);
        androidx.compose.ui.graphics.b_2.d(239, 184, 200);
        plumPale = androidx.compose.ui.graphics.b_2.d(255, 216, 228);
        androidx.compose.ui.graphics.b_2.d(255, 236, 241);
        androidx.compose.ui.graphics.b_2.d(255, 251, 250);
        androidx.compose.ui.graphics.b_2.d(255, 255, 255);
    }
}
