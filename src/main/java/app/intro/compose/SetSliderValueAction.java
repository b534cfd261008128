/*
 * Each call writes into the captured FloatState the low 32 bits of the PackedSize it is given,
 * converted to float.
 */
package app.intro.compose;

import geometry.PackedSize;
import runtime.FloatState;
import runtime.FloatStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetSliderValueAction implements Function1 {
    public final FloatState f$0;

    public /* synthetic */ SetSliderValueAction(FloatState state) {
        this.f$0 = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FloatState state = this.f$0;
        // Takes the low 32 bits of the packed size value.
        float f = (int) (((PackedSize) obj).packedValue & 4294967295L);
        // For example, packedValue 0x00000064000000C8 gives 200, stored as 200.0f. Low halves
        // above 0x7FFFFFFF turn negative after the int cast, so 0xFFFFFFFF gives -1.0f. A
        // FloatState that is not a FloatStateImpl throws ClassCastException.
        FloatStateImpl stateImpl = (FloatStateImpl) state;
        stateImpl.setFloat(f);
        return Unit.INSTANCE;
    }
}
