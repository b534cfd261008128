package media

import android.content.Context
import android.net.Uri
import files.FileUtils
import uk.syroza.data.TheoryTutorClip

/** Where a theory tutor clip plays from: its downloaded file. */
object ClipUris {
    @JvmStatic
    fun uri(context: Context, clip: TheoryTutorClip): Uri = Uri.fromFile(FileUtils.getVideoFile(context, clip.fileName))
}
