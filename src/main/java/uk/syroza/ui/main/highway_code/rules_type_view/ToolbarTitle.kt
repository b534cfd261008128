package uk.syroza.ui.main.highway_code.rules_type_view

import android.widget.TextView
import uk.syroza.R
import uk.syroza.ui.main.common.ToolbarWithPercentage

/** The toolbar's title as a property, as the topic list sets it. */
var ToolbarWithPercentage.title: CharSequence
    get() = findViewById<TextView>(R.id.title).text
    set(value) = setTitle(value)
