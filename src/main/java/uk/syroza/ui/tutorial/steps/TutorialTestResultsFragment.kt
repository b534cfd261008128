/*
 * Shows a single tutorial step over a results screen, with a fixed audio file, a hint on the
 * pass-mark percentage view and a list of six sample result questions. onViewCreated tracks
 * insets, gives the RecyclerView a layout manager and a ResultsAdapter, and fills the adapter with
 * the sample list. getAudioFileName and updateHintText override the single-state base class and do
 * not depend on the list.
 */
package uk.syroza.ui.tutorial.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentTutorialTestResultsBinding
import app.delegate.viewbinding.viewBinding
import app.exam.models.ResultQuestion
import app.tutorial.ui.BaseSingleStateTutorialFragment
import app.ui.results.ResultsAdapter
import app.insets.applyToolbarInsets
import app.insets.setInsetsListener
import uk.syroza.R
import uk.syroza.ui.theory.common.test.result.FlagToggleListener

class TutorialTestResultsFragment : BaseSingleStateTutorialFragment(R.layout.fragment_tutorial_test_results) {

    /**
     * Holds the latest padding reported by the root's insets listener; it stays 0 until the first
     * callback.
     */
    var bottomInset = 0

    val binding by viewBinding(FragmentTutorialTestResultsBinding::bind)

    override fun getAudioFileName(): String {
        return "Driving_App_pt10_v01.mp3"
    }

    override fun updateHintText() {
        // This step dims with dimAlpha1, while the test host steps use dimAlpha2.
        highlightView(
            viewToHighlight = binding.textPassMarkPercents,
            textRes = R.string.test_host_percent,
            dimAlpha = R.dimen.syroza_dimAlpha1
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setInsetsListener { padding: Int -> bottomInset = padding }
        binding.toolbar.applyToolbarInsets()

        // RecyclerView lays out no rows until it has a layout manager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = ResultsAdapter(
            LayoutInflater.from(requireContext()),
            FlagToggleListener(1, this@TutorialTestResultsFragment).also { newState ->
            }
        )

        // Sample results listed in the tutorial
        val mockQuestions = listOf(
            ResultQuestion(0, null, 0, "What should you do before making a U-turn?", false, true),
            ResultQuestion(1, null, 1, "What should you do as you approach this bridge?", false, true),
            ResultQuestion(2, null, 2, "Where should you avoid overtaking?", false, true),
            ResultQuestion(3, null, 3, "What does this curved arrow road marking mean?", false, true),
            ResultQuestion(4, null, 4, "What should you do if your mobile phone rings while you're driving or riding?", false, true),
            ResultQuestion(5, null, 5, "Why are these yellow lines painted across the road?", false, true)
        )

        // Six entries with ids 0 to 5 and the same two trailing flags; the first text matches the
        // sample question used by TutorialTestHostFragment.
        adapter.submitList(mockQuestions)
        binding.recyclerView.adapter = adapter

        binding.gradient.setFillRatio(100)
    }
}
