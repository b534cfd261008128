/*
 * Wraps one mutable Int that callers can change in place.
 */
package compose.support

class IntHolder(@JvmField var element: Int) {

    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
