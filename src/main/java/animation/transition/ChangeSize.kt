/*
 * Immutable value holding an alignment, a size function, an animation spec and a clip flag.
 */
package animation.transition

data class ChangeSize(
    val alignment: b0.d_2,
    val size: Function1<*, *>,
    val animationSpec: y.q_2,
    val clip: Boolean
)
