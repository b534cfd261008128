/*
 * Drives the breakdown-cover flow through MainActivity under Robolectric. The offer is reached
 * from the side menu, the home tab or the partner hub, and leads to the explanation page, then to
 * the paywall for a free user or to the data form for a premium one. Helpers open the offer, type
 * into the form field by field, press back and read the next started view intent, and each action
 * is followed by Launcher.settle before the screen is checked. The tests check what the form hands
 * to Launcher.backend, which errors it shows, the success and failure pages, back navigation and
 * the links the partner hub starts.
 */
package uk.syroza

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.ui.MainActivity
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment
import uk.syroza.ui.breakdown.explanation.BreakdownExplanationFragment
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.main.obrino.ObriNoFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.sidemenu.SideMenuFragment

@RunWith(RobolectricTestRunner::class)
class BreakdownTest {

    @Before
    fun pastTheIntro() {
        // commit, unlike apply, stores the value before returning, so it is in place before any
        // test body starts the activity.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    /**
     * Reads from the window's decor view, the root of the whole activity's view tree, rather than
     * from one fragment's views.
     */
    private fun texts(main: MainActivity) = Launcher.texts(main.window.decorView)

    /** The side menu (opened as its destination), then its breakdown cover row. */
    private fun openOfferFromTheMenu(main: MainActivity) {
        // Navigates straight to the side menu destination instead of tapping to it; the settle
        // after it runs before the fragment lookup below, which needs the side menu to be showing.
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.sideMenuFragment)
        Launcher.settle()
        // The row is clicked through the fragment's binding, not found by its text.
        Launcher.fragment<SideMenuFragment>(main)!!.binding.btnBreakdownOffer.performClick()
        Launcher.settle()
    }

    /** Types into the form's fields in order, as a user moving from one field to the next. */
    private fun fill(main: MainActivity, first: String, last: String, email: String, confirm: String) {
        val form = Launcher.fragment<FillBreakdownDataFragment>(main)!!.binding
        form.firstName.setText(first)
        form.lastName.setText(last)
        // Focus moves onto each email field before it is typed into, so checks that run when a
        // field gains or loses focus fire as they would for a user.
        form.email.requestFocus()
        form.email.setText(email)
        form.confirmEmail.requestFocus()
        form.confirmEmail.setText(confirm)
        Launcher.settle()
    }

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
    }

    /**
     * Pops only the next started activity; if that intent is not ACTION_VIEW the method returns
     * null and the intent is still removed from the queue.
     */
    private fun nextBrowsed(): String? = shadowOf(Launcher.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun aFreeUserIsSentFromTheOfferToThePaywall() {
        // Launcher.start gives the free user this test is named for, so the route goes through the
        // Car tab and Partner hub.
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        main.window.decorView.tap("Partner hub")
        main.window.decorView.tap("Get cover")
        assertNotNull(Launcher.fragment<BreakdownExplanationFragment>(main))
        // The explanation page's own button carries the same "Get cover" label; for this user it
        // opens the paywall instead of the form.
        main.window.decorView.tap("Get cover")
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
    }

    @Test
    fun aSentFormIsStoredAndItsResultPageReturnsToTheMenu() {
        val main = Launcher.startPremium()
        openOfferFromTheMenu(main)
        main.window.decorView.tap("Get cover")
        // The hyphenated last name passes the letters-and-hyphens rule, and both email fields
        // match.
        fill(main, "Ann", "Lee-Smith", "ann@mail.example", "ann@mail.example")
        main.window.decorView.tap("I agree to the privacy policy")
        // Ticking this box is what makes isAgreedNews true in the stored lead checked below.
        main.window.decorView.tap("Send me news and offers")
        main.window.decorView.tap("Submit")
        assertTrue(Launcher.idleUntil { "Form submitted" in texts(main) })
        assertTrue("The email has been sent to you." in texts(main))
        // The lead holds the names, one email, the news consent and a fixed eventType; the
        // confirmation field is not part of it.
        assertEquals(mapOf("firstName" to "Ann", "lastName" to "Lee-Smith", "email" to "ann@mail.example",
            "isAgreedNews" to true, "eventType" to "SyroZaApp"), Launcher.backend.breakdownLeads.last())
        main.window.decorView.tap("OK")
        assertNotNull(Launcher.fragment<SideMenuFragment>(main))
        // sent once: the offer now leads to the result page
        Launcher.fragment<SideMenuFragment>(main)!!.binding.btnBreakdownOffer.performClick()
        Launcher.settle()
        // The same tap now shows the result page instead of the form, checked by its heading.
        main.window.decorView.tap("Get cover")
        assertTrue("Form submitted" in texts(main))
    }

    @Test
    fun theFormShowsEachErrorAndSendsNothingUntilValid() {
        val main = Launcher.startPremium()
        // A baseline of SendEmail requests, so the last check compares against it rather than
        // against zero.
        val sent = Launcher.backend.requests.count { "SendEmail" in it }
        main.window.decorView.tap("Get breakdown cover")
        main.window.decorView.tap("Get cover")
        // Submit on an empty form comes first; the form must stay open and send nothing.
        main.window.decorView.tap("Submit")
        // Each value breaks one rule: a digit and space in the first name, an apostrophe in the
        // last name, an email with no dot in its domain, and a confirmation that differs from it.
        fill(main, "Ann 2", "O'Neil", "ann@mail", "ann@mail.example")
        // a confirmation that differs from the email shows its error as it is typed
        assertTrue("Both emails should be identical" in texts(main))
        // back to the email field and on: the email is checked against its confirmation
        val form = Launcher.fragment<FillBreakdownDataFragment>(main)!!.binding
        // Focusing the email field and then leaving it is what has the email checked against its
        // confirmation.
        form.email.requestFocus()
        form.firstName.requestFocus()
        main.window.decorView.tap("Submit")
        val shown = texts(main)
        // Exactly two name errors: one for "Ann 2" and one for "O'Neil".
        assertEquals(2, shown.count { it == "Use letters and hyphens only" })
        assertTrue("Enter a valid email address" in shown)
        assertTrue("Both emails should be identical" in shown)
        assertNotNull(Launcher.fragment<FillBreakdownDataFragment>(main))
        // An unchanged count shows that neither submit reached the backend.
        assertEquals(sent, Launcher.backend.requests.count { "SendEmail" in it })
        Launcher.fragment<FillBreakdownDataFragment>(main)!!.binding.linkText.performClick()
        // The form's policy link starts a view intent for the privacy policy page.
        assertEquals("https://breakdown-cover.example/legal-information/privacy-policy", nextBrowsed())
    }

    @Test
    fun aRefusedSubmissionShowsTheFailurePageWithTheSupportLink() {
        val main = Launcher.startPremium()
        main.window.decorView.tap("Get breakdown cover")
        main.window.decorView.tap("Get cover")
        // the form takes a one-letter domain ending; the server does not
        fill(main, "Ann", "Lee", "ann@mail.x", "ann@mail.x")
        main.window.decorView.tap("I agree to the privacy policy")
        main.window.decorView.tap("Submit")
        // idleUntil's result is asserted, so the test fails if the failure page never shows.
        assertTrue(Launcher.idleUntil { "Form not sent" in texts(main) })
        // The support line is matched by its ending, as only that part of its text is fixed here.
        main.window.decorView.tap(texts(main).single { it.endsWith("Email our support team.") })
        val mail = shadowOf(Launcher.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The email intent carries exactly one recipient; single fails on none or several.
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        main.window.decorView.tap("OK")
        // OK on the failure page returns to the home tab.
        assertNotNull(Launcher.fragment<HomeFragment>(main))
    }

    @Test
    fun backFromTheOfferReturnsToTheTabThatOpenedIt() {
        val main = Launcher.startPremium()
        // From the home tab, the offer is opened by its own "Get breakdown cover" button.
        main.window.decorView.tap("Get breakdown cover")
        assertNotNull(Launcher.fragment<BreakdownExplanationFragment>(main))
        back(main)
        // Back from the offer lands on the home tab that opened it.
        assertNotNull(Launcher.fragment<HomeFragment>(main))
        main.window.decorView.tap("Partner hub")
        main.window.decorView.tap("Get cover")
        assertNotNull(Launcher.fragment<BreakdownExplanationFragment>(main))
        back(main)
        // Opened from the partner hub, back lands on ObriNoFragment instead of home.
        assertNotNull(Launcher.fragment<ObriNoFragment>(main))
    }

    @Test
    fun thePartnerHubOpensItsArticlesTheRoadsideAppAndTheCoverPage() {
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        main.window.decorView.tap("Partner hub")
        main.window.decorView.tap("The theory test")
        // Only a prefix is checked where the address carries more after it.
        assertTrue(nextBrowsed()!!.startsWith("https://www.motorclub.example/drive/advice/learning-to-drive/what-you-need-to-know-about-the-driving-theory-test/"))
        main.window.decorView.tap("Roadside assistance app")
        // With no roadside app installed, its button opens the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=uk.co.rac.roadside", nextBrowsed())
        main.window.decorView.tap("Learn more")
        assertTrue(nextBrowsed()!!.startsWith("https://www.motorclub.example/breakdown-cover?"))
        // with the roadside app installed, it is launched
        val roadside = ComponentName("uk.co.rac.roadside", "uk.co.rac.roadside.Main")
        // Registering an activity with a MAIN/LAUNCHER filter for the package lets the package
        // manager resolve a launch intent for it, so the same tap below starts that component
        // instead of the store page.
        shadowOf(Launcher.app.packageManager).addActivityIfNotPresent(roadside)
        shadowOf(Launcher.app.packageManager).addIntentFilterForActivity(roadside,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        main.window.decorView.tap("Roadside assistance app")
        assertEquals(roadside, shadowOf(Launcher.app).nextStartedActivity.component)
    }
}
