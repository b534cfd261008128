/*
 * An intro screen fragment where the user picks one of four test-due option widgets, with the
 * fragment itself as their shared listener. onViewCreated registers the continue button's
 * ClickListener and the four option listeners, and onDueOptionChanged then keeps the options
 * mutually exclusive by unchecking every option other than the one just checked.
 */
package uk.syroza.ui.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.billing.PremiumProductStore
import app.delegate.viewbinding.viewBindingOf
import app.notification2.NotificationScheduler
import com.fredporciuncula.flow.preferences.Preference
import app.databinding.FragmentIntro2Binding
import app.listeners.ClickListener
import javax.inject.Inject
import uk.syroza.R
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.ui.common.TestDateViewModel
import uk.syroza.ui.intro.widget.TestDueOptionWidget
import ui.intro.listener.TestDueOptionListener

class Intro2Fragment : BaseFragment(R.layout.fragment_intro2, 10), TestDueOptionListener {

    @Inject lateinit var viewModelFactory: AnalyticsLogger
    @Inject lateinit var repository: PremiumProductStore
    @Inject lateinit var analytics: NotificationScheduler
    @Inject lateinit var answerState: Preference<TestDateRange>
    @Inject lateinit var answerStateSecond: Preference<Boolean>
    @Inject lateinit var answerStateThird: Preference<Long>

    val binding by viewBindingOf(FragmentIntro2Binding::bind)

    val viewModel by viewModels<TestDateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saves the chosen test date and finishes the first run before moving on.
        binding.continueButton.setOnClickListener(ClickListener(this, 9))

        // All four options report to the same callback, which tells them apart by comparing the
        // widget it receives.
        with (binding) {
            firstOption.setOnCheckedChangeListener(this@Intro2Fragment)
            secondOption.setOnCheckedChangeListener(this@Intro2Fragment)
            thirdOption.setOnCheckedChangeListener(this@Intro2Fragment)
            fourthOption.setOnCheckedChangeListener(this@Intro2Fragment)
        }
    }

    /**
     * Checking thirdOption, for example, unchecks firstOption, secondOption and fourthOption;
     * nothing here re-checks an option, so unchecking the current one leaves none selected.
     */
    override fun onDueOptionChanged(
        widget: TestDueOptionWidget,
        isChecked: Boolean
    ) {
        // Unchecked events stop here, so the unchecking below does no further work even if it
        // calls back into this method.
        if (! isChecked) return

        // Only one option can be checked at a time
        arrayOf(binding.firstOption, binding.secondOption, binding.thirdOption, binding.fourthOption)
            .filterNot { choice -> choice == widget }
            .onEach { choice -> choice.isChecked = false }
    }
}
