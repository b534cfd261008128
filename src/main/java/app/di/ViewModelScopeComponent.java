/*
 * Builds, for one view model creation, the map HiltViewModelFactory reads to find a provider for a
 * requested view model class. The component keeps the singleton component, the activity-retained
 * component and the SavedStateHandle it was made with, and passes itself with the singleton
 * component to every SwitchingProvider it creates. Each provider is keyed by a class name and
 * carries its own id from 0 to 41, while the last argument is the constant 1 on every entry.
 * Assisted view models are served by a second map, which is empty here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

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
import app.session.SessionViewModel;
import app.singletons.ContactUsViewModel;
import breakdown.form.FillBreakdownViewModel;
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

/**
 * Hilt's ViewModelC: one per view model that HiltViewModelFactory creates. It carries the view
 * model's SavedStateHandle and hands SwitchingProvider (arity 1) the ids of the 42 view models, keyed
 * by class name in the same order as ActivityComponent's key set.
 */
public final class ViewModelScopeComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The application-wide graph, handed to each provider made in getHiltViewModelMap.
     */
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * The handle of the one view model this component serves; it is fixed at construction, so
     * another view model needs another component.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * All three references are stored as given, with no null check here.
     */
    public ViewModelScopeComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent,
            SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds a new map on each call, with 42 fresh SwitchingProvider objects, so a caller that
     * holds the returned map reuses the same providers.
     */
    @Override
    public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The expected size 42 matches the puts below, ids 0 through 41; a further view model
        // takes a put with the next id, 42, and a larger size here, though a wrong size only
        // affects allocation. The builder is raw, so the String keys compile against the
        // Class-keyed return type.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(42);
        // Keys are class names, not Class objects: LazyClassKeyMap looks a Class up by its
        // getName, so the view model classes need not be loaded to build the map.
        builder.put(AccidentReportViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 0, 1));
        builder.put(BlogViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 1, 1));
        builder.put(BreakdownViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 2, 1));
        builder.put(ObriNoViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 3, 1));
        builder.put(ChecklistAccidentReportFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 4, 1));
        builder.put(ContactUsViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 5, 1));
        builder.put(HazardViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 6, 1));
        builder.put(ExamHazardHostFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 7, 1));
        builder.put(ExamTestFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 8, 1));
        builder.put(FillBreakdownViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 9, 1));
        builder.put(FlaggedQuestionsListFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 10, 1));
        builder.put(GuideViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 11, 1));
        builder.put(GuideListViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 12, 1));
        builder.put(HazardCategoriesFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 13, 1));
        builder.put(ClipsViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 14, 1));
        builder.put(HazardExamResultFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 15, 1));
        builder.put(HazardIntroductionFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 16, 1));
        // The third argument is the entry's own id; since the other arguments are the same on
        // every line, the id alone tells the providers apart, as 17 here and 18 on the next line.
        builder.put(EventStore.class.getName(), new SwitchingProvider(singletonComponent, this, 17, 1));
        builder.put(HistoryViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 18, 1));
        builder.put(HomeViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 19, 1));
        builder.put(IntroViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 20, 1));
        builder.put(SessionViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 21, 1));
        builder.put(NotificationViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 22, 1));
        builder.put(PracticeHazardViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 23, 1));
        builder.put(PracticeTestViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 24, 1));
        builder.put(SmartStudyViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 25, 1));
        builder.put(RateUsDialogFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 26, 1));
        builder.put(RoadSignDetailsViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 27, 1));
        builder.put(EldaTixViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 28, 1));
        builder.put(RulesSubtopicViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 29, 1));
        builder.put(RulesTopicsByTypeViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 30, 1));
        builder.put(RulesViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 31, 1));
        builder.put(SideMenuViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 32, 1));
        builder.put(QuestionViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 33, 1));
        builder.put(SplashViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 34, 1));
        // Each key must appear once: buildOrThrow throws IllegalArgumentException when the same
        // class name is put twice, so a repeated line fails at the first map request instead of
        // replacing an entry.
        builder.put(VehicleVideoDownloader.class.getName(), new SwitchingProvider(singletonComponent, this, 35, 1));
        builder.put(ExamVideosViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 36, 1));
        builder.put(SmartStudySessionViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 37, 1));
        builder.put(TestDateViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 38, 1));
        builder.put(TestOptionsFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 39, 1));
        builder.put(TestResultsFragmentViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 40, 1));
        // The last entry, id 41, is the 42nd put; its class is written with its package because it
        // is not among the imports.
        builder.put(viewmodel.TheoryTutorTopicViewModel.class.getName(), new SwitchingProvider(singletonComponent, this, 41, 1));
        // buildOrThrow yields an immutable map, which LazyClassKeyMap.of wraps so
        // HiltViewModelFactory can query it with Class keys.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // No view model of this graph takes assisted arguments.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns an empty immutable map, so a lookup here finds no assisted factory for any view
        // model class.
        return ImmutableMap.of();
    }
}
