package scroll

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted to recyclerView: scrolls the list so the item at position starts at the list's start
 * edge. Skipped when the fragment's view is gone by the time it runs; recyclerView is the list it was
 * posted to.
 */
class ScrollToPosition(
    private val layoutManager: LinearLayoutManager,
    private val position: Int,
    private val recyclerView: RecyclerView,
    private val fragment: Fragment
) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
