package colors

import android.content.Context
import app.delegate.viewbinding.resolveLevelColor

/** The level colours of progress bars (the hub's section bars): the app's resolveLevelColor. */
object ProgressColors {
    @JvmStatic
    fun resolveLevelColor(context: Context, level: Int): Int = app.delegate.viewbinding.resolveLevelColor(context, level)
}
