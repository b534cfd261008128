/*
 * Drives an accident report form: it loads a stored report by the id from the navigation
 * arguments, fills the fixed fields and a variable number of other driver and witness sub-forms,
 * and shows the report's photos in a two-column grid. Sub-form views are tracked in two lists that
 * start with the header and footer views. The lists grow as rows are inflated by the add buttons
 * or while a report is being filled, and their sizes decide when the add buttons are hidden. The
 * photo helper is built in onCreate, but its callbacks touch the binding, so they may only fire
 * once the view exists. Driver sub-forms are written and read through the same view ids, so
 * writeDriverDetails and readDriverDetails must stay in step.
 */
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
import app.databinding.FragmentAccidentReportFormBinding
import app.io.setSystemBarsLight
import model.DriverDetails
import navigation.setupToolbar
import photos.PhotoAdapter
import uk.syroza.R
import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel
import app.delegate.viewbinding.viewBindingOf
import highlight.highlight
import highlight.unhighlight
import model.AccidentReport
import android.net.Uri
import photos.PhotoItem

class AccidentReportFormFragment : BaseFragment(R.layout.fragment_accident_report_form, 17) {

    val viewModel: AccidentReportViewModel by viewModels()
    val binding: FragmentAccidentReportFormBinding by viewBindingOf(FragmentAccidentReportFormBinding::bind)
    val navArgs: ReportState by navArgs()
    /**
     * Holds every driver sub-form view currently shown, including the header view added in
     * onViewCreated; its size drives updateAddButtons.
     */
    val otherDriverForms = ArrayList<View>()
    /**
     * Same for witness sub-forms, seeded with the footer view.
     */
    val otherWitnessForms = ArrayList<View>()

    lateinit var photoAdapter: PhotoAdapter
    private lateinit var dialogHelper: CameraPhotoHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first callback shows the progress overlay and the second hands the picked photo list
        // to the adapter; both use members that are only ready after onViewCreated, and
        // photoAdapter is assigned on the next line, before either can run.
        dialogHelper = CameraPhotoHelper(this, { binding.containerProgressOverlay.isVisible = true }, { photos -> photoAdapter.submitList(photos) })
        photoAdapter = PhotoAdapter(LayoutInflater.from(requireContext()), PhotoPickHandler(this))
    }

    override fun onDestroyView() {
        // These views belong to the hierarchy being destroyed, and onViewCreated adds the header
        // and footer again, so without clearing, the lists would keep stale views and their sizes
        // would hide the add buttons too early.
        otherDriverForms.clear(); otherWitnessForms.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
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

        // Seeding the lists here means a fresh form starts at size 1, so two added driver forms
        // reach the limit of 3 and five added witness forms reach the limit of 6.
        otherDriverForms.add(binding.header.root)
        otherWitnessForms.add(binding.footer.root)

        binding.valueText.setOnClickListener { dialogHelper.showPickMediaDialog(requireContext()) }
        binding.statusText.setOnClickListener { binding.checkbox.toggle() }

        binding.list.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = photoAdapter
        }

        // Observed with the view lifecycle so updates stop at onDestroyView; a null report only
        // hides the overlay and leaves the form empty.
        viewModel.getReport(navArgs.id).observe(viewLifecycleOwner) {
            binding.containerProgressOverlay.isVisible = false
            it?.let(::showReport)
        }

        binding.containerProgressOverlay.setOnTouchListener { _, _ ->
            false
        }

        // Saves the report (and makes its PDF when the checkbox is ticked).
        binding.btnSave.setOnClickListener(AccidentReportClickListener(this, 2))
    }



    fun addEntryView(root: LinearLayout, layoutId: Int, viewList: ArrayList<View>, animate: Boolean): View {
        // Inflating with attachToRoot false returns the row itself, which is then added once to
        // the container and once to the tracking list.
        val view = LayoutInflater.from(requireContext()).inflate(layoutId, root, false)
        root.addView(view); viewList.add(view)
        view.findViewById<View>(R.id.btnRemove).setOnClickListener {
            // Removing from both keeps the container and the list in step, and the size check may
            // show the add button again.
            root.removeView(view); viewList.remove(view); updateAddButtons()
        }
        if (animate) {
            // Focus is requested only after the row is laid out; showReport passes false, so
            // filling in a stored report moves no focus.
            view.doOnPreDraw {
                view.requestFocus()
            }
        }
        return view
    }

    fun updateAddButtons() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the rows below do
        // not shift.
        binding.btnAddOtherDriverForm.visibility = if (otherDriverForms.size >= 3) View.INVISIBLE else View.VISIBLE
        binding.btnAddOtherWitness.visibility = if (otherWitnessForms.size >= 6) View.INVISIBLE else View.VISIBLE
    }

    /** The photo picker (camera or gallery) of this form. */
    val picker: CameraPhotoHelper
        get() = dialogHelper

    /** Fills the form with a stored report. */
    private fun showReport(report: AccidentReport) {
        binding.fieldDate.text = report.date
        binding.fieldTime.text = report.time
        binding.fieldLocation.text = report.location
        binding.inputDescription.setText(report.description)
        writeDriverDetails(binding.yourDetails.root, report.yourDetails)
        // Each other driver reuses the tracked view at the same index, so index 0 takes the header
        // view, and further entries inflate new rows without the add limit being checked.
        report.otherDrivers.forEachIndexed { index, details ->
            val form = otherDriverForms.getOrNull(index)
                ?: addEntryView(binding.containerOtherDrivers, R.layout.item_other_driver_form, otherDriverForms, false)
            writeDriverDetails(form, details)
        }
        report.witnesses.forEachIndexed { index, row ->
            val form = otherWitnessForms.getOrNull(index)
                ?: addEntryView(binding.containerWitnesses, R.layout.item_other_witness_form, otherWitnessForms, false)
            form.findViewById<FormFieldWithLabel>(R.id.field_name).text = row.name
            form.findViewById<FormFieldWithLabel>(R.id.field_date).text = row.date
            form.findViewById<FormFieldWithLabel>(R.id.field_address).text = row.address
            form.findViewById<FormFieldWithLabel>(R.id.field_phone_number).text = row.contact
        }
        updateAddButtons()
        // Photos are stored as strings and turned into Uris for the helper, which passes them on
        // to the adapter.
        dialogHelper.setPhotos(report.photos.map { Uri.parse(it) })
    }

    private fun writeDriverDetails(view: View, details: DriverDetails) {
        view.findViewById<FormFieldWithLabel>(2131362382).text = details.fullName
        view.findViewById<FormFieldWithLabel>(2131362387).text = details.surname
        view.findViewById<FormFieldWithLabel>(2131362385).text = details.licenceNumber
        view.findViewById<FormFieldWithLabel>(2131362381).text = details.dateOfBirth
        view.findViewById<FormFieldWithLabel>(2131362383).text = details.address
        view.findViewById<FormFieldWithLabel>(2131362384).text = details.postcode
        view.findViewById<FormFieldWithLabel>(2131362386).text = details.telephone
        view.findViewById<RadioButton>(2131362689).isChecked = details.owner
    }

    /**
     * Static so save code can read sub-forms without the fragment; the ids and argument order must
     * match writeDriverDetails and the DriverDetails constructor.
     */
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

        /** The save code's name for [readDriverDetails]. */
        @JvmStatic
        fun readFormData(view: View): DriverDetails = readDriverDetails(view)
    }

}
