package app.testoptions;

import T8.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.syroza.ui.theory.practice.options.TestOptionsFragment;

// Checks a default button in one of the toggle groups.
// mode 0 = session-quantity toggle
// mode 1 = test-type toggle, set to "All"
public final class OptionsRefreshAction implements Function0 {
    private final int mode;
    private final TestOptionsFragment fragment;

    public OptionsRefreshAction(TestOptionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            y_2[] properties = TestOptionsFragment.delegatedProperties;
            // The same id that OptionsToggleListener treats as "keep the available count".
            // OptionsToggleListener passes this mode to showMessage after a count larger than the
            // available one.
            fragment.getBinding().questionCountGroup.b(2131362042, true);
        } else {
            y_2[] properties = TestOptionsFragment.delegatedProperties;
            // The id that OptionsToggleListener maps to SessionQuestionType.ALL.
            fragment.getBinding().questionTypeGroup.b(2131361993, true);
        }
        return Unit.INSTANCE;
    }
}
