/*
 * Serves two roles chosen by the kind fixed at construction: as an InsetsListener it applies
 * window insets to the delegate, and as a SpecList it hands out float specs or runs a snap fling.
 * Every method switches on kind and casts delegate to the type that branch expects, so kind and
 * delegate must be built together or a ClassCastException follows. The three typed constructors
 * fix kind 0, 1 or 2; the (delegate, kind) constructor accepts any code, including 3 and above,
 * which the insets branches use.
 */
package app.animation;

import app.coordinator.ChildLayoutParams;
import app.coroutines.Continuation;
import app.db.dao.InsetsBuilder;
import app.graphics.EdgeInsets;
import app.insets.CompatInsets;
import app.insets.InsetsBuilderImpl;
import app.insets.InsetsDispatcher;
import app.insets.InsetsListener;
import app.insets.ViewHelpers;
import app.layout.InsetPaddingTarget;
import app.motion.DecaySpec;
import app.motion.FloatSpec;
import app.motion.FloatSpring;
import app.motion.MotionSpec;
import app.motion.MotionState;
import app.motion.MotionVector;
import app.motion.SpecList;
import app.shared.FlingScope;
import app.support.BitmapScaler;
import app.widget.TopInsetProvider;

import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.collections.F_2;
import kotlin.collections.IntIterator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import util.range.CoercionKt;
import util.range.RangeIterator;

public final class InsetsOrSnapHandler implements InsetsListener, SpecList {
    public final int kind;
    public final Object delegate;

    /**
     * Builds one FloatSpring per vector component, all with the same damping and stiffness and
     * each taking its own component value; a 3-component vector gives 3 springs that getItem
     * serves for indices 0 to 2, and an empty vector gives an empty list.
     */
    public InsetsOrSnapHandler(float damping, float stiffness, MotionVector vector) {
        this.kind = 0;
        kotlin.ranges.a_2 intUntil = CoercionKt.intUntil(0, vector.size());
        ArrayList arrayList = new ArrayList(F_2.n(intUntil, 10));
        Iterator it = intUntil.iterator();
        while (((RangeIterator) it).hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            arrayList.add(new FloatSpring(damping, stiffness, vector.get(nextInt)));
        }
        this.delegate = arrayList;
    }

    /**
     * One spring with a fixed 0.01f third argument, which getItem returns for every index.
     */
    public InsetsOrSnapHandler(float damping, float stiffness) {
        this.kind = 1;
        this.delegate = new FloatSpring(damping, stiffness, 0.01f);
    }

    /**
     * The caller must pair kind with a delegate of the type that kind's branches cast to.
     */
    public InsetsOrSnapHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public InsetsOrSnapHandler(FloatSpec spec) {
        this.kind = 2;
        this.delegate = spec;
    }

    @Override
    public CompatInsets onApplyWindowInsets(View view, CompatInsets insets) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                TopInsetProvider topInsetProvider = (TopInsetProvider) obj;
                int top = insets.getTopInset();
                // Insets are rebuilt only when the provider's top differs, and only the top is
                // replaced: top 48 with computed 0 gives (left, 0, right, bottom).
                int computedTop = topInsetProvider.computeTopInset(insets, null);
                if (top != computedTop) {
                    InsetsBuilder builder = new InsetsBuilder(insets);
                    ((InsetsBuilderImpl) builder.impl).setSystemWindowInsets(EdgeInsets.of(insets.getLeftInset(), computedTop, insets.getRightInset(), insets.getBottomInset()));
                    insets = builder.build();
                }
                WeakHashMap weakHashMap = ViewHelpers.viewMap;
                WindowInsets windowInsets = insets.toWindowInsets();
                // Dispatch may change the insets; only then is the platform result wrapped back,
                // otherwise the compat object already in hand is returned. A null conversion skips
                // dispatch.
                if (windowInsets != null) {
                    WindowInsets applied = InsetsDispatcher.dispatchApplyWindowInsets(view, windowInsets);
                    if (!applied.equals(windowInsets)) {
                        return CompatInsets.toCompatInsets(view, applied);
                    }
                    return insets;
                }
                return insets;
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) obj;
                // Repeated identical insets do nothing, so no relayout happens unless they change.
                if (!Objects.equals(coordinatorLayout.a0, insets)) {
                    coordinatorLayout.a0 = insets;
                    boolean hasTopInset = insets.getTopInset() > 0;
                    coordinatorLayout.b0 = hasTopInset;
                    // Drawing is skipped only with no top inset and no background: top 0 without a
                    // background gives setWillNotDraw(true).
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    if (!insets.impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap weakHashMap2 = ViewHelpers.viewMap;
                            if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                    return insets;
                }
                return insets;
            case 2:
                AppBarLayout appBarLayout = (AppBarLayout) obj;
                WeakHashMap weakHashMap3 = ViewHelpers.viewMap;
                // Stores null when the layout does not fit system windows, so toggling that flag
                // counts as a change below.
                CompatInsets appBarInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.Q, appBarInsets)) {
                    appBarLayout.Q = appBarInsets;
                    appBarLayout.setWillNotDraw(appBarLayout.e0 == null || appBarLayout.getTopInset() <= 0);
                    appBarLayout.requestLayout();
                    return insets;
                }
                return insets;
            case 3:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) obj;
                WeakHashMap weakHashMap4 = ViewHelpers.viewMap;
                CompatInsets toolbarInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(collapsingToolbarLayout.l0, toolbarInsets)) {
                    collapsingToolbarLayout.l0 = toolbarInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the other branches, this one always returns consumed system window
                // insets, whether or not the stored value changed.
                return insets.impl.consumeSystemWindowInsets();
            default:
                // Only bottom, left and right reach the padding target, and its top stays as it
                // was; the insets pass through unchanged.
                InsetPaddingTarget paddingTarget = (InsetPaddingTarget) obj;
                paddingTarget.bottomInset = insets.getBottomInset();
                paddingTarget.leftInset = insets.getLeftInset();
                paddingTarget.rightInset = insets.getRightInset();
                paddingTarget.applyInsets();
                return insets;
        }
    }

    /**
     * Returns either the coroutine suspension marker or a finished AnimatedValue, so callers must
     * test for COROUTINE_SUSPENDED first.
     */
    public Object snapFling(FlingScope scope, float offset, float velocity, Function1 function1, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats delegate as a decay spec; both branches start from value 0 at the
                // fling velocity.
                MotionState state = BitmapScaler.initialState(0.0f, velocity);
                DecaySpec decaySpec = (DecaySpec) this.delegate;
                Object result = androidx.compose.foundation.gestures.snapping.b_2.a(scope, offset, state, decaySpec, function1, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? (AnimatedValue) result : result;
            default:
                MotionState state2 = BitmapScaler.initialState(0.0f, velocity);
                // The target is the offset's size with the velocity's sign: offset -120 with
                // velocity 800 gives 120, with -800 gives -120, and velocity 0 gives 0.
                float signum = Math.signum(velocity);
                MotionSpec motionSpec = (MotionSpec) this.delegate;
                Object result2 = androidx.compose.foundation.gestures.snapping.b_2.b(scope, Math.abs(offset) * signum, offset, state2, motionSpec, function1, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? (AnimatedValue) result2 : result2;
        }
    }

    /**
     * Kind 0 indexes the spring list (an i outside 0 to size-1 throws IndexOutOfBoundsException),
     * kind 1 returns its one spring for any i, and other kinds return delegate as a FloatSpec and
     * ignore i.
     */
    public FloatSpec getItem(int i) {
        FloatSpring spring;
        Object obj = this.delegate;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        spring = (FloatSpring) ((List) obj).get(i);
                        break;
                    default:
                        spring = (FloatSpring) obj;
                        break;
                }
                return spring;
            case 1:
                switch (this.kind) {
                    case 0:
                        spring = (FloatSpring) ((List) obj).get(i);
                        break;
                    default:
                        spring = (FloatSpring) obj;
                        break;
                }
                return spring;
            default:
                return (FloatSpec) obj;
        }
    }
}
