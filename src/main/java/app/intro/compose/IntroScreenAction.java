/*
 * Captures the arguments of one NewIntroContent call: an IntroState, a Function1, three Function0
 * callbacks and change flags. Each invoke with a Composer re-runs that call with the same
 * arguments, and the int argument is unboxed but otherwise ignored.
 */
package app.intro.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.syroza.ui.intro.new_intro.IntroState;
import uk.syroza.ui.intro.new_intro.NewIntroScreenKt;

public final class IntroScreenAction implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ IntroState f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function0 f$4;

    /**
     * The Function1 arrives second but is stored in f$3, so field numbers don't follow argument
     * order; invoke passes it second again.
     */
    public /* synthetic */ IntroScreenAction(IntroState introState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.f$0 = introState;
        this.f$3 = function1;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$4 = function03;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        IntroState introState = this.f$0;
        Function1 function1 = this.f$3;
        Function0 function0 = this.f$1;
        Function0 function02 = this.f$2;
        Function0 function03 = this.f$4;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match NewIntroContent: the Function1 goes before f$1, f$2 and f$4.
        // Swapping two Function0 fields would still compile but would wire the wrong callbacks.
        NewIntroScreenKt.NewIntroContent(introState, function1, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
