package todo

/** One show-me / tell-me question of the car checklist with its answer. */
data class UIToDoNotToDo(
    val question: String,
    val answer: String,
)
