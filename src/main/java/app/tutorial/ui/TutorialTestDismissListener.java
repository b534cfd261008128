/*
 * Completes the current tutorial step on the test host fragment whenever the dialog it listens to
 * is dismissed, whatever the cause.
 */
package app.tutorial.ui;

import android.content.DialogInterface;

import uk.syroza.ui.tutorial.steps.TutorialTestHostFragment;

public final class TutorialTestDismissListener implements DialogInterface.OnDismissListener {
    public final TutorialTestHostFragment fragment;

    /**
     * The fragment must be non-null, since onDismiss dereferences it without a check.
     */
    public TutorialTestDismissListener(TutorialTestHostFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TutorialTestHostFragment.Companion protocolTopicUtils = TutorialTestHostFragment.Companion;
        this.fragment.completeStep();
    }
}
