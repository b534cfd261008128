/*
 * Holds a statistic widget and a divider view under a ConstraintLayout root that getRoot returns;
 * callers pass in views they have already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import uk.syroza.ui.widget.statistic.StatisticWidget;

/**
 * View binding for a statistic widget with a divider.
 */
public final class StatisticBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View statisticDivider;

    @NonNull
    public final StatisticWidget statisticTop;

    /**
     * The divider comes before the widget, matching field order; both are stored unchecked.
     */
    public StatisticBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final View statisticDivider, @NonNull final StatisticWidget statisticTop) {
        this.rootView = rootView;
        this.statisticDivider = statisticDivider;
        this.statisticTop = statisticTop;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
