/*
 * Builds the per-activity part of the dependency graph. It holds the app-wide component, the
 * retained component and the activity, and hands out the activity's BillingManager and
 * FragmentActivity through caching providers. It also supplies fragment component builders and the
 * view model factory. The factory's key map names the view model classes that may be created. The
 * factory's component builder is given only the app and retained components, not the activity.
 * Fragments reach the same factory through FragmentComponent, which forwards back to
 * getHiltInternalFactoryFactory.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import accidentreport.camera.AccidentReportViewModel;

import app.eldatix.EldaTixViewModel;
import app.exam.ExamVideosViewModel;
import app.guide.GuideViewModel;
import app.hazard.clips.ClipsViewModel;
import app.hazard.practice.PracticeHazardViewModel;
import app.intro.compose.IntroViewModel;
import app.practice.listeners.SmartStudySessionViewModel;
import app.practice.topics.SmartStudyViewModel;
import app.rateus.choice.RulesSubtopicViewModel;
import app.rules.RulesViewModel;
import app.rules.nav.RulesTopicsByTypeViewModel;
import app.session.SessionActivityInjector;
import app.session.SessionViewModel;
import app.singletons.ContactUsViewModel;

import breakdown.form.FillBreakdownViewModel;

import builders.FragmentComponentBuilder;
import builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SingleCheck;

import eldatix.RoadSignDetailsViewModel;

import events.EventStore;

import flagged.FlaggedQuestionsListFragmentViewModel;

import guides.GuideListViewModel;

import hazard.HazardViewModel;

import notifications.NotificationViewModel;

import ui.breakdown.BreakdownViewModel;
import ui.theory.test.QuestionViewModel;

import uk.syroza.data.HistoryViewModel;
import uk.syroza.ui.blog.BlogViewModel;
import uk.syroza.ui.common.TestDateViewModel;
import uk.syroza.ui.hazard.exam.ExamHazardHostFragmentViewModel;
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragmentViewModel;
import uk.syroza.ui.hazard.practice.categories.HazardCategoriesFragmentViewModel;
import uk.syroza.ui.hazard.practice.introduction.HazardIntroductionFragmentViewModel;
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragmentViewModel;
import uk.syroza.ui.main.home.HomeViewModel;
import uk.syroza.ui.main.obrino.ObriNoViewModel;
import uk.syroza.ui.rateus.RateUsDialogFragmentViewModel;
import uk.syroza.ui.sidemenu.SideMenuViewModel;
import uk.syroza.ui.splash.SplashViewModel;
import uk.syroza.ui.theory.common.test.result.TestResultsFragmentViewModel;
import uk.syroza.ui.theory.exam.test.ExamTestFragmentViewModel;
import uk.syroza.ui.theory.practice.options.TestOptionsFragmentViewModel;
import uk.syroza.ui.theory.practice.test.PracticeTestViewModel;

import vehicle.video.VehicleVideoDownloader;

import launcher.LauncherActivityInjector;

import mainscreen.MainActivityInjector;

/**
 * It declares no methods of SessionActivityInjector, MainActivityInjector or
 * LauncherActivityInjector. Because it is a final, non-abstract class, it compiles only while
 * those interfaces' methods have default bodies.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, SessionActivityInjector, MainActivityInjector, LauncherActivityInjector {
    /**
     * A self-reference that holds the same object as this.
     */
    public final ActivityComponent activityComponent = this;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;
    /**
     * Supplies the activity cast to FragmentActivity (SwitchingProvider arity 0, id 1). The
     * BillingManager binding reads it, so it must be assigned before secondaryProvider is first
     * read.
     */
    public final Provider contentProvider;
    /**
     * Backed by SwitchingProvider arity 0, id 0: a BillingManager built from the FragmentActivity
     * above and two app-wide bindings.
     */
    public final Provider secondaryProvider;

    /**
     * The activity is not type-checked here. A plain Activity is only detected when
     * contentProvider is first read, which then throws IllegalStateException naming the activity.
     */
    public ActivityComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
        // the FragmentActivity binding is wrapped in a single-check provider unless it already caches
        contentProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, this, 1, 0));
        // the activity's one BillingManager
        secondaryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 0, 0));
    }

    /**
     * Nothing is cached. Every call, including each one FragmentComponent forwards, builds a new
     * key map and a new ViewModelComponentBuilder and returns a new factory over them.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The expected size is 42: the 42 keys below, matching view model ids 0 to 41 in
        // SwitchingProvider. Adding a view model means updating all three.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(42);
        // keys are the class names of the view models this activity can create, in
        // SwitchingProvider's id order
        Boolean present = Boolean.TRUE;
        // Each value is only a presence flag; the meaning lies in the keys. Keys are fully
        // qualified names from getName, so renaming or moving a view model class changes its key.
        builder.put(AccidentReportViewModel.class.getName(), present);
        builder.put(BlogViewModel.class.getName(), present);
        builder.put(BreakdownViewModel.class.getName(), present);
        builder.put(ObriNoViewModel.class.getName(), present);
        builder.put(ChecklistAccidentReportFragmentViewModel.class.getName(), present);
        builder.put(ContactUsViewModel.class.getName(), present);
        builder.put(HazardViewModel.class.getName(), present);
        builder.put(ExamHazardHostFragmentViewModel.class.getName(), present);
        builder.put(ExamTestFragmentViewModel.class.getName(), present);
        builder.put(FillBreakdownViewModel.class.getName(), present);
        builder.put(FlaggedQuestionsListFragmentViewModel.class.getName(), present);
        builder.put(GuideViewModel.class.getName(), present);
        builder.put(GuideListViewModel.class.getName(), present);
        builder.put(HazardCategoriesFragmentViewModel.class.getName(), present);
        builder.put(ClipsViewModel.class.getName(), present);
        builder.put(HazardExamResultFragmentViewModel.class.getName(), present);
        builder.put(HazardIntroductionFragmentViewModel.class.getName(), present);
        builder.put(EventStore.class.getName(), present);
        builder.put(HistoryViewModel.class.getName(), present);
        builder.put(HomeViewModel.class.getName(), present);
        builder.put(IntroViewModel.class.getName(), present);
        builder.put(SessionViewModel.class.getName(), present);
        builder.put(NotificationViewModel.class.getName(), present);
        builder.put(PracticeHazardViewModel.class.getName(), present);
        builder.put(PracticeTestViewModel.class.getName(), present);
        builder.put(SmartStudyViewModel.class.getName(), present);
        builder.put(RateUsDialogFragmentViewModel.class.getName(), present);
        builder.put(RoadSignDetailsViewModel.class.getName(), present);
        builder.put(EldaTixViewModel.class.getName(), present);
        builder.put(RulesSubtopicViewModel.class.getName(), present);
        builder.put(RulesTopicsByTypeViewModel.class.getName(), present);
        builder.put(RulesViewModel.class.getName(), present);
        builder.put(SideMenuViewModel.class.getName(), present);
        builder.put(QuestionViewModel.class.getName(), present);
        builder.put(SplashViewModel.class.getName(), present);
        builder.put(VehicleVideoDownloader.class.getName(), present);
        builder.put(ExamVideosViewModel.class.getName(), present);
        builder.put(SmartStudySessionViewModel.class.getName(), present);
        builder.put(TestDateViewModel.class.getName(), present);
        builder.put(TestOptionsFragmentViewModel.class.getName(), present);
        builder.put(TestResultsFragmentViewModel.class.getName(), present);
        builder.put(viewmodel.TheoryTutorTopicViewModel.class.getName(), present);
        // buildOrThrow throws IllegalArgumentException on a duplicate key. Listing one class twice
        // therefore fails here, on the first factory request, and not at build time.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // Wraps the string-keyed map so the factory can query it with Class objects, matched by
        // class name.
        Map<Class<?>, Boolean> keySet = LazyClassKeyMap.of(map);
        // The builder receives the app component and the retained component but not this activity
        // component, so view model bindings come only from those two scopes.
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
        viewModelComponentBuilder.singletonComponent = this.singletonComponent;
        viewModelComponentBuilder.activityRetainedComponent = activityRetainedComponent;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
    }

    // FragmentComponentManager's entry point: each fragment of this activity gets its component here.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a fresh builder on each call, seeded with the app component and this activity
        // component. These are the same two values that FragmentComponent's constructor takes.
        return new FragmentComponentBuilder(singletonComponent, this);
    }
}
