/*
 * Sends values from a Kotlin flow to one of many UI receivers, chosen by the integer kind fixed
 * when the adapter is built. emit is the entry point. It handles the interaction, float, contact,
 * navigation, guide and progress kinds itself. It forwards kinds 4, 9 and 25 as Int to emitInt,
 * kinds 5, 6, 19 and 22 as Boolean to emitBoolean, and every other kind as a list to emitList.
 * Each branch casts target and value to the types that kind expects, so pairing a kind with the
 * wrong target or value type throws ClassCastException at the first emission. The adapter holds no
 * mutable state of its own; every effect lands on the target's views, view models or state
 * holders.
 */
package app.adapters

import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.view.isVisible
import ui.widget.ListCallback
import app.hazard.clips.ClipsViewModel
import colors.ProgressColors
import app.singletons.ContactUsFailure
import app.singletons.ContactUsState
import app.singletons.SharedInstanceOne
import app.singletons.SharedInstanceTwo
import ui.dialog.DialogClickHandler
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.intro.compose.ButtonStyles
import app.intro.compose.IntroNavigationEvent
import kotlin.NoWhenBranchMatchedException
import ui.home.HomeToggleClickListener
import data.model.Guide
import data.model.Rule
import notifications.NotificationChoice
import app.exam.models.DravaNoProgressData
import app.eldatix.RoadSignUiCategory
import app.rules.nav.RuleTopicUiWithProgress
import androidx.compose.runtime.MutableState
import uk.syroza.R
import uk.syroza.ui.bottomNavigation
import uk.syroza.ui.requireMainActivity
import uk.syroza.ui.blog.BlogFragment
import uk.syroza.ui.contact_us.ContactUsFragment
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragment
import uk.syroza.ui.hazard.practice.clips.list.BonusClipsFragment
import uk.syroza.ui.hazard.practice.clips.list.DvsaClipsFragment
import uk.syroza.ui.hazard.practice.licensed.DvsaLicensedCategoriesListFragment
import uk.syroza.ui.intro.new_intro.NewIntroFragment
import uk.syroza.ui.intro.new_intro.notification.NotificationFragment
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragmentViewModel
import uk.syroza.ui.main.highway_code.DravaNoFragment
import uk.syroza.ui.main.highway_code.guides.GuidesListFragment
import uk.syroza.ui.main.highway_code.guides.guide.GuideViewFragment
import uk.syroza.ui.main.highway_code.rules_subtopic_view.RulesSubtopicViewFragment
import uk.syroza.ui.main.highway_code.rules_type_view.RulesTopicsByTypeViewFragment
import uk.syroza.ui.main.highway_code.rules_view.RulesViewFragment
import uk.syroza.ui.main.home.BaseHomeFragment
import uk.syroza.ui.main.road_signs.EldaTixFragment
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment
import uk.syroza.ui.theory.common.QuestionFragment
import uk.syroza.ui.theory.common.test.BaseTestViewModel
import uk.syroza.ui.theory.common.test.result.TestResultsFragmentViewModel
import uk.syroza.ui.theory.exam.test.ExamTestFragment
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsListFragment

/**
 * Collects emitted values and routes each one, by [kind], to the screen, view model
 * or state held in [target].
 */
@Suppress("UNCHECKED_CAST")
class EventAdapter(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Handles the Int kinds forwarded by emit: 4, 9 and 25. Since emit sends only those, the else
     * branch serves kind 25.
     */
    suspend fun emitInt(value: Int): Any {
        when (kind) {
            4 -> {
                // Prompts only on the values 1, 4 or a multiple of 10, including 0, so 20 prompts
                // and 15 does not. The prompt is also skipped while vm.reviewPending is true.
                if (value == 1 || value == 4 || value % 10 == 0) {
                    val f = target as HazardExamResultFragment
                    if (!f.vm.reviewPending) {
                        f.showReviewPrompt()
                    }
                }
            }
            // Passes the value unchanged to a function supplied as the target.
            9 -> {
                (target as (Int) -> Unit).invoke(value)
            }
            else -> {
                // The value is a count of seconds shown as mm:ss; 125 gives minutes 2 and seconds
                // 5, so the text reads 02:05.
                val minutes = value / 60
                val remainingSeconds = value.mod(60)
                val f = target as ExamTestFragment
                f.binding.examTimer.text = String.format(
                    "%02d:%02d",
                    minutes,
                    remainingSeconds
                )
                // At 300 seconds or fewer, which is 05:00 and below, the timer text turns red;
                // this branch never sets the colour back.
                if (value <= 5 * 60) {
                    f.binding.examTimer.setTextColor(f.requireContext().getColor(R.color.highlight_red))
                }
            }
        }
        return Unit
    }

    // Element types depend on the receiver; List<Nothing> fits any list parameter.
    fun emitList(list: List<*>): Any {
        // emit routes here every kind it does not handle itself, so the else branch takes any kind
        // not named below, not only the flagged-questions screen.
        when (kind) {
            2 -> {
                val f = target as BlogFragment
                // adapter may be null, in which case the list is dropped but the refresh spinner
                // is still stopped.
                f.adapter?.submitList(list as List<Nothing>)
                f.binding.swipeRefreshLayout.isRefreshing = false
            }
            7 -> {
                (target as ClipsViewModel).clipList.value = list as List<Nothing>
            }
            8 -> {
                val f = target as DvsaLicensedCategoriesListFragment
                f.adapter.submitList(list as List<Nothing>)
            }
            12 -> {
                (target as ChecklistAccidentReportFragmentViewModel).state.value = list as List<Nothing>
            }
            14 -> {
                val f = target as GuidesListFragment
                f.adapter?.submitList(list as List<Nothing>)
                // The empty check avoids dividing by zero; with 3 of 4 guides read, the bar shows
                // 3 / 4 * 100 = 75.
                if (list.isNotEmpty()) {
                    val read = (list as List<Guide>).count { it.isRead }
                    val progress = (read.toDouble() / list.size.toDouble() * 100).toInt()
                    f.binding.progressBar.progress = progress
                }
            }
            16 -> {
                val f = target as RulesSubtopicViewFragment
                f.topicAdapter?.submitList(list as List<Nothing>)
            }
            17 -> {
                val f = target as RulesTopicsByTypeViewFragment
                f.adapter?.submitList(list as List<Nothing>)
                if (list.isNotEmpty()) {
                    // Averages each topic's progress in integer arithmetic, so the result
                    // truncates: topics at 50 and 51 give 101 / 2 = 50.
                    val total = (list as List<RuleTopicUiWithProgress>).sumOf { it.topic.progress }
                    f.binding.progressBar.progress = total / list.size
                }
            }
            18 -> {
                val f = target as RulesViewFragment
                if (list.isNotEmpty()) {
                    // An empty list leaves the screen untouched. The page controls show only when
                    // there is more than one rule.
                    f.binding.containerPageController.isVisible = list.size > 1
                    f.rules = list as List<Rule>
                    f.adapter?.submitList(list as List<Nothing>)
                    val read = f.rules.count { it.isRead }
                    val progress = (read.toDouble() / f.rules.size.toDouble() * 100).toInt()
                    f.binding.progressBar.progress = progress

                    // A currentIndex of -1 means no rule has been chosen yet, so the pager opens
                    // at the first unread rule, or at 0 when every rule is read; read flags true,
                    // true, false open at index 2. A known index is restored instead, so a
                    // refreshed list keeps the user's place. Passing false to setCurrentItem jumps
                    // without animation.
                    if (f.currentIndex == -1) {
                        val firstNotRead = (list as List<Rule>).indexOfFirst { !it.isRead }
                        if (firstNotRead == -1) {
                            f.binding.pager.currentItem = 0
                            f.showRule(0)
                        } else {
                            f.binding.pager.setCurrentItem(firstNotRead, false)
                            f.showRule(firstNotRead)
                        }
                    } else {
                        f.binding.pager.setCurrentItem(f.currentIndex, false)
                        f.showRule(f.currentIndex)
                    }
                }
            }
            20 -> {
                val f = target as EldaTixFragment
                // Only a non-empty list updates the adapter and the progress bar.
                if (list.isNotEmpty()) {
                    f.adapter.submitList(list as List<Nothing>)
                    val progress = (list as List<RoadSignUiCategory>).map { it.eldaTixCategory.progress }
                        .sum() / (list.size * 100) * 100

                    f.binding.progressBar.progress = progress.toInt()
                }
            }
            21 -> {
                val f = target as EldaTixCategoryFragment
                val adapter = f.adapter
                // Submits through the adapter's differ and passes ListCallback(f, 4) as the second
                // argument of submitList.
                adapter.differ.submitList(list as List<Nothing>, ListCallback(f, 4))
            }
            23 -> {
                val vm = target as BaseTestViewModel
                // The list is stored before showNextQuestion is called, so that call runs with the
                // new questions in place.
                vm.questions = list as List<Nothing>
                vm.showNextQuestion()
            }
            24 -> {
                (target as TestResultsFragmentViewModel).results.value = list as List<Nothing>
            }
            else -> {
                val f = target as FlaggedQuestionsListFragment
                val binding = f.binding
                // The empty placeholder and the practice-all button are opposites: exactly one of
                // them is visible at a time.
                binding.containerEmpty.isVisible = list.isEmpty()
                binding.btnPracticeAllFlagged.isVisible = list.isNotEmpty()
                f.adapter.value.submitList(list as List<Nothing>)
            }
        }
        return Unit
    }

    /**
     * Handles the Boolean kinds forwarded by emit: 5, 6, 19 and 22. The else branch therefore
     * serves kind 22.
     */
    fun emitBoolean(flag: Boolean): Any {
        when (kind) {
            5 -> {
                val f = target as BonusClipsFragment
                // A true flag hides both the bottom navigation and the share container; false
                // shows both.
                f.requireMainActivity().bottomNavigation.setShown(!flag)
                f.binding.containerShare.isVisible = !flag
            }
            6 -> {
                (target as DvsaClipsFragment).requireMainActivity().bottomNavigation.setShown(!flag)
            }
            19 -> {
                val f = target as BaseHomeFragment
                // The flag picks a matching pair: true gives the incomplete label with the filled
                // flag icon, and false gives the completed label with the outline icon.
                val flagTitleStringRes = if (flag) {
                    R.string.course_card_status_incomplete
                } else {
                    R.string.course_card_status_completed
                }
                f.binding.startExamButton.setText(flagTitleStringRes)
                f.binding.startExamButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (flag) {
                        f.requireContext().getDrawable(R.drawable.ic_flag_filled)
                    } else {
                        f.requireContext().getDrawable(R.drawable.ic_flag_outline)
                    },
                    null,
                    null,
                    null
                )
                // A new listener is set on every emission and carries the flag just shown, so a
                // tap acts on the state currently displayed.
                f.binding.startExamButton.setOnClickListener(
                    HomeToggleClickListener(
                        f,
                        flag
                    )
                )
            }
            else -> {
                // true starts reading the question aloud. false stops any speech, and does nothing
                // when textToSpeech is null.
                if (flag) {
                    val f = target as QuestionFragment
                    f.speakQuestion()
                } else {
                    (target as QuestionFragment).textToSpeech?.stop()
                }
            }
        }
        return Unit
    }

    /**
     * Entry point for the flow. Each kind expects one value type and one target type, and it
     * throws on a mismatch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps the list of active interactions: starts are added, ends remove their start.
            0 -> {
                val interactions = target as SnapshotStateList<Any?>
                // Interaction types not listed match no branch and are ignored. Removing an end
                // whose start is absent leaves the list unchanged.
                when (val interaction = value as Interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            1 -> {
                // Any Number is accepted and converted to Float, so both an Int 3 and a Double 0.5
                // work.
                val floatValue = (value as Number).toFloat()
                (target as MutableState<Float>).value = floatValue
            }
            3 -> {
                val state = value as ContactUsState
                val f = target as ContactUsFragment
                // The email layout is visible only while the state is SharedInstanceOne; any other
                // state hides it and opens a dialog.
                val isLoading = state is SharedInstanceOne
                f.binding.inEmailLayout.root.isVisible = isLoading
                if (!isLoading) {
                    // setTitle, setMessage and setPositiveButton each return the builder, so
                    // dialog holds a Builder, and show then builds and displays the dialog in one
                    // step. A state that is neither result throws.
                    val dialog = when (state) {
                        is SharedInstanceTwo -> {
                            val builder = AlertDialog.Builder(f.requireContext())
                            builder.setTitle(R.string.contact_us_thanks_title)
                            builder.setMessage(R.string.contact_us_thanks_message)
                            // Only the success dialog has a click handler; the failure dialog's OK
                            // button only dismisses it.
                            builder.setPositiveButton(android.R.string.ok, DialogClickHandler(f, 2))
                        }
                        is ContactUsFailure -> {
                            val builder = AlertDialog.Builder(f.requireContext())
                            builder.setTitle(R.string.cancel_warning)
                            builder.setMessage(R.string.unknown_error)
                            builder.setPositiveButton(android.R.string.ok, null)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    dialog.show()
                }
            }
            // These kinds carry numbers, and each Number is truncated to Int before dispatch.
            4, 9, 25 -> emitInt((value as Number).toInt())
            // These kinds carry a Boolean, which emitBoolean routes by the same kind.
            5, 6, 19, 22 -> emitBoolean(value as Boolean)
            // Navigation action ids
            10 -> {
                val event = value as IntroNavigationEvent
                val f = target as NewIntroFragment
                when (event) {
                    // Each intro button style maps to its own navigation destination id, and an
                    // event equal to none of the three throws.
                    ButtonStyles.filledStyle -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(f).navigate(
                            2131361900,
                            null,
                            null
                        )
                    }

                    ButtonStyles.outlinedStyle -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(f).navigate(
                            2131361863,
                            null,
                            null
                        )
                    }

                    ButtonStyles.textStyle -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(f).navigate(
                            2131361901,
                            null,
                            null
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                // A NotificationChoice other than the two handled values throws.
                when (value as NotificationChoice) {
                    NotificationChoice.NOT_NOW -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(target as NotificationFragment)
                            .navigate(R.id.mainFragment, null, null)
                    }

                    NotificationChoice.TURN_ON -> {
                        // On API 33 (TIRAMISU) and above the notification permission is requested;
                        // below that level TURN_ON does nothing here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            (target as NotificationFragment)
                                .permissionLauncher
                                .launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> {
                val guide = value as Guide
                val f = target as GuideViewFragment
                // The PDF is only loaded for the first guide received.
                val loadFile = f.viewModelFactory == null
                // viewModelFactory keeps the latest guide, so later emissions find it non-null and
                // only refresh the read indicator.
                f.viewModelFactory = guide
                val binding = f.binding
                binding.timer.setIsRead(guide.isRead)
                if (loadFile) {
                    // Builds an asset path from the file name: a pdfFileName of intro loads
                    // highway_code/guides/intro.pdf.
                    val url = "highway_code/guides/${guide.pdfFileName}.pdf"
                    binding.pdfView.fromAsset(url).load()
                }
            }
            13 -> {
                val data = value as DravaNoProgressData?
                val f = target as DravaNoFragment
                // A null value is ignored and leaves the screen as it was.
                data?.let {
                    val introductionProgress = it.introductionProgress
                    val rulesProgress = it.rulesProgress
                    val guidesProgress = it.guidesProgress
                    val annexesProgress = it.annexesProgress
                    // Overall progress is the integer mean of the four parts: 100, 50, 50 and 0
                    // give 200 / 4 = 50.
                    val overallProgress =
                        (introductionProgress + rulesProgress + guidesProgress + annexesProgress) / 4

                    // Overall Progress
                    f.getBinding().overallProgressToolbar.setProgress(overallProgress)
                    f.getBinding().overallProgressToolbar.setSubTitle(
                        f.getString(
                            R.string.homeScreenAggregateLabel,
                            overallProgress
                        )
                    )

                    // Introduction Progress
                    f.getBinding().introductionProgressBar.progress = introductionProgress
                    f.getBinding().introductionProgressText.text =
                        f.getString(R.string.home_screen_percentage_of_course_completed_label, introductionProgress)

                    // Rules Progress
                    f.getBinding().progressRules.progress = rulesProgress
                    f.getBinding().rulesProgressText.text =
                        f.getString(R.string.home_screen_percentage_of_course_completed_label, rulesProgress)

                    // Guides Progress
                    with(f.getBinding().progressGuides) {
                        progress = guidesProgress
                        // The guides and annexes bars are tinted with
                        // ProgressColors.resolveLevelColor for their own values, and their labels
                        // go through setTextAndColor. The introduction and rules rows only set
                        // their text.
                        progressTintList = ColorStateList.valueOf(
                            ProgressColors.resolveLevelColor(
                                f.requireContext(),
                                guidesProgress
                            )
                        )
                    }
                    f.setTextAndColor(f.getBinding().textGuidesStudied, guidesProgress)

                    // Annexes Progress
                    with(f.getBinding().progressAnnexes) {
                        progress = annexesProgress
                        progressTintList = ColorStateList.valueOf(
                            ProgressColors.resolveLevelColor(
                                f.requireContext(),
                                annexesProgress
                            )
                        )
                    }
                    f.setTextAndColor(f.getBinding().textAnnexesStudied, annexesProgress)
                }
            }
            else -> emitList(value as List<*>)
        }
    }
}
