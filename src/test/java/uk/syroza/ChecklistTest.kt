/*
 * Exercises the checklist tab: which checklist pages exist and which are premium, each page's
 * content and the emergency dial action, and the accident report form from entry through photos,
 * saving, PDF sharing and reopening. ShadowPdfDocument takes over PdfDocument's native calls, so
 * the PDF written under test is a short text file with one page marker per finished page, and the
 * test can count the pages. The helpers find a form field by the label beside it, answer the photo
 * source dialog, and write small PNG files where the app expects camera and gallery images. The
 * report test relies on order: photos must exist before saving, and the texts taken before saving
 * are compared with the reopened report.
 */
package uk.syroza

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import uk.syroza.ui.MainActivity
import uk.syroza.ui.main.checklist.collision.ChecklistCollisionFragment
import uk.syroza.ui.main.checklist.first_aid.ChecklistFirstAidFragment
import uk.syroza.ui.main.checklist.report.create.AccidentReportFormFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The host has no PDF engine: pages drawn on a plain canvas, and the file written names each page
 * the app finished.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Counts pages as nativeFinishPage is called; nativeWriteTo writes one page marker for each.
     */
    private var pages = 0
    /**
     * Returns 1 as the document handle; none of the shadowed methods read the handle.
     */
    @Implementation protected fun nativeCreateDocument(): Long = 1
    @Implementation protected fun nativeClose(document: Long) {}
    @Implementation protected fun nativeFinishPage(document: Long) { pages++ }
    /**
     * Ignores what was drawn and the chunk buffer: it writes a header, one "<< /Type /Page >>"
     * line per finished page and an end line, so three finished pages give three markers for the
     * count at the end of the report test.
     */
    @Implementation protected fun nativeWriteTo(document: Long, out: java.io.OutputStream, chunk: ByteArray) =
        out.write(("%PDF-1.4\n" + "<< /Type /Page >>\n".repeat(pages) + "%%EOF\n").toByteArray())

    companion object {
        // nativeStartPage is static, so it is shadowed in the companion with @JvmStatic; it
        // returns the native wrapper of a fresh Canvas, read by reflection, for the page to draw
        // on.
        @JvmStatic @Implementation
        fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
            ReflectionHelpers.callInstanceMethod(android.graphics.Canvas(), "getNativeCanvasWrapper")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class ChecklistTest {

    /**
     * The nine checklist titles; the first test also expects "Driving advice blog" beside them.
     */
    private val titles = listOf("Car collision", "Show me, tell me", "Accident report", "Breaking down", "Motorway breakdown",
        "Emergency contacts", "Power and economy", "Winter driving", "First aid")

    private fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); Launcher.settle() }

    /** Types [value] into the [n]th form field labelled [label]. */
    private fun View.type(label: String, value: String, n: Int = 0) {
        // Labels are collected depth first, in tree order, so n counts matches from the top of the
        // screen: with n = 1, "Full name" picks the second such field.
        val labels = mutableListOf<TextView>()
        fun walk(v: View) {
            // EditText is a TextView too, so it is excluded, or an input whose text equals the
            // label would count as a label.
            if (v is TextView && v !is EditText && v.text.toString() == label) labels += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        // The label and its input must share a parent; single fails if that parent holds no
        // EditText or more than one.
        val field = labels[n].parent as ViewGroup
        (0 until field.childCount).map { field.getChildAt(it) }.filterIsInstance<EditText>().single().setText(value)
    }

    /** The report form's photo source dialog, answered with [choice]; returns the intent the app sent. */
    private fun MainActivity.pickPhoto(choice: Int): Intent {
        window.decorView.tap("Add a photo")
        // Takes the latest dialog as the source picker the tap opened; its rows are indexed in
        // order, with 0 the camera and 1 the gallery as the report test uses them.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Passes the row view, position and id, as a real tap on that row does.
        list.performItemClick(list.getChildAt(choice), choice, choice.toLong())
        Launcher.settle()
        // Returns the intent started for a result, which the caller later answers with
        // receiveResult.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    /**
     * Writes an 8 by 8 PNG into file, replacing whatever it held.
     */
    private fun png(file: File) = file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    @Test
    fun theAdviceTabListsEveryChecklistAndLocksAllButTheFirstForAFreeUser() {
        // Only this test writes the preference; the others in this class start premium without it.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        val root = main.window.decorView
        root.tap("Car")
        root.tap("Checklist")
        // The message is the on-screen texts, so a failure shows what was there.
        assertTrue(Launcher.texts(root).toString(), Launcher.texts(root).containsAll(titles + "Driving advice blog"))
        root.tap("Car collision")
        assertNotNull(Launcher.fragment<ChecklistCollisionFragment>(main))
        // the page's report button is premium
        root.tap("Make an accident report")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        assertNull(Launcher.fragment<AccidentReportFormFragment>(main))
        // The first back closes the paywall, the second leaves the collision page for the list.
        main.back(); main.back()
        root.tap("First aid")
        // For a free user, First aid opens the paywall instead of its page.
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        assertNull(Launcher.fragment<ChecklistFirstAidFragment>(main))
    }

    @Test
    fun eachPageShowsItsContentTheEmergencyPageDialsAndTheCollisionPageOpensTheReport() {
        val main = Launcher.startPremium()
        val root = main.window.decorView
        root.tap("Checklist")
        // Each title maps to a text its page must show; for some pages that text is the title
        // itself.
        val content = mapOf(
            "Car collision" to "\ud83d\udc49 Turn your engine off", "Show me, tell me" to "Show me, tell me questions",
            "Accident report" to "New accident report", "Breaking down" to "Breaking down",
            "Motorway breakdown" to "Breaking down on a motorway", "Power and economy" to "Power and economy",
            "Winter driving" to "Winter driving", "First aid" to "Do try to make them as warm as you can", "Emergency contacts" to "Mountain rescue",
        )
        for ((title, text) in content) {
            root.tap(title)
            // A page passes if it shows at least two texts and the expected one is among them.
            assertTrue("$title: ${Launcher.texts(root)}", Launcher.texts(root).size >= 2 && text in Launcher.texts(root))
            // Emergency contacts is the map's last entry, so the loop ends on that page without
            // going back, and the Ambulance tap below happens there.
            if (title != "Emergency contacts") main.back()
        }
        root.tap("Ambulance")
        root.tap("Call")
        // The started activity's intent carries the dial intent in EXTRA_INTENT.
        val dial = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.dataString)
        main.back()
        root.tap("Car collision")
        root.tap("Make an accident report")
        assertNotNull(Launcher.fragment<AccidentReportFormFragment>(main))
    }

    @Test
    fun aReportWithPhotosIsSavedListedReopenedWithEveryFieldAndSharedAsAPdf() {
        val main = Launcher.startPremium()
        val root = main.window.decorView
        root.tap("Checklist")
        root.tap("Accident report")
        root.tap("New accident report")
        // With the default n = 0, these fill the first driver's fields.
        root.type("Date", "01/02/2026"); root.type("Time", "10:30"); root.type("Location", "High Street")
        root.findViewById<EditText>(R.id.inputDescription).setText("Hit from behind at the lights")
        listOf("Full name" to "Ann", "Surname" to "Lee", "Driving licence number" to "LEE123", "Date of birth" to "01/01/1990",
            "Address" to "1 Road", "Postcode" to "AB1 2CD", "Telephone" to "0123").forEach { (label, value) -> root.type(label, value) }
        // Choosing this option is checked again, as a ticked RadioButton, once the report is
        // reopened.
        root.tap("Owner of the vehicle")
        // Index 1 is the second "Full name" field on screen once the owner option is chosen.
        root.type("Full name", "Bob", 1)
        root.tap("Add another driver")
        root.type("Full name", "Cid", 2)
        root.tap("Add another driver")
        // After two added drivers the add button is INVISIBLE; the message states the limit.
        assertEquals("two more drivers at most", View.INVISIBLE, root.findViewById<View>(R.id.btnAddOtherDriverForm).visibility)
        (root.findViewById<ViewGroup>(R.id.containerOtherDrivers).getChildAt(1)).findViewById<View>(R.id.btnRemove).performClick()
        root.type("Name", "Dee"); root.type("Phone number", "0777")
        // the camera (a device this machine lacks) is asked to write into a new file of the report
        val camera = main.pickPhoto(0)
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.action)
        val photos = File(main.filesDir, "photos")
        // The camera wrote nothing, so the test fills the one file the app created under photos;
        // single fails if it made none or several.
        png(photos.listFiles()!!.single())
        // photo files are named by the second: the next one comes a second later
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, Intent()); Launcher.settle(1100)
        // a gallery pick is copied into the report's photos
        val gallery = main.pickPhoto(1)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val picked = File(main.cacheDir, "picked.png").also(::png)
        // The gallery answer carries a file Uri; the app copies it in, so photos then holds two
        // files.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))); Launcher.settle()
        assertEquals(2, photos.list()!!.size)
        // The texts before saving, compared with the reopened report at the end.
        val entered = Launcher.texts(root)
        // With this option ticked, saving also shares a PDF.
        root.tap("Make a PDF of the report")
        root.tap("Save report")
        // Saving closes the form; idleUntil waits until the fragment is gone.
        assertTrue(Launcher.idleUntil { Launcher.fragment<AccidentReportFormFragment>(main) == null })
        // the PDF: the two form pages, then the two photos on one page
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)
        val pdf = File(main.cacheDir, "accident_report_form.pdf").readText()
        // Three markers in the shadow's output mean three finished pages.
        assertEquals(3, Regex("/Type /Page\\b").findAll(pdf).count())
        // The saved report is listed under today's date in dd/MM/yyyy, formatted in the default
        // locale.
        val row = "Report of " + SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        assertTrue(Launcher.texts(root).toString(), row in Launcher.texts(root))
        root.tap(row)
        // Waits for the reopened form to fill in; the assert after it fails with a clear diff if
        // it never matched.
        Launcher.idleUntil { Launcher.texts(root) == entered }
        assertEquals(entered, Launcher.texts(root))
        assertTrue(root.findText("Owner of the vehicle").let { (it as android.widget.RadioButton).isChecked })
    }
}
