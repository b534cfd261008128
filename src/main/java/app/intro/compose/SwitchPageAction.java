/*
 * A zero-argument callback whose action depends on $r8$classId. Ids 0, 1 and 2 each call the
 * captured Function0 and return Unit. Any other id casts the captured object to e_2 and returns
 * the result of j().
 */
package app.intro.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchPageAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The type the object must have depends on classId; a mismatch shows up only as
     * ClassCastException when invoke runs.
     */
    public /* synthetic */ SwitchPageAction(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.$r8$classId;
        Object obj = this.f$0;
        switch (classId) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                return ((androidx.compose.foundation.pager.e_2) obj).j();
        }
    }
}
