package uk.syroza.ui.main.checklist.report.create

import accidentreport.camera.AccidentReportViewModel
import accidentreport.camera.CameraPhotoHelper
import accidentreport.PhotoPickHandler
import accidentreport.camera.ReportState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import databinding.FragmentAccidentReportFormBinding
import display.setSystemBarsLight
import model.DriverDetails
import navigation.setupToolbar
import photos.PhotoAdapter
import uk.syroza.R
import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel
import viewbinding.viewBindingOf
import views.highlight
import views.unhighlight

class AccidentReportFormFragment : BaseFragment(R.layout.fragment_accident_report_form, 17) {

    private val viewModel: AccidentReportViewModel by viewModels()
    private val binding: FragmentAccidentReportFormBinding by viewBindingOf(FragmentAccidentReportFormBinding::bind)
    private val navArgs: ReportState by navArgs()
    private val otherDriverForms = ArrayList<View>()
    private val otherWitnessForms = ArrayList<View>()

    private lateinit var photoAdapter: PhotoAdapter
    private lateinit var dialogHelper: CameraPhotoHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists. The callbacks only touch binding and photoAdapter when
        // the helper invokes them: one shows the progress overlay, the other shows the returned
        // photos.
        dialogHelper = CameraPhotoHelper(this, { binding.containerProgressOverlay.isVisible = true }, { photos -> photoAdapter.submitList(photos) })
        photoAdapter = PhotoAdapter(LayoutInflater.from(requireContext()), PhotoPickHandler(this))
    }

    override fun onDestroyView() {
        // The lists hold views from the destroyed hierarchy. Clearing them lets the caps start
        // fresh when onViewCreated re-adds the header and footer.
        otherDriverForms.clear(); otherWitnessForms.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar style is reapplied whenever the fragment returns.
        requireActivity().setSystemBarsLight(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Configure toolbar
        setupToolbar(binding.toolbar, R.drawable.ic_left)
        binding.toolbar.highlight()
        binding.container.unhighlight()

        binding.containerProgressOverlay.run {
            highlight()
            unhighlight()
        }

        binding.btnAddOtherDriverForm.setOnClickListener {
            addEntryView(binding.containerOtherDrivers,
                R.layout.item_other_driver_form,
                otherDriverForms,
                true)
            updateAddButtons()
        }

        binding.btnAddOtherWitness.setOnClickListener {
            addEntryView(binding.containerWitnesses,
                R.layout.item_other_witness_form,
                otherWitnessForms,
                true)
            updateAddButtons()
        }

        // The header and footer forms count toward the caps, so at most two more driver forms and
        // five more witness forms can be added. They have no remove listener and stay in the
        // lists.
        otherDriverForms.add(binding.header.root)
        otherWitnessForms.add(binding.footer.root)

        binding.valueText.setOnClickListener { dialogHelper.showPickMediaDialog(requireContext()) }
        binding.statusText.setOnClickListener { binding.checkbox.toggle() }

        binding.list.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = photoAdapter
        }

        // The overlay stays visible until the report for navArgs.id is first emitted.
        viewModel.getReport(navArgs.id).observe(viewLifecycleOwner) {
            binding.containerProgressOverlay.isVisible = false
        }

        binding.containerProgressOverlay.setOnTouchListener { _, _ ->
            false
        }
    }



    fun addEntryView(root: LinearLayout, layoutId: Int, viewList: ArrayList<View>, animate: Boolean): View {
        // The view is inflated with root's layout params but not attached, so it is added
        // explicitly and tracked in viewList.
        val view = LayoutInflater.from(requireContext()).inflate(layoutId, root, false)
        root.addView(view); viewList.add(view)
        view.findViewById<View>(R.id.btnRemove).setOnClickListener {
            // Re-evaluating the buttons after removal makes a hidden add button visible again once
            // below the cap.
            root.removeView(view); viewList.remove(view); updateAddButtons()
        }
        if (animate) {
            // Focus is requested only after the new view is laid out.
            view.doOnPreDraw {
                view.requestFocus()
            }
        }
        return view
    }

    fun updateAddButtons() {
        // INVISIBLE rather than GONE keeps the button's space in the layout. Driver forms are
        // capped at 3 entries and witness forms at 6.
        binding.btnAddOtherDriverForm.visibility = if (otherDriverForms.size >= 3) View.INVISIBLE else View.VISIBLE
        binding.btnAddOtherWitness.visibility = if (otherWitnessForms.size >= 6) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        // Reads the values entered into a driver form view.
        @JvmStatic
        fun readDriverDetails(view: View): DriverDetails = DriverDetails(
            view.findViewById<FormFieldWithLabel>(2131362382).text,
            view.findViewById<FormFieldWithLabel>(2131362387).text,
            view.findViewById<FormFieldWithLabel>(2131362385).text,
            view.findViewById<FormFieldWithLabel>(2131362381).text,
            view.findViewById<FormFieldWithLabel>(2131362383).text,
            view.findViewById<FormFieldWithLabel>(2131362384).text,
            view.findViewById<FormFieldWithLabel>(2131362386).text,
            view.findViewById<RadioButton>(2131362689).isChecked
        )
    }

}
