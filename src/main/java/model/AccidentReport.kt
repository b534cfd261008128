package model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The accident report form's content, stored as JSON (ReportRepo) and drawn into the PDF
 * (ReportPdfRenderer): when and where it happened, what happened, the user's details, the other
 * drivers, the witnesses and the photos (file URIs).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccidentReport(
    val date: String,
    val time: String,
    val location: String,
    val description: String,
    val yourDetails: DriverDetails,
    val otherDrivers: Array<DriverDetails>,
    val witnesses: Array<ReportRow>,
    val photos: Array<String>,
) {
    /** The PDF's reference of the accident: where it happened. */
    @get:JsonIgnore
    val accidentRef: String
        get() = location

    /** The PDF's "date of report": what happened, as the user reported it. */
    @get:JsonIgnore
    val dateOfReport: String
        get() = description

    @get:JsonIgnore
    val accidentDate: String
        get() = date

    @get:JsonIgnore
    val accidentTime: String
        get() = time

    /** The PDF's vehicle block: the user's own details. */
    @get:JsonIgnore
    val vehicles: DriverDetails
        get() = yourDetails

    /** The PDF's claimants: the other drivers. */
    @get:JsonIgnore
    val claimants: List<DriverDetails>
        get() = otherDrivers.toList()

    /** The PDF's report rows: the witnesses. */
    @get:JsonIgnore
    val reports: List<ReportRow>
        get() = witnesses.toList()

    /** The photo pages' heading: where the accident happened. */
    @get:JsonIgnore
    val title: String
        get() = location

    /** The photo pages' second line: when it happened. */
    @get:JsonIgnore
    val subtitle: String
        get() = "$date $time"

    /** The photo files, drawn two to a page after the form pages. */
    @get:JsonIgnore
    val pagesPerDriver: List<String>
        get() = photos.map { Uri.parse(it).path ?: it }
}

/** One driver's details from a driver form. */
data class DriverDetails(
    val fullName: String,
    val surname: String,
    val licenceNumber: String,
    val dateOfBirth: String,
    val address: String,
    val postcode: String,
    val telephone: String,
    val owner: Boolean,
)

/** One witness from a witness form. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReportRow(
    val name: String,
    val date: String,
    val address: String,
    val contact: String,
) {
    /** The PDF row's first column: the witness's name. */
    @get:JsonIgnore
    val description: String
        get() = name

    /** The PDF row's second column: how to contact the witness. */
    @get:JsonIgnore
    val quantity: String
        get() = contact

    /** The PDF row's last column: the address and date. */
    @get:JsonIgnore
    val remarks: String
        get() = listOf(address, date).filter { it.isNotBlank() }.joinToString(", ")
}
