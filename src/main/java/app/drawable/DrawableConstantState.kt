package app.drawable

import android.content.res.Resources
import android.graphics.drawable.Drawable
import scatter.ConstantStateMap
import scatter.IntObjectMap

/**
 * Container state that shares its child state sets and lookup maps with the state it was
 * copied from.
 */
internal class DrawableConstantState(
    orig: DrawableConstantState?,
    owner: ContainerDrawable?,
    res: Resources?
) : DrawableContainerState(orig, owner, res) {
    var constantStateMap: ConstantStateMap
    var sparseChildren: IntObjectMap

    /**
     * A copied state reuses the original's caches and maps by reference, so changes through one
     * state show in the other.
     */
    init {

        if (orig != null) {
            childCaches = orig.childCaches
        } else {
            // With no original, the cache array is sized to the current children count.
            childCaches = arrayOfNulls(children.size)
        }
        if (orig != null) {
            constantStateMap = orig.constantStateMap
            sparseChildren = orig.sparseChildren
        } else {
            constantStateMap = ConstantStateMap()
            sparseChildren = IntObjectMap()
        }
    }

    /**
     * Every new drawable shares this state; only the Resources overload passes resources on.
     */
    override fun newDrawable(): Drawable {
        return ContainerDrawable(this, null)
    }

    override fun newDrawable(res: Resources): Drawable {
        return ContainerDrawable(this, res)
    }

    // Negative keys and missing entries map to 0
    fun lookupInt(key: Int): Int {
        if (key < 0) return 0
        return sparseChildren.get(key, 0) as Int
    }
}
