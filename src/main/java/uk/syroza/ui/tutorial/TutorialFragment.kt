/*
 * Hosts a tutorial pager that can't be swiped: Continue (or showNextPage) steps it forward, and on
 * index 3 ends it by a back press. One MediaPlayer plays the voice-over asset
 * "tutorial/<audioFileName>" only while the voice checkbox is checked. The player's position is
 * kept across pause and resume, and the player is released in onDestroy. showExplanation fills the
 * explanation text and positions its dialog just before the next draw, and alignVoiceCheckbox
 * moves the checkbox beside another view and back.
 */
package uk.syroza.ui.tutorial

import android.media.MediaPlayer
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.core.text.getSpans

import app.analytics.AnalyticsLogger
import app.databinding.FragmentTutorialBinding
import exam.BaseExamFragment
import feedback.ClickFeedbackListener
import androidx.core.content.res.ResourcesCompat
import highlight.highlightOnClick
import androidx.core.view.OneShotPreDrawListener
import android.text.style.TypefaceSpan
import app.io.setSystemBarsLight
import tutorialui.TutorialOffsetRunnable
import tutorialui.TutorialPagerAdapter
import uk.syroza.R
import app.delegate.viewbinding.viewBindingOf

class TutorialFragment :
    BaseExamFragment(R.layout.fragment_tutorial, 5) {
    private val binding: FragmentTutorialBinding by viewBindingOf(FragmentTutorialBinding::bind)

    /**
     * One player for the fragment's whole life; playAudio resets it before each clip, and after
     * onDestroy releases it, it must not be used.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Zero means there is nothing to restore.
     */
    private var playbackPosition = 0

    var audioFileName: String? = null

    lateinit var viewModelFactory: AnalyticsLogger

    /**
     * The checkbox x from before the last shift; zero means nothing is saved yet.
     */
    private var savedVoiceX: Float = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            btnQuit.highlightOnClick(ClickFeedbackListener(3))
            checkboxVoice.highlightOnClick(ClickFeedbackListener(3))

            // Swiping is off, so Continue's listener is the only path that moves the page.
            pager.isUserInputEnabled = false
            pager.adapter = TutorialPagerAdapter(
                childFragmentManager, lifecycle
            )
            // Either change calls playAudio, which resets first: unchecking silences the clip, and
            // checking restarts it from the beginning.
            checkboxVoice.setOnCheckedChangeListener { _, _ ->
                playAudio()
            }

            btnQuit.setOnClickListener { requireActivity().onBackPressed() }
            btnContinue.setOnClickListener {
                // Index 3 is the last page; there the button reads "ready" and ends the tutorial.
                if (pager.currentItem == 3) {
                    btnContinue.setText(R.string.tutorial_title_ready)
                    requireActivity().onBackPressed()
                } else {
                    pager.currentItem = pager.currentItem + 1
                    // From index 2 a press moves to 3 and relabels here, so the next press takes
                    // the ending branch.
                    if (pager.currentItem == 3) btnContinue.setText(R.string.tutorial_title_ready)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The position is kept only when the clip is actually playing; a stopped clip gives 0, so
        // onResume skips the seek.
        playbackPosition = if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            mediaPlayer.currentPosition
        } else 0
    }

    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), false)

        if (playbackPosition != 0) {
            mediaPlayer.seekTo(playbackPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    fun alignVoiceCheckbox(otherViewX: Float?) {
        val checkboxVoice = binding.checkboxVoice
        // Non-null: save the current x, then put the checkbox's right edge arrow_guide_height px
        // left of otherViewX (500, width 100, dimen 20 gives 380). Null: go back to the saved x,
        // or do nothing if none is saved. Two non-null calls in a row save the already shifted x.
        val newX = when (otherViewX) {
            null -> {
                if (savedVoiceX == 0f) {
                    return
                }
                savedVoiceX
            }
            else -> {
                savedVoiceX = checkboxVoice.x
                otherViewX - checkboxVoice.width - checkboxVoice.resources.getDimensionPixelSize(R.dimen.arrow_guide_height)
            }
        }
        checkboxVoice.x = newX

    }

    fun playAudio() {
        with(mediaPlayer) {
            // Reset stops any clip and makes the player idle, so a new data source can be set;
            // with no name or an unchecked box, it stays idle.
            reset()

            // prepare runs synchronously; use closes the asset descriptor after start.
            audioFileName?.takeIf { binding.checkboxVoice.isChecked }?.let { name ->
                resources.assets.openFd("tutorial/$name").use { afd ->
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    prepare()
                    start()
                }
            }
        }
    }

    fun showExplanation(targetBottomY: Int?, textId: Int, alignTop: Boolean, arrowX: Int) {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)
        val text = resources.getText(textId)
        val spannedString = SpannableString.valueOf(text)
        // Only the first Annotation span is set in bold Raleway; any later annotations keep the
        // default font.
        spannedString.getSpans<Annotation>(0, spannedString.length)
            .firstOrNull()
            ?.let {
                val start = spannedString.getSpanStart(it)
                val end = spannedString.getSpanEnd(it)
                spannedString.setSpan(
                    TypefaceSpan(typeface),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        binding.textExplanation.text = spannedString

        // With no target, only the text changes and the dialog keeps its place; otherwise the
        // offset runnable waits until the new text has been laid out and runs once, before the
        // next draw.
        targetBottomY?.let {
            binding.containerExplanationDialog.let {
                OneShotPreDrawListener.add(
                    it,
                    TutorialOffsetRunnable(
                        it,
                        this@TutorialFragment,
                        alignTop,
                        targetBottomY,
                        arrowX
                    )
                )
            }
        }
    }

    /** A page finished its last step: on to the next page, as Continue does. */
    fun showNextPage() {
        // Reuses Continue's logic, so on index 3 this ends the tutorial.
        binding.btnContinue.performClick()
    }

    /** The voice player, as the voice switch's listener (SideMenuCheckListener) resets it. */
    val player: MediaPlayer
        get() = mediaPlayer

    /** Plays the current step's voice-over: the voice switch's name for playAudio. */
    fun startPlayback() = playAudio()
}
