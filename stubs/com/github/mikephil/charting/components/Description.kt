// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart): a text drawn in the
// chart's bottom-right corner.
package com.github.mikephil.charting.components

class Description internal constructor() : ComponentBase() {
    var text = "Description Label"
}
