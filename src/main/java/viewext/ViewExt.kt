package viewext

import android.view.View

/** Hides the view without giving up its place in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Shows the view, fading it in. */
fun View.reveal() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).start()
}
