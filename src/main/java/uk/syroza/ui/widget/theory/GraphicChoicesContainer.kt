/*
 * Lays out four GraphicChoice tiles for options A to D and implements ChoiceContainer for them.
 * setChoices fills the tiles, and the three setChoice colour methods recolour one tile's
 * background. A tap on a tile reports that tile's option to whichever listener is stored at the
 * time of the tap.
 */
package uk.syroza.ui.widget.theory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GraphicChoicesContainerBinding
import choices.ChoiceContainer
import uk.syroza.R
import uk.syroza.db.pojo.Choice

class GraphicChoicesContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ChoiceContainer {
    /**
     * The colour id getters below have no backing field, so reading them here, while the
     * constructor runs, already yields the resource ids.
     */
    private val colorCorrect = context.getColor(colorIdCorrect)
    private val colorWrong = context.getColor(colorIdWrong)
    private val colorWhatever = context.getColor(colorIdWhatever)

    override val colorIdCorrect: Int get() = R.color.correctAnswer
    override val colorIdWrong: Int get() = R.color.wrongAnswer
    override val colorIdWhatever: Int get() = R.color.whatever

    private val breakdown = GraphicChoicesContainerBinding.bind(LayoutInflater.from(context).inflate(R.layout.graphic_choices_container, this, true))
    val choiceViews: Map<Choice, GraphicChoice> = mapOf(Choice.A to breakdown.choiceA, Choice.B to breakdown.choiceB, Choice.C to breakdown.choiceC, Choice.D to breakdown.choiceD)
    internal var choiceListener: ((choice: Choice)->Unit)? = null

    init {
        // Each handler reads choiceListener when the tap happens, so a listener set or cleared
        // later takes effect without registering the handlers again.
        choiceViews.forEach{ set -> set.value.setOnClickListener{
            choiceListener?.invoke(set.key)
        } }
    }

    override fun setChoiceCorrect(choice: Choice) {
        // The map holds only A, B, C and D, so the !! throws for any other option.
        choiceViews[choice]!!.setBackgroundColor(colorCorrect)
    }

    override fun setChoiceUnrevealing(choice: Choice) {
        choiceViews[choice]!!.setBackgroundColor(colorWhatever)
    }

    override fun setChoiceWrong(choice: Choice) {
        choiceViews[choice]!!.setBackgroundColor(colorWrong)
    }

    override fun setChoices(choices: Map<Choice, String>) {
        // Options missing from the given map keep the image and text they showed before.
        choices.forEach { (choice, uri) -> choiceViews[choice]!!.setChoice(choice, uri)}
    }

    override fun setOnClickListener(listener: ((choice: Choice) -> Unit)?) {
        choiceListener = listener
    }
}
