package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;
import uk.syroza.ui.widget.statistic.StatisticWidget;

/**
 * View binding for the theory statistics screen: the exam and the practice statistics under a toolbar.
 */
public final class FragmentTheoryStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatisticWidget statisticExam;

    @NonNull
    public final StatisticWidget statisticPractice;

    @NonNull
    public final Toolbar toolbar;

    public FragmentTheoryStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull StatisticWidget statisticExam,
            @NonNull StatisticWidget statisticPractice,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.statisticExam = statisticExam;
        this.statisticPractice = statisticPractice;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentTheoryStatisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.statisticExam;
            StatisticWidget statisticExam = ViewBindings.findChildViewById(rootView, id);
            if (statisticExam == null) {
                break missingId;
            }

            id = R.id.statisticPractice;
            StatisticWidget statisticPractice = ViewBindings.findChildViewById(rootView, id);
            if (statisticPractice == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentTheoryStatisticsBinding((LinearLayout) rootView, statisticExam, statisticPractice, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The first statistic on the screen: the exams'. */
    @NonNull
    public StatisticWidget getPrimaryStatistic() {
        return statisticExam;
    }

    /** The second statistic on the screen: the practice tests'. */
    @NonNull
    public StatisticWidget getSecondaryStatistic() {
        return statisticPractice;
    }
}