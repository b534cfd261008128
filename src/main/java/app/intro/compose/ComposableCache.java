/*
 * Builds one a_2 at class load around a new HorizontalPagerContent, with a fixed integer key and a
 * false flag, and shares it as cachedContent.
 */
package app.intro.compose;

import compose.support.ComposeUtilsKt;

public abstract class ComposableCache {
    public static final androidx.compose.runtime.internal.a_2 cachedContent;

    static {
        HorizontalPagerContent horizontalPagerContent = new HorizontalPagerContent();
        Object sentinel = ComposeUtilsKt.sentinel;
        cachedContent = new androidx.compose.runtime.internal.a_2(955601389, horizontalPagerContent, false);
    }
}
