/*
 * Each call to a() casts the value from remember.f() to f_2, then invokes a() on it.
 */
package R

import Q.d_2
import Q.f_2
import Q.q_2
import Q.t0_2

object I : J_2(0, 0, 3) {
    override fun a(
        changes: K_2,
        remember: d_2,
        applyData: t0_2,
        underConstruction: q_2
    ) {
        val node = remember.f()
        (node as f_2).a()
    }
}
