/*
 * Shows the clips of one theory topic in a list. The toolbar shows the topic's title and a
 * percentage taken from the stats flow. The view model's state flow feeds the adapter. A premium
 * preference and the free-topic set decide whether the adapter marks clips as locked; this is
 * checked when the view is created and again on each resume. Tapping a clip opens the paywall,
 * plays an already downloaded clip, or starts a download through the view model.
 */
package uk.syroza.ui.theory.tutor.topic

import base.BaseLayoutFragment
import app.delegate.viewbinding.viewBinding
import app.databinding.FragmentTheoryTutorTopicBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.TheoryTutorTopicViewModel
import topiclist.TheoryTutorTopicAdapter
import kotlinx.coroutines.launch
import app.insets.applyListInsets
import app.insets.applyToolbarInsets
import navigation.navigate
import app.io.setSystemBarsLight as setupForPlayer
import uk.syroza.data.TheoryTutorClip
import uk.syroza.repo.TheoryTopicStats
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel as VideoDownloadViewModel
import uk.syroza.ui.theory.tutor.video.TheoryTutorVideoActivity
import com.fredporciuncula.flow.preferences.Preference
import app.analytics.AnalyticsLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class TheoryTutorTopicFragment : BaseLayoutFragment(2131558540, 3) {

    private val binding by viewBinding(FragmentTheoryTutorTopicBinding::bind)
    private val viewModel by viewModels<TheoryTutorTopicViewModel>()
    private val adapter by lazy { TheoryTutorTopicAdapter(this) }

    @Inject
    lateinit var isPremiumPurchased: Preference<Boolean>

    @Inject
    lateinit var analyticsFunctions: AnalyticsLogger

    override val titleRes: Int = 2131952471

    /**
     * No separate download view model is created: this fragment's own view model is returned here,
     * so it must also be a VideoDownloadViewModel.
     */
    override val downloadViewModel: VideoDownloadViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyToolbarInsets()
        binding.toolbar.setOnBackClick {
            parentFragmentManager.popBackStack()
        }
        // A topic with no entry in TOPIC_TITLES passes 0 as the title.
        binding.toolbar.setTitle(TheoryTopicStats.TOPIC_TITLES[viewModel.topicType]?.first ?: 0)
        // The first and second values of each emitted pair go straight to setPercentage. Observing
        // with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.stats.statsFlow(viewModel.topicType).asLiveData().observe(viewLifecycleOwner) {
            binding.toolbar.setPercentage(it.first, it.second, true)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TheoryTutorTopicFragment.adapter
        }.applyListInsets()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled on stop, so
            // the list is not updated while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { topics ->
                    adapter.submitList(topics)
                }
            }
        }
        // The preference is only watched when premium is not owned at creation. Otherwise the
        // adapter keeps its own lock value until onResume sets it.
        if (!isPremiumPurchased.get()) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission recomputes the lock: clips are locked only when premium is not
                    // purchased and the topic is not free.
                    isPremiumPurchased.asFlow().collect { isPurchased ->
                        adapter.isLocked = !isPurchased && viewModel.topicType !in TheoryTopicStats.FREE_TOPICS
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setupForPlayer(true)
        val adapter = adapter
        // Clips stay unlocked for premium users and for free topics.
        val isLocked = isPremiumPurchased.get() || viewModel.topicType in TheoryTopicStats.FREE_TOPICS
        // Rows are rebound only when the lock state actually changes. For a premium user, isLocked
        // is true here, so the adapter gets false.
        if (adapter.isLocked != !isLocked) {
            adapter.isLocked = !isLocked
            adapter.notifyDataSetChanged()
        }
    }

    fun onClipSelected(clip: TheoryTutorClip) {
        // Locked clips open the paywall instead of playing.
        if (!isPremiumPurchased.get() && viewModel.topicType !in TheoryTopicStats.FREE_TOPICS) {
            analyticsFunctions.sendEvent("paywall_from_select_locked_video", null)
            navigate(2131361863, this)
            return
        }
        // A downloaded clip is played in the video activity, which is given only its id.
        if (viewModel.downloads.isDownloaded(clip)) {
            val context = requireContext()
            val intent = Intent(context, TheoryTutorVideoActivity::class.java)
            intent.putExtra("clip_id", clip.clipId)
            context.startActivity(intent)
        } else {
            // The download starts inside the observer, so it waits for the download state to emit
            // and runs again on each later emission while the view lives.
            viewModel.downloadState().observe(viewLifecycleOwner) { result ->
                viewModel.downloadClip(clip, result)
            }
        }
    }

}
