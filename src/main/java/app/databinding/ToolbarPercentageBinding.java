/*
 * Holds a percentage toolbar and a divider under a ConstraintLayout root that getRoot returns;
 * callers pass in views they have already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.main.common.ToolbarWithPercentage;

/**
 * View binding for a layout with a percentage toolbar and a divider.
 */
public final class ToolbarPercentageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ToolbarWithPercentage toolbar;

    /**
     * Takes the toolbar before the divider, the reverse of field order; a plain View cannot be
     * passed where the toolbar is expected, so swapping the two does not compile.
     */
    public ToolbarPercentageBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ToolbarWithPercentage toolbar,
            @NonNull final View divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
