/*
 * Shows five vehicle types as selectable tiles in a RecyclerView. The item count and the item at
 * each position come from the vehicleTypes array. Each tile takes its title and icons from the
 * infoByType table on VehicleViewHolder. The holder's listener reports whether a type is selected,
 * which picks the icon, background and text colour. Clicks go through an ActionClickListener built
 * with the holder and the type.
 */
package vehicles

import app.databinding.SwitchableViewBinding

import app.recyclerview.ItemDiffCallback
import app.recyclerview.BaseViewHolder
import androidx.recyclerview.widget.ListAdapter

import breakdown.form.ActionClickListener

import androidx.viewbinding.ViewBindings

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import uk.syroza.db.pojo.VehicleType

class VehicleTypeAdapter(val inflater: LayoutInflater, val vehicleTypeSelectionListener: VehicleSelectListener) : ListAdapter<VehicleType, BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * The order of this array fixes each type's adapter position, and its length is the item
     * count.
     */
    public val vehicleTypes = arrayOf(VehicleType.PCV, VehicleType.LGV, VehicleType.CAR, VehicleType.BIKE, VehicleType.ADI)

    public override fun getItemCount(): Int {
        return vehicleTypes.size
    }

    public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val vehicleViewHolder = holder as VehicleViewHolder
        val vehicleType = vehicleTypes[position]
        val binding = vehicleViewHolder.binding
        (binding.root as ConstraintLayout).setOnClickListener(ActionClickListener(13, vehicleViewHolder, vehicleType))
        // A type with no entry in infoByType still gets the click listener. Its views keep
        // whatever a recycled holder last showed.
        val info = VehicleViewHolder.Companion.infoByType.get(vehicleType) as VehicleTypeInfo?
        if (info != null) {
            val titleView: TextView = binding.inactiveLayout as AppCompatTextView
            titleView.setText(info.title)
            // Icon, background and text colour are all set in both branches, so a recycled view
            // never keeps the look of the other state.
            val selected = vehicleViewHolder.listener.isSelectedVehicleType(vehicleType)
            val iconView = binding.otherView as AppCompatImageView
            val resources: Resources
            val colorRes: Int
            if (selected) {
                iconView.setImageResource(info.selectedIcon)
                val container = binding.root as ConstraintLayout
                container.setBackgroundResource(2131230919)
                resources = container.resources
                colorRes = 2131100389
            } else {
                iconView.setImageResource(info.unselectedIcon)
                val container = binding.root as ConstraintLayout
                container.setBackgroundResource(2131230918)
                resources = container.resources
                colorRes = 2131100163
            }
            titleView.setTextColor(resources.getColor(colorRes))
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val infoByType = VehicleViewHolder.Companion.infoByType
        val view = inflater.inflate(2131558600, parent, false)
        // missingId tracks which child lookup failed, so the NullPointerException names the first
        // absent view. The icon is checked before the title.
        var missingId = 2131362446
        val iconView = ViewBindings.findChildViewById(view, 2131362446) as AppCompatImageView?
        if (iconView != null) {
            missingId = 2131362961
            val titleView = ViewBindings.findChildViewById(view, 2131362961) as AppCompatTextView?
            if (titleView != null) {
                val layout = view as ConstraintLayout
                val binding = SwitchableViewBinding(layout, iconView, titleView, 4)
                val listener = this.vehicleTypeSelectionListener
                return VehicleViewHolder(binding, listener)
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    public companion object {
        @JvmField
        public val DIFF_CALLBACK = ItemDiffCallback<VehicleType>(8)
    }
}
