/*
 * Turns selections in the two toggle groups of the test options screen into state: test-type
 * choices map each known button id to a SessionQuestionType for the view model, while
 * question-count choices parse the button label, check it against the available count in
 * questionCountState and store it in fragment.selectedQuestionCount, which also gates the start
 * button.
 */
package app.testoptions;

import T8.y_2;

import com.google.android.material.button.MaterialButton;

import optionsstate.QuestionCountState;

import toggle.ButtonCheckedListener;

import uk.syroza.db.pojo.SessionQuestionType;
import uk.syroza.ui.theory.practice.options.TestOptionsFragment;

// Handles both toggle-button callbacks for the test options screen.
// mode 0 = test-type toggle (All / Wrong / Unseen)
// mode 1 = questions-per-session toggle
public final class OptionsToggleListener implements ButtonCheckedListener {
    private final int mode;
    private final TestOptionsFragment fragment;

    public OptionsToggleListener(TestOptionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(int checkedId, boolean isChecked) {
        if (mode == 0) {
            y_2[] properties = TestOptionsFragment.delegatedProperties;
            // Unchecks are ignored, so only the newly checked button drives an update.
            if (!isChecked) return;
            TestOptionsFragment fragment = this.fragment;
            SessionQuestionType questionType;
            if (checkedId == 2131361993) {
                questionType = SessionQuestionType.ALL;
            } else if (checkedId == 2131362038) {
                questionType = SessionQuestionType.UNSEEN;
            } else {
                // Any other checked id throws IllegalArgumentException.
                if (checkedId != 2131362084) throw new IllegalArgumentException();
                questionType = SessionQuestionType.WRONG;
            }
            fragment.getViewModel().setQuestionType(questionType);

        } else {
            y_2[] properties = TestOptionsFragment.delegatedProperties;
            if (!isChecked) return;

            QuestionCountState state = (QuestionCountState) fragment.getViewModel().questionCountState.d();
            // A null state counts as zero available, so any label above 0 is rejected below.
            int available = state != null ? state.availableCount : 0;

            // The unparsed option keeps the available count as the selection.
            int parsed = available;

            if (checkedId != 2131362042) {
                MaterialButton materialButton = (MaterialButton) fragment.getBinding().questionCountGroup.findViewById(checkedId);
                // Throws NumberFormatException if the label is not an integer.
                parsed = Integer.parseInt(materialButton.getText().toString());

                // E.g. with 30 available, a "50" button is rejected and a "20" button leaves
                // parsed at 20.
                if (parsed > available) {
                    Object[] args = new Object[1];
                    QuestionCountState currentState = (QuestionCountState) fragment.getViewModel().questionCountState.d();
                    if (currentState != null) {
                        available = currentState.availableCount;
                    } else {
                        available = 0;
                    }
                    args[0] = Integer.valueOf(available);

                    String message = fragment.y(2131952512, args);
                    // The message's action re-checks button 2131362042 in the count group, which
                    // this listener reads as the available count.
                    OptionsRefreshAction resetAction = new OptionsRefreshAction(fragment, 0);

                    fragment.showMessage(message, resetAction);
                    // -1 marks no valid selection and keeps the start button disabled through the
                    // check below.
                    parsed = -1;
                }
            }

            fragment.selectedQuestionCount = parsed;
            fragment.getBinding().startButton.setEnabled(!fragment.isBusy && parsed != -1);
        }
    }
}
