/*
 * Re-runs PageIndicatorDot with the captured boolean, the Composer passed to invoke, and the
 * captured $$changed with bit 1 set. The int argument to invoke is unboxed but not used.
 */
package app.intro.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.syroza.ui.intro.new_intro.NewIntroScreenKt;

public final class NotificationDialogAction implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ boolean f$0;

    /**
     * Takes the flags first and the boolean second, the reverse of the order in which the fields
     * are declared.
     */
    public /* synthetic */ NotificationDialogAction(int changed, boolean selected) {
        this.f$0 = selected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NewIntroScreenKt.PageIndicatorDot(this.f$0, composer, flags);
        return Unit.INSTANCE;
    }
}
