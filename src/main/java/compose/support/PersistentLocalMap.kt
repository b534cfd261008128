/*
 * Map from t_2 keys to N0_2 values that also implements c0_2, with every lookup forwarding to the
 * inherited d_2 code.
 */
package compose.support

import Q.N0_2
import Q.c0_2
import Q.t_2
import V.d_2
import V.r_2

class PersistentLocalMap(
    node: r_2<t_2, N0_2>,
    size: Int
) : d_2<t_2, N0_2>(node, size), c0_2 {
    override fun containsKey(key: t_2): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: N0_2): Boolean {
        return super.containsValue(value)
    }

    override operator fun get(key: t_2): N0_2? {
        return super.get(key)
    }

    override fun getOrDefault(key: t_2, defaultValue: N0_2): N0_2 {
        return super.getOrDefault(key, defaultValue)
    }

    companion object {
        /**
         * One empty instance, built from r_2.e with size zero.
         */
        @JvmField
        val EMPTY: PersistentLocalMap = PersistentLocalMap(r_2.e as r_2<t_2, N0_2>, 0)
    }
}
