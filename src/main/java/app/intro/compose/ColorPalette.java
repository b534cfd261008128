/*
 * Holds four long constants, each computed once at class initialization by passing a fixed long to
 * b_2.c; the static block sets the fields, not their declaration order.
 */
package app.intro.compose;

public abstract class ColorPalette {
    public static final long errorColor;
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long surfaceColor;

    static {
        primaryColor = androidx.compose.ui.graphics.b_2.c(4294529288L);
        secondaryColor = androidx.compose.ui.graphics.b_2.c(4282861386L);
        errorColor = androidx.compose.ui.graphics.b_2.c(4293389552L);
        surfaceColor = androidx.compose.ui.graphics.b_2.c(4284066036L);
    }
}
