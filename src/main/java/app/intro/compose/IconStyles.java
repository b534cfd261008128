/*
 * Defines two TextStyleModel constants that share one color and the same two trailing int
 * arguments. They differ only in the single font resource that each FontList wraps.
 */
package app.intro.compose;

import font.FontList;
import font.FontResource;
import resource.ReviewManagerFactory;
import text.TextStyleModel;

public abstract class IconStyles {
    public static final TextStyleModel primaryIcons;
    public static final TextStyleModel secondaryIcons;

    static {
        Object defaultStyle = TextStyleModel.DEFAULT;
        // Reading this field runs ColorPalette's static block first if it has not run yet, so the
        // color is already set when both styles use it.
        long color = ColorPalette.secondaryColor;
        primaryIcons = new TextStyleModel(color, new FontList(kotlin.collections.x_2.b(new FontResource[]{ReviewManagerFactory.create(2131296256)})), 3, 16744414);
        secondaryIcons = new TextStyleModel(color, new FontList(kotlin.collections.x_2.b(new FontResource[]{ReviewManagerFactory.create(2131296259)})), 3, 16744414);
    }
}
