/*
 * Wraps one of two composable calls as a Function2 so that Compose can re-run it with a Composer
 * and an int, and $r8$classId picks which call. Case 0 treats the two stored objects as a BoxScope
 * and an IntroState and calls PageIndicators. Any other id treats them as two Function0 callbacks
 * and calls NotificationScreen.
 */
package app.intro.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.syroza.ui.intro.new_intro.IntroState;
import uk.syroza.ui.intro.new_intro.NewIntroScreenKt;
import uk.syroza.ui.intro.new_intro.notification.NotificationScreenKt;

public final class IntroDialogAction implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    /**
     * The two objects have no fixed type here; invoke casts them according to classId, so a pair
     * that does not match its id fails with ClassCastException only when invoke runs.
     */
    public /* synthetic */ IntroDialogAction(Object obj, Object obj2, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        int changed = this.$$changed;
        Object obj3 = this.f$1;
        Object obj4 = this.f$0;
        switch (classId) {
            case 0:
                BoxScope scope = (BoxScope) obj4;
                IntroState introState = (IntroState) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int passed to invoke is unboxed but has no effect on the call. The flags
                // come from the captured $$changed with its lowest bit forced on, so 4 becomes 5
                // before updateChangedFlags.
                NewIntroScreenKt.PageIndicators(scope, introState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) obj4;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationScreenKt.NotificationScreen(function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
