package uk.syroza.ui.main.road_signs

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the road sign screen for the one below it. */
internal fun Fragment.popBackStack() = findNavController().popBackStack()
