/*
 * Base for pooled resources that hold a non-null drawable and hand out copies of it.
 */
package glide.drawable;

import resource.PooledResource;
import resource.Preparable;

import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper implements PooledResource, Preparable {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        // Null is rejected at construction, so subclasses can use drawable without their own
        // checks.
        if (drawable != null) {
            this.drawable = drawable;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public final Object get() {
        Drawable constantState = this.drawable;
        Drawable.ConstantState currentCostantState = constantState.getConstantState();
        // Builds a fresh drawable from the constant state when one exists, so each caller gets its
        // own instance. A drawable without a constant state is returned as the same shared object.
        return currentCostantState != null ? currentCostantState.newDrawable() : constantState;
    }
}
