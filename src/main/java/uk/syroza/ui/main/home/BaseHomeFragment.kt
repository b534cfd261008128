/*
 * Builds the home screen from the HomeBinding layout, wires five buttons to HomeClickListener
 * instances carrying indices 0 to 4, and keeps the view in step with two preference flows.
 * Collectors on the view lifecycle scope show the premium badge from the purchase preference and
 * refresh the vehicle list when the selected type changes. runWithPremiumCheck gates actions on
 * the same vehicle-type preference.
 */
package uk.syroza.ui.main.home

import ui.home.HomeClickListener
import ui.home.HomeOpenAction
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.PremiumProductStore
import com.fredporciuncula.flow.preferences.Preference
import app.databinding.HomeBinding
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.db.AppDatabase
import uk.syroza.db.pojo.VehicleType
import vehicles.VehicleSelectListener

abstract class BaseHomeFragment : Fragment(), VehicleSelectListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These lateinit fields must be assigned before onViewCreated runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsFunctions: AnalyticsLogger
    lateinit var contentDao: PremiumProductStore
    internal lateinit var database: AppDatabase

    lateinit var selectedVehicleType: Preference<VehicleType>

    internal lateinit var binding: HomeBinding

    /**
     * Final so subclasses cannot inflate another layout; binding is assigned here before
     * onViewCreated and the collectors use it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // versionNumber
        binding.appVersionNumber.text = getString(R.string.version_number, "2.4.1 (1)")

        binding.resetExam.setOnClickListener(HomeClickListener(this, DEFAULT_INDEX))
        binding.voiceInstructor.setOnClickListener(HomeClickListener(this, 1))
        binding.capOpenCloud.setOnClickListener(HomeClickListener(this, 2))
        binding.tileLayout.setOnClickListener(HomeClickListener(this, 3))
        binding.swithRoadLayout.setOnClickListener(HomeClickListener(this, 4))

        listenForPremiumState()
        // The content loader overlay blocks touches until the first content count has finished.
        viewLifecycleOwner.lifecycleScope.launch {
            listenForHomeContent()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Refresh the vehicle list whenever the selected vehicle type changes
            selectedVehicleType.asFlow().collect {
                // A null adapter skips the refresh; otherwise every row rebinds against the new
                // selection.
                binding.vehicleTypes.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun listenForPremiumState() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and the
        // badge is never written on a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            contentDao.premiumPurchased.asFlow().collect { isPremium ->
                setProFeature(isPremium)
            }
        }
    }

    fun setProFeature(isPremium: Boolean) {
        binding.premiumBadge.isVisible = isPremium
    }

    final override fun onVehicleTypeSelected(vehicleType: VehicleType) {
        // Compared by identity, so picking the same instance again leaves the preference
        // unwritten.
        if (selectedVehicleType.get() !== vehicleType) {
            selectedVehicleType.set(vehicleType)
        }
    }

    final override fun isSelectedVehicleType(vehicleType: VehicleType): Boolean {
        // isSet is checked first because get on an unset preference yields its default, which
        // could otherwise match.
        return selectedVehicleType.isSet() && vehicleType === selectedVehicleType.get()
    }

    fun runWithPremiumCheck(action: HomeOpenAction) {
        // The null button listener makes OK only dismiss the alert, and the action is not run.
        if (selectedVehicleType.isNotSet()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_text_something_wrong)
                .setMessage(R.string.lang_message_select_vehicle)
                .setPositiveButton(R.string.lang_alert_ok, null)
                .show()
        } else {
            action.invoke()
        }
    }

}
