// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart): one coloured box and label
// per labelled data set, drawn under the chart.
package com.github.mikephil.charting.components

class Legend internal constructor() : ComponentBase()
