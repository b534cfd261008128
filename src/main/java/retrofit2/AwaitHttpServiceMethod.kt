/*
 * Runs an adapted HTTP call as a suspend function on the continuation of the suspending caller.
 * isNullable chooses between awaitNullable and await. The return value is either the result, when
 * it is ready at once, or COROUTINE_SUSPENDED, when the continuation will be resumed later. Fatal
 * JVM errors are thrown straight out, and every other Throwable is delivered through the
 * continuation by suspendAndThrow.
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

class AwaitHttpServiceMethod(
    retrofit: Retrofit,
    requestFactory: RequestFactory,
    responseConverter: Converter<*, *>,
    val callAdapter: CallAdapter<Any, Call<Any>>,
    val isNullable: Boolean,
) : HttpServiceMethod(retrofit, requestFactory, responseConverter) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(call: HttpCall, args: Array<Any?>): Any? {
        val adaptedCall = callAdapter.adapt(call)
        // the suspending caller's continuation is passed as the last argument
        val continuation = args[args.size - 1] as Continuation<Any?>

        return try {
            if (isNullable) {
                // The cast to Call<Unit?> gives the call the nullable shape that awaitNullable
                // requires, so the caller may be resumed with null.
                suspend { (adaptedCall as Call<Unit?>).awaitNullable() }.startCoroutineUninterceptedOrReturn(continuation)
            } else {
                suspend { adaptedCall.await() }.startCoroutineUninterceptedOrReturn(continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            suspend { e.suspendAndThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            // Returning COROUTINE_SUSPENDED makes the caller wait for the resume that
            // suspendAndThrow schedules, which carries the exception.
            COROUTINE_SUSPENDED
        }
    }
}
