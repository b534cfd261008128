package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;

import m2.a_2;

/**
 * View binding for a line chart; the marker text views are not kept.
 */
public final class ChartBinding implements a_2 {
    @NonNull
    public final LineChart activityChart;

    @NonNull
    public final View rootView;

    /**
     * The seven marker TextViews are accepted but not stored, so this binding cannot reach them.
     */
    public ChartBinding(@NonNull View rootView,
            @NonNull LineChart activityChart, @NonNull TextView marker1,
            @NonNull TextView marker2, @NonNull TextView marker3, @NonNull TextView marker4,
            @NonNull TextView marker5, @NonNull TextView marker6, @NonNull TextView marker7) {
        this.rootView = rootView;
        this.activityChart = activityChart;
    }

    @NonNull
    @Override
    public View a() {
        return rootView;
    }
}
