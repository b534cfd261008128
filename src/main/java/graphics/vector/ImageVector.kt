/*
 * Describes a vector image by name, default size, viewport, tint and mirroring plus a root
 * VectorGroup tree, and stamps each instance with a sequence number. Equality and hashing cover
 * the descriptive fields but skip that number, so separately built images with matching content
 * compare equal.
 */
package graphics.vector

import graphics.Brush
import graphics.Color
import unit.Dimension

class ImageVector(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: VectorGroup,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean
) {
    /**
     * Assigned once in init: 0 for the first instance created, 1 for the next, and so on.
     */
    val uniqueId: Int

    companion object {
        private var nextId = 0
        private val idLock = Any()
    }

    init {
        // The lock makes reading and incrementing the shared counter one step, so concurrent
        // constructors never receive the same id.
        synchronized(idLock) {
            uniqueId = nextId
            ++nextId
        }
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) {
            return true
        }

        if (other !is ImageVector) {
            return false
        }

        if (name != other.name) {
            return false
        } else if (!Dimension.equalsDimension(defaultWidth, other.defaultWidth)) {
            return false
        } else if (!Dimension.equalsDimension(defaultHeight, other.defaultHeight)) {
            return false
        } else if (viewportWidth != other.viewportWidth) {
            return false
        } else if (viewportHeight != other.viewportHeight) {
            return false
        } else if (root != other.root) {
            return false
        } else if (!Color.equalsColor(tintColor, other.tintColor)) {
            return false
        } else if (!Brush.equalsBlend(tintBlendMode, other.tintBlendMode)) {
            return false
        } else {
            return autoMirror == other.autoMirror
        }
    }

    override fun hashCode(): Int {
        var x = name.hashCode()
        x = 31 * x + defaultWidth.hashCode()
        x = 31 * x + defaultHeight.hashCode()
        x = 31 * x + viewportWidth.hashCode()
        x = 31 * x + viewportHeight.hashCode()
        x = 31 * x + root.hashCode()
        x = 31 * x + tintColor.hashCode()
        x = 31 * x + tintBlendMode
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false.
        x = 31 * x + (if (autoMirror) 1231 else 1237)
        return x
    }
}
