package app.testoptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.syroza.ui.theory.practice.options.TestOptionsFragment;

// Checks a default button in one of the toggle groups.
// mode 0 = session-quantity toggle
// mode 1 = test-type toggle, set to "All"
public final class OptionsRefreshAction implements Function0<Unit> {
    private final int mode;
    private final TestOptionsFragment fragment;

    public OptionsRefreshAction(TestOptionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        if (mode == 0) {
            // The same id that OptionsToggleListener treats as "keep the available count".
            // OptionsToggleListener passes this mode to showMessage after a count larger than the
            // available one.
            fragment.getBinding().groupButtonQuestionCounts.check(2131362042);
        } else {
            // The id that OptionsToggleListener maps to SessionQuestionType.ALL.
            fragment.getBinding().groupButtonQuestionType.check(2131361993);
        }
        return Unit.INSTANCE;
    }
}
