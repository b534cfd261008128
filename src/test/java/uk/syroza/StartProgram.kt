package uk.syroza

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.fragment.app.DialogFragment
import java.io.File
import localbackend.LocalBackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the stubs' local backend, then the
 * program from its launcher activity as a new user would, prints the texts of the screen it
 * reaches and saves a picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        val server = Launcher.backend
        try {
            val main = Launcher.start()
            Launcher.settle(2000)
            val fragments = Launcher.resumedFragments(main)
            val dialog = fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }
            val screen = dialog ?: fragments.first()
            val root: View = dialog?.dialog?.window?.decorView ?: main.window.decorView
            println("== screen: ${screen.javaClass.simpleName}")
            Launcher.texts(root).forEach { println(it) }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png").absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: $file")
        } finally {
            server.stop()
        }
    }
}
