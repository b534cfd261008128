/*
 * Binds the statistics tab to its menu view and four StatisticWidget cards, looked up by id under
 * a LinearLayout root. bind takes an already inflated view and checks each required child in a
 * fixed order. It either returns a binding with all fields set or throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.ui.widget.statistic.StatisticWidget;

import uk.syroza.R;

/**
 * View binding for the statistics tab (res/layout/statistics.xml): four history cards.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btnMenu;

    @NonNull
    public final StatisticWidget statsTheoryPractice;

    @NonNull
    public final StatisticWidget statsTheoryExam;

    @NonNull
    public final StatisticWidget statsHazardPractice;

    @NonNull
    public final StatisticWidget statsHazardExam;

    /**
     * Public, so callers may build a binding directly; it stores the arguments as given, without
     * the lookups that bind performs.
     */
    public FragmentStatisticsBinding(LinearLayout rootView, View btnMenu, StatisticWidget statsTheoryPractice, StatisticWidget statsTheoryExam, StatisticWidget statsHazardPractice, StatisticWidget statsHazardExam) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.statsTheoryPractice = statsTheoryPractice;
        this.statsTheoryExam = statsTheoryExam;
        this.statsHazardPractice = statsHazardPractice;
        this.statsHazardExam = statsHazardExam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it identifies the first missing
        // view. btnMenu is checked first, so a layout lacking several of these views reports the
        // menu before any card.
        missingId: {
            id = R.id.btnMenu;
            View btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.statsTheoryPractice;
            StatisticWidget statsTheoryPractice = ViewBindings.findChildViewById(rootView, id);
            if (statsTheoryPractice == null) {
                break missingId;
            }

            id = R.id.statsTheoryExam;
            StatisticWidget statsTheoryExam = ViewBindings.findChildViewById(rootView, id);
            if (statsTheoryExam == null) {
                break missingId;
            }

            id = R.id.statsHazardPractice;
            StatisticWidget statsHazardPractice = ViewBindings.findChildViewById(rootView, id);
            if (statsHazardPractice == null) {
                break missingId;
            }

            id = R.id.statsHazardExam;
            StatisticWidget statsHazardExam = ViewBindings.findChildViewById(rootView, id);
            if (statsHazardExam == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new FragmentStatisticsBinding((LinearLayout) rootView, btnMenu, statsTheoryPractice, statsTheoryExam, statsHazardPractice, statsHazardExam);
        }
        // Builds the exception text from the resource name of the id; for example, a layout
        // without the last card yields a message ending in id/statsHazardExam.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
