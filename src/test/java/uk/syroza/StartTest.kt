/*
 * Launches the app through Launcher as a user who has not picked a vehicle, then checks the home
 * tab. Its five tiles must be shown, and a tile must first ask for a vehicle, opening its area
 * only once a vehicle is chosen.
 */
package uk.syroza

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.theory.practice.PracticeOptionChoiceFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherReachesHomeWithItsTiles() {
        // commit() stores the flag synchronously, so it is already in the settings when
        // Launcher.start launches the activity.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        val home = checkNotNull(Launcher.fragment<HomeFragment>(main)) { "home tab not shown" }
        val texts = Launcher.texts(home.requireView())
        for (tile in listOf("Theory practice", "Mock exam", "Road signs", "Highway Code", "Quick quiz")) {
            assertTrue("$tile tile in $texts", tile in texts)
        }
    }

    @Test
    fun aTileAsksForAVehicleFirstThenOpensItsArea() {
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        val home = checkNotNull(Launcher.fragment<HomeFragment>(main))
        home.requireView().tap("Theory practice")
        // With no vehicle chosen, the tile raises an AlertDialog instead of opening practice, and
        // dismissing that dialog leaves the practice screen closed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertEquals(null, Launcher.fragment<PracticeOptionChoiceFragment>(main))

        // Picking "Car" on the home view is what lets the same tile open
        // PracticeOptionChoiceFragment.
        home.requireView().tap("Car")
        home.requireView().tap("Theory practice")
        assertNotNull(Launcher.fragment<PracticeOptionChoiceFragment>(main))
    }
}
