package photos

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import accidentreport.PhotoPickHandler
import accidentreport.photos.PhotoViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReportPhotoBinding
import app.listeners.ClickListener
import breakdown.form.ActionClickListener

/** One cell of the report's photo grid: a photo, or (no [uri]) the "add photo" cell. */
data class PhotoItem(val uri: Uri?)

/**
 * The accident report's photos, followed by the "add photo" cell, which opens the photo source
 * dialog (ClickListener kind 18); a photo's remove button drops it (ActionClickListener kind 10).
 */
class PhotoAdapter(
    private val inflater: LayoutInflater,
    val callbacks: PhotoPickHandler,
) : RecyclerView.Adapter<PhotoViewHolder>() {

    /** The photos shown, the "add photo" cell last. */
    var list: List<PhotoItem> = listOf(PhotoItem(null))
        private set

    fun submitList(photos: List<PhotoItem>) {
        list = photos.filter { it.uri != null } + PhotoItem(null)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(ItemReportPhotoBinding.inflate(inflater, parent, false), callbacks)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val uri = list[position].uri
        with(holder.binding) {
            if (uri == null) {
                image.setImageResource(uk.syroza.R.drawable.ic_add_photo)
                btnRemove.visibility = View.GONE
                root.setOnClickListener(ClickListener(this@PhotoAdapter, 18))
            } else {
                image.setImageBitmap(android.graphics.BitmapFactory.decodeFile(uri.path))
                btnRemove.visibility = View.VISIBLE
                btnRemove.setOnClickListener(ActionClickListener(10, holder, uri))
                root.setOnClickListener(null)
            }
        }
    }
}
