/*
 * Base for test screens that sends every exit request through one abstract hook, may prepare an
 * in-app review, and supplies the exit dialog and the question count label. onCreate registers a
 * back callback and a fragment result listener on EXIT_REQUEST_KEY, and both call onExitRequested.
 * When the three injected preferences allow it, onCreate also starts a review flow and stores its
 * ReviewInfo once that flow succeeds.
 */
package ui.theory.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import uk.syroza.R
import app.databinding.DialogExitBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.fredporciuncula.flow.preferences.Preference
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import uk.syroza.ui.theory.common.QuestionFragment

/**
 * Subclasses implement onExitRequested, which handles both system back and the exit request result.
 */
abstract class TestScreenBaseFragment(layoutId: Int) : QuestionFragment(layoutId) {

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * A fragment result posted under this key calls onExitRequested whatever its bundle holds.
         */
        const val EXIT_REQUEST_KEY = "exit_test_request_key"
    }

    @Inject
    lateinit var isPremiumPurchased: Preference<Boolean>

    @Inject
    lateinit var shouldShowReview: Preference<Boolean>

    @Inject
    lateinit var shouldShowReviewDuringTest: Preference<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and tied to this fragment's lifecycle, so back
        // never pops the screen directly; onExitRequested decides.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExitRequested()
            }
        })

        // Reads the injected preferences, so they must be set by now or lateinit access throws
        // UninitializedPropertyAccessException.
        if (shouldPromptReview()) {
            reviewManager = ReviewManagerFactory.create(requireContext()).also {
                // The request is asynchronous: reviewInfo stays null until it completes and stays
                // null if it fails, even though reviewManager is already set.
                it.requestReviewFlow().addOnCompleteListener {
                    if (it.isSuccessful) {
                        reviewInfo = it.result
                    }
                }
            }
        }

        setFragmentResultListener(EXIT_REQUEST_KEY) { _, _ ->
            onExitRequested()
        }
    }

    /**
     * Stays null unless shouldPromptReview returned true in onCreate.
     */
    var reviewManager: ReviewManager? = null

    var reviewInfo: ReviewInfo? = null

    abstract fun onExitRequested()

    /**
     * True only when the user is not premium, reviews are enabled, and reviews during a test are
     * enabled. A premium user gets false without the other two preferences being read.
     */
    private fun shouldPromptReview(): Boolean {
        val isPremium = isPremiumPurchased.get()
        return if (isPremium.not()) {
            val isReviewEnabled = shouldShowReview.get()
            if (isReviewEnabled.not()) {
                false
            } else {
                val onTest = shouldShowReviewDuringTest.get()
                if (onTest.not()) {
                    false
                } else {
                    true
                }
            }
        } else {
            false
        }
    }

    //region ShowExitDialog

    fun showExitDialog(onFinishClicked: () -> Unit, onExitClicked: () -> Unit, isFinal: Boolean) {
        val binding = DialogExitBinding.inflate(LayoutInflater.from(requireContext()))
        binding.apply {
            // isFinal changes only the exit button's label; its click still calls onExitClicked.
            btnExit.setText(if (isFinal) R.string.dialog_finish else R.string.dialog_exit)

            val exitDialog = AlertDialog.Builder(requireContext())
                .setView(root).create()

            // Finish runs its callback before dismissing, while exit dismisses first and then runs
            // its callback.
            btnFinish.setOnClickListener {
                onFinishClicked()
                exitDialog.dismiss()
            }

            btnCancel.setOnClickListener {
                exitDialog.dismiss()
            }

            btnExit.setOnClickListener {
                exitDialog.dismiss()
                onExitClicked()
            }

            // Both steps come before show; the transparent decor background lets the layout's own
            // background show at the edges.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            exitDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
            exitDialog.show()
        }
    }

    //endregion ShowExitDialog

    //region updateRemainingCount

    /**
     * Show remaining and passed questions count
     */
    fun updateRemainingCount(count: Int, isCurrentQuestionUnAnswered: Boolean) {
        contentContainer.textQuestionsCount.apply {
            // The label is hidden only for an unanswered question with a count of 1 or less. With
            // count 1 unanswered it is gone; with count 1 answered it shows the passed text.
            visibility = if ((isCurrentQuestionUnAnswered && count <= DEFAULT_VALUE + 1))
                View.GONE
            else View.VISIBLE
            // Orange for an unanswered question, blue once it is answered.
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), if (isCurrentQuestionUnAnswered) R.color.el_soft_orange else R.color.el_normal_blue)
            // The remaining text uses a plain format string, while the passed text uses a plural
            // resource with count as both quantity and argument.
            text = when (isCurrentQuestionUnAnswered) {
                true -> resources.getString(R.string.exam_questions_remaining, count)
                else -> resources.getQuantityString(R.plurals.passed_questions_count, count, count)
            }
        }
    }

    //endregion updateRemainingCount
}
