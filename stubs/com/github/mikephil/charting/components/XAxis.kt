// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart): the entry-position axis,
// drawn along the bottom of the chart.
package com.github.mikephil.charting.components

class XAxis internal constructor() : AxisBase()
