package choices

import uk.syroza.db.pojo.Choice

/**
 * The four answer options of a theory question, shown as text rows or as pictures.
 */
interface ChoiceContainer {
    val colorIdCorrect: Int
    val colorIdWrong: Int
    val colorIdWhatever: Int

    fun setChoiceCorrect(choice: Choice)

    fun setChoiceUnrevealing(choice: Choice)

    fun setChoiceWrong(choice: Choice)

    fun setChoices(choices: Map<Choice, String>)

    fun setOnClickListener(listener: ((choice: Choice) -> Unit)?)
}
