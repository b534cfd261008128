/*
 * Sets up the home screen: a horizontal vehicle-type list scrolled to the stored choice, a start
 * button whose visibility follows the view model's premiumState, and extra sizing for small
 * screens. onViewCreated wires these once per view, binding the preference flow and the LiveData
 * observer to the view lifecycle so they stop with the view. onResume resets the system bars and
 * the navigation item on every return.
 */
package uk.syroza.ui.main.home

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.io.isSmallScreen
import app.io.setSystemBarsLight
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uk.syroza.ui.main.MainNavListener
import scroll.ScrollToPosition
import vehicles.VehicleTypeAdapter
import ui.home.HiltHomeFragment
import uk.syroza.R
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.main.MainNavItem
import highlight.highlight

class HomeFragment : HiltHomeFragment() {

	companion object {
		const val INITIAL_INDEX = 0
	}

	// Variables

	val viewModel: HomeViewModel by viewModels()

	// Overrides Fragment

	override fun onResume() {
		super.onResume()

		requireActivity().setSystemBarsLight(light = false)

		// The application must implement MainNavListener; otherwise this cast throws on every
		// resume.
		requireActivity().application.let {
			(it as MainNavListener).setNavItem(MainNavItem.MAIN)
		}

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.topInsets.highlight()
		binding.layoutMain.highlight()

		binding.recyclerView.run {
			val planeList = LinearLayoutManager(context)
			planeList.orientation = LinearLayoutManager.HORIZONTAL

			layoutManager = planeList
			// The adapter must exist before the initial scroll below, which looks up the stored
			// type in its vehicleTypes. An unset preference falls back to CAR, a type missing from
			// the list (index -1) skips the scroll, and the scroll is queued with post rather than
			// run at once.
			adapter = VehicleTypeAdapter(layoutInflater, this@HomeFragment)

			// Scroll the list to the vehicle type picked from the preference
			val initialItem = if (selectedVehicleType.isNotSet()) VehicleType.CAR else selectedVehicleType.get()
			(binding.recyclerView.adapter as VehicleTypeAdapter?)?.vehicleTypes?.indexOf(initialItem)
				?.takeIf { it != -1 }?.let { position ->
					(binding.recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
						binding.recyclerView.post(
							ScrollToPosition(
								layoutManager,
								position,
								binding.recyclerView,
								this@HomeFragment
							)
						)
					}
				}

			binding.title.setText(R.string.vehicle_type_title)
		}

		// Any change to the stored vehicle type rebinds every row so they reflect the new choice;
		// launchIn ties collection to the view lifecycle, so it ends when the view is destroyed.
		selectedVehicleType.asFlow().onEach {
			binding.recyclerView.adapter?.notifyDataSetChanged()
		}.launchIn(viewLifecycleOwner.lifecycleScope)

		binding.startButton.setOnClickListener {
			app.listeners.ClickListener(this, 22).onClick(it)
		}

		// Each premiumState change, including the current value when the view becomes active,
		// re-evaluates the start button.
		viewModel.premiumState.observe(viewLifecycleOwner) {
			syncStartButton()
		}

		if (isSmallScreen()) {
			binding.examsItem.styleItemTexts()
			binding.practiceItem.styleItemTexts()
			binding.roadItem.styleItemTexts()
			binding.highwayItem.styleItemTexts()

			// Assigning layoutParams back, rather than only mutating them, makes the view request
			// a new layout.
			binding.logo.layoutParams = (binding.logo.layoutParams as ConstraintLayout.LayoutParams).apply {
				width = resources.getDimension(R.dimen.home_small_logo_width).toInt()
				height = resources.getDimension(R.dimen.home_small_logo_height).toInt()
			}

			// The inset view's height is only known after layout, so the top margin is set then as
			// dimension plus inset height, e.g. 16 px + 24 px gives 40 px.
			binding.topInsets.doOnLayout { insetsView ->
				binding.layoutMain.layoutParams = (binding.layoutMain.layoutParams as ConstraintLayout.LayoutParams).apply {
					setMargins(0, resources.getDimension(R.dimen.home_small_vehicle_type_margin_top)
						.toInt() + insetsView.height, 0, 0)
				}
			}

			binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

			val subtitlePadding = resources.getDimension(R.dimen.home_vehicle_view_padding).toInt()
			binding.subtitle.setPadding(0, subtitlePadding, 0, subtitlePadding)
			binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

			binding.iconFrame.run {
				layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
					// Qualified with the fragment because a bare resources inside run would
					// resolve to the view's own.
					width = this@HomeFragment.resources.getDimension(R.dimen.home_start_icon_size).toInt()
					height = this@HomeFragment.resources.getDimension(R.dimen.home_start_icon_size).toInt()
				}
			}

			binding.startButton.run {
				layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
					height = this@HomeFragment.resources.getDimension(R.dimen.home_start_button_height).toInt()
					bottomMargin = this@HomeFragment.resources.getDimension(R.dimen.home_vehicle_view_padding).toInt()
				}
			}

			binding.buttonText.run {
				layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
					height = this@HomeFragment.resources.getDimension(R.dimen.home_start_button_height).toInt()
					bottomMargin = this@HomeFragment.resources.getDimension(R.dimen.home_vehicle_view_padding).toInt()
				}

				setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
			}
		}
	}

	/**
	 * The start button is the breakdown cover offer (breakdownOffer); it shows while premiumState
	 * says cover is on offer.
	 */
	private fun syncStartButton() {
		// Null counts as false, so the button stays hidden until a value arrives.
		binding.startButton.isVisible = viewModel.premiumState.value == true
	}

	/**
	 * Only AppCompatTextView children change; bottom padding is twice the top, e.g. 8 px gives 8
	 * top and 16 bottom.
	 */
	fun LinearLayoutCompat.styleItemTexts() {
		children.forEach { child ->
			(child as? AppCompatTextView)?.let {
				it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

				val padding = this@HomeFragment.resources.getDimension(R.dimen.home_vehicle_view_padding).toInt()
				it.setPadding(0, padding, 0, padding * 2)
			}
		}
	}
}
