/*
 * A named path node in a vector tree: raw path data, fill type, optional fill and stroke brushes
 * with alphas, stroke width, cap, join and miter, and trim start, end and offset. Equality checks
 * the scalar and brush fields first and the path data list last, and hashing folds in every field.
 */
package graphics.vector

import graphics.Brush

class VectorPath(
    val name: String,
    val pathData: List<Any?>,
    val pathFillType: Int,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeLineMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float
) : VectorNode() {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VectorPath -> false
            name != other.name -> false
            fill != other.fill -> false
            fillAlpha != other.fillAlpha -> false
            stroke != other.stroke -> false
            strokeAlpha != other.strokeAlpha -> false
            strokeLineWidth != other.strokeLineWidth -> false
            // Cap and join codes are compared through Brush helpers rather than plain integer
            // equality.
            !Brush.equalsStrokeCap(strokeLineCap, other.strokeLineCap) -> false
            !Brush.equalsStrokeJoin(strokeLineJoin, other.strokeLineJoin) -> false
            strokeLineMiter != other.strokeLineMiter -> false
            trimPathStart != other.trimPathStart -> false
            trimPathEnd != other.trimPathEnd -> false
            trimPathOffset != other.trimPathOffset -> false
            pathFillType != other.pathFillType -> false
            else -> pathData == other.pathData
        }
    }

    override fun hashCode(): Int {
        var x = name.hashCode()
        x = 31 * x + pathData.hashCode()
        // A null fill or stroke contributes 0, so paths with no brush still hash.
        x = 31 * x + (fill?.hashCode() ?: 0)
        x = 31 * x + fillAlpha.hashCode()
        x = 31 * x + (stroke?.hashCode() ?: 0)
        x = 31 * x + strokeAlpha.hashCode()
        x = 31 * x + strokeLineWidth.hashCode()
        // Integer codes such as cap, join and fill type are added directly with no hashCode call.
        x = 31 * x + strokeLineCap
        x = 31 * x + strokeLineJoin
        x = 31 * x + strokeLineMiter.hashCode()
        x = 31 * x + trimPathStart.hashCode()
        x = 31 * x + trimPathEnd.hashCode()
        x = 31 * x + trimPathOffset.hashCode()
        x = 31 * x + pathFillType
        return x
    }
}
