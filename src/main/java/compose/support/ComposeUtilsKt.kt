package compose.support

import B8.f_2
import Q.g_2
import Q.h0_2
import Q.h_2
import Q.i0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.internal.a_2

@JvmField
val sharedKey = Any()

/** Shifts [value] into the three-bit slot selected by [location]. */
fun shiftBits(value: Int, location: Int): Int = value shl (location % 10 * 3 + 1)

/** Returns the lambda holder remembered for [key], creating it on first use, updated with [block]. */
fun rememberRetainedHolder(
    key: Int,
    block: f_2,
    composer: h_2
): a_2 {
    val composerImpl = composer as d_2
    var value = composerImpl.I()
    if (value === g_2.d) {
        value = a_2(key, block, true)
        composerImpl.c0(value)
    }
    val holder = value as a_2
    holder.d(block)
    return holder
}

/** True when [parent] is absent, no longer valid, or matches [current]. */
fun isValidOverride(parent: h0_2?, current: i0_2): Boolean =
    parent == null ||
        (parent is i0_2 &&
            (!parent.b() || parent == current || parent.c == current.c))
