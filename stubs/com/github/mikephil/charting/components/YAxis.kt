// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart): a value axis, left or right,
// with its labels outside or inside the chart.
package com.github.mikephil.charting.components

class YAxis internal constructor(val axisDependency: AxisDependency) : AxisBase() {

    enum class AxisDependency { LEFT, RIGHT }

    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setPosition(position: YAxisLabelPosition) { labelPosition = position }
}
