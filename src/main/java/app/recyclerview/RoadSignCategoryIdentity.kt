package app.recyclerview

import data.model.RoadSingsCategory

/** A road sign category's identity, as the category list's diff (kind 9) compares it: its id. */
val RoadSingsCategory.category: Int
    get() = id
