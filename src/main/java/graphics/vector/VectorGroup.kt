/*
 * A named group node in a vector tree carrying rotation, pivot, scale, translation, a clip path
 * and child nodes; iterating it walks the children through ReadOnlyIterator. Equality compares
 * every field, children last, so the comparison recurses down the subtree through each child's own
 * equals.
 */
package graphics.vector

class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float,
    val clipPathData: List<Any?>,
    val children: List<VectorNode>
) : VectorNode(), Iterable<VectorNode> {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VectorGroup -> false
            name != other.name -> false
            rotation != other.rotation -> false
            pivotX != other.pivotX -> false
            pivotY != other.pivotY -> false
            scaleX != other.scaleX -> false
            scaleY != other.scaleY -> false
            translationX != other.translationX -> false
            translationY != other.translationY -> false
            clipPathData != other.clipPathData -> false
            else -> children == other.children
        }
    }

    /**
     * Folds every field compared in equals into the hash with the multiply-by-31 step, in the same
     * order.
     */
    override fun hashCode(): Int {
        var x = name.hashCode()
        x = 31 * x + rotation.hashCode()
        x = 31 * x + pivotX.hashCode()
        x = 31 * x + pivotY.hashCode()
        x = 31 * x + scaleX.hashCode()
        x = 31 * x + scaleY.hashCode()
        x = 31 * x + translationX.hashCode()
        x = 31 * x + translationY.hashCode()
        x = 31 * x + clipPathData.hashCode()
        x = 31 * x + children.hashCode()
        return x
    }

    /**
     * Iteration exposes the children without removal, since ReadOnlyIterator implements only
     * Iterator.
     */
    override fun iterator(): Iterator<VectorNode> {
        return ReadOnlyIterator<VectorNode>(this)
    }
}
