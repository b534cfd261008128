package uk.syroza.ui.hazard.common

import android.widget.TextView
import app.exam.models.HazardClipWithProgress
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import uk.syroza.R
import uk.syroza.data.video.download.VideosManager
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.VideoClip
import uk.syroza.repo.RemoteConfigRepo
import uk.syroza.ui.main.common.ToolbarWithPercentage

/*
 * The names the hazard screens use for members that exist under another name.
 */

/** The clip of a clip with its practice score. */
val HazardClipWithProgress.clip: HazardVideo get() = hazardVideo

/** The practice score (0-5) of a clip. */
val HazardClipWithProgress.progress: Int get() = score

/** The clip's id. */
val HazardClipWithProgress.id: Long get() = hazardVideo.id

/** A clip is cached when its file is fully downloaded. */
fun VideosManager.hasCache(clip: VideoClip): Boolean = isFullyDownloaded(clip)

/** The remote config the repository reads. */
val RemoteConfigRepo.config get() = remoteConfig

/** The file name the exam keeps a clip's touches under. */
val HazardVideo.fileName2: String get() = fileName

/** The toolbar's percentage; reading gives the value the progress circle shows. */
var ToolbarWithPercentage.progress: Int
    get() = findViewById<CircularProgressBar>(R.id.progressBar)?.progress?.toInt() ?: 0
    set(value) = setProgress(value)

/** The toolbar's subtitle. */
var ToolbarWithPercentage.subTitle: CharSequence
    get() = findViewById<TextView>(R.id.textSubtitle)?.text ?: ""
    set(value) = setSubTitle(value)

/** Sets the toolbar's percentage and the "n% complete" subtitle with it. */
fun ToolbarWithPercentage.setPercentage(percent: Int) {
    setProgress(percent)
    setSubTitle(context.getString(R.string.percent_complete, percent))
}

/** The clip's title. */
val HazardVideo.title: String get() = clipName

/** Sets the circle's progress (its property, under the setter name). */
fun CircularProgressBar.setProgress(progress: Float) {
    this.progress = progress
}

/** The clip, under the name the list's diff callback uses. */
val HazardClipWithProgress.video: HazardVideo get() = hazardVideo

/** The clip's title. */
val HazardClipWithProgress.title: String get() = hazardVideo.clipName

/** The DVSA category's stored code, under the name the list's diff callback uses. */
val HazardDvsaCategory.id: Int get() = code
