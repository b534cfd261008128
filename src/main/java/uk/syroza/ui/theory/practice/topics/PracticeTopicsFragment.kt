/*
 * Shows the practice topics for the vehicle type stored in an injected preference, using
 * SmartStudyViewModel for its data. onCreate builds the list adapter, with an item callback and a
 * per-topic callback, and opens the premium screen when the navigation arguments ask for it.
 * onViewCreated wires up the toolbar, back press and buttons. It then observes the category
 * summary and topic lists, and collects the premium flag and question counts while the view is
 * started. onTopicSelected routes a chosen topic: a locked one goes to the paywall, video
 * questions load their clips first, and others look up an active session.
 */
package uk.syroza.ui.theory.practice.topics

import app.topics.TopicsAdapter
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import backpress.BackPressCallback
import app.exam.InjectableFragment
import app.examresult.FragmentResultHandler
import app.backpress.DispatchingLambda
import app.practice.topics.PracticeTopicsBinder
import app.practice.topics.PracticeTopicsClickListener
import app.practice.topics.SmartStudyStateHandler
import app.practice.topics.SmartStudyViewModel
import app.practice.topics.TopicSelectionHandler
import app.delegate.viewbinding.viewBindingOf
import javax.inject.Inject
import navigation.NavigationHelper
import com.fredporciuncula.flow.preferences.Preference
import app.io.setSystemBarsLight
import highlight.highlight
import uk.syroza.R
import app.databinding.FragmentPracticeTopicsBinding
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

class PracticeTopicsFragment : InjectableFragment(R.layout.fragment_practice_topics, 2) {

    @Inject
    lateinit var selectedVehicleType: Preference<VehicleType>

    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    @Inject
    lateinit var isTrialActive: Preference<Boolean>

    @Inject
    lateinit var isPremiumPurchased: Preference<Boolean>

    /**
     * viewModels() scopes the instance to this fragment, so it outlives configuration changes; the
     * override supplies the view model the base class asks for.
     */
    override val viewModel: SmartStudyViewModel by viewModels()

    /**
     * Created in onCreate, before any view exists, so it is ready when onViewCreated attaches it
     * to the list; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var topicAdapter: TopicsAdapter

    val binding: FragmentPracticeTopicsBinding by viewBindingOf(FragmentPracticeTopicsBinding::bind)

    /**
     * The topics open to users without premium, for the selected vehicle type.
     */
    val lazyHelper: Lazy<Array<TopicEnum>> = lazy { DispatchingLambda(this, 21).invoke() as Array<TopicEnum> }

    /**
     * Built lazily from the fragment's arguments on first access.
     */
    private val navArgs by navArgs<PracticeTopicsFragmentArgs>()

    companion object {
        // JvmStatic lets Java callers invoke this as a plain static method.
        @JvmStatic
        fun onTopicSelected(
            fragment: PracticeTopicsFragment,
            topic: TopicEnum,
            isLocked: Boolean
        ) {
            // The lock check comes first, so a locked video topic goes to the paywall instead of
            // loading clips.
            if (isLocked) {
                fragment.viewModel.analytics.logEvent("paywall_from_select_locked_section", null)
                NavigationHelper.navigate(R.id.action_stockPremiumFragment, fragment)
            } else {
                if (topic == TopicEnum.VIDEO_QUESTIONS) {
                    // Each selection registers a new observer tied to the view's lifecycle, and it
                    // is removed when the view is destroyed.
                    fragment.viewModel.getVideoQuestionClips().observe(
                        fragment.viewLifecycleOwner
                    ) { TopicSelectionHandler(fragment, topic, 0).invoke(it) }
                } else {
                    fragment.startTopicSession(topic)
                }
            }
        }
    }

    fun startTopicSession(topic: TopicEnum) {
        // Read at call time, so the session lookup uses whichever vehicle type is stored when the
        // topic is chosen.
        val vehicleType = selectedVehicleType.get()

        viewModel.getActiveSessionOrNull(vehicleType, topic).observe(
            viewLifecycleOwner
        ) { TopicSelectionHandler(this, topic, 1).invoke(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topicAdapter = TopicsAdapter(
            LayoutInflater.from(context),
            { item, locked -> FragmentResultHandler(4, this).invoke(item, locked) },
            { topic -> PracticeTopicsBinder(this, 2).invoke(topic) as Boolean }
        )

        // This runs in onCreate, before the fragment's view is created.
        if (navArgs.showPaywall) {
            NavigationHelper.navigate(R.id.premiumFragment, this)
        }

    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume, so the bar style comes back after returning from another
        // screen.
        setSystemBarsLight(
            this.requireActivity(),
            true,
        )
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.let { toolbar ->
            toolbar.highlight()
            toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            toolbar.setOnClickListener(
                PracticeTopicsClickListener(
                    this,
                    0,
                ),
            )
        }
        // Bound to the view lifecycle, so the callback is removed with the view and not stacked
        // when the view is recreated.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(6, this),
        )

        // The vehicle type is read once per view creation; a later preference change does not
        // re-run this query.
        viewModel.getCategorySummary(
            selectedVehicleType.get(),
        ).observe(
            viewLifecycleOwner,
        ) {
            PracticeTopicsBinder(
                this,
                0,
            ).invoke(it)
        }

        viewModel.getTopics(
            selectedVehicleType.get(),
        ).observe(
            viewLifecycleOwner,
        ) {
            PracticeTopicsBinder(
                this,
                1,
            ).invoke(it)
        }

        // The same adapter instance is reattached each time the view is recreated, because it is
        // built in onCreate.
        binding.topicsList.let {
            it.adapter = topicAdapter
            it.layoutManager =
                LinearLayoutManager(requireContext())
        }

        binding.primaryButton.setOnClickListener(
            PracticeTopicsClickListener(
                this,
                1,
            ),
        )

        binding.secondaryButton.setOnClickListener(
            PracticeTopicsClickListener(
                this,
                2,
            ),
        )

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so no updates reach a stopped view.
        lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isPremiumPurchased.asFlow().collect(
                    SmartStudyStateHandler(
                        this@PracticeTopicsFragment,
                        0,
                    ),
                )
            }
        }

        lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.questionCounts.collect(
                    SmartStudyStateHandler(
                        this@PracticeTopicsFragment,
                        1,
                    ),
                )
            }
        }
    }

    /**
     * Returns the title string resource, not a layout.
     */
    override fun getLayoutResId(): Int = R.string.practice_topics_title
}
