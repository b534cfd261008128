/*
 * Stacks four TextChoice rows for options A to D vertically and implements ChoiceContainer for
 * them. setChoices writes each given option's text, and the three colour methods set one row's
 * background. A tap on a row passes that row's option to the listener stored at the moment of the
 * tap.
 */
package uk.syroza.ui.widget.theory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.TextChoicesContainerBinding
import choices.ChoiceContainer
import uk.syroza.R
import uk.syroza.db.pojo.Choice

class TextChoicesContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), ChoiceContainer {
    /**
     * The id getters have no backing field, so they already return resource ids while these
     * initializers run.
     */
    private val colorCorrect = context.getColor(colorIdCorrect)
    private val colorWrong = context.getColor(colorIdWrong)
    private val colorWhatever = context.getColor(colorIdWhatever)

    override val colorIdCorrect: Int get() = R.color.correctAnswer
    override val colorIdWrong: Int get() = R.color.wrongAnswer
    override val colorIdWhatever: Int get() = R.color.whatever

    private val breakdown = TextChoicesContainerBinding.bind(LayoutInflater.from(context).inflate(R.layout.text_choices_container, this, true))
    val choiceViews: Map<Choice, TextChoice> = mapOf(Choice.A to breakdown.choiceA, Choice.B to breakdown.choiceB, Choice.C to breakdown.choiceC, Choice.D to breakdown.choiceD)
    internal var choiceListener: ((choice: Choice)->Unit)? = null

    init {
        this.orientation = VERTICAL
        // Each handler looks up choiceListener only when a row is tapped, so replacing or clearing
        // the listener later needs no new registration.
        choiceViews.forEach{ set -> set.value.setOnClickListener{
            choiceListener?.invoke(set.key)
        } }
    }

    override fun setChoiceCorrect(choice: Choice) {
        choiceViews[choice]!!.setBackgroundColor(colorCorrect)
    }

    override fun setChoiceUnrevealing(choice: Choice) {
        choiceViews[choice]!!.setBackgroundColor(colorWhatever)
    }

    override fun setChoiceWrong(choice: Choice) {
        choiceViews[choice]!!.setBackgroundColor(colorWrong)
    }

    override fun setChoices(choices: Map<Choice, String>) {
        // Options absent from the given map keep their earlier text. A key other than A to D makes
        // the !! throw.
        choices.forEach { (choice, text) -> choiceViews[choice]!!.setChoice(choice, text)}
    }

    override fun setOnClickListener(listener: ((choice: Choice) -> Unit)?) {
        choiceListener = listener
    }
}
