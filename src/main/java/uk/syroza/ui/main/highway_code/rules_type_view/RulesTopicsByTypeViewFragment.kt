/*
 * Shows a list of rule topics from the view model in a RecyclerView, through a TopicAdapter that
 * reports clicks back to this fragment. The list is collected only while the view is started.
 * After the first non-empty list is applied, it scrolls once to a position read from the
 * fragment's arguments. A click opens a fixed action for blocked topics, another instance of this
 * screen for topics with subtopics, or the rule content screen otherwise.
 */
package uk.syroza.ui.main.highway_code.rules_type_view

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
import app.databinding.FragmentRulesTopicsByTypeViewBinding
import app.insets.applyToolbarInsets
import listeners.TopicListener
import navigation.navigateToAction
import navigation.navigateWithDirections
import rules.ActionRulesTopicsByTypeViewFragmentToRulesTopicsByTypeViewFragment
import app.rules.nav.ActionRulesTopicsByTypeViewFragmentToRulesViewFragment
import app.rules.nav.RuleTopicUiWithProgress
import app.rules.nav.RulesTopicsByTypeViewFragmentArgs
import app.rules.nav.RulesTopicsByTypeViewModel
import app.io.setSystemBarsLight
import app.delegate.viewbinding.viewBindingOf
import uk.syroza.ui.main.highway_code.CategoriesFragmentArgs

class RulesTopicsByTypeViewFragment : BaseFragment(2131558525, 22),
    TopicListener {

    val binding by viewBindingOf(FragmentRulesTopicsByTypeViewBinding::bind)
    private val viewModel: RulesTopicsByTypeViewModel by viewModels()
    private val args: RulesTopicsByTypeViewFragmentArgs by navArgs()
    /**
     * Set in onViewCreated; the collector uses a safe call, so no list is submitted while this is
     * null.
     */
    var adapter: TopicAdapter? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so light system bars come back after returning from another screen.
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            applyToolbarInsets()
            title = args.title
            // Back pops this destination from the navigation stack instead of finishing the
            // activity.
            setOnBackClick { findNavController().navigateUp() }
        }

        adapter = TopicAdapter(this)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the adapter's list, and the commit callback runs after
                // the new items are applied, so the scroll sees the current item count.
                viewModel.ruleTopics.collect { topics ->
                    adapter?.submitList(topics) { scrollToHubPosition(topics.size) }
                }
            }
        }
    }

    /** Whether the list was taken to the hub's "position" (once, on its first topics). */
    private var hubPositionShown = false

    /**
     * The hub opens its rules and signs-and-signals sections on this list at the topic
     * [position][CategoriesFragmentArgs] (0 and 15); a shorter list shows its last topic.
     */
    private fun scrollToHubPosition(count: Int) {
        // An empty list leaves the flag unset, so the next non-empty emission can still scroll;
        // once set, later emissions never move the list again.
        if (hubPositionShown || count == 0) return
        hubPositionShown = true
        // The position is clamped to the last index: with position 15 and 10 topics it scrolls to
        // index 9, and offset 0 puts that item at the top.
        val position = CategoriesFragmentArgs.fromBundle(requireArguments()).position
        (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(minOf(position, count - 1), 0)
    }

    override fun onItemClick(item: RuleTopicUiWithProgress) {
        // Blocked topics open a separate destination instead of their content
        if (item.isBlocked) {
            navigateToAction(2131361863, this)
            return
        }
        val rule = item.rule
        if (rule.hasSubtopics) {
            val context = requireContext()
            val fromRule = rule.fromRule
            val toRule = rule.toRule
            // The subtitle is built only when both bounds exist; otherwise null is passed on.
            val subtitle = if (fromRule != null && toRule != null) {
                context.getString(2131951625, fromRule, toRule)
            } else null
            // Opens this same screen for the subtopic's title and id; a missing image is passed as
            // an empty string.
            val action = ActionRulesTopicsByTypeViewFragmentToRulesTopicsByTypeViewFragment(
                rule.title,
                rule.id,
                subtitle,
                rule.image ?: ""
            )
            navigateWithDirections(action)
        } else {
            // Topics without subtopics open their rule content by id and title.
            val action = ActionRulesTopicsByTypeViewFragmentToRulesViewFragment(
                rule.id,
                rule.title
            )
            navigateWithDirections(action)
        }
    }
}
