package uk.syroza

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.syroza.ui.main.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherReachesHomeWithItsTiles() {
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
        val main = Launcher.start()
        val home = Launcher.fragment<HomeFragment>(main)
        assertNotNull("home tab shown", home)
        val texts = Launcher.texts(home!!.requireView())
        println(texts)
        assertTrue(texts.isNotEmpty())
    }
}
