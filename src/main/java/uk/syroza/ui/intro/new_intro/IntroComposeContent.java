/*
 * Builds the composable content of NewIntroFragment's intro screen. On each composition it
 * collects the view model's intro state flow as Compose state, so each emission triggers a
 * recomposition. It then calls NewIntroContent with that state and four callbacks, made by
 * NewIntroPageSelected, NewIntroButtonClicked, NewIntroCloseClicked and NewIntroSkipClicked from
 * the view model. The callbacks are stored in the composer's remembered slots, which are read in a
 * fixed order.
 */
package uk.syroza.ui.intro.new_intro;

import app.intro.compose.IntroViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class IntroComposeContent implements Function2 {
    public final NewIntroFragment fragment;

    public IntroComposeContent(NewIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        Composer composer2 = (Composer) composer;
        int $dirty = (Integer) o;
        int i = NewIntroFragment.DEFAULT_INDEX;
        ComposerImpl composerImpl;
        // The low two bits of the change flags equal 2 when the caller reports that nothing
        // changed; together with a composer that allows skipping, this keeps the earlier output
        // instead of composing again.
        if (($dirty & 3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            NewIntroFragment fragment = this.fragment;
            MutableStateFlow stateFlow = fragment.getViewModel().getIntroStateFlow();
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            // The flow's current value serves as the initial state, so the first frame shows it
            // without waiting for an emission; EmptyCoroutineContext means collection runs in the
            // composition's own context.
            IntroState value = (IntroState) SnapshotStateKt.collectAsState(stateFlow, stateFlow.getValue(), context, composer2, 0, 0).getValue();

            // each callback is remembered and recreated only when its view model instance changes
            IntroViewModel viewModel = fragment.getViewModel();
            ComposerImpl impl = (ComposerImpl) composer2;
            boolean changed = impl.changedInstance(viewModel);
            // rememberedValue returns the next slot in order, so the four remember blocks must
            // stay in this sequence and must not become conditional, or each would read another
            // block's slot.
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The composer's empty marker means this slot was never written, so the first
            // composition always builds the callback.
            if (changed || remembered == empty) {
                remembered = NewIntroPageSelectedKt.NewIntroPageSelected(viewModel);
                impl.updateRememberedValue(remembered);
            }
            Function1 callback = (Function1) remembered;

            IntroViewModel viewModel1 = fragment.getViewModel();
            boolean changed1 = impl.changedInstance(viewModel1);
            Object remembered1 = impl.rememberedValue();
            if (changed1 || remembered1 == empty) {
                remembered1 = NewIntroButtonClickedKt.NewIntroButtonClicked(viewModel1);
                impl.updateRememberedValue(remembered1);
            }
            Function0 firstAction = (Function0) remembered1;

            IntroViewModel viewModel2 = fragment.getViewModel();
            boolean changed2 = impl.changedInstance(viewModel2);
            Object remembered2 = impl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = NewIntroCloseClickedKt.NewIntroCloseClicked(viewModel2);
                impl.updateRememberedValue(remembered2);
            }
            Function0 secondAction = (Function0) remembered2;

            IntroViewModel viewModel3 = fragment.getViewModel();
            boolean changed3 = impl.changedInstance(viewModel3);
            Object remembered3 = impl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = NewIntroSkipClickedKt.NewIntroSkipClicked(viewModel3);
                impl.updateRememberedValue(remembered3);
            }
            // Passing 0 as the change flags means NewIntroContent treats none of its arguments as
            // known to be unchanged.
            NewIntroScreenKt.NewIntroContent(value, callback, firstAction, secondAction, (Function0) remembered3, impl, 0);
        }
        return Unit.INSTANCE;
    }
}
