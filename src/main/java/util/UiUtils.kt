package util

import android.app.Activity
import android.view.View
import app.insets.applyBottomInsets as applyBottomInsetsTo
import app.io.setSystemBarsLight

/** Window helpers of the checklist content page. */
object UiUtils {
    /** White (light) status and navigation bars when [white], dark ones otherwise. */
    @JvmStatic
    fun setWhiteStatusBar(activity: Activity, white: Boolean) = setSystemBarsLight(activity, white)

    /** Pads [view] so its content clears the bottom system bars. */
    @JvmStatic
    fun applyBottomInsets(view: View) = view.applyBottomInsetsTo()
}
