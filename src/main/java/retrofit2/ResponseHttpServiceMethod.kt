/*
 * Adapts an HTTP call in one of two ways chosen by mode. Mode 0 returns the adapted call object as
 * it is. Any other mode treats the last argument as the caller's continuation and runs
 * awaitResponse on it, returning either the Response or COROUTINE_SUSPENDED. Only Exception
 * subclasses are caught and delivered through suspendAndThrow, so Errors propagate directly.
 */
package retrofit2

import http.Call
import http.CallAdapter
import http.Converter
import http.HttpCall
import http.HttpServiceMethod
import http.Retrofit
import network.RequestFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ResponseHttpServiceMethod(
    retrofit: Retrofit,
    requestFactory: RequestFactory,
    responseConverter: Converter<*, *>,
    val callAdapter: CallAdapter<Any, Call<Any>>,
    val mode: Int,
) : HttpServiceMethod(retrofit, requestFactory, responseConverter) {

    override fun invoke(call: HttpCall, args: Array<Any?>): Any? {
        return when (mode) {
            0 -> {
                // Nothing suspends here: the adapted call itself is the result.
                callAdapter.adapt(call)
            }
            else -> {
                val adaptedCall = callAdapter.adapt(call)
                // the suspending caller's continuation is passed as the last argument
                @Suppress("UNCHECKED_CAST")
                val continuation = args[args.size - 1] as Continuation<Any?>
                try {
                    suspend { adaptedCall.awaitResponse() }.startCoroutineUninterceptedOrReturn(continuation)
                } catch (e: Exception) {
                    // The exception reaches the caller through the continuation, after a dispatch,
                    // rather than being thrown from invoke.
                    suspend { e.suspendAndThrow() }.startCoroutineUninterceptedOrReturn(continuation)
                    // COROUTINE_SUSPENDED tells the caller to wait for that resume.
                    COROUTINE_SUSPENDED
                }
            }
        }
    }
}
