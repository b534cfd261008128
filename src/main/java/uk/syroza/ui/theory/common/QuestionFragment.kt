package uk.syroza.ui.theory.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import app.base.BaseFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.databinding.TheoryExplanationDialogBinding
import app.databinding.TheoryQuestionBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.max
import app.exam.models.Question
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.R
import uk.syroza.data.video.download.VideosManager
import uk.syroza.db.pojo.Choice
import uk.syroza.ui.widget.theory.GraphicChoice
import uk.syroza.ui.widget.theory.TextChoice
import choices.ChoiceContainer

abstract class QuestionFragment constructor(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {
    @Inject lateinit var videosManager: VideosManager
    @Inject lateinit var ttsEnabled: Preference<Boolean>

    abstract val contentContainer: TheoryQuestionBinding
    var currentQuestion: Question? = null;
    var textToSpeech: TextToSpeech? = null
    var spokenQuestion: String? = null;
    lateinit var answers: ViewGroup

    abstract fun viewCreatedBlock(): suspend () -> Unit

    abstract fun isAnswerRevealed(): Boolean
    fun updateMediaVisibility(
        video: Boolean = false,
        image: Boolean = false,
        questionHasExtraImage: Boolean = false
    ) {
        val hasMedia = video || image
        contentContainer.containerQuestionMedia.isVisible = hasMedia
        contentContainer.videoPlayer.isVisible = video
        contentContainer.questionImage.isVisible = image

        val questionTextSize = resources.getDimension(
            if (contentContainer.containerQuestionMedia.isVisible)
                R.dimen.body_text_large else R.dimen.body_text_standard
        )
        contentContainer.labelThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize)
        // With an extra image the question text moves to labelFour, so labelThree is hidden.
        contentContainer.labelThree.isVisible = !questionHasExtraImage
        contentContainer.containerAltQuestionMedia.isVisible = questionHasExtraImage
    }

    /**
     * This is final so subclasses cannot skip releasing the speech engine.
     */
    final override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.shutdown()
    }

    final override fun onPause() {
        super.onPause()
        textToSpeech?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        answers = contentContainer.containerTextChoices

        val ttsSwitch: CompoundButton = contentContainer.checkBox
        // The saved state is applied before the listener is attached, so restoring it neither
        // speaks nor writes the preference.
        ttsSwitch.setChecked(ttsEnabled.get())
        ttsSwitch.setOnCheckedChangeListener { _, isChecked ->
            ttsEnabled.set(isChecked)
            if (isChecked) speakQuestion() else textToSpeech?.stop()
        }
        // The block runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewCreatedBlock().invoke() }
    }

    /**
     * For graphic answers the fraction leaves a band as tall as the root is wide below the
     * guideline, but the guideline never goes above 0.4. Example: 1200 tall and 600 wide gives
     * 600/1200 = 0.5; 1000 tall and 700 wide gives 0.3, so 0.4 is used.
     */
    fun updateGuideline(question: Question) {
        contentContainer.guideline.setGuidelinePercent(
            when (question.answerImageA != null) {
                true -> max(
                    0.4F,
                    (contentContainer.root.height - contentContainer.root.width).toFloat() / contentContainer.root.height
                )
                false -> 0.55F
            }
        )
    }

    fun clearAnswerClickListener() {
        (answers as ChoiceContainer).setOnClickListener(null)
    }
    fun setAnswerClickListener(q: Question) {
        // The correct answer is captured now, so later clicks are judged against this question.
        val correctAnswer = q.correctAnswer
        (answers as ChoiceContainer).setOnClickListener { choice -> showAnswerResult(correctAnswer, choice) }
    }

    /**
     * Any extension on filename is replaced. The PNG is used only when the asset listing exists
     * and contains "$filename.png"; otherwise the GIF URL is returned. Example: "sign" with
     * "sign.png" listed gives theory_images/sign.png.
     */
    fun getImageUrl(filename: String): String {
        val list: Array<String>? = this.resources.assets.list("theory_images");
        if (list != null && list.contains("$filename.png")) {
            val pngUrl: String =
                "file:///android_asset/theory_images/${filename.substringBeforeLast('.', filename)}.png";
            return pngUrl;
        } else {
            val gifUrl: String =
                "file:///android_asset/theory_images/${filename.substringBeforeLast('.', filename)}.gif";
            return gifUrl;
        }
    }
    fun speakQuestion(question: Question? = currentQuestion) {
        // Graphic questions have no answer text, so only the question text is spoken.
        val speakable = question?.run {
            "$questionText. Option A. $answerA. Option B. $answerB. Option C. $answerC. Option D. $answerD"
                .takeIf { answerA != null }
                ?: questionText
        }

        spokenQuestion = speakable

        // The engine starts on its own, and speak calls made before it is ready are not used. The
        // init callback reads spokenQuestion, so it speaks the text from the most recent call.
        if (textToSpeech == null)
            textToSpeech = TextToSpeech(requireContext()) { status ->
                // Speak the pending question once the engine is ready
                if (status == TextToSpeech.SUCCESS) {
                    spokenQuestion?.let { textToSpeech?.speak(it, TextToSpeech.QUEUE_FLUSH, null, "question") }
                }
            }
        else
            speakable?.let { textToSpeech?.speak(it, TextToSpeech.QUEUE_FLUSH, null, "question") }
    }
    fun showQuestion(q: Question) {
        // Showing the same question id again is a no-op, so media, speech and choices are not
        // reset.
        val alreadyShown = currentQuestion?.id == q.id

        if (alreadyShown) {
            return
        } else {
            currentQuestion = q
        }

        if (ttsEnabled.get())
            speakQuestion(q)

        // Before the first layout the root height is 0, and updateGuideline divides by it, so the
        // guideline is set on pre-draw instead.
        if (contentContainer.root.height == 0) {
            contentContainer.root.doOnPreDraw {
                updateGuideline(q)
            }
        } else {
            updateGuideline(q)
        }

        val isGraphicQuestion = q.answerImageA != null
        (answers as ChoiceContainer).setOnClickListener(null)
        contentContainer.containerTextChoices.isVisible = !isGraphicQuestion
        contentContainer.containerGraphicChoices.isVisible = isGraphicQuestion

        // Highlights are reset on both containers so marks from the previous question don't carry
        // over, whichever container is shown next.
        contentContainer.containerGraphicChoices.choiceViews
            .onEach { (_: Choice, v: GraphicChoice) ->
                v.setBackgroundColor(Color.TRANSPARENT)
            }

        answers = if (isGraphicQuestion) contentContainer.containerGraphicChoices else contentContainer.containerTextChoices
        contentContainer.containerTextChoices.choiceViews
            .onEach { (_: Choice, v: TextChoice) ->
                v.setBackgroundColor(Color.TRANSPARENT)
            }


        contentContainer.labelThree.text = q.questionText
        contentContainer.labelOne.text = q.questionType

        val questionImage = q.questionImage
        val answerImageA = q.answerImageA
        val questionVideo = q.questionVideo

        when {
            questionImage != null && answerImageA != null -> {
                updateMediaVisibility(questionHasExtraImage = true)
                val imageUrl = getImageUrl(questionImage)
                val context = requireContext()
                val requestManager = Glide.with(context)
                requestManager.clear(contentContainer.questionImageAlt)
                requestManager.load(imageUrl).into(contentContainer.questionImageAlt)
                contentContainer.labelFour.text = q.questionText
            }
            questionImage != null -> {
                updateMediaVisibility(image = true)
                val imageUrl = getImageUrl(questionImage)
                val context = requireContext()
                val requestManager = Glide.with(context)
                requestManager.clear(contentContainer.questionImage)
                requestManager.load(imageUrl).into(contentContainer.questionImage)
            }
            questionVideo != null -> {
                updateMediaVisibility(video = true)
                val uri = videosManager.uriFor(questionVideo)
                if (!alreadyShown)
                    contentContainer.videoPlayer.setVideo(uri)
            }
            else -> {
                updateMediaVisibility(image = false)
            }
        }

        // Answer text wins over the image. If both are null for a choice, the !! throws.
        val choices: Array<Pair<Choice, String>> = arrayOf(
            Choice.A to (q.answerA ?: getImageUrl(q.answerImageA!!)),
            Choice.B to (q.answerB ?: getImageUrl(q.answerImageB!!)),
            Choice.C to (q.answerC ?: getImageUrl(q.answerImageC!!)),
            Choice.D to (q.answerD ?: getImageUrl(q.answerImageD!!))
        );

        (answers as ChoiceContainer).setChoices(mapOf(*choices))
    }

    fun showFeedbackDialog(q: Question) {
        val dialogView = TheoryExplanationDialogBinding.inflate(LayoutInflater.from(requireContext()));
        dialogView.textExplanation.text = q.questionExplanation
        dialogView.textQuestionId.text = getString(R.string.question_id, q.questionId)

        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView.root)
            .create()

        dialogView.buttonClose.setOnClickListener { dialog.dismiss() }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
    fun showAnswerResult(
        correct: Choice,
        userChoice: Choice
    ) {
        // Before the answer is revealed only the user's pick is marked. After reveal the correct
        // choice is marked, plus the user's pick if it differs.
        if (!isAnswerRevealed()) {
            (answers as ChoiceContainer).setChoiceUnrevealing(userChoice)
        } else {
            (answers as ChoiceContainer).setChoiceCorrect(correct)
            if (userChoice != correct)
                (answers as ChoiceContainer).setChoiceWrong(userChoice)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
