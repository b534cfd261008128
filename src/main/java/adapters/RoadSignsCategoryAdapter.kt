package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRoadSignBinding
import app.recyclerview.ItemDiffCallback
import data.model.RoadSign
import uk.syroza.R

/**
 * The signs of one road sign category: image, name and meaning. [onItemShown] gets the position of
 * each row as it is shown, so the screen can store how far down the list the user got.
 */
class RoadSignsCategoryAdapter(private val onItemShown: (Int) -> Unit) :
    ListAdapter<RoadSign, RoadSignsCategoryAdapter.RoadSignViewHolder>(ItemDiffCallback<RoadSign>(10)) {

    /** The list's differ, as the signs collector (EventAdapter kind 21) hands it a new list. */
    val differ = Differ()

    inner class Differ {
        fun submitList(list: List<RoadSign>?, commitCallback: Runnable?) = this@RoadSignsCategoryAdapter.submitList(list, commitCallback)
    }

    class RoadSignViewHolder(val binding: ItemRoadSignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadSignViewHolder =
        RoadSignViewHolder(ItemRoadSignBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RoadSignViewHolder, position: Int) {
        val sign = getItem(position)
        with(holder.binding) {
            name.text = sign.name
            description.text = sign.description
            val context = root.context
            // The sign's image is the drawable its file name names; the generic sign stands in
            // when there is none.
            val resId = context.resources.getIdentifier(sign.imageFileName, "drawable", context.packageName)
            image.setImageResource(if (resId != 0) resId else R.drawable.ic_sign)
        }
        onItemShown(position)
    }
}
