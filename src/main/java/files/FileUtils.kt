package files

import android.content.Context
import java.io.File

/**
 * Where downloaded videos live: filesDir/videos/<name> (the folder the side menu's "clear video
 * cache" deletes).
 */
object FileUtils {

    fun getVideoFile(context: Context, name: String): File {
        val folder = File(context.filesDir, "videos")
        folder.mkdirs()
        return File(folder, name)
    }
}
