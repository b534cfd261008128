package app.adapters

import androidx.appcompat.widget.AppCompatTextView
import app.databinding.FragmentDravaNoBinding
import data.model.RoadSingsCategory
import uk.syroza.ui.main.highway_code.DravaNoFragment

/*
 * The names the collectors of the Highway Code screens (kinds 13 and 20) use for members the
 * screens have under other names.
 */

/** The hub's binding, as the hub's progress collector (kind 13) reads it. */
internal fun DravaNoFragment.getBinding(): FragmentDravaNoBinding = binding

/** Sets [view] to the percentage [level] in its level colour, as the hub does for its sections. */
internal fun DravaNoFragment.setTextAndColor(view: AppCompatTextView, level: Int) = with(this) { view.setTextAndColor(level) }

/** A road sign category's completed percentage, as the category list's progress (kind 20) reads it. */
val RoadSingsCategory.progress: Float
    get() = completedPercentage
