/*
 * Suspend wrappers around Call. Each one enqueues the call and suspends until a
 * ContinuationCallback resumes the coroutine. The three await variants differ only in the mode
 * number passed to that callback. Cancelling the waiting coroutine cancels the underlying call.
 * suspendAndThrow turns an exception into a resumption that is dispatched later.
 */
package retrofit2

import http.Call
import http.ContinuationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun <T : Any> Call<T>.await(): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        // The cancellation hook is registered before enqueue, so a cancel that arrives while the
        // request is in flight still reaches the call.
        enqueue(ContinuationCallback(continuation, 0))
    }
}

suspend fun <T : Any> Call<T?>.awaitNullable(): T? {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        enqueue(ContinuationCallback(continuation, 1))
    }
}

suspend fun <T : Any> Call<T>.awaitResponse(): Response<T> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        enqueue(ContinuationCallback(continuation, 2))
    }
}

// rethrows the exception after a dispatch, so the caller always sees it from a suspended state
suspend fun Throwable.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() sends the resumption through the continuation's own dispatcher instead
            // of running it on the Default thread that delivered it.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // The function never returns normally. COROUTINE_SUSPENDED hands control back until the
        // dispatched resume throws.
        COROUTINE_SUSPENDED
    }
}
