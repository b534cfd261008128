/*
 * Groups stateless static helpers: linear float mapping and bit hashing, string concatenation
 * shortcuts, Compose key and composer calls, and guards that throw ClassCastException or
 * NullPointerException. Each helper works only on its arguments and either returns a new object or
 * forwards to another call.
 */
package n

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.CoroutineContext

object I {
    @JvmStatic
    fun a(source: y.a_2, time: Long): Boolean {
        // The comparison is inclusive, so a time equal to source.c() already counts as true.
        return time >= source.c()
    }

    @JvmStatic
    suspend fun b(scope: u0.a_2): Any? {
        val pass = PointerEventPass.Main
        return (scope as u0.y_2).a(pass)
    }

    @JvmStatic
    fun c(owner: x0.y_2, width: Int, height: Int, function: (Any?) -> Any?): x0.x_2 {
        return owner.C(width, height, emptyMap(), function)
    }

    @JvmStatic
    fun d(value: Float, min: Float, scale: Float, offset: Float): Float {
        // Example: value 5, min 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
        return (value - min) * scale + offset
    }

    @JvmStatic
    fun e(value: Float, seed: Int, multiplier: Int): Int {
        // Example: 0f has bits 0, so seed 7 and multiplier 31 give 217. Int arithmetic wraps on
        // overflow instead of failing.
        return (java.lang.Float.floatToIntBits(value) + seed) * multiplier
    }

    @JvmStatic
    fun f(prefix: String, number: Int): String {
        return StringBuilder(prefix).append(number).toString()
    }

    @JvmStatic
    fun g(prefix: String, first: a2.f_2, middle: String, second: a2.f_2): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun h(left: String, right: String): String {
        return left + right
    }

    @JvmStatic
    fun i(builder: StringBuilder, value: Float, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun j(prefix: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    @JvmStatic
    fun k(map: HashMap<String, a2.c_2>, key: String, value: a2.c_2, capacity: Int): HashSet<Any?> {
        map.put(key, value)
        // The map write and the new empty set do not depend on each other. capacity only sizes the
        // returned set.
        return HashSet(capacity)
    }

    @JvmStatic
    fun l(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        androidx.compose.ui.input.key.a_2.a(first)
        androidx.compose.ui.input.key.a_2.a(second)
        androidx.compose.ui.input.key.a_2.a(third)
        androidx.compose.ui.input.key.a_2.a(fourth)
        androidx.compose.ui.input.key.a_2.a(fifth)
    }

    @JvmStatic
    fun m(key: Int, composer: androidx.compose.runtime.d_2, groupKey: Int, content: (Any?, Any?) -> Any?) {
        composer.c0(key)
        composer.c(groupKey, content)
    }

    @JvmStatic
    fun n(time: Long, builder: StringBuilder, suffix: String) {
        builder.append(i0.s_2.i(time) as Any?)
        builder.append(suffix)
    }

    @JvmStatic
    fun o(value: b0.k_2?) {
        // Only null passes. Any non-null value throws.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun p(value: Any?) {
        // Throws for every input, null included.
        throw ClassCastException()
    }

    @JvmStatic
    fun q(prefix: String, message: String, tag: String) {
        V5.m_2.f(tag, StringBuilder(prefix).append(message).toString())
    }

    @JvmStatic
    fun r(element: CoroutineContext.Element?) {
        // As in o, only a null element passes.
        if (element != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun s(source: v9.b_2, index: Int, expression: String): Boolean {
        // A null result throws NullPointerException whose message starts with the given expression
        // text.
        return source.c(index) ?: throw NullPointerException("$expression must not be null")
    }
}
