/*
 * Deferred home-screen navigation in the form of a Kotlin Function0: invoke logs an analytics
 * event and then navigates from mainHomeFragment to a destination. action picks the pair: 0 road
 * signs, 1 highway code, 2 exam, and any other value practice.
 */
package ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationHelper;

import uk.syroza.R;
import uk.syroza.ui.main.home.BaseHomeFragment;

public final class HomeOpenAction implements Function0 {
    public final int action;
    public final BaseHomeFragment fragment;

    public HomeOpenAction(BaseHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        BaseHomeFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    // The event is logged with a null parameter bundle before navigation starts.
                    fragment.getAnalyticsFunctions().logEvent("Road_Signs_Open", null);
                    NavigationHelper.navigate(fragment, R.id.mainHomeFragment, R.id.eldaTix);
                    // Returns Unit.INSTANCE, because Function0 must return an Object.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    fragment.getAnalyticsFunctions().logEvent("Highway_Code_Open", null);
                    NavigationHelper.navigate(fragment, R.id.mainHomeFragment, R.id.dravaNo);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    fragment.getAnalyticsFunctions().logEvent("Exam_Open", null);
                    NavigationHelper.navigate(fragment, R.id.mainHomeFragment, R.id.exam);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    fragment.getAnalyticsFunctions().logEvent("Practice_Open", null);
                    NavigationHelper.navigate(fragment, R.id.mainHomeFragment, R.id.practice);
                    return Unit.INSTANCE;
                }
        }
    }
}
