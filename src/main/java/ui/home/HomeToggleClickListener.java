package ui.home;

import android.view.View;

import uk.syroza.ui.main.home.BaseHomeFragment;

/**
 * Click listener of the home screen's start-exam button (EventAdapter kind 19 sets it again for
 * each state). It opens the mock exam the way the exam tile does, after the vehicle check; flag is
 * the course state the button shows (true: incomplete).
 */
public final class HomeToggleClickListener implements View.OnClickListener {
    public final BaseHomeFragment fragment;
    public final boolean flag;

    public HomeToggleClickListener(BaseHomeFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        fragment.runWithPremiumCheck(new HomeOpenAction(fragment, 2));
    }
}
