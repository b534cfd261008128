/*
 * Wraps an upstream ValueFlow so that each collection goes through a RoomFlowCollector. That
 * collector is built from the downstream collector, the holder, the flag and the onEmit callback,
 * and then the upstream is collected into it.
 */
package app.db;

import async.Continuation;
import androidx.room.e_2;
import kotlinx.coroutines.flow.FlowCollector;
import flow.ValueFlow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class TransactionFlow implements ValueFlow {
    public final boolean flag;
    public final e_2 holder;
    public final Function1 onEmit;
    public final ValueFlow upstream;

    public TransactionFlow(ValueFlow upstreamFlow, e_2 holder, Function1 onEmit) {
        this.upstream = upstreamFlow;
        this.holder = holder;
        // flag is always false for instances made by this constructor.
        this.flag = false;
        this.onEmit = onEmit;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        boolean z = this.flag;
        Function1 function1 = this.onEmit;
        RoomFlowCollector roomFlowCollector = new RoomFlowCollector(downstream, this.holder, z, function1);
        Object collect = this.upstream.collect(roomFlowCollector, continuation);
        // Returns the suspension marker unchanged so the caller suspends; any other result becomes
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

}
