/*
 * Immutable value of a scale factor, transform origin and animation spec.
 */
package animation.transition

data class Scale(
    val scale: Float,
    val transformOrigin: i0.U_2,
    val animationSpec: y.q_2
)
