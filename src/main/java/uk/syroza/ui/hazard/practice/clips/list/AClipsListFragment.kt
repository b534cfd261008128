package uk.syroza.ui.hazard.practice.clips.list

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.QueryFunctionAction
import app.hazard.clips.HazardClipWrap
import app.hazard.clips.HazardClipsViewModel
import app.hazard.ui.HazardThumbnailAdapter
import uk.syroza.data.HazardClipCategory
import uk.syroza.repo.HazardRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerFragment
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import uk.syroza.ui.hazard.HazardVideoHostActivity
import uk.syroza.ui.hazard.HazardVideoLauncher
import uk.syroza.ui.main.common.ToolbarWithPercentage
import highlight.CardHighlighter
import uk.syroza.db.entities.HazardVideo
import uk.syroza.ui.hazard.common.hasCache
import uk.syroza.ui.hazard.common.progress

/**
 * Base for a category's clip grid; subclasses supply the list, toolbar and category.
 */
abstract class AClipsListFragment(@LayoutRes res: Int) :
    AVideoDownloadManagerFragment(res) {

    abstract fun getRecyclerView(): RecyclerView
    abstract fun getCategory(): HazardClipCategory
    abstract fun getToolbar(): ToolbarWithPercentage

    private val clipsViewModel: HazardClipsViewModel by viewModels()
    /**
     * The download-manager base gets the same instance that loads clips here.
     */
    override val viewModel: AVideoDownloadManagerViewModel get() = clipsViewModel

    private val clipsListAdapter by lazy {
        HazardThumbnailAdapter(layoutInflater) { clipWrap -> onClipSelected(clipWrap) }
    }

    override fun getMessageRes(): Int = 2131951998

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title lookup uses !!, so a category missing from its HazardRepo map throws.
        getToolbar().let {
            it.setOnBackClick {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // DVSA categories keep their title in the first element of the pair
            it.setTitle(
                getCategory().let { category ->
                    if (category.dvsaCategory != null) HazardRepo.dvsaCategoryResources[category.dvsaCategory]!!.first
                    else HazardRepo.mainCategoryTitles[category.mainCategory]!!
                }
            )
        }

        getRecyclerView().let {
            it.adapter = clipsListAdapter
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            CardHighlighter.attach(it)
        }

        // Bound to the view lifecycle, so these observers stop with the view and are re-added on
        // the next onViewCreated.
        clipsViewModel.getCatProgress(getCategory()).observe(viewLifecycleOwner) { progress ->
            getToolbar().progress = progress
        }
        clipsViewModel.clipsList.observe(viewLifecycleOwner) { clips ->
            clipsListAdapter.submitList(clips)
        }

        // Runs after the observers are attached; results reach the adapter through clipsList.
        clipsViewModel.getClips(getCategory())
    }

    /** The list's toolbar, under the name the shared callbacks use. */
    @get:JvmName("toolbarView")
    val toolbar: ToolbarWithPercentage
        get() = getToolbar()

    /** The clip list's adapter, as the shared callbacks read it. */
    val adapter: Lazy<HazardThumbnailAdapter>
        get() = lazyOf(clipsListAdapter)

    /** Whether the clips are locked; the clips re-emit when it changes. */
    val clipsLocked
        get() = clipsViewModel.clipsLocked

    /** A tap on a clip; subclasses send locked clips elsewhere. */
    open fun onClipSelected(clip: HazardClipWrap) = onClipClick(clip)

    open fun onClipClick(clip: HazardClipWrap) = onClipClicked(clip)

    /**
     * A clip that is not on the device yet: the size of the list's missing clips is asked about and
     * they are downloaded (QueryFunctionAction's download branch); a clip on the device is practised.
     */
    fun handleDownloadEvent(event: Any?, hazardVideo: HazardVideo) {
        val onReady = { HazardVideoLauncher.launch(requireContext(), HazardVideoHostActivity.Mode.PRACTICE, hazardVideo) }
        val action = QueryFunctionAction(this, listOf(hazardVideo), onReady, 2)
        viewModel.downloadsState.observe(viewLifecycleOwner) { action(it) }
    }

    open fun onClipClicked(clipWrap: HazardClipWrap) {
        // Cached videos open at once in practice mode; otherwise download events are handled for
        // this clip.
        if (clipsViewModel.videosManager.hasCache(clipWrap.clipWithProgress.hazardVideo)) {
            HazardVideoLauncher.launch(
                requireContext(),
                HazardVideoHostActivity.Mode.PRACTICE,
                clipWrap.clipWithProgress.hazardVideo
            )
        } else {
            clipsViewModel.events
                .observe(viewLifecycleOwner) { event ->
                    handleDownloadEvent(event, clipWrap.clipWithProgress.hazardVideo)
                }
        }
    }
}
