/*
 * Wraps a Compose Transition as a TransitionScope whose initial and target states are read live
 * from the transition's current segment, alongside a mutable current-state cell and a cache.
 */
package animation.transition

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState

class EnterExitTransitionState(
    val transition: Transition<*>,
    var visibleState: b0.d_2
) : TransitionScope {
    val currentState: MutableState<R0.i_2> =
        R3.G_2.w(R0.i_2(0L))

    val cache: scatter.H_2 = scatter.H_2()

    override val initialState: Any?
        get() = transition.segment.initialState

    /**
     * True only when both states match the current segment's pair in order, so the reverse
     * direction gives false.
     */
    override fun isTransitioning(initial: EnterExitState, target: EnterExitState): Boolean =
        initial == initialState && target == targetState

    override val targetState: Any?
        get() = transition.segment.targetState
}
