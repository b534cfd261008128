/*
 * Builds one Hilt fragment component manager per fragment and uses it to fill the fragment's
 * injected fields. FragmentInjection creates the manager on first read. Its inject method casts
 * the manager's generated component to FragmentComponent and hands it, with the fragment, to
 * injectMembers. injectMembers picks a branch by the fragment's runtime class and assigns each
 * field from a provider, almost all of them on the singleton component. Two independent type
 * checks afterwards add the fields that TestScreenBaseFragment and QuestionFragment subclasses
 * carry. provide only casts Provider.get(), so a binding whose instance does not fit the field
 * fails with ClassCastException at the assignment, not inside provide.
 */
package app.base

import androidx.fragment.app.Fragment
import app.di.FragmentComponent
import billing.EventsListener
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Provider
import ui.theory.test.TestScreenBaseFragment
import uk.syroza.repo.RemoteConfigRepo
import uk.syroza.ui.blog.BlogFragment
import uk.syroza.ui.breakdown.FinalSubmittingFragment
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragment
import uk.syroza.ui.hazard.practice.categories.HazardCategoriesFragment
import uk.syroza.ui.hazard.practice.categories.exclusive.GetExclusiveDialogFragment
import uk.syroza.ui.hazard.practice.clips.list.BonusClipsFragment
import uk.syroza.ui.hazard.practice.clips.list.DvsaClipsFragment
import uk.syroza.ui.hazard.practice.clips.list.ExclusiveClipsFragment
import uk.syroza.ui.intro.Intro1Fragment
import uk.syroza.ui.intro.Intro2Fragment
import uk.syroza.ui.intro.Intro3Fragment
import uk.syroza.ui.main.MainFragment
import uk.syroza.ui.main.checklist.ChecklistFragment
import uk.syroza.ui.main.checklist.collision.ChecklistCollisionFragment
import uk.syroza.ui.main.highway_code.DravaNoFragment
import uk.syroza.ui.main.statistics.StatisticsFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.sidemenu.SideMenuFragment
import uk.syroza.ui.testdate.ChangeTestDateFragment
import uk.syroza.ui.theory.common.QuestionFragment
import uk.syroza.ui.theory.common.test.result.TestResultShareDialogFragment
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.exam.ExamOptionChoiceFragment
import uk.syroza.ui.theory.practice.PracticeOptionChoiceFragment
import uk.syroza.ui.theory.tutor.topic.TheoryTutorTopicFragment
import uk.syroza.ui.tutorial.TutorialFragment

/**
 * What every merged Hilt fragment base (Hilt_X) holds: the fragment's component manager, built on
 * first use, and the one-time members injection that runs from onAttach.
 */
class FragmentInjection(private val fragment: Fragment) {
    /**
     * Synchronized lazy initialisation means concurrent first reads still construct a single
     * manager, so componentManager(), generatedComponent() and inject all see the same component
     * for this fragment.
     */
    val componentManager: FragmentComponentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentComponentManager(fragment)
    }
    /**
     * Set on the first inject call and never cleared, so later attaches of the same fragment leave
     * the already assigned fields untouched.
     */
    private var injected = false

    fun inject() {
        if (!injected) {
            // The flag is raised before injecting, so if the cast or a provider throws, later
            // calls do not retry the injection.
            injected = true
            // generatedComponent returns an untyped object; a component of any other type fails
            // here with ClassCastException.
            injectMembers(fragment, componentManager.generatedComponent() as FragmentComponent)
        }
    }
}

/** A binding's instance, typed as the field it is assigned to. */
@Suppress("UNCHECKED_CAST")
fun <T> Provider<*>.provide(): T = get() as T

/**
 * The members injectors of the fragment entry points (Hilt's X_MembersInjector, inlined by R8 into
 * the merged bases): each field gets the binding its name and type mean, by ServiceProvider2 id.
 * InjectableFragment and HiltHomeFragment inject their own three and one fragments.
 */
fun injectMembers(fragment: Fragment, component: FragmentComponent) {
    // Read once and reused for every assignment. Each provide call asks its provider again, so
    // whether two fields get the same instance depends on how that binding is scoped.
    val singleton = component.singletonComponent
    // Branches are tried top to bottom and only the first matching type is injected. A fragment
    // matching none skips this block but still reaches the two checks after it.
    when (fragment) {
        is BlogFragment -> fragment.factory = singleton.premiumProductStoreProvider.provide()
        is FinalSubmittingFragment -> fragment.viewModel = singleton.breakdownManagerProvider.provide()
        is DownloadsProgressDialogFragment -> fragment.videosManager = singleton.videosManagerProvider.provide()
        is ShareDialogFragment -> {
            fragment.sharingHelper = singleton.analyticsLoggerProvider.provide()
            // "core.is_user_shared": sharing unlocks the bonus clips
            fragment.launcher = singleton.userSharedProvider.provide()
            fragment.tracker = singleton.notificationSchedulerProvider.provide()
        }
        is HazardExamResultFragment -> {
            // "core.review.should_show" (the review prompt flag ExamResultCallback reads)
            fragment.failedExamsCount = singleton.shouldShowReviewProvider.provide()
            // The same binding also fills TestResultsFragment.userPreferences below.
            fragment.successfulExamsTakenCount = singleton.successfulExamsTakenProvider.provide()
        }
        is HazardCategoriesFragment -> fragment.viewModelFactory = singleton.premiumProductStoreProvider.provide()
        is GetExclusiveDialogFragment -> {
            // the activity's BillingManager
            fragment.purchaseManager = component.activityComponent.secondaryProvider.provide()
            // unscoped: made here, with the app's analytics
            fragment.eventsListener = EventsListener(singleton.analyticsLoggerProvider.provide())
        }
        is BonusClipsFragment -> {
            fragment.isUserShared = singleton.userSharedProvider.provide()
            fragment.isPremiumPurchased = singleton.premiumPurchasedProvider.provide()
        }
        // "billing.exclusive_hazard_clips.is_purchased"
        is ExclusiveClipsFragment -> fragment.exclusiveClipsPurchased = singleton.secondaryPurchaseProvider.provide()
        is DvsaClipsFragment -> {
            // The same premiumPurchasedProvider feeds BonusClipsFragment, TheoryTutorTopicFragment
            // and every TestScreenBaseFragment subclass.
            fragment.premiumPurchased = singleton.premiumPurchasedProvider.provide()
            fragment.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
        }
        is Intro1Fragment -> fragment.viewModelFactory = singleton.analyticsLoggerProvider.provide()
        is Intro2Fragment -> {
            fragment.viewModelFactory = singleton.analyticsLoggerProvider.provide()
            fragment.repository = singleton.premiumProductStoreProvider.provide()
            fragment.analytics = singleton.notificationSchedulerProvider.provide()
            // the selected test date range, "isFirstRun" and the first launch date, which the
            // intro's continue action sets
            fragment.answerState = singleton.testDateRangeSelectedProvider.provide()
            // introStateProvider also feeds MainFragment.isFirstRun, and preferencesStateProvider
            // feeds PaywallDialogFragment.firstLaunchDate, so these screens read the same
            // bindings.
            fragment.answerStateSecond = singleton.introStateProvider.provide()
            fragment.answerStateThird = singleton.preferencesStateProvider.provide()
        }
        is Intro3Fragment -> fragment.viewModelFactory = singleton.analyticsLoggerProvider.provide()
        is MainFragment -> {
            fragment.isFirstRun = singleton.introStateProvider.provide()
            fragment.mainScreenFirstAppear = singleton.mainScreenFirstAppearProvider.provide()
            // unscoped: a new one for each injection
            fragment.remoteConfigRepo = RemoteConfigRepo()
            fragment.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
        }
        is ChecklistFragment -> {
            fragment.analyticsLogger = singleton.analyticsLoggerProvider.provide()
            fragment.premiumProductStore = singleton.premiumProductStoreProvider.provide()
        }
        is ChecklistCollisionFragment -> {
            fragment.dependency = singleton.premiumProductStoreProvider.provide()
            fragment.adapter = singleton.analyticsLoggerProvider.provide()
        }
        is DravaNoFragment -> fragment.purchaseManager = singleton.premiumProductStoreProvider.provide()
        is StatisticsFragment -> fragment.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
        is SideMenuFragment -> {
            // "core.is_user_shared", which SideMenuClickListener reads as isUserShared
            fragment.navigator = singleton.userSharedProvider.provide()
            fragment.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
        }
        is PaywallDialogFragment -> {
            // Taken from the activity component rather than the singleton one, like
            // GetExclusiveDialogFragment's purchaseManager, so the instance comes from the hosting
            // activity's component.
            fragment.billingManager = component.activityComponent.secondaryProvider.provide()
            fragment.purchaseManager = singleton.premiumProductStoreProvider.provide()
            fragment.contentStackManager = singleton.contentStackManagerProvider.provide()
            fragment.firstLaunchDate = singleton.preferencesStateProvider.provide()
        }
        is ChangeTestDateFragment -> fragment.selectedTestDateRange = singleton.testDateRangeSelectedProvider.provide()
        is TestResultShareDialogFragment -> fragment.viewModelFactory = singleton.analyticsLoggerProvider.provide()
        is TestResultsFragment -> {
            fragment.analytics = singleton.analyticsLoggerProvider.provide()
            fragment.userPreferences = singleton.successfulExamsTakenProvider.provide()
            // A different binding from shouldShowReviewProvider, which HazardExamResultFragment
            // and TestScreenBaseFragment subclasses receive.
            fragment.appPreferences = singleton.shouldShowReviewNonPremiumProvider.provide()
        }
        is ExamOptionChoiceFragment -> fragment.presenter = singleton.analyticsLoggerProvider.provide()
        is PracticeOptionChoiceFragment -> fragment.choiceHelper = singleton.analyticsLoggerProvider.provide()
        is TheoryTutorTopicFragment -> {
            fragment.isPremiumPurchased = singleton.premiumPurchasedProvider.provide()
            fragment.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
        }
        is TutorialFragment -> fragment.viewModelFactory = singleton.analyticsLoggerProvider.provide()
    }
    // fields the entry points inherit from the question screens' bases
    if (fragment is TestScreenBaseFragment) {
        // Runs after the when, not inside it, so a subclass that also matched a branch above gets
        // both sets of fields.
        fragment.isPremiumPurchased = singleton.premiumPurchasedProvider.provide()
        fragment.shouldShowReview = singleton.shouldShowReviewProvider.provide()
        fragment.shouldShowReviewDuringTest = singleton.shouldShowReviewDuringTestProvider.provide()
    }
    // Checked independently of the previous if, so a fragment that is both a
    // TestScreenBaseFragment and a QuestionFragment receives all five inherited fields.
    if (fragment is QuestionFragment) {
        fragment.videosManager = singleton.videosManagerProvider.provide()
        fragment.ttsEnabled = singleton.ttsEnabledProvider.provide()
    }
}
