/*
 * Builds the intro screen's composable tree and keeps a horizontal pager in step with an
 * IntroState value. NewIntroContent lays out a full-size box with two parts: a top part holding
 * the pager, a close icon and a strip along its bottom edge, and a bottom part with animated
 * texts, indicator dots, a skip control and an action button. The IntroState value drives the
 * pager page, the dot selection, whether the skip control is shown and the button label. Pager
 * changes are reported back through onPageSelected. Each composable builds a dirty bitmask from
 * its inputs, may skip its body when nothing changed, and finally registers a Restart* object
 * holding its original arguments.
 */
package uk.syroza.ui.intro.new_intro

import D.v_2
import F2.D_2
import Q.H_2
import Q.V_2
import Q.X_2
import Q.c0_2
import Q.h_2
import Q.i0_2
import Q.v0_2
import Z9.w_2
import Z9.x_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.pager.e_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.platform.k_2
import androidx.compose.ui.platform.n_2
import b0.g_2
import b0.j_2
import b0.m_2
import composelambdas.PagerPageCountProvider
import composelambdas.ScrollPagerAction
import i0.M_2
import i0.N_2
import i0.s_2
import app.intro.compose.AnimatedIntroContent
import app.intro.compose.AnimatedVisibilityContent
import introkit.AppFonts
import introkit.ButtonSizeObserver
import app.intro.compose.ColorPalette
import app.intro.compose.ComposableCache
import introkit.RestartNewIntroContent
import introkit.RestartPageIndicatorDot
import introkit.RestartPageIndicators
import app.intro.compose.SwitchPageAction
import kotlin.coroutines.EmptyCoroutineContext
import util.I
import v3.t_2
import z0.G_2

/**
 * Maps the three IntroState values to indices INTRO 0, TOUR 1 and UPGRADE 2, the same order in
 * which PageIndicators draws its dots. It builds an `IntroScreenKt$NewIntroScreen$1$1$3$1$1`
 * holding the pager state and that index, then hands it with the scope to o3.b_2.s. For example,
 * TOUR yields target 1. It always returns Unit.
 */
fun scrollPagerToState(state: IntroState, scope: w_2, pagerState: e_2): Unit {
    // The when covers every IntroState value, so adding a new state will not compile until it gets
    // an index here.
    val target = when (state) {
        IntroState.INTRO -> 0
        IntroState.TOUR -> 1
        IntroState.UPGRADE -> 2
    }
    o3.b_2.s(scope, null, null, `IntroScreenKt$NewIntroScreen$1$1$3$1$1`(pagerState, target, null), 3)
    return Unit
}

/**
 * The composer must be a d_2 instance: a null or different composer makes the cast on the first
 * line throw. Its body emits eight nested node blocks. Each block is closed by a later q(true),
 * and the numbers match: two at the end of the top part, two after the skip box, and four at the
 * very end. Keep those counts in step when adding or removing a block.
 */
fun NewIntroContent(
    state: IntroState,
    onPageSelected: (Int) -> Unit,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    composer: h_2?,
    changed: Int
) {
    val composerLocal = composer as d_2
    composerLocal.U(723543953)
    // Each parameter gets a three-bit slot in dirty: state uses 2/4/8, onPageSelected 16/32/64,
    // onButtonClicked 128/256/512, onCloseClicked 1024/2048/4096 and onSkipClicked
    // 8192/16384/32768. A slot that is already non-zero in changed is kept as given, and no check
    // is made for it.
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerLocal.e(state.ordinal)) 4 else 2)
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerLocal.i(onPageSelected)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerLocal.i(onButtonClicked)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerLocal.i(onCloseClicked)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or (if (composerLocal.i(onSkipClicked)) 16384 else 8192)
    }
    // 9363 selects bit 1 plus the low bit of each slot (2, 16, 128, 1024, 8192). The test equals
    // 9362 only when all five slots hold their low value and bit 1 is clear. For example, if
    // onCloseClicked's check set 2048 instead of 1024, the sum would fall short, and the whole
    // body would run again.
    if ((dirty and 9363) == 9362 && composerLocal.y()) {
        composerLocal.N()
    } else {
        val baseModifier = j_2.b
        val fillMaxSize: FillElement = l_2.c
        val rectangleShape: M_2 = N_2.a
        val background: m_2 = c_2.c(fillMaxSize, ColorPalette.primaryColor, rectangleShape)
        val center: g_2 = b0.a_2.d
        val measurePolicy: x0.w_2 = androidx.compose.foundation.layout.c_2.e(center, false)
        val term = composerLocal.P
        val localMap: c0_2 = composerLocal.n()
        val modifier: m_2 = androidx.compose.ui.b_2.b(composerLocal, background)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val applier = composerLocal.a
        // Emit the layout node, failing when the applier is not the expected one
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        // Every node block here repeats one order. The applier check comes first, then W. Then
        // m(nodeFactory) is called when O is true, or f0 otherwise. After that come the measure
        // policy, the local map, the key check and finally the modifier.
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.e
        j6.a_2.r(composerLocal, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d_2.d
        j6.a_2.r(composerLocal, localMap, setLocalMap)
        val key = androidx.compose.ui.node.d_2.f
        // I.m is called with term when O is true, or when I() no longer equals the term read
        // before the node was opened.
        if (composerLocal.O || composerLocal.I() != term) {
            I.m(term, composerLocal, term, key)
        }
        val setModifier = androidx.compose.ui.node.d_2.c
        j6.a_2.r(composerLocal, modifier, setModifier)
        // boxScope is used below to place the close icon, the bottom strip and the whole bottom
        // part inside the outer box.
        val boxScope = androidx.compose.foundation.layout.e_2.a

        // Top part: pager and close icon
        val fillMaxWidth: FillElement = l_2.a
        // The top part gets 0.67 and the bottom part 0.33. These two fractions add up to 1.0, so
        // changing one without the other leaves a gap or an overlap.
        val column: m_2 = (l_2.b(0.67f) as G_2).c(fillMaxWidth)
        val top = androidx.compose.foundation.layout.a_2.b
        val columnMeasurePolicy: f_2 = D.j_2.a(top, b0.a_2.V, composerLocal, 0)
        val term1 = composerLocal.P
        val localMap1: c0_2 = composerLocal.n()
        val modifier2: m_2 = androidx.compose.ui.b_2.b(composerLocal, column)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, columnMeasurePolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap1, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term1) {
            I.m(term1, composerLocal, term1, key)
        }
        j6.a_2.r(composerLocal, modifier2, setModifier)
        // Remembered values are created once, when the slot still holds the empty marker
        var scopeHolder = composerLocal.I()
        val empty = Q.g_2.d
        if (scopeHolder === empty) {
            // The scope is built with EmptyCoroutineContext only on first composition and is then
            // reused from the holder's d field. ScrollPagerAction receives that same scope.
            val scope = H_2.e(EmptyCoroutineContext, composerLocal)
            val holder = androidx.compose.runtime.f_2(scope)
            composerLocal.c0(holder)
            scopeHolder = holder
        }
        val coroutineScope: w_2 = (scopeHolder as androidx.compose.runtime.f_2).d
        var pageCountProvider = composerLocal.I()
        if (pageCountProvider === empty) {
            // Created once and never replaced, so the count given to the pager state stays fixed
            // for the life of this composition.
            pageCountProvider = PagerPageCountProvider(7)
            composerLocal.c0(pageCountProvider)
        }
        val pagerState = androidx.compose.foundation.pager.f_2.b(pageCountProvider as () -> Int, composerLocal)
        // The page observer is rebuilt when g reports a different pagerState, or when the
        // onPageSelected slot (mask 112) equals 32. For example, a changed callback sets 32, so
        // the new callback is captured.
        val pageChanged = composerLocal.g(pagerState) or ((dirty and 112) == 32)
        var pageObserver = composerLocal.I()
        if (pageChanged || pageObserver === empty) {
            pageObserver = `IntroScreenKt$NewIntroScreen$1$1$1$1`(pagerState, onPageSelected, null)
            composerLocal.c0(pageObserver)
        }
        H_2.c(pagerState, pageObserver as Function2<*, *, *>, composerLocal)
        // Mask 14 keeps only the state slot. A value of 4 marks state as changed, and both the
        // sync object and the scroll action are rebuilt on that value.
        val stateDirty = dirty and 14
        val syncChanged = (stateDirty == 4) or composerLocal.g(pagerState)
        var stateSync = composerLocal.I()
        if (syncChanged || stateSync === empty) {
            stateSync = `IntroScreenKt$NewIntroScreen$1$1$2$1`(state, pagerState, null)
            composerLocal.c0(stateSync)
        }
        H_2.c(state, stateSync as Function2<*, *, *>, composerLocal)
        // Unlike the sync object, the scroll action also depends on the coroutine scope, through
        // i(coroutineScope).
        val scrollChanged = (stateDirty == 4) or composerLocal.i(coroutineScope) or composerLocal.g(pagerState)
        var scrollAction = composerLocal.I()
        if (scrollChanged || scrollAction === empty) {
            scrollAction = ScrollPagerAction(state, coroutineScope, pagerState, 1)
            composerLocal.c0(scrollAction)
        }
        H_2.d(scrollAction as () -> Unit, composerLocal)
        val pagerBoxPolicy: x0.w_2 = androidx.compose.foundation.layout.c_2.e(center, false)
        val term2 = composerLocal.P
        val localMap2: c0_2 = composerLocal.n()
        val modifier3: m_2 = androidx.compose.ui.b_2.b(composerLocal, fillMaxSize)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, pagerBoxPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap2, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term2) {
            I.m(term2, composerLocal, term2, key)
        }
        j6.a_2.r(composerLocal, modifier3, setModifier)
        // The pager is driven by pagerState and uses ComposableCache.cachedContent for its pages.
        // All other arguments are passed as null, false or zero.
        androidx.compose.foundation.pager.b_2.a(
            pagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null,
            null, ComposableCache.cachedContent, composerLocal, 0, 3072, 8190
        )
        val shapeDefault = H.f_2.a
        val fullCorner = H.d_2(50)
        // The close icon is aligned through b0.a_2.i inside the box and clipped with a shape given
        // the same value, 50, for all four corners.
        val closeModifier: m_2 = boxScope.a(
            androidx.compose.ui.draw.a_2.a(baseModifier, H.e_2(fullCorner, fullCorner, fullCorner, fullCorner)),
            b0.a_2.i
        )
        // Mask 7168 is the onCloseClicked slot. When it equals 2048, the remembered
        // SwitchPageAction is replaced, so the icon never keeps calling a stale callback.
        val closeChanged = (dirty and 7168) == 2048
        var closeAction = composerLocal.I()
        if (closeChanged || closeAction === empty) {
            closeAction = SwitchPageAction(onCloseClicked, 0)
            composerLocal.c0(closeAction)
        }
        val clickableClose: m_2 = androidx.compose.foundation.e_2.a(closeModifier, closeAction as () -> Unit)
        val padding16 = 16f
        val iconModifier: m_2 = D_2.E0(i_2.a(clickableClose, padding16))
        val closePainter = D_2.r0(2131231196, composerLocal, 6)
        val iconColor = s_2.c
        // iconColor is shared by the close icon, the bottom strip, the bottom part's background
        // and the button label.
        androidx.compose.material3.d_2.a(closePainter, "Close icon", iconModifier, iconColor, composerLocal, 3120, 0)
        val bottomCenter: g_2 = b0.a_2.R
        // The strip is aligned to bottomCenter at full width. Its size and its corner shape both
        // use handleHeight, 32.
        val handleModifier: m_2 = boxScope.a(baseModifier, bottomCenter).c(fillMaxWidth)
        val handleHeight = 32f
        androidx.compose.foundation.layout.c_2.a(
            c_2.c(
                androidx.compose.ui.draw.a_2.a(
                    l_2.c(handleModifier, handleHeight),
                    H.f_2.b(handleHeight, handleHeight)
                ),
                iconColor,
                rectangleShape
            ),
            composerLocal,
            0
        )
        // These two calls close the pager box and the top column, in that order, before the bottom
        // part starts.
        composerLocal.q(true)
        composerLocal.q(true)

        // Bottom part: texts, page indicators, skip and action button
        val bottomModifier: m_2 = c_2.c(
            boxScope.a((l_2.b(0.33f) as G_2).c(fillMaxWidth), bottomCenter),
            iconColor,
            rectangleShape
        )
        val inspectorInfo = n_2.a
        val insetsPadding = `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`()
        // The navigation-bar insets padding is chained after the background, so it comes later in
        // the modifier chain than the colour.
        val paddedBottom: m_2 = bottomModifier.c(b0.h_2(inspectorInfo, insetsPadding))
        val centerHorizontally: b0.e_2 = b0.a_2.W
        val bottomColumnPolicy: f_2 = D.j_2.a(
            androidx.compose.foundation.layout.a_2.d,
            centerHorizontally,
            composerLocal,
            54
        )
        val term3 = composerLocal.P
        val localMap3: c0_2 = composerLocal.n()
        val modifier4: m_2 = androidx.compose.ui.b_2.b(composerLocal, paddedBottom)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, bottomColumnPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap3, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term3) {
            I.m(term3, composerLocal, term3, key)
        }
        j6.a_2.r(composerLocal, modifier4, setModifier)
        // The starting width is obtained by passing 35f to m on the value read through l(k_2.f).
        val buttonMinWidth = (composerLocal.l(k_2.f) as R0.b_2).m(35f)
        var buttonWidth = composerLocal.I()
        // The width holder is created once from buttonMinWidth. ButtonSizeObserver, attached to
        // the button below, holds the same object.
        if (buttonWidth === empty) {
            buttonWidth = x_2.m(buttonMinWidth)
            composerLocal.c0(buttonWidth)
        }
        val buttonWidthState = buttonWidth as V_2
        // The three text sizes, 24, 28 and 20, are each stored once and passed together to both
        // the size effect and AnimatedIntroContent.
        var mediumSize = composerLocal.I()
        if (mediumSize === empty) {
            val size = e7.b_2.b0(24)
            mediumSize = R3.G_2.w(R0.k_2(size))
            composerLocal.c0(mediumSize)
        }
        val mediumTextSize = mediumSize as X_2
        var largeSize = composerLocal.I()
        if (largeSize === empty) {
            val size = e7.b_2.b0(28)
            largeSize = R3.G_2.w(R0.k_2(size))
            composerLocal.c0(largeSize)
        }
        val largeTextSize = largeSize as X_2
        var smallSize = composerLocal.I()
        if (smallSize === empty) {
            val size = e7.b_2.b0(20)
            smallSize = R3.G_2.w(R0.k_2(size))
            composerLocal.c0(smallSize)
        }
        val smallTextSize = smallSize as X_2
        // The current width is read on every pass and used as the key for the size effect below. A
        // new width therefore reaches that effect through buttonWidthState.
        val currentWidth: Float = (buttonWidthState as v0_2).g()
        // The size effect is rebuilt when the state slot equals 4 or when d reports a different
        // buttonMinWidth.
        val widthChanged = (stateDirty == 4) or composerLocal.d(buttonMinWidth)
        var sizeAnimation = composerLocal.I()
        if (widthChanged || sizeAnimation === empty) {
            sizeAnimation = `IntroScreenKt$NewIntroScreen$1$2$1$1`(
                buttonMinWidth, state, mediumTextSize, largeTextSize,
                smallTextSize, buttonWidthState, null
            )
            composerLocal.c0(sizeAnimation)
        }
        H_2.c(currentWidth, sizeAnimation as Function2<*, *, *>, composerLocal)
        // The animated text switches on state. Its flags OR stateDirty into 1572864, so the state
        // slot's change bits reach the callee unchanged.
        androidx.compose.animation.a_2.b(
            state, null, null, null, null, null,
            Y.a_2.b(-793508576, AnimatedIntroContent(mediumTextSize, largeTextSize, smallTextSize), composerLocal),
            composerLocal, stateDirty or 1572864, 62
        )
        val contentColumnPolicy: f_2 = D.j_2.a(top, centerHorizontally, composerLocal, 48)
        val term4 = composerLocal.P
        val localMap4: c0_2 = composerLocal.n()
        val modifier5: m_2 = androidx.compose.ui.b_2.b(composerLocal, baseModifier)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, contentColumnPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap4, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term4) {
            I.m(term4, composerLocal, term4, key)
        }
        j6.a_2.r(composerLocal, modifier5, setModifier)
        val spacing8 = 8f
        // An 8f call on each side, here and after the indicator box, frames the indicator row.
        r4.a_2.g(l_2.c(baseModifier, spacing8), composerLocal)
        val indicatorRowModifier: m_2 = l_2.a(fillMaxWidth, Float.NaN, padding16)
        val indicatorBoxPolicy: x0.w_2 = androidx.compose.foundation.layout.c_2.e(center, false)
        val term5 = composerLocal.P
        val localMap5: c0_2 = composerLocal.n()
        val modifier6: m_2 = androidx.compose.ui.b_2.b(composerLocal, indicatorRowModifier)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, indicatorBoxPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap5, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term5) {
            I.m(term5, composerLocal, term5, key)
        }
        j6.a_2.r(composerLocal, modifier6, setModifier)
        // Shifting dirty left by 3 moves the state slot's bits 2/4/8 to 16/32/64, which is
        // PageIndicators' state slot. For example, a changed state (4) becomes 32, and
        // PageIndicators then skips its own check. The 6 fills the boxScope slot.
        PageIndicators(boxScope, state, composerLocal, 6 or ((dirty shl 3) and 112))
        // The skip box is a child of the indicator box and is aligned there with b0.a_2.P, so it
        // shares the row with the dots.
        val skipModifier: m_2 = boxScope.a(baseModifier, b0.a_2.P)
        val skipBoxPolicy: x0.w_2 = androidx.compose.foundation.layout.c_2.e(center, false)
        val term6 = composerLocal.P
        val localMap6: c0_2 = composerLocal.n()
        val modifier7: m_2 = androidx.compose.ui.b_2.b(composerLocal, skipModifier)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, skipBoxPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap6, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term6) {
            I.m(term6, composerLocal, term6, key)
        }
        j6.a_2.r(composerLocal, modifier7, setModifier)
        // The visibility flag is true for TOUR and UPGRADE and false for INTRO.
        androidx.compose.animation.a_2.d(
            state != IntroState.INTRO, null, null, null, null,
            Y.a_2.b(345330404, AnimatedVisibilityContent(onSkipClicked), composerLocal),
            composerLocal, 196608, 30
        )
        // These two calls close the skip box and the indicator box.
        composerLocal.q(true)
        composerLocal.q(true)
        r4.a_2.g(l_2.c(baseModifier, spacing8), composerLocal)
        t_2.c(composerLocal, 0)
        // The button is built from padding 16, the value 45 and a shape from H.f_2.a(30), and it
        // spans the full width.
        val buttonModifier: m_2 = androidx.compose.ui.draw.a_2.a(
            l_2.c(i_2.a(baseModifier, padding16), 45f).c(fillMaxWidth),
            H.f_2.a(30)
        )
        // Mask 896 is the onButtonClicked slot. A value of 256 rebuilds the click action.
        val buttonChanged = (dirty and 896) == 256
        var buttonAction = composerLocal.I()
        if (buttonChanged || buttonAction === empty) {
            buttonAction = SwitchPageAction(onButtonClicked, 1)
            composerLocal.c0(buttonAction)
        }
        val buttonBackground: m_2 = c_2.c(
            androidx.compose.foundation.e_2.a(buttonModifier, buttonAction as () -> Unit),
            ColorPalette.buttonColor,
            rectangleShape
        )
        // Created once around buttonWidthState. It is passed to d_2.h on the clickable, coloured
        // button, and sizes reported there flow back into the width holder.
        var sizeObserver = composerLocal.I()
        if (sizeObserver === empty) {
            sizeObserver = ButtonSizeObserver(buttonWidthState)
            composerLocal.c0(sizeObserver)
        }
        val observedButton: m_2 = androidx.compose.ui.layout.d_2.h(buttonBackground, sizeObserver as Function1<*, *>)
        val buttonBoxPolicy: x0.w_2 = androidx.compose.foundation.layout.c_2.e(b0.a_2.w, false)
        val term7 = composerLocal.P
        val localMap7: c0_2 = composerLocal.n()
        val modifier8: m_2 = androidx.compose.ui.b_2.b(composerLocal, observedButton)
        if (applier !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, buttonBoxPolicy, setMeasurePolicy)
        j6.a_2.r(composerLocal, localMap7, setLocalMap)
        if (composerLocal.O || composerLocal.I() != term7) {
            I.m(term7, composerLocal, term7, key)
        }
        j6.a_2.r(composerLocal, modifier8, setModifier)
        val buttonText: String
        // Each state ordinal picks its own S key and string resource, followed by a q(false) after
        // the when. The else branch calls q(false) itself before throwing
        // NoWhenBranchMatchedException, so S and q(false) stay paired even there.
        when (state.ordinal) {
            0 -> {
                composerLocal.S(-1088692401)
                buttonText = R3.G_2.E(2131951979, composerLocal)
            }
            1 -> {
                composerLocal.S(-1088689715)
                buttonText = R3.G_2.E(2131952460, composerLocal)
            }
            2 -> {
                composerLocal.S(-1088686989)
                buttonText = R3.G_2.E(2131951976, composerLocal)
            }
            else -> {
                composerLocal.S(-1088694155)
                composerLocal.q(false)
                throw NoWhenBranchMatchedException()
            }
        }
        composerLocal.q(false)
        val fontFamily: F0.x_2 = AppFonts.fontFamily
        // The label uses iconColor, size 16 through e7.b_2.b0, P0.f_2(3) and AppFonts.fontFamily.
        androidx.compose.material3.e_2.a(
            buttonText, null, iconColor, e7.b_2.b0(16), null, null, null, 0L, null, P0.f_2(3), 0L,
            0, false, 0, 0, null, fontFamily, composerLocal, 3456, 1572864, 65010
        )
        // These four calls close the button box, the content column, the bottom column and the
        // outer box.
        composerLocal.q(true)
        composerLocal.q(true)
        composerLocal.q(true)
        composerLocal.q(true)
    }
    // The restart object receives the caller's original changed value, not dirty, so a later
    // restart redoes the same parameter checks.
    val updateScope: i0_2? = composerLocal.s()
    if (updateScope != null) {
        updateScope.d = RestartNewIntroContent(
            state,
            onPageSelected,
            onButtonClicked,
            onCloseClicked,
            onSkipClicked,
            changed
        )
    }
}

/**
 * Draws one indicator dot. It uses the 8f value, 50 for every corner, and primaryColor when
 * selected or inactiveColor otherwise. The only parameter slot uses bits 2/4/8, and the body is
 * skipped when (dirty and 3) equals 2 and y() is true.
 */
fun PageIndicatorDot(
    selected: Boolean,
    composer: h_2?,
    changed: Int
) {
    val composerLocal = composer as d_2
    composerLocal.U(272405176)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerLocal.h(selected)) 4 else 2) or changed
    }
    if ((dirty and 3) == 2 && composerLocal.y()) {
        composerLocal.N()
    } else {
        val dotModifier: m_2 = l_2.d(8f)
        val shapeDefault = H.f_2.a
        val fullCorner = H.d_2(50)
        androidx.compose.foundation.layout.c_2.a(
            c_2.c(
                androidx.compose.ui.draw.a_2.a(dotModifier, H.e_2(fullCorner, fullCorner, fullCorner, fullCorner)),
                if (selected) ColorPalette.primaryColor else ColorPalette.inactiveColor,
                N_2.a
            ),
            composerLocal,
            0
        )
    }
    // Registers RestartPageIndicatorDot with the original changed value and selected, in that
    // argument order.
    val updateScope: i0_2? = composerLocal.s()
    if (updateScope != null) {
        updateScope.d = RestartPageIndicatorDot(changed, selected)
    }
}

/**
 * Draws three dots in a row aligned through b0.a_2.w within boxScope. boxScope uses slot bits
 * 2/4/8 and state uses 16/32/64. The body is skipped only when (dirty and 19) equals 18, meaning
 * bits 2 and 16 are set and bit 1 is clear.
 */
fun PageIndicators(
    boxScope: D.i_2,
    state: IntroState,
    composer: h_2?,
    changed: Int
) {
    val composerLocal = composer as d_2
    composerLocal.U(685018541)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerLocal.g(boxScope)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerLocal.e(state.ordinal)) 32 else 16)
    }
    if ((dirty and 19) == 18 && composerLocal.y()) {
        composerLocal.N()
    } else {
        val rowModifier: m_2 = boxScope.a(j_2.b, b0.a_2.w)
        // The row's arrangement value is 30f, and its vertical placement comes from b0.a_2.T.
        val rowMeasurePolicy: androidx.compose.foundation.layout.k_2 = v_2.a(
            androidx.compose.foundation.layout.a_2.f(30f),
            b0.a_2.T,
            composerLocal,
            6
        )
        val term = composerLocal.P
        val localMap: c0_2 = composerLocal.n()
        val modifier: m_2 = androidx.compose.ui.b_2.b(composerLocal, rowModifier)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        if (composerLocal.a !is Q.d_2) {
            a4.l_2.I()
            throw NullPointerException()
        }
        composerLocal.W()
        if (composerLocal.O) {
            composerLocal.m(nodeFactory)
        } else {
            composerLocal.f0()
        }
        j6.a_2.r(composerLocal, rowMeasurePolicy, androidx.compose.ui.node.d_2.e)
        j6.a_2.r(composerLocal, localMap, androidx.compose.ui.node.d_2.d)
        val key = androidx.compose.ui.node.d_2.f
        if (composerLocal.O || composerLocal.I() != term) {
            I.m(term, composerLocal, term, key)
        }
        j6.a_2.r(composerLocal, modifier, androidx.compose.ui.node.d_2.c)
        // Each dot compares state with a different value, in the order INTRO, TOUR, UPGRADE.
        // Because state holds exactly one value, exactly one dot is selected. For example, UPGRADE
        // selects only the third dot.
        PageIndicatorDot(state == IntroState.INTRO, composerLocal, 0)
        PageIndicatorDot(state == IntroState.TOUR, composerLocal, 0)
        PageIndicatorDot(state == IntroState.UPGRADE, composerLocal, 0)
        composerLocal.q(true)
    }
    val updateScope: i0_2? = composerLocal.s()
    if (updateScope != null) {
        // The restart object receives boxScope, state, the original changed value and a trailing
        // 0.
        updateScope.d = RestartPageIndicators(boxScope, state, changed, 0)
    }
}
