/*
 * Shows each ShareOption as an image row in a plain RecyclerView.Adapter that reads the public
 * items list directly for its count and its rows. Each new holder gets an ActionHandler built from
 * this adapter. Each bound row's root gets an ActionClickListener that holds the holder and the
 * option.
 */
package ui.imagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChecklistCarItemBinding
import app.database.ActionHandler
import breakdown.form.ActionClickListener
import app.share.ShareOption

class ImageListAdapter(val layoutInflater: LayoutInflater, val onClick: (Int) -> Any?) :
    RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder, so a bound position must fall within this list.
     */
    var items: List<ShareOption> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val currentItem = items[position]
        holder.binding.run {
            root.setOnClickListener(
                ActionClickListener(
                    1,
                    holder,
                    currentItem
                )
            )
            // icon is passed as a drawable resource id.
            image.setImageResource(currentItem.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder = ImageViewHolder(
        ChecklistCarItemBinding.inflate(layoutInflater, parent, false),
        ActionHandler(this, 6)
    )


    /** Receives the id of the tapped share option. */
    val clickListener: (Int) -> Any?
        get() = onClick
}
