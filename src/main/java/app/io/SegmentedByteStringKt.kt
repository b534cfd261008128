package app.io

// okio's SegmentedByteString.segment and its binarySearch, merged by R8 into UpgradeScreenKt.kt
// and moved here: okio keeps SegmentedByteString internal, so this can't compile outside okio,
// and nothing calls it. This file stays out of the build.

import okio.SegmentedByteString

fun SegmentedByteString.segment(pos: Int): Int {
    // The directory holds the cumulative end offsets of the segments.
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    return if (i >= 0) i else i.inv()
}

private fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var left = fromIndex
    var right = toIndex - 1

    while (left <= right) {
        val mid = (left + right) ushr 1
        val midVal = get(mid)

        when {
            midVal < value -> left = mid + 1
            midVal > value -> right = mid - 1
            else -> return mid
        }
    }
    return -(left + 1)
}
