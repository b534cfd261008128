/*
 * Adapts k_2 into an Int value flow that SharedFlowBase uses as its subscriber counter. value and
 * addCount both read the buffer entry under the lock on this. addCount passes that entry plus
 * delta to g within the same lock, so concurrent increments and decrements do not interleave.
 */
package app.flow

import flowsupport.SharedFlows
import flowsupport.ValueFlow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.k_2

class StateFlowImpl(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    k_2<Int>(replay, bufferCapacity, onBufferOverflow), ValueFlow<Int> {
    // The current value is the last entry of the replay buffer.
    override val value: Int
        get() {
            synchronized(this) {
                // Throws NullPointerException if R is null.
                val buffer = R!!
                val current = SharedFlows.getBufferAt(buffer,
                    S + (r() + U - S).toInt() - 1L) as Int
                return current
            }
        }

    fun addCount(delta: Int) {
        synchronized(this) {
            val buffer = R!!
            val state = SharedFlows.getBufferAt(buffer,
                S + (r() + U - S).toInt() - 1L) as Int
            // With a count of 2 and delta -1, this passes 1 to g.
            g(state + delta)
        }
    }
}
