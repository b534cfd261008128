// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart): one point (x, y) of a data
// set, with optional data of the caller's own.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float) {
    var data: Any? = null

    override fun toString() = "Entry(x=$x, y=$y)"
}
