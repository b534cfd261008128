package recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment

/**
 * Tells the road sign category screen the last sign fully in view after each scroll, so the
 * percentage it stores follows how far down the user scrolled.
 */
class InsertionAdapter(private val fragment: EldaTixCategoryFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (last != RecyclerView.NO_POSITION) {
            fragment.onScrolledTo(last)
        }
    }
}
