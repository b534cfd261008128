package eldatix.categories

/** The name the ActionClickListener hub gives the road sign category row. */
typealias CategoryViewHolder = categoryitems.CategoryViewHolder
