package uk.syroza.ui.hazard

import android.content.Context
import android.content.Intent
import uk.syroza.db.entities.HazardVideo

object HazardVideoLauncher {
    /** Opens a clip in HazardVideoHostActivity: to practise it, or to replay it from the exam results. */
    fun launch(context: Context, mode: HazardVideoHostActivity.Mode, hazardVideo: HazardVideo) {
        context.startActivity(
            Intent(context, HazardVideoHostActivity::class.java)
                .putExtra(HazardVideoHostActivity.EXTRA_MODE, mode)
                .putExtra(HazardVideoHostActivity.EXTRA_HAZARD_VIDEO, hazardVideo)
        )
    }
}
