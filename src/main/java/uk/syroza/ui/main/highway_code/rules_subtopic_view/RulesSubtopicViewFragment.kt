/*
 * Shows the subtopics under one parent rule topic. The header uses the parent's name, optional
 * subtitle and optional image, all taken from navigation arguments. The view model supplies the
 * subtopic list as a flow, which is collected while the view is started and passed to a list
 * adapter. The adapter reports taps back through the topic listener callback. A tapped subtopic
 * opens the rule view with its id and title, unless it has subtopics of its own.
 */
package uk.syroza.ui.main.highway_code.rules_subtopic_view

import app.topic.ui.TopicAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.insets.applyStatusBarPadding
import listeners.TopicListener
import navigation.navigateSafely
import app.rateus.choice.RulesSubtopicViewModel as RuleSubtopicViewFragmentViewModel
import app.rateus.choice.RulesSubtopicViewFragmentArgs
import rulessubtopic.RulesSubtopicViewFragmentDirections
import app.io.setSystemBarsLight
import app.rules.nav.RuleTopicUiWithProgress
import uk.syroza.R
import app.databinding.FragmentRulesSubtopicViewBinding
import app.delegate.viewbinding.viewBinding

class RulesSubtopicViewFragment : BaseFragment(R.layout.fragment_rules_subtopic_view),
    TopicListener {

    private val binding: FragmentRulesSubtopicViewBinding by viewBinding(FragmentRulesSubtopicViewBinding::bind)

    private val viewModel by viewModels<RuleSubtopicViewFragmentViewModel>()
    /**
     * Stays null until onViewCreated assigns it, which happens before collection starts.
     */
    var topicAdapter: TopicAdapter? = null

    private val args: RulesSubtopicViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyStatusBarPadding()
        binding.buttonBack.setOnClickListener { findNavController().navigateUp() }

        binding.textTitle.text = args.parentTopicName

        binding.textSubtitle.apply {
            // Only null hides the subtitle, so an empty string still leaves the view visible.
            visibility = when (args.parentTopicSubtitle) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            text = args.parentTopicSubtitle
        }

        binding.icTopic.apply {
            visibility = when (args.parentTopicImage.isNotBlank()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            // A blank image name hides the icon and skips the lookup.
            if (args.parentTopicImage.isNotBlank()) {
                // Resolve the drawable by its resource name
                val fragmentContext = requireContext()
                // getIdentifier returns 0 when no drawable has that name. The icon then stays
                // visible with whatever image the layout gives it.
                val resourceId = fragmentContext.resources.getIdentifier(
                    args.parentTopicImage, "drawable", fragmentContext.packageName
                )
                if (resourceId != 0) setImageResource(resourceId)
            }
        }

        topicAdapter = TopicAdapter(this)
        binding.recyclerView.apply {
            adapter = topicAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        lifecycleScope.launchWhenStarted {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled when
            // it drops below, so lists arrive only while the view is on screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subtopics.collect { topics ->
                    topicAdapter?.submitList(topics)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so the light system bars are applied again whenever this
        // screen returns to the foreground.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onTopicClicked(topic: RuleTopicUiWithProgress) {
        // Topics that have their own subtopics are ignored here, so only leaf topics open the rule
        // view.
        if (topic.rule.hasSubtopics) {
            return
        }
        navigateSafely(
            RulesSubtopicViewFragmentDirections
                .actionRulesSubtopicViewFragmentToRulesViewFragment(
                    topic.rule.id, topic.rule.title
                )
        )
    }
}
