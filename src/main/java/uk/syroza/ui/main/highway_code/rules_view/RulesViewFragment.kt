/*
 * Shows one topic's rules as pages in a ViewPager2, with previous and next buttons, a counter and
 * a read toggle. The rules come from the view model's flow, which is collected while the view is
 * at least STARTED; each non-empty emission stores the list, refreshes the controls through
 * showRule and submits the list to the adapter. Every page change, from a swipe or a button,
 * reaches onPageSelected, which calls showRule. The rules, currentRule and currentIndex fields are
 * the state these paths share.
 */
package uk.syroza.ui.main.highway_code.rules_view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.delegate.viewbinding.viewBindingOf
import app.insets.applyBottomInsetPadding
import app.insets.applyTopInsetPadding
import app.io.setSystemBarsLight
import app.rules.RulesViewFragmentArgs
import app.rules.RulesViewModel as RulesViewFragmentViewModel
import data.model.Rule
import dravano.DravaNoAdapter
import kotlinx.coroutines.launch
import uk.syroza.R
import app.databinding.FragmentRulesViewBinding

class RulesViewFragment : BaseFragment(R.layout.fragment_rules_view, 23) {

    val binding by viewBindingOf(FragmentRulesViewBinding::bind)

    private val viewModel by viewModels<RulesViewFragmentViewModel>()

    private val navArgs by navArgs<RulesViewFragmentArgs>()

    var rules: List<Rule> = emptyList()

    private var currentRule: Rule? = null

    /**
     * -1 means no page has been shown yet; the collector turns it into 0 with coerceAtLeast, so
     * the first emission shows the first rule and later emissions keep the current page.
     */
    var currentIndex: Int = -1

    var adapter: DravaNoAdapter? = null

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            //Apply padding
            toolbar.applyTopInsetPadding()
            btnRead.applyBottomInsetPadding()


            toolbar.setTitle(navArgs.rulesTopicTitle)
            toolbar.setOnBackClick {
                findNavController().navigateUp()
            }

            btnRead.setOnClickListener {
                // getOrNull skips the click while currentIndex is still -1. The toggle changes
                // isRead on the Rule object held in rules, so a later showRule for this page reads
                // the toggled value.
                rules.getOrNull(currentIndex)?.run {
                    isRead = isRead.not()
                    viewModel.setRuleRead(id, isRead)
                    btnRead.setIsRead(isRead)
                }
            }

            nextButton.setOnClickListener {
                // With 5 rules the last index is 4, so next does nothing there, and previous
                // likewise stops at 0.
                if (currentIndex != rules.size - 1) {
                    scrollToRule(currentIndex + 1)
                }
            }

            previousButton.setOnClickListener {
                if (currentIndex > 0) {
                    scrollToRule(currentIndex - 1)
                }
            }

            adapter = DravaNoAdapter(DravaNoAdapter.DIFF_CALLBACK)

            pager.adapter = adapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Reset so showRule refreshes the read state
                    currentRule = null
                    showRule(position)
                }
            })

            lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return, and each emission shows
                // the current rule again (the first one at the start).
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.rules.collect { rules ->
                        // Nothing to show before the topic's rules are read.
                        if (rules.isEmpty()) return@collect
                        this@RulesViewFragment.rules = rules
                        //Show first rule
                        showRule(currentIndex.coerceAtLeast(0))
                        adapter?.submitList(rules)
                    }
                }
            }

        }
    }

    fun showRule(position: Int) {
        // This throws if position is outside rules; callers pass pager positions or a clamped
        // index.
        val restoredRule = rules[position]
        // The read button is redrawn only when a different rule, by equality, is shown.
        if (restoredRule != currentRule) {
            currentRule = restoredRule
            binding.btnRead.setIsRead(currentRule!!.isRead)
        }
        currentIndex = position
        binding.nextButton.isEnabled = currentIndex != rules.size - 1
        binding.nextButton.alpha = if (currentIndex != rules.size - 1) 1f else 0.5f
        binding.previousButton.isEnabled = currentIndex > 0
        binding.previousButton.alpha = if (currentIndex > 0) 1f else 0.5f
        // With currentIndex 2 and 5 rules the counter reads "3 of 5" and both buttons are enabled
        // at full alpha; at index 4, next is disabled at 0.5 alpha.
        binding.counter.text = "${currentIndex + 1} of ${rules.size}"
    }

    private fun scrollToRule(position: Int) {
        var scrollPos = position
        when {
            // This clamps the target into 0..size-1, so 7 with 5 rules becomes 4; the pager's page
            // change then updates the controls through onPageSelected.
            scrollPos > rules.size - 1 -> scrollPos = rules.size - 1
            scrollPos < 0 -> scrollPos = 0
        }
        binding.pager.setCurrentItem(scrollPos)
    }

}
