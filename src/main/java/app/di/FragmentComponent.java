/*
 * Ties each fragment to its activity's graph. It stores the app component and the owning
 * ActivityComponent, and answers view model factory requests by delegating to that activity, so
 * all fragments of one activity see the same set of creatable view models. It holds no fragment
 * reference and creates no providers of its own.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements one injector interface per listed fragment. This final class declares only the
 * view-model factory entry point, so every method those interfaces require must have a default
 * implementation. A new fragment injector added to this list must follow the same rule, or the
 * class stops compiling.
 */
public final class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        app.base.BaseFragmentInjector,
        breakdown.BreakdownFragmentInjector,
        breakdown.form.FillBreakdownFragmentInjector,
        ui.breakdown.BreakdownDetailsFragmentInjector,
        screens.MainFragmentInjector,
        screens.MenuFragmentInjector,
        screens.WebFragmentInjector,
        app.sharedialog.ShareDialogFragmentInjector,
        app.singletons.ContactUsFragmentInjector,
        dialogs.DialogFragmentInjector,
        app.examresult.ExamResultFragmentInjector,
        app.examresult.ExamReviewFragmentInjector,
        app.exam.HazardExamInjector,
        hazardcategories.HazardCategoriesFragmentInjector,
        hazardlist.HazardListFragmentInjector,
        app.hazard.clips.ClipsFragmentInjector,
        app.hazard.clips.ClipPlayerFragmentInjector,
        app.hazard.clips.ClipsListFragmentInjector,
        app.hazard.practice.PracticeHazardFragmentInjector,
        app.ui.hazard.HazardFragmentInjector,
        hazard.HazardHomeFragmentInjector,
        app.intro.IntroFragmentInjector,
        app.intro.IntroPageFragmentInjector,
        app.intro.IntroFinishFragmentInjector,
        app.intro.compose.IntroComposeFragmentInjector,
        notifications.NotificationsFragmentInjector,
        extras.ExtrasFragmentInjector,
        obrino.ui.ObriNoFragmentInjector,
        app.checklist.ChecklistFragmentInjector,
        checklistui.ChecklistItemFragmentInjector,
        app.checklist3.ChecklistReportFragmentInjector,
        accidentreport.camera.AccidentReportFragmentInjector,
        events.EventsFragmentInjector,
        guides.GuideListFragmentInjector,
        app.guide.GuideFragmentInjector,
        app.rateus.choice.RulesSubtopicFragmentInjector,
        app.rules.nav.RulesTopicsByTypeFragmentInjector,
        app.rules.RulesFragmentInjector,
        ui.home.HomeFragmentInjector,
        app.eldatix.EldaTixFragmentInjector,
        eldatix.RoadSignDetailsFragmentInjector,
        articles.ArticlesFragmentInjector,
        pages.PageFragmentInjector,
        app.rateus.listeners.RateUsFragmentInjector,
        app.menu.MenuFragmentInjector,
        startup.StartupFragmentInjector,
        ui.theory.test.QuestionFragmentInjector,
        app.test.result.TestResultFragmentInjector,
        app.test.result.TestReviewFragmentInjector,
        ui.exam.ExamFragmentInjector,
        vehicle.video.StartExamInjector,
        app.exam2.ExamTestFragmentInjector,
        app.practice.listeners.SmartStudyFragmentInjector,
        app.practice.listeners.SmartStudyListFragmentInjector,
        flagged.FlaggedQuestionsFragmentInjector,
        app.testoptions.TestOptionsFragmentInjector,
        practice.test.PracticeTestFragmentInjector,
        app.practice.PracticeTopicsInjector,
        more.MoreFragmentInjector
{
    // Not read inside this class; it is kept public next to activityComponent.
    public final AppComponent singletonComponent;

    // The owning activity's component. Factory requests are forwarded to it, so fragment view
    // models are resolved against that activity's key map and its app and retained components.
    public final ActivityComponent activityComponent;

    // Takes no fragment instance, so nothing stored here depends on which fragment the component
    // serves.
    public FragmentComponent(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Fragments share their activity's view model factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ActivityComponent rebuilds its factory on every call, so each fragment request also gets
        // a new factory, with the same 42 keys and the same app and retained components.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
