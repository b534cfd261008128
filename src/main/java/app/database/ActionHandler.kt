/*
 * Dispatches many unrelated callbacks through a single Function1, choosing the behaviour by
 * actionId and casting both target and the invoke argument to the types that branch expects. Most
 * branches act on the target's UI: they move between screens, enable or disable buttons, show a
 * hazard video or a question, and log and launch shares. Branches 2 and 3 return a value, and
 * every other branch returns Unit. ObserverForwarder hands an instance of this class the database
 * object from each invalidation as its argument.
 */
package app.database

import app.databinding.FragmentStartTheoryExamBinding
import app.databinding.ResultPassBinding
import app.di.Event
import app.directions.SessionDirections
import app.exam.models.Question
import navigation.NavigationHelper
import app.recyclerview.RecyclerAdapter
import ui.imagelist.ImageListAdapter
import app.share.ShareHelper
import breakdown.form.ActionClickListener
import ui.widget.ListCallback
import uk.syroza.R
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.Choice
import uk.syroza.managers.BreakdownNavigation
import uk.syroza.ui.breakdown.FinalViewType
import uk.syroza.ui.breakdown.explanation.BreakdownExplanationFragment
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.hazard.HazardVideoHostActivity
import uk.syroza.ui.hazard.exam.ExamHazardHostFragment
import uk.syroza.ui.hazard.exam.start.StartHazardExamFragment
import uk.syroza.ui.main.highway_code.DravaNoFragment
import uk.syroza.ui.main.highway_code.guides.GuidesListFragment
import uk.syroza.ui.main.highway_code.rules_type_view.RulesTopicsByTypeViewFragment
import uk.syroza.ui.main.highway_code.rules_view.RulesViewFragment
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.main.road_signs.EldaTixFragment
import uk.syroza.ui.theory.common.test.SingleQuestionFragment
import uk.syroza.ui.theory.common.test.result.TestResultShareDialogFragment
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsListFragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KTypeProjection

/**
 * target and actionId are fixed at construction. A target of the wrong type fails with
 * ClassCastException on the first invoke, because each branch casts with as.
 */
class ActionHandler(val target: Any?, val actionId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Event name that stays in place when TikTok is the chosen share target
        var name = "main_page_app_share_tiktok"
        // Any actionId not matched below, including 10 and anything above 19, goes to the final
        // else branch. That branch expects a FlaggedQuestionsListFragment target and a TestSession
        // argument.
        when (actionId) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<String>
                list.add(o as String)
            }
            2 -> {
                // A type argument as written in the type's name, e.g. "out T" or "*".
                return (o as KTypeProjection).toString()
            }
            3 -> {
                // Returns the group at index o, or null when that group did not take part in the
                // match. Index 0 is the whole match.
                return (target as MatchGroupCollection)[o as Int]
            }
            4 -> {
                val viewBinding = target as BreakdownExplanationFragment
                val event = o as Event<*>
                // If there is no content, this branch does not navigate at all.
                val breakdownNavigate = event.getContentIfNotHandled() as BreakdownNavigation?
                if (breakdownNavigate != null) {
                    // The ordinal picks the destination. 0 opens the exam pager with view_type
                    // ALREADY_SUBMITTED, 1 opens the practice pager and 2 opens the revise pager.
                    val ordinal =
                        breakdownNavigate.ordinal
                    if (ordinal == 0) {
                        NavigationHelper.navigateWithArgs(
                            viewBinding,
                            R.id.action_breakdownExplanationFragment_to_examQuestionPagerFragment,
                            androidx.core.os.bundleOf(
                                Pair<String, Any>(
                                    "view_type",
                                    FinalViewType.ALREADY_SUBMITTED
                                )
                            )
                        )
                    } else if (ordinal == 1) {
                        NavigationHelper.navigateTo(
                            R.id.action_breakdownExplanationFragment_to_practiceQuestionPagerFragment,
                            viewBinding
                        )
                    } else if (ordinal == 2) {
                        NavigationHelper.navigateTo(
                            R.id.action_breakdownExplanationFragment_to_reviseQuestionPagerFragment,
                            viewBinding
                        )
                    } else {
                        // Any other ordinal throws instead of being silently ignored.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                val shareDialogFragment = target as ShareDialogFragment
                val share = o as Int
                // Codes 4, 5 and 8 upward fall to the "other" event. Each name has a bonus_clip
                // variant used when isUnlockBonus() is true; for example, share 6 with the bonus
                // unlocked logs bonus_clip_share_whatsapp.
                when (share) {
                    0 -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_copy_link" else "main_page_app_share_copy_link"
                    }
                    1 -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_snapchat" else "main_page_app_share_snapchat"
                    }
                    2 -> {
                        shareDialogFragment.isUnlockBonus()
                    }
                    3 -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_facebook" else "main_page_app_share_facebook"
                    }
                    6 -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_whatsapp" else "main_page_app_share_whatsapp"
                    }
                    7 -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_messenger" else "main_page_app_share_messenger"
                    }
                    else -> {
                        name = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_other" else "main_page_app_share_other"
                    }
                }
                val name2 = if (shareDialogFragment.isUnlockBonus()) "bonus_clip_share_sum" else "main_page_app_share_sum"
                // The sum event is logged before the per-target event, so every share through this
                // branch also adds to the total.
                shareDialogFragment.analyticsFunctions.logEvent(name2, null)
                shareDialogFragment.analyticsFunctions.logEvent(name, null)
                val requireContext: Context = shareDialogFragment.requireContext()
                // No bitmap is passed here, unlike in the test-result share branch.
                ShareHelper.share(share, requireContext, shareDialogFragment, null)
                // One second after the share starts, a ListCallback with code 3 runs on the
                // fragment's handler.
                shareDialogFragment.handler.postDelayed(ListCallback(shareDialogFragment, 3), 1000)
            }
            6 -> {
                val adapter = target as ImageListAdapter
                // Passes the clicked position taken from o to the adapter's listener.
                adapter.clickListener.invoke(o as Int)
            }
            7 -> {
                val hazardVideoHostActivity = target as HazardVideoHostActivity
                hazardVideoHostActivity.finish()
            }
            8 -> {
                val examHazardHostFragment = target as ExamHazardHostFragment
                val hazardVideo = o as HazardVideo
                // currentVideo is stored before showVideo runs, so the fragment already holds the
                // new video while it is being shown.
                examHazardHostFragment.currentVideo = hazardVideo
                examHazardHostFragment.showVideo(hazardVideo)
            }
            9 -> {
                val startHazardExamFragment = target as StartHazardExamFragment
                val bool = o as Boolean
                // The start button stays disabled while o is true.
                startHazardExamFragment.binding.startButton.isEnabled = !bool
            }
            11 -> {
                val dravaNoFragment = target as DravaNoFragment
                // Branches 11 to 14 and 16 all follow this pattern, and each one navigates up a
                // single level from its fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(dravaNoFragment).navigateUp()
            }
            12 -> {
                val guidesListFragment = target as GuidesListFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(guidesListFragment).navigateUp()
            }
            13 -> {
                val rulesTopicsByTypeViewFragment = target as RulesTopicsByTypeViewFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(rulesTopicsByTypeViewFragment).navigateUp()
            }
            14 -> {
                val rulesViewFragment = target as RulesViewFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(rulesViewFragment).navigateUp()
            }
            15 -> {
                val homeFragment = target as HomeFragment
                val booleanValue = o as Boolean
                val breakdownOffer = homeFragment.binding.breakdownOffer
                // GONE also removes the offer from the layout, rather than leaving an empty space.
                breakdownOffer.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
            16 -> {
                val eldaTixFragment = target as EldaTixFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(eldaTixFragment).navigateUp()
            }
            17 -> {
                val singleQuestionFragment = target as SingleQuestionFragment
                val question = o as Question?
                if (question !== null) {
                    // Binds the action button to this question, using ActionClickListener code 15,
                    // before anything is displayed.
                    singleQuestionFragment.binding.actionButton.setOnClickListener(ActionClickListener(15, singleQuestionFragment, question))
                    val checkboxTts = singleQuestionFragment.contentContainer.checkBox
                    // The TTS checkbox is hidden in this single-question view.
                    checkboxTts.visibility = View.GONE
                    singleQuestionFragment.showQuestion(question)
                    // Choices are locked right after the question is shown, so the question
                    // appears read-only.
                    singleQuestionFragment.lockChoices()
                    var choice = singleQuestionFragment.navArgs.choice
                    val choice2 = question.correctAnswer
                    // When navArgs holds IRRELEVANT, the correct answer is passed as the chosen
                    // one. For example, if the correct answer is B, IRRELEVANT gives
                    // showChoices(B, B), while a stored choice of C gives showChoices(B, C).
                    if (choice == Choice.IRRELEVANT) {
                        choice = choice2
                    } else {
                        choice = singleQuestionFragment.navArgs.choice
                    }
                    singleQuestionFragment.showChoices(choice2, choice)
                } else {
                    // A null question only shows a short toast and leaves the screen unchanged.
                    Toast.makeText(singleQuestionFragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
            18 -> {
                val shareDialogFragment2 = target as TestResultShareDialogFragment
                val share2 = o as Int
                var bitmap: Bitmap? = null
                // Only share codes 1 and 2 get an image. The result layout is inflated off-screen,
                // bound, measured and laid out at the full display size, then drawn into a bitmap.
                // All other codes pass a null bitmap.
                if (share2 == 1 || share2 == 2) {
                    val binding7 =
                        ResultPassBinding.bind(shareDialogFragment2.layoutInflater.inflate(2131558470, null, false))
                    shareDialogFragment2.bindResultView(binding7)
                    val widthPixels: Int = shareDialogFragment2.resources.displayMetrics.widthPixels
                    val heightPixels: Int = shareDialogFragment2.resources.displayMetrics.heightPixels
                    val makeMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(widthPixels, 1073741824)
                    val makeMeasureSpec2: Int = View.MeasureSpec.makeMeasureSpec(heightPixels, 1073741824)
                    binding7.root.measure(makeMeasureSpec, makeMeasureSpec2)
                    binding7.root.layout(0, 0, widthPixels, heightPixels)
                    // ARGB_8888 uses 4 bytes per pixel, so a 1080×2400 display gives 1080 × 2400 ×
                    // 4 = 10,368,000 bytes.
                    bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
                    binding7.root.draw(Canvas(bitmap))
                }
                when (share2) {
                    0 -> {
                        name = "test_results_share_copy_link"
                    }
                    1 -> {
                        name = "test_results_share_snapchat"
                    }
                    // Code 2 is the TikTok share target.
                    2 -> {
                        name = "test_results_share_tiktok"
                    }
                    3 -> {
                        name = "test_results_share_facebook"
                    }
                    6 -> name = "test_results_share_whatsapp"
                    7 -> {
                        name = "test_results_share_messenger"
                    }
                    else -> name = "test_results_share_other"
                }
                val name3 = "test_results_share_sum"
                // Here the per-target event is logged first and the sum event second, which is the
                // reverse of branch 5.
                shareDialogFragment2.viewModelFactory.logEvent(name, null)
                shareDialogFragment2.viewModelFactory.logEvent(name3, null)
                val requireContext: Context = shareDialogFragment2.requireContext()
                ShareHelper.share(share2, requireContext, shareDialogFragment2, bitmap)
            }
            19 -> {
                val startExamBinding = target as FragmentStartTheoryExamBinding
                val bool2 = o as Boolean
                // As in branch 9, a true argument disables the start button.
                startExamBinding.btnStartExam.isEnabled = !bool2
            }
            else -> {
                val flaggedQuestionsListFragment = target as FlaggedQuestionsListFragment
                val testSession = o as TestSession
                // Opens the session given in o through SessionDirections.
                NavigationHelper.navigateWithDirections(flaggedQuestionsListFragment, SessionDirections(testSession))
            }
        }
        return Unit
    }
}
