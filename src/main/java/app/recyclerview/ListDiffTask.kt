package app.recyclerview

/** The two lists ItemDiffCallback compares position by position, and the kind of their items. */
class ListDiffTask(val oldList: List<Any?>, val newList: List<Any?>, val kind: Int)
