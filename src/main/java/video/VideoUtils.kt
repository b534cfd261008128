package video

import android.content.Context
import android.net.Uri
import files.FileUtils
import uk.syroza.db.pojo.VideoClip

object VideoUtils {
    /** The downloaded file of a clip. */
    fun getUri(context: Context, clip: VideoClip): Uri = Uri.fromFile(FileUtils.getVideoFile(context, clip.fileName))
}
