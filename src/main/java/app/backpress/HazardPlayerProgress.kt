package app.backpress

import android.view.View
import app.databinding.HazardVideoPlayerBinding
import uk.syroza.R

/**
 * The hazard player's progress bar (id progress) under the name DispatchingLambda's else kind
 * reads; null while hazard_video_player has no such bar (no caller starts that kind).
 */
internal val HazardVideoPlayerBinding.progress: View?
    get() = root.findViewById(R.id.progress)
