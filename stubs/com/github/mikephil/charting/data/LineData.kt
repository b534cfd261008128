// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart): the data sets one
// LineChart draws, in order, with their combined value range.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    val entryCount: Int get() = dataSets.sumOf { it.entries.size }

    val xMin: Float get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f
}
