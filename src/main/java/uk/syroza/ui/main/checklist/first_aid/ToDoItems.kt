package uk.syroza.ui.main.checklist.first_aid

import app.ui.Info
import uk.syroza.ui.main.checklist.common.widget.ToDoNotToDoWidget

/** [ToDoNotToDoWidget.setItems] with the do list named as the first aid page names it. */
internal fun ToDoNotToDoWidget.setItems(toDo: List<Info>, notToDo: List<Info>, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
    setItems(todo = toDo, notToDo = notToDo)
