/*
 * Shows a test result summary in a full-screen dialog with a horizontal row of share options. The
 * summary travels as a Parcelable in the fragment arguments: newInstance or show writes it, and
 * every read fetches it again from the bundle. onViewCreated fills the dialog's views and loads
 * the options into the list. A tapped option goes to ActionHandler. bindResultView fills a
 * separate result card with the same percentage and pass rule.
 */
package uk.syroza.ui.theory.common.test.result

import app.analytics.AnalyticsLogger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import ui.imagelist.ImageListAdapter
import javax.inject.Inject
import app.share.ShareConstants
import uk.syroza.R
import app.databinding.DialogTestResultShareBinding
import app.databinding.ResultPassBinding
import app.database.ActionHandler
import app.share.ShareOption
import androidx.fragment.app.FragmentManager
import app.delegate.viewbinding.viewBinding

class TestResultShareDialogFragment: BaseDialogFragment(R.layout.dialog_test_result_share, 4) {

    companion object {
        /**
         * Bundle key that newInstance writes and both summary readers look up.
         */
        private const val argotSummary = "argSummary"

        fun newInstance(summary: TestResultsFragmentViewModel.TestSummary) = TestResultShareDialogFragment().apply {
            arguments = bundleOf(
                argotSummary to summary
            )
        }

        fun show(summary: TestResultsFragmentViewModel.TestSummary, fragmentManager: FragmentManager) {
            newInstance(summary).show(fragmentManager, null)
        }
    }

    private val binding by viewBinding(DialogTestResultShareBinding::bind)

    @Inject
    lateinit var viewModelFactory: AnalyticsLogger

    /**
     * Lazy, so the adapter is first built in onViewCreated, when layoutInflater is ready.
     */
    private val adapter: ImageListAdapter by lazy { 
        // A tapped target renders the result card and shares it.
        ImageListAdapter(layoutInflater) { option -> ActionHandler(this, 18).invoke(option) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it must run here in onCreate.
        upDialog()
    }

    private fun upDialog() {
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * The !! throws if the fragment was made without newInstance, because the arguments then lack
     * the summary.
     */
    private val summary: TestResultsFragmentViewModel.TestSummary
        get() = arguments?.getParcelable<TestResultsFragmentViewModel.TestSummary>(argotSummary)!!

    /**
     * Fills the shareable result card with the same score as the dialog.
     */
    fun bindResultView(resultBinding: ResultPassBinding) {
        with(summary) {
            // Integer division rounds down, so 13 of 15 gives 1300 / 15 = 86 and passes, while 12
            // of 15 gives 80 and fails; a totalQuestions of zero throws ArithmeticException.
            val percent = correctAnswers * 100 / totalQuestions
            val pass = percent >= 86
            resultBinding.textTitle.setText(name)
            resultBinding.textTotal.text = getString(2131952495, totalQuestions)
            resultBinding.gradientView.setFillRatio(percent)
            resultBinding.textScore.text = getString(2131952493, percent)
            resultBinding.textInformation.setText(if (pass) R.string.passed else R.string.failed)
            resultBinding.bottomView.setBackgroundResource(if (pass) R.drawable.bg_pass else R.drawable.bg_fail)
        }
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout's own rounded or gradient background
        // show, and -1 (MATCH_PARENT) on both axes makes the dialog fill the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(-1, -1)
    }

    private fun DialogTestResultShareBinding.showSummary() {
        (arguments?.getParcelable<TestResultsFragmentViewModel.TestSummary>(argotSummary)!!).apply {
            // Same percent and threshold as bindResultView, so the shared card and the dialog
            // always agree; change both together.
            val percent = correctAnswers * 100 / totalQuestions
            val pass = percent >= 86
            failText.setText(name)
            noteText.text = getString(2131952495, totalQuestions)
            gradient.setFillRatio(percent)
            // A passed result dims the title
            titleText.alpha = if (pass) 0.3f else 1f
            subtitleText.setTextColor(if (pass) Color.BLACK else 0x55000000)
            passText.text = getString(2131952493, percent)
            layout.setBackgroundResource(if (pass) R.drawable.bg_pass else R.drawable.bg_fail)
            scoreText.apply {
                setText(if (pass) R.string.passed else R.string.failed)
                setTextColor(ContextCompat.getColor(requireContext(), if (pass) R.color.colorAccentGreen else R.color.colorAccentRed))
            }
            footerText.text = getString(2131952501, correctAnswers, totalQuestions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The summary is bound before the list is set up, so the score is filled even if the
        // option list is empty.
        binding.showSummary()
        with(binding) {
            list.setAdapter(adapter)
            list.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
            with(adapter) {
                // notifyDataSetChanged redraws every item, since the adapter gets no finer change
                // events.
                this.items = ShareConstants.shareOptions as List<ShareOption>
                notifyDataSetChanged()
            }
        }
    }

}
