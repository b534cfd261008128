/*
 * Connects vehicle selection to TutorialHomeFragment. A selection stores the type on the fragment,
 * redraws the whole list and then calls onSelectionChanged. A type counts as selected when it
 * equals the stored one.
 */
package app.tutorial.ui

import androidx.recyclerview.widget.RecyclerView
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment
import vehicles.VehicleSelectListener

class VehicleTypeSelectionListener(
    private val homeFragment: TutorialHomeFragment,
    private val recyclerView: RecyclerView,
) : VehicleSelectListener {
    override fun onVehicleTypeSelected(vehicleType: VehicleType) {
        with(homeFragment) {
            this.vehicleType = vehicleType
            // The adapter is optional; without one, only the stored type and callback change.
            this@VehicleTypeSelectionListener.recyclerView.adapter?.notifyDataSetChanged()
            onSelectionChanged()
        }
    }

    override fun isSelectedVehicleType(vehicleType: VehicleType): Boolean {
        return vehicleType == homeFragment.vehicleType
    }
}
