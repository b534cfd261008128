package app.io

import android.app.Activity

/**
 * Java-style form of Activity.setSystemBarsLight, as most screens call it. Callers name the flag
 * either `light` or `isLight`; a flag left out takes the other's value.
 */
fun setSystemBarsLight(activity: Activity, light: Boolean = false, isLight: Boolean = light) =
    activity.setSystemBarsLight(light = isLight)
