package app.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the app's list rows; each subclass keeps the binding of its row. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
