/*
 * Immutable SnapConfig that bundles the pager state, the layout info source and the snap policy so
 * they travel as one value.
 */
package app.animation;

import app.foundation.LayoutInfoSource;
import app.function.SnapPolicy;

public final class PagerSnapConfig implements SnapConfig {
    public final androidx.compose.foundation.pager.e_2 pagerState;
    public final SnapPolicy snapPolicy;
    public final LayoutInfoSource pagerLayoutInfo;

    public PagerSnapConfig(LayoutInfoSource pagerLayoutInfo, androidx.compose.foundation.pager.e_2 pagerState, SnapPolicy snapPolicy) {
        this.pagerState = pagerState;
        this.snapPolicy = snapPolicy;
        this.pagerLayoutInfo = pagerLayoutInfo;
    }
}
