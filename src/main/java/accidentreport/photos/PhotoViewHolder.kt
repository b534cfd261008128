package accidentreport.photos

import accidentreport.PhotoPickHandler
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReportPhotoBinding

/** One cell of the report's photo grid. */
class PhotoViewHolder(val binding: ItemReportPhotoBinding, val listener: PhotoPickHandler) :
    RecyclerView.ViewHolder(binding.root)
