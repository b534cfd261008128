package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;

/**
 * View binding for StatisticWidget's content (res/layout/chart.xml, a merge): the line chart and
 * its seven texts.
 */
public final class ChartBinding implements ViewBinding {
    @NonNull
    public final LineChart chart;

    @NonNull
    public final TextView textTestsTakenValue;

    @NonNull
    public final TextView textPassedPercentage;

    @NonNull
    public final TextView textPrevMonth;

    @NonNull
    public final TextView textCurMonth;

    @NonNull
    public final TextView textNextMonth;

    @NonNull
    public final TextView textTopLeft;

    @NonNull
    public final TextView textTopRight;

    @NonNull
    public final View rootView;

    /**
     * The seven marker TextViews are the widget's texts, in this order.
     */
    public ChartBinding(@NonNull View rootView,
            @NonNull LineChart activityChart, @NonNull TextView marker1,
            @NonNull TextView marker2, @NonNull TextView marker3, @NonNull TextView marker4,
            @NonNull TextView marker5, @NonNull TextView marker6, @NonNull TextView marker7) {
        this.rootView = rootView;
        this.chart = activityChart;
        this.textTestsTakenValue = marker1;
        this.textPassedPercentage = marker2;
        this.textPrevMonth = marker3;
        this.textCurMonth = marker4;
        this.textNextMonth = marker5;
        this.textTopLeft = marker6;
        this.textTopRight = marker7;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views are added to parent, which becomes the root. */
    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.chart, parent);
        return bind(parent);
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ChartBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.chart, R.id.textTestsTakenValue, R.id.textPassedPercentage, R.id.textPrevMonth,
                R.id.textCurMonth, R.id.textNextMonth, R.id.textTopLeft, R.id.textTopRight};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ChartBinding(rootView, (LineChart) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (TextView) views[7]);
    }
}
