/*
 * Listener on a compound button in the tutorial test host fragment. It completes the current
 * tutorial step whenever the checked state changes. The new state is never read, so checking and
 * unchecking have the same effect.
 */
package app.tutorial.ui;

import android.widget.CompoundButton;

import tutorialui.BaseStepFragment;
import uk.syroza.ui.tutorial.steps.TutorialTestHostFragment;

public final class TutorialTestCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final TutorialTestHostFragment fragment;

    /**
     * The variant is stored, but both branches below behave the same, so its value does not change
     * the outcome.
     */
    public TutorialTestCheckListener(TutorialTestHostFragment hostFragment, int i) {
        this.variant = i;
        this.fragment = hostFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton bCompoundButton, boolean state) {
        final int i = this.variant;
        BaseStepFragment hostFragment = this.fragment;
        // Every variant moves the tutorial on the same way.
        switch (i) {
            case 0:
                TutorialTestHostFragment.Companion protocolTopicUtils = TutorialTestHostFragment.Companion;
                hostFragment.completeStep();
                return;
            default:
                TutorialTestHostFragment.Companion protocolTopicUtils2 = TutorialTestHostFragment.Companion;
                hostFragment.completeStep();
                return;
        }
    }

}
