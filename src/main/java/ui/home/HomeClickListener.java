/*
 * Click handler for the home screen buttons, where action picks the behaviour. Action 0 opens the
 * quick quiz directly. Actions 1 to 3 and the default each hand a HomeOpenAction to
 * runWithPremiumCheck.
 */
package ui.home;

import android.view.View;

import navigation.NavigationHelper;

import uk.syroza.R;
import uk.syroza.ui.main.home.BaseHomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final BaseHomeFragment fragment;

    public HomeClickListener(BaseHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseHomeFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    // The only action that skips the premium check.
                    QuickQuiz.open(fragment);
                    return;
                }
            case 1:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    // runWithPremiumCheck receives the action as a Function0, so analytics and
                    // navigation happen only when it calls invoke.
                    fragment.runWithPremiumCheck(new HomeOpenAction(fragment, 0));
                    return;
                }
            case 2:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    fragment.runWithPremiumCheck(new HomeOpenAction(fragment, 1));
                    return;
                }
            case 3:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    // Case 3 passes action 3 (practice) and the default passes action 2 (exam), so
                    // the numbers are not in the same order.
                    fragment.runWithPremiumCheck(new HomeOpenAction(fragment, 3));
                    return;
                }
            default:
                {
                    int defaultIndex = BaseHomeFragment.DEFAULT_INDEX;
                    fragment.runWithPremiumCheck(new HomeOpenAction(fragment, 2));
                    return;
                }
        }
    }
}
