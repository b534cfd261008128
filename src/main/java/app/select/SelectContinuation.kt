package app.select

import functions.ClauseFunction
import handles.Disposable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.a_2
import kotlinx.coroutines.selects.b_2
import segments.IndexedSegment

/**
 * Methods run against the select passed in here; dispose hands select.d to the segment when it
 * cancels its slot.
 */
class SelectContinuation(
    val select: a_2<*>,
    val value: Any?,
    val onSelected: ClauseFunction,
    val onCancel: ClauseFunction,
    val block: Any?,
    val onFinally: ClauseFunction
) {
    // Holds either a segment with the slot at index, or a disposable registration
    var result: Any? = null
    /**
     * Stays -1 until a segment slot is assigned; dispose reads it only when result is an
     * IndexedSegment.
     */
    var index: Int = -1

    /**
     * Null or any other result type is ignored, so calling this before registration does nothing.
     */
    fun dispose() {
        when (val r = result) {
            is IndexedSegment -> r.onSlotCancelled(index, select.d)
            is Disposable -> r.dispose()
            else -> {}
        }
    }

    // Calls the block without the clause argument when b_2.e is null, else with it
    @Suppress("UNCHECKED_CAST")
    fun invokeBlock(clause: Any?, completion: Continuation<Any?>): Any? {
        val fn = block
        return if (b_2.e == null) {
            (fn as Function1<Continuation<Any?>, Any?>).invoke(completion)
        } else {
            (fn as Function2<Any?, Continuation<Any?>, Any?>).invoke(clause, completion)
        }
    }
}
