package app.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** The list adapter whose rows are [BaseViewHolder]s. */
typealias RecyclerAdapter = RecyclerView.Adapter<BaseViewHolder>
