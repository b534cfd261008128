package categoryitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding
import listeners.CategoryListener
import uk.syroza.R

/** A road sign category row of RoadSignCategoryAdapter; [listener] is the category screen. */
class CategoryViewHolder(
    @JvmField val binding: ProgressBinding,
    @JvmField val listener: CategoryListener,
) : RecyclerView.ViewHolder(binding.root) {

    /** The screen under the name the row's tap (ActionClickListener kind 14) uses. */
    val fragment: CategoryListener
        get() = listener

    companion object {
        /** The icon of each category, by category id; other categories get the generic sign. */
        @JvmField
        val iconMap: Map<Int, Int> = mapOf(
            1 to R.drawable.ic_sign_warning,
            2 to R.drawable.ic_sign_regulatory,
            3 to R.drawable.ic_sign_direction,
            4 to R.drawable.ic_sign_marking,
        )
    }
}
