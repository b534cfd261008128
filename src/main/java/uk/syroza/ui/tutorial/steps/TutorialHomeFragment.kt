/*
 * Runs a guided tutorial over the home screen, stepping through the Highlights states one at a
 * time. For each state the overridden hooks supply an audio file name, a body string with its
 * anchor view, and the visibility changes for that step. updateHighlight hides only the container
 * revealed by the previous enum value before revealing the next, so the steps depend on being
 * visited in declaration order. The recycler steps also replace the RecyclerView's layout manager
 * and adapter through setupRecycler.
 */
package uk.syroza.ui.tutorial.steps

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delegate.viewbinding.viewBindingOf
import app.parcel.DispatchRunnable
import app.tutorial.ui.TutorialHomeClickListener
import app.tutorial.ui.VehicleTypeSelectionListener
import tutorialui.BaseStepFragment
import tutorialui.HighlightStepFragment
import uk.syroza.R
import app.databinding.FragmentTutorialHomeBinding
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment.Companion.Highlights
import vehicles.VehicleTypeAdapter

class TutorialHomeFragment : HighlightStepFragment<Highlights>(R.layout.fragment_tutorial_home) {

    val binding: FragmentTutorialHomeBinding by viewBindingOf(FragmentTutorialHomeBinding::bind)

    companion object {
        // Declaration order is the step order, because getHighlights returns values() as declared.
        enum class Highlights {
            HIGHLIGHT_RECYCLER,
            HIGHLIGHT_PRACTICE,
            HIGHLIGHT_EXAM,
            HIGHLIGHT_ROAD_SIGNS,
            HIGHLIGHT_HIGHWAY_CODE,
            THATS_IT
        }

        // Every enum value has an entry here, so getAudioFile never returns null for the current
        // values.
        private val highlightAudioFiles = mapOf(
            Highlights.HIGHLIGHT_RECYCLER to "combined_first_step.mp3",
            Highlights.HIGHLIGHT_PRACTICE to "Driving_App_pt2_v01.mp3",
            Highlights.HIGHLIGHT_EXAM to "Driving_App_pt17_v01.mp3",
            Highlights.HIGHLIGHT_ROAD_SIGNS to "Driving_App_pt18_v01.mp3",
            Highlights.HIGHLIGHT_HIGHWAY_CODE to "Driving_App_pt19_v01.mp3",
            Highlights.THATS_IT to "Driving_App_pt20_v01.mp3"
        )
    }

    override fun getHighlights(): List<Highlights> = Highlights.values().toList()

    /**
     * Each branch looks up its own key, so the result always equals highlightAudioFiles[state]. A
     * new enum value must be added both to this exhaustive when and to the map, or the lookup
     * returns null.
     */
    override fun getAudioFile(state: Highlights): String? {
        return when (state) {
            Highlights.HIGHLIGHT_RECYCLER -> highlightAudioFiles[Highlights.HIGHLIGHT_RECYCLER]
            Highlights.HIGHLIGHT_PRACTICE -> highlightAudioFiles[Highlights.HIGHLIGHT_PRACTICE]
            Highlights.HIGHLIGHT_EXAM -> highlightAudioFiles[Highlights.HIGHLIGHT_EXAM]
            Highlights.HIGHLIGHT_ROAD_SIGNS -> highlightAudioFiles[Highlights.HIGHLIGHT_ROAD_SIGNS]
            Highlights.HIGHLIGHT_HIGHWAY_CODE -> highlightAudioFiles[Highlights.HIGHLIGHT_HIGHWAY_CODE]
            Highlights.THATS_IT -> highlightAudioFiles[Highlights.THATS_IT]
        }
    }

    override fun showHighlight(state: Highlights) {
        val bodyText = when (state) {
            Highlights.HIGHLIGHT_RECYCLER -> R.string.tutorial_home_highlight_recycler_body
            Highlights.HIGHLIGHT_PRACTICE -> R.string.tutorial_home_highlight_practice_body
            Highlights.HIGHLIGHT_EXAM -> R.string.tutorial_home_highlight_exam_body
            Highlights.HIGHLIGHT_ROAD_SIGNS -> R.string.tutorial_home_highlight_road_signs_body
            Highlights.HIGHLIGHT_HIGHWAY_CODE -> R.string.tutorial_home_highlight_highway_code_body
            Highlights.THATS_IT -> R.string.tutorial_home_highlight_thatsit
        }
        // Only the recycler step anchors to its own container. THATS_IT is centered with an offset
        // of -200 and also shows the final container. All four hotspot steps anchor to
        // btnPractice, whichever button is being revealed.
        when (state) {
            Highlights.HIGHLIGHT_RECYCLER -> {
                showHighlightAnchored(bodyText, binding.containerTutRecycler)
            }
            Highlights.THATS_IT -> {
                showCenteredHighlight(bodyText, -200)
                binding.containerThatsIt.visibility = View.VISIBLE
            }
            else -> {
                showHighlightAnchored(bodyText, binding.btnPractice)
            }
        }
        // Runs on every state and installs a new layout manager and adapter on recyclerViewAnchor
        // each time.
        setupRecycler(binding.recyclerViewAnchor)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set click listeners for the hotspots.
        val hotspotViews = arrayOf(
            binding.containerTutHighway,
            binding.containerTutExams,
            binding.containerTutEldatix,
            binding.containerTutPractice
        )
        // All four hotspots get a listener built with 0, while btnThatsIt later gets one built
        // with 1.
        hotspotViews.forEach { it.setOnClickListener(TutorialHomeClickListener(this, 0)) }

        // Scroll the recycler to the car vehicle type
        val recycler = binding.recyclerView
        // The safe cast yields null when no adapter is set yet, and scrolling is then skipped.
        // indexOfFirst returns -1 when CAR is absent, which also skips the scroll.
        val adapter = recycler.adapter as VehicleTypeAdapter?
        if (adapter != null) {
            val carIndex = adapter.vehicleTypes.indexOfFirst { it == VehicleType.CAR }
            if (carIndex != -1) {
                (recycler.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                    recycler.post {
                        layoutManager.scrollToPositionWithOffset(carIndex, 0)
                    }
                }
            }
        }
    }

    override fun updateHighlight(state: Highlights) {
        when (state) {
            Highlights.HIGHLIGHT_RECYCLER -> {
                binding.containerTutRecycler.visibility = View.VISIBLE
                val recycler = binding.recyclerView
                // The runnable fires once, just before the container's next draw, after the
                // container has been made visible and laid out. The listener then removes itself.
                OneShotPreDrawListener.add(
                    binding.containerTutRecycler,
                    DispatchRunnable(21, binding.containerTutRecycler, this)
                )
                // Replaces the adapter that onViewCreated may have scrolled, so any scroll
                // position set there is discarded.
                setupRecycler(recycler)
            }
            Highlights.HIGHLIGHT_PRACTICE -> {
                binding.containerTutRecycler.visibility = View.GONE
                revealHotspot(binding.containerTutPractice, binding.btnPractice)
            }
            Highlights.HIGHLIGHT_EXAM -> {
                binding.containerTutPractice.visibility = View.GONE
                revealHotspot(binding.containerTutExams, binding.btnExams)
            }
            Highlights.HIGHLIGHT_ROAD_SIGNS -> {
                binding.containerTutExams.visibility = View.GONE
                revealHotspot(binding.containerTutEldatix, binding.btnEldaTix)
            }
            Highlights.HIGHLIGHT_HIGHWAY_CODE -> {
                binding.containerTutEldatix.visibility = View.GONE
                revealHotspot(binding.containerTutHighway, binding.btnDravaNo)
            }
            Highlights.THATS_IT -> {
                binding.containerThatsIt.visibility = View.VISIBLE
                binding.containerTutHighway.visibility = View.GONE
                binding.btnThatsIt.setOnClickListener(TutorialHomeClickListener(this, 1))
            }
        }
    }

    /**
     * Sets a horizontal LinearLayoutManager and a fresh VehicleTypeAdapter on the view. The
     * adapter's selection listener holds both this fragment and the view, and any earlier adapter
     * and scroll position are dropped.
     */
    fun setupRecycler(view: RecyclerView) {
        with (view) {
            val fragment = this@TutorialHomeFragment
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = VehicleTypeAdapter(
                    inflater = fragment.layoutInflater,
                    vehicleTypeSelectionListener = VehicleTypeSelectionListener(fragment, view),
                )
            }
        }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var vehicleType: VehicleType? = null
}
