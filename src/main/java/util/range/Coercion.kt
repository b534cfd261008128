package util.range

/**
 * @return Value if it lies in range [min]..[max], otherwise [min] or [max] according to natural order.
 */
fun coerceInDouble(value: Double, min: Double, max: Double): Double {
  // An empty range throws, but min equal to max is allowed and always yields min.
  if (min > max) {
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
  }
  return when {
    // For example, coerceInDouble(15.0, 0.0, 10.0) returns 10.0. A NaN value fails both tests and
    // comes back unchanged.
    value < min -> min
    value > max -> max
    else -> value
  }
}

/**
 * @return Value if it lies in range [min]..[max], otherwise [min] or [max] according to natural order.
 */
fun coerceInFloat(value: Float, min: Float, max: Float): Float {
  if (min > max) {
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
  }
  return when {
    value < min -> min
    value > max -> max
    else -> value
  }
}

/**
 * @return Value if it lies in range [min]..[max], otherwise [min] or [max] according to natural order.
 */
fun coerceInInt(value: Int, min: Int, max: Int): Int {
  if (min > max) {
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
  }
  return when {
    value < min -> min
    value > max -> max
    else -> value
  }
}

/**
 * @return Value if it lies in range [min]..[max], otherwise [min] or [max] according to natural order.
 */
fun coerceInLong(value: Long, min: Long, max: Long): Long {
  if (min > max) {
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
  }
  return when {
    value < min -> min
    value > max -> max
    else -> value
  }
}

/** Returns a progression with start and end values of this progression, and the [step]. */
infix fun IntProgression.withStep(step: Int): IntProgression {
  require(step > 0) { "Step must be positive, was: $step." }
  // Keeps the original direction, so (10 downTo 1) withStep 3 gets step -3.
  return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Returns a range from [from] up to but excluding [to].
 */
fun intUntil(from: Int, to: Int): IntRange {
  // Here to - 1 would overflow and wrap to Int.MAX_VALUE, so an empty range is returned instead.
  if (to <= Int.MIN_VALUE) return IntRange.EMPTY
  return from .. (to - 1)
}
