/*
 * Builds the practice-option screen over the header layout, with a styled toolbar, back
 * navigation, a subtitle and two tappable sections. Both sections share one listener type and
 * differ only in the index they pass: the bottom section gets INITIAL_INDEX and the top section
 * INITIAL_INDEX + 1. The compact layout is applied last, after the listeners and subtitle are set.
 */
package uk.syroza.ui.theory.practice

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HeaderBinding
import app.io.setSystemBarsLight
import exam.BaseExamFragment
import highlight.CardHighlighter
import javax.inject.Inject
import app.delegate.viewbinding.applyCompactLayout
import navigation.NavigationHelper
import app.practice.listeners.PracticeOptionClickListener
import uk.syroza.R

@AndroidEntryPoint
class PracticeOptionChoiceFragment : BaseExamFragment(
    R.layout.header,
    1
) {
    companion object {
        const val INITIAL_INDEX = 0

    }

    @Inject lateinit var choiceHelper: AnalyticsLogger

    /**
     * Runs on every resume, so the bar setting is applied again each time the screen returns to
     * the foreground; this screen passes false, while the other two screens here pass true.
     */
    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = HeaderBinding.bind(view)

        CardHighlighter.styleToolbar(binding.toolbar)

        NavigationHelper.setupNavigation(
            this,
            binding.toolbar,
            R.drawable.ic_navigation_back
        )

        (INITIAL_INDEX)
            .let {
                // With INITIAL_INDEX at 0, the bottom section passes 0 and the top section passes
                // 1, so changing the constant shifts both indices together.
                binding.bottomSection.setOnClickListener(PracticeOptionClickListener(
            this,
            it
        ))
            }

        (INITIAL_INDEX + 1).let {
            binding.topSection.setOnClickListener(
                PracticeOptionClickListener(
                    this,
                    it
                )
            )
        }

        with(binding.subtitleText) {
            setText(R.string.title_practice_option)
        }

        applyCompactLayout(binding)
    }
}
