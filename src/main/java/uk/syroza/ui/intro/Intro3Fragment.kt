/*
 * An intro screen fragment that attaches an IntroClickListener, built from this fragment and an
 * integer, to each of its skip and next buttons.
 */
package uk.syroza.ui.intro

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.delegate.viewbinding.viewBindingOf
import app.intro.IntroClickListener
import app.databinding.FragmentIntro3Binding
import javax.inject.Inject
import uk.syroza.R

class Intro3Fragment : BaseFragment(R.layout.fragment_intro3, 11) {

    @Inject
    lateinit var viewModelFactory: AnalyticsLogger

    private val binding by viewBindingOf(FragmentIntro3Binding::bind)

    /**
     * The two listeners differ only in the integer passed, 0 for skipButton and 1 for nextButton,
     * and IntroClickListener receives that value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
        = with(binding) {
            skipButton
                .setOnClickListener(
                    IntroClickListener(
                        this@Intro3Fragment,
                        0
                    )
                )
            nextButton
                .setOnClickListener(
                    IntroClickListener(
                        this@Intro3Fragment,
                        1
                    )
                )
        }
}
