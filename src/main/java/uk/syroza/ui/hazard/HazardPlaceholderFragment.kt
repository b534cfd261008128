/*
 * Hosts the fragment_hazard_placeholder layout with no behavior of its own.
 */
package uk.syroza.ui.hazard

import androidx.fragment.app.Fragment
import uk.syroza.R

class HazardPlaceholderFragment : Fragment(R.layout.fragment_hazard_placeholder)
