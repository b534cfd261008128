/*
 * Immutable value pairing an alpha with its animation spec.
 */
package animation.transition

data class Fade(
    val alpha: Float,
    val animationSpec: y.q_2
)
