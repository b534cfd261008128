package vehicles

import app.databinding.SwitchableViewBinding
import app.recyclerview.BaseViewHolder
import uk.syroza.R
import uk.syroza.db.pojo.VehicleType

/**
 * One vehicle type row of VehicleTypeAdapter; the row click reaches listener through
 * ActionClickListener kind 13.
 */
class VehicleViewHolder(
    val binding: SwitchableViewBinding,
    val listener: VehicleSelectListener
) : BaseViewHolder(binding.root) {

    companion object {
        /**
         * Vehicle types without an entry (NONE) get no title, icon or colour.
         */
        val infoByType: Map<VehicleType, VehicleTypeInfo> = mapOf(
            VehicleType.PCV to VehicleTypeInfo(R.string.vehicle_type_pcv, R.drawable.ic_vehicle_pcv_selected, R.drawable.ic_vehicle_pcv),
            VehicleType.LGV to VehicleTypeInfo(R.string.vehicle_type_lgv, R.drawable.ic_vehicle_lgv_selected, R.drawable.ic_vehicle_lgv),
            VehicleType.CAR to VehicleTypeInfo(R.string.vehicle_type_car, R.drawable.ic_vehicle_car_selected, R.drawable.ic_vehicle_car),
            VehicleType.BIKE to VehicleTypeInfo(R.string.vehicle_type_bike, R.drawable.ic_vehicle_bike_selected, R.drawable.ic_vehicle_bike),
            VehicleType.ADI to VehicleTypeInfo(R.string.vehicle_type_adi, R.drawable.ic_vehicle_adi_selected, R.drawable.ic_vehicle_adi)
        )
    }
}
