package app.numeric

import app.geometry.Bucketing
import app.input.QuestionRepository
import app.util.fail
import app.util.hasData
import app.util.isReset
import kotlin.math.sqrt

// Records the points of the state in both trackers of the slot, clearing them when the state
// resets or when more than 40 has passed since the last recorded time.
fun update(slot: TimeWindow, state: QuestionRepository) {
    // A reset empties both trackers before this state's points are recorded, so no samples from
    // before the reset remain.
    if (state.isReset()) {
        slot.coarse.samples.fill(null)
        slot.coarse.index = 0
        slot.fine.samples.fill(null)
        slot.fine.index = 0
        slot.lastTime = 0
    }
    // Points are recorded only when hasData is false; each point adds its weight to both trackers
    // at its bucketed time.
    if (!state.hasData()) {
        val time = state.timestamp
        for (point in (state.entries ?: emptyList())) {
            val delta = point.weight
            val x = point.time
            slot.coarse.add(Bucketing.coarse(x), delta)
            slot.fine.add(Bucketing.fine(x), delta)
        }
        val latest = state.lastTime
        slot.coarse.add(Bucketing.coarse(latest), time)
        slot.fine.add(Bucketing.fine(latest), time)
    }
    // A gap over 40 since the previous call discards everything, including points just added
    // above.
    if (state.hasData() && state.timestamp - slot.lastTime > 40) {
        slot.coarse.samples.fill(null)
        slot.coarse.index = 0
        slot.fine.samples.fill(null)
        slot.fine.index = 0
        slot.lastTime = 0
    }
    // Set last so the gap check above compares against the previous call's timestamp.
    slot.lastTime = state.timestamp
}

/**
 * Sums over a's length; b must be at least as long.
 */
fun dot(a: FloatArray,  b: FloatArray): Float {
    val n = a.size
    var sum = 0f
    for (i in 0..<n) {
        sum += a[i] * b[i]
    }
    return sum
}

// Least-squares fit of a polynomial of degree at most 2 to the first n points, written to out.
fun fitPolynomial(X: FloatArray, Y: FloatArray, n: Int, out: FloatArray) {
    if (n == 0) fail("At least one point must be provided")
    // The degree is capped by the point count: 1 point gives a constant, 2 a line, 3 or more a
    // quadratic. out needs degree + 1 slots.
    val degree = if (2 < n) 2 else n - 1
    val vandermondeBasis = Array(degree + 1) { FloatArray(n) }
    for (pointIndex in 0..<n) {
        vandermondeBasis[0][pointIndex] = 1f
        for (basisIndex in 1..degree) {
            vandermondeBasis[basisIndex][pointIndex] =
                vandermondeBasis[basisIndex - 1][pointIndex] * X[pointIndex]
        }
    }
    val orthogonalBasis = Array(degree + 1) { FloatArray(n) }
    val triangularProjection = Array(degree + 1) { FloatArray(degree + 1) }
    // Build X matrix columns, apply Gram-Schmidt orthogonalisation, construct Q and R.
    for (basisIndex in 0..degree) {
        val basisColumn = orthogonalBasis[basisIndex]
        val polynomialColumn = vandermondeBasis[basisIndex]
        polynomialColumn.copyInto(basisColumn, 0, 0, n)
        // Subtract projections onto previously orthogonalised columns.
        for (orthogonalized in 0..<basisIndex) {
            val projection = dot(basisColumn, orthogonalBasis[orthogonalized])
            for (inputIndex in 0..<n) {
                basisColumn[inputIndex] -= orthogonalBasis[orthogonalized][inputIndex] * projection
            }
        }
        // Normalise the resulting column.
        val columnNorm = sqrt(dot(basisColumn, basisColumn))
        // Keeps a zero-length column, such as repeated X values, from causing a division by zero.
        val normalizedNorm = maxOf(columnNorm, 1.0e-6f)
        val normalizationScale = 1f / normalizedNorm
        for (inputIndex in 0..<n) {
            basisColumn[inputIndex] *= normalizationScale
        }
        // Fill R row values using current orthogonalised vector.
        val triangularRow = triangularProjection[basisIndex]
        for (coefficientIndex in 0..degree) {
            triangularRow[coefficientIndex] =
                if (coefficientIndex < basisIndex) {
                    0f
                } else {
                    dot(basisColumn, vandermondeBasis[coefficientIndex])
                }
        }
    }
    // Back substitution: solve R*a = Q^T*Y for coefficient vector.
    for (coefficientIndex in degree downTo 0) {
        var residual = dot(orthogonalBasis[coefficientIndex], Y)
        val triangularRow = triangularProjection[coefficientIndex]
        for (freeIndex in degree downTo coefficientIndex + 1) {
            residual -= triangularRow[freeIndex] * out[freeIndex]
        }
        out[coefficientIndex] = residual / triangularRow[coefficientIndex]
    }
}
