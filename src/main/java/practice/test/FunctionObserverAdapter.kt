/*
 * Wraps a PracticeTestObserver as an androidx Observer, forwarding each onChanged value to it as a
 * Function1, with equality and hash code taken from the wrapped function.
 */
package practice.test

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import uk.syroza.ui.theory.practice.test.PracticeTestObserver

class FunctionObserverAdapter(function: PracticeTestObserver) : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, Any?> = function

    override fun onChanged(obj: Any?) {
        function.invoke(obj)
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both Observer and FunctionAdapter can match, and then only by
        // equal delegates.
        return if (other !is Observer<*> || other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
