/*
 * Handles the accident report form fragment's button clicks, choosing what to do by the action
 * code it was built with. Two of the codes add another driver or witness entry form and refresh
 * the add buttons. Any other code reads the whole form into an AccidentReport and passes it to
 * saveReport. The LiveData that saveReport returns is observed by an AccidentReportObserver. The
 * listener holds no state of its own: it reads and changes the fragment's binding, entry-form
 * lists, photo adapter and nav args.
 */
package uk.syroza.ui.main.checklist.report.create

import android.view.View
import android.widget.LinearLayout
import model.AccidentReport
import model.ReportRow
import reportform.AccidentReportObserver
import accidentreport.camera.ReportState
import uk.syroza.R
import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel

// action 0 adds another driver form, 1 adds a witness form, anything else saves the report
class AccidentReportClickListener(val fragment: AccidentReportFormFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The list passed in is the same otherDriverForms list that is read on save, and
                // updateAddButtons runs only after the new view is added.
                fragment.addEntryView(fragment.binding.containerOtherDrivers, R.layout.view_other_driver_form, fragment.otherDriverForms, true)
                fragment.updateAddButtons()
            }
            1 -> {
                fragment.addEntryView(fragment.binding.containerWitnesses, R.layout.view_other_witness_form, fragment.otherWitnessForms, true)
                fragment.updateAddButtons()
            }
            else -> {
                // The one checkbox decides both whether the progress overlay shows and whether
                // saveReport builds a PDF.
                val showPdf = fragment.binding.checkBox.isChecked
                if (showPdf) {
                    fragment.binding.containerProgressOverlay.visibility = View.VISIBLE
                } else {
                    fragment.binding.containerProgressOverlay.visibility = View.GONE
                }
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val binding = fragment.binding
                // Driver forms go through the fragment's shared readFormData, while witness forms
                // are read here from four labelled fields into a ReportRow.
                val otherDriverForms = fragment.otherDriverForms.map { AccidentReportFormFragment.readFormData(it) }
                val otherWitnessForms = fragment.otherWitnessForms.map {
                    val name = it.findViewById<FormFieldWithLabel>(R.id.field_name).text
                    val date = it.findViewById<FormFieldWithLabel>(R.id.field_date).text
                    val address = it.findViewById<FormFieldWithLabel>(R.id.field_address).text
                    val contact = it.findViewById<FormFieldWithLabel>(R.id.field_phone_number).text
                    ReportRow(name = name, date = date, address = address, contact = contact)
                }
                // Photos without a uri are dropped, so three adapter items with one null uri give
                // two paths.
                val photoPaths = fragment.photoAdapter.list.filter { it.uri != null }.map { it.uri!!.toString() }.toTypedArray()
                // The arguments are positional, so their order (date, time, location, description,
                // own details, drivers, witnesses, photos) must match AccidentReport's
                // constructor.
                val accidentReport = AccidentReport(
                    binding.fieldDate.text,
                    binding.fieldTime.text,
                    binding.fieldLocation.text,
                    binding.inputDescription.text.toString(),
                    AccidentReportFormFragment.readFormData(binding.yourDetails.root as LinearLayout),
                    otherDriverForms.toTypedArray(),
                    otherWitnessForms.toTypedArray(),
                    photoPaths
                )
                // Observing with viewLifecycleOwner stops delivery once the fragment's view is
                // destroyed; the emitted value is the PDF file, or null when no PDF was asked for.
                saveReport(
                    viewModel,
                    context,
                    accidentReport,
                    fragment.navArgs.id,
                    showPdf
                )
                    .observe(fragment.viewLifecycleOwner, AccidentReportObserver(fragment))
            }
        }
    }
}
