/*
 * Builds one shared TextStyleSpec at class initialization by calling TextStyleSpec.copy with
 * TextStyleSpec.DEFAULT as base, TextSizes.defaultSize and a LineHeightSpec of default alignment
 * and 0.
 */
package ui.theme;

import lineheight.LineAlignment;
import lineheight.LineHeightSpec;

import text.TextStyleSpec;

import typography.TextSizes;

/**
 * Shared text-style token for the app theme.
 */
public abstract class ThemeTextStyles {
    public static final TextStyleSpec defaultTextStyle;

    static {
        LineHeightSpec lineHeight = new LineHeightSpec(LineAlignment.DEFAULT, 0);
        TextStyleSpec base = TextStyleSpec.DEFAULT;
        defaultTextStyle = TextStyleSpec.copy(15204351, 0L, 0L, 0L, TextSizes.defaultSize, base, null, null, lineHeight);
    }
}
