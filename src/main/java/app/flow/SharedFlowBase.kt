/*
 * Hands out and reclaims subscriber slots for a shared flow. allocate takes a slot from a growable
 * array, and freeSlot returns it and resumes the continuations it releases. subscriptionCount
 * tracks how many slots are held. subscriptionCountFlow lazily creates a StateFlowImpl that
 * mirrors that count. Array and counter changes happen under the lock on this, while the mirrored
 * flow and the resumed continuations are updated after the lock is released. Subclasses supply the
 * slots and the initial array.
 */
package app.flow

import coroutines.Continuation

import kotlinx.coroutines.channels.BufferOverflow

abstract class SharedFlowBase {
    /**
     * Grows by doubling. Entries stay null until the search first reaches them.
     */
    var allocateSlot: Array<AbstractSharedFlowSlot?>? = null
    var subscriptionCount = 0
    var nextSlotIndex = 0
    var subscriptionCountState: StateFlowImpl? = null

    fun allocate(): AbstractSharedFlowSlot {
        var slot: AbstractSharedFlowSlot
        val countState: StateFlowImpl?
        synchronized(this) {
            var slots = allocateSlot
            if (slots == null) {
                slots = this.createSlotArray()
                allocateSlot = slots
            } else if (subscriptionCount >= slots.size) {
                slots = slots.copyOf(slots.size * 2)
                allocateSlot = slots
            }

            // The search resumes where the previous allocation stopped, wrapping to 0 at the end.
            var index = nextSlotIndex

            // Walk the slots round-robin until one accepts this flow.
            do {
                var current = slots[index]
                if (current == null) {
                    current = this.createSlot()
                    slots[index] = current
                }

                slot = current
                index++
                if (index >= slots.size) {
                    index = 0
                }
            } while (!slot.tryAllocate(this))

            // The next search starts just after the slot taken here.
            nextSlotIndex = index
            subscriptionCount++
            countState = subscriptionCountState
        }

        // Updated outside the lock, so collectors of the count flow are not reached while this
        // flow is locked.
        countState?.addCount(1)
        return slot
    }

    abstract fun createSlot(): AbstractSharedFlowSlot

    abstract fun createSlotArray(): Array<AbstractSharedFlowSlot?>

    fun freeSlot(slot: AbstractSharedFlowSlot) {
        var remaining: Int
        var countState: StateFlowImpl?
        var continuations: Array<Continuation<Unit>?>
        synchronized(this) {
            remaining = --subscriptionCount
            countState = subscriptionCountState
            // With no subscribers left, searching starts again from index 0.
            if (remaining == 0) {
                nextSlotIndex = 0
            }

            // The slot hands back the continuations to resume. They are resumed below, after the
            // lock is released.
            continuations = slot.freeAndCollect(this)
        }

        val size = continuations.size
        for (index in 0..<size) {
            val cont = continuations[index]
            if (cont != null) {
                cont.resumeWith(Result.success(Unit))
            }
        }

        countState?.addCount(-1)
    }

    fun subscriptionCountFlow(): StateFlowImpl {
        synchronized(this) {
            var subscriptionCount = subscriptionCountState
            if (subscriptionCount == null) {
                val count = this.subscriptionCount
                val replay = 1
                val capacity = Int.MAX_VALUE
                // Replay 1 with Int.MAX_VALUE capacity and DROP_OLDEST. The count read under this
                // lock is passed to g.
                subscriptionCount = StateFlowImpl(replay, capacity, BufferOverflow.DROP_OLDEST)
                subscriptionCount.g(count)
                // Cached, so later calls return the same instance that allocate and freeSlot
                // update.
                subscriptionCountState = subscriptionCount
            }

            return subscriptionCount
        }
    }

}
