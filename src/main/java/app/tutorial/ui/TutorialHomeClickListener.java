/*
 * Click listener that moves the tutorial on by calling completeStep on the home step fragment.
 */
package app.tutorial.ui;

import android.view.View;

import tutorialui.BaseStepFragment;
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment;

public final class TutorialHomeClickListener implements View.OnClickListener {
    public final int variant;
    public final TutorialHomeFragment fragment;

    public TutorialHomeClickListener(TutorialHomeFragment homeFragment, int i) {
        this.variant = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        final int i = this.variant;
        // completeStep is called through the BaseStepFragment type.
        BaseStepFragment homeFragment = this.fragment;
        // Every variant moves the tutorial on the same way.
        switch (i) {
            case 0:
                homeFragment.completeStep();
                return;
            default:
                homeFragment.completeStep();
                return;
        }
    }

}
