package uk.syroza.ui.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.billing.PremiumProductStore
import app.delegate.viewbinding.viewBindingOf
import app.notification2.NotificationScheduler
import app.state.AnswerState
import app.databinding.FragmentIntro2Binding
import javax.inject.Inject
import uk.syroza.R
import uk.syroza.ui.common.TestDateViewModel
import uk.syroza.ui.intro.widget.TestDueOptionWidget
import ui.intro.listener.TestDueOptionListener

class Intro2Fragment : BaseFragment(R.layout.fragment_intro2, 10), TestDueOptionListener {

    @Inject lateinit var viewModelFactory: AnalyticsLogger
    @Inject lateinit var repository: PremiumProductStore
    @Inject lateinit var analytics: NotificationScheduler
    @Inject lateinit var answerState: AnswerState
    @Inject lateinit var answerStateSecond: AnswerState
    @Inject lateinit var answerStateThird: AnswerState

    private val binding by viewBindingOf(FragmentIntro2Binding::bind)

    private val viewModel by viewModels<TestDateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setOnClickListener {
            findNavController().navigate(R.id.action_intro2Fragment_to_intro3Fragment)
        }

        // All four options report to this fragment, so onDueOptionChanged can keep a single
        // selection among them.
        with (binding) {
            firstOption.setOnCheckedChangeListener(this@Intro2Fragment)
            secondOption.setOnCheckedChangeListener(this@Intro2Fragment)
            thirdOption.setOnCheckedChangeListener(this@Intro2Fragment)
            fourthOption.setOnCheckedChangeListener(this@Intro2Fragment)
        }
    }

    override fun onDueOptionChanged(
        widget: TestDueOptionWidget,
        isChecked: Boolean
    ) {
        // Clearing the other options fires this listener again with isChecked false. Returning
        // early here keeps that clean-up from cascading into further clears.
        if (! isChecked) return

        // Only one option can be checked at a time
        arrayOf(binding.firstOption, binding.secondOption, binding.thirdOption, binding.fourthOption)
            .filterNot { choice -> choice == widget }
            .onEach { choice -> choice.isChecked = false }
    }
}
