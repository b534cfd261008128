/*
 * Builds one dependency per call, chosen by two integers fixed at construction. Arity 0 picks one
 * of two activity objects: id 0 the BillingManager, id 1 the activity as a FragmentActivity. Any
 * other arity picks one of 42 view models by id 0 to 41. Each get() pulls its inputs from the app
 * component's providers, and for some ids from the context component, cast to ActivityComponent or
 * ViewModelScopeComponent. Caching is left to the caller's wrapper, as ActivityComponent does with
 * DoubleCheck and SingleCheck. An id with no case throws AssertionError.
 */
package app.di;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fredporciuncula.flow.preferences.Preference;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import accidentreport.camera.AccidentReportViewModel;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.billing.PremiumProductStore;
import app.exam.ExamVideosViewModel;
import app.guide.GuideViewModel;
import app.hazard.clips.ClipsViewModel;
import app.hazard.practice.PracticeHazardViewModel;
import app.intro.compose.IntroViewModel;
import app.notification.NotificationFactory;
import app.notification2.NotificationScheduler;
import app.practice.listeners.SmartStudySessionViewModel;
import app.practice.topics.SmartStudyViewModel;
import app.rateus.choice.RulesSubtopicViewModel;
import app.eldatix.EldaTixViewModel;
import app.rules.RulesViewModel;
import app.rules.nav.RulesTopicsByTypeViewModel;
import app.session.SessionViewModel;
import app.singletons.ContactUsViewModel;

import breakdown.form.FillBreakdownViewModel;

import billing.PurchaseHandler;

import breakdown.BreakdownManager;

import email.DatabaseHolder;
import uk.syroza.repo.TheoryTutorRepository;
import viewmodel.TheoryTutorTopicViewModel;
import email.GuideRepository;
import email.EldaTixRepository;

import events.EventStore;

import flagged.FlaggedQuestionsListFragmentViewModel;

import guides.GuideListViewModel;

import hazard.HazardViewModel;

import notifications.NotificationViewModel;

import eldatix.RoadSignDetailsViewModel;

import ui.breakdown.BreakdownViewModel;

import ui.theory.test.QuestionViewModel;

import vehicle.video.VehicleVideoDownloader;

import uk.syroza.contentstack.ContentStackManager;
import uk.syroza.data.HistoryViewModel;
import uk.syroza.data.video.download.VideosManager;
import uk.syroza.db.AppDatabase;
import uk.syroza.di.network.NetworkFunctions;
import uk.syroza.rateus.RateUsManager;
import uk.syroza.repo.ArticleRepo;
import uk.syroza.repo.BreakdownRepo;
import uk.syroza.repo.HazardRepo;
import uk.syroza.repo.HistoryRepo;
import uk.syroza.repo.QuestionRepo;
import uk.syroza.repo.RemoteConfigRepo;
import uk.syroza.repo.ReportRepo;
import uk.syroza.ui.blog.BlogViewModel;
import uk.syroza.ui.common.TestDateViewModel;
import uk.syroza.ui.hazard.exam.ExamHazardHostFragmentViewModel;
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragmentViewModel;
import uk.syroza.ui.hazard.practice.categories.HazardCategoriesFragmentViewModel;
import uk.syroza.ui.hazard.practice.introduction.HazardIntroductionFragmentViewModel;
import uk.syroza.ui.main.obrino.ObriNoViewModel;
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragmentViewModel;
import uk.syroza.ui.main.home.HomeViewModel;
import uk.syroza.ui.rateus.RateUsDialogFragmentViewModel;
import uk.syroza.ui.sidemenu.SideMenuViewModel;
import uk.syroza.ui.splash.SplashViewModel;
import uk.syroza.ui.theory.common.test.result.TestResultsFragmentViewModel;
import uk.syroza.ui.theory.exam.test.ExamTestFragmentViewModel;
import uk.syroza.ui.theory.practice.options.TestOptionsFragmentViewModel;
import uk.syroza.ui.theory.practice.test.PracticeTestViewModel;

public final class SwitchingProvider implements Provider<Object> {
    /**
     * Only compared with 0, so every nonzero value behaves the same; both providers
     * ActivityComponent creates pass 0.
     */
    public final int arity;
    public final AppComponent singletonComponent;
    /**
     * Cast at get() time, not here. Arity 0 casts it to ActivityComponent; view model cases that
     * need a SavedStateHandle or field injection cast it to ViewModelScopeComponent. A component
     * of the wrong type therefore fails with ClassCastException only when such a case runs.
     */
    public final GeneratedComponent contextComponent;
    /**
     * Holds 0 or 1 when arity is 0, and 0 to 41 otherwise.
     */
    public final int id;

    /**
     * Arguments arrive as (id, arity). For example, new SwitchingProvider(app, activityComponent,
     * 1, 0) means id 1, arity 0: the FragmentActivity binding.
     */
    public SwitchingProvider(AppComponent singletonComponent, GeneratedComponent contextComponent, int id, int arity) {
        this.arity = arity;
        this.singletonComponent = singletonComponent;
        this.contextComponent = contextComponent;
        this.id = id;
    }

    /**
     * Keeps no state between calls. The same provider returns a new BillingManager or a new view
     * model each time; only the fetched inputs may be shared, depending on how the app component's
     * providers cache.
     */
    @Override
    public final Object get() {
        int arity = this.arity;
        int id = this.id;
        AppComponent singletonComponent = this.singletonComponent;
        GeneratedComponent contextComponent = this.contextComponent;
        // arity 0 selects activity bindings, anything else the view models
        switch (arity) {
            case 0:
                {
                    Object result;
                    // Only ids 0 and 1 are valid in this branch; id 2 with arity 0, for example,
                    // reaches the AssertionError carrying 2.
                    if (id != 0) {
                        if (id != 1) {
                            throw new AssertionError(id);
                        }
                        // The raw Activity given to ActivityComponent's constructor; no new object
                        // is made for id 1.
                        result = ((ActivityComponent) contextComponent).activity;
                        try {
                            // The cast result goes back into an Object variable, so the cast
                            // serves only as a type check. A plain Activity throws
                            // ClassCastException, which is rethrown as IllegalStateException with
                            // the activity in the message.
                            result = (FragmentActivity) result;
                        } catch (ClassCastException e) {
                            String message = "Expected activity to be a FragmentActivity: " + result;
                            throw new IllegalStateException(message, e);
                        }
                        // A null activity passes the cast above, so this is where it is rejected:
                        // Dagger's check throws NullPointerException rather than returning null
                        // from a non-nullable binding.
                        Preconditions.checkNotNullFromProvides(result);
                    } else {
                        // Reads the activity through contentProvider, not the raw field, so the
                        // type and null checks of id 1 run first. The SingleCheck wrapper then
                        // reuses their result on later calls.
                        FragmentActivity activity = (FragmentActivity) ((ActivityComponent) contextComponent).contentProvider.get();
                        // The other two inputs come from the app component, not the activity.
                        // Whether they are shared across activities depends on how those providers
                        // cache.
                        PurchaseHandler purchaseStore = (PurchaseHandler) singletonComponent.purchaseStoreProvider.get();
                        ValueBox<Boolean> questionRepository = (ValueBox<Boolean>) singletonComponent.questionRepositoryProvider.get();
                        // A new BillingManager is constructed each time this branch runs; only the
                        // caller's wrapper limits it to one per component.
                        result = new BillingManager(activity, purchaseStore, questionRepository);
                    }
                    return result;
                }
            default:
                {
                    // View model branch. Each case assigns viewModel and breaks to the single
                    // return below. Every class built here is assigned to ViewModel, which
                    // includes EventStore and VehicleVideoDownloader.
                    ViewModel viewModel;
                    switch (id) {
                        // No-argument constructor; reportRepo is injected as a field afterwards,
                        // so it is still null while the constructor and any initializer code run.
                        case 0:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                AccidentReportViewModel accidentReportViewModel = new AccidentReportViewModel();
                                viewModel = accidentReportViewModel;
                                accidentReportViewModel.reportRepo = (ReportRepo) viewModelComponent.singletonComponent.reportRepoProvider.get();
                                break;
                            }
                        // Cases 1 to 7 use constructor injection only and never touch
                        // contextComponent, so they work with any component type.
                        case 1:
                            {
                                ArticleRepo articleRepo = (ArticleRepo) singletonComponent.articleRepoProvider.get();
                                viewModel = new BlogViewModel(articleRepo);
                                break;
                            }
                        case 2:
                            {
                                BreakdownManager breakdownManager = (BreakdownManager) singletonComponent.breakdownManagerProvider.get();
                                viewModel = new BreakdownViewModel(breakdownManager);
                                break;
                            }
                        case 3:
                            {
                                // ObriNoViewModel takes the content stack manager first and the
                                // breakdown manager second. Case 19 passes the same pair to
                                // HomeViewModel in that order too, though it fetches them the
                                // other way round.
                                ContentStackManager contentStackManager = (ContentStackManager) singletonComponent.contentStackManagerProvider.get();
                                BreakdownManager breakdownManager = (BreakdownManager) singletonComponent.breakdownManagerProvider.get();
                                viewModel = new ObriNoViewModel(contentStackManager, breakdownManager);
                                break;
                            }
                        case 4:
                            {
                                ReportRepo reportRepo = (ReportRepo) singletonComponent.reportRepoProvider.get();
                                viewModel = new ChecklistAccidentReportFragmentViewModel(reportRepo);
                                break;
                            }
                        case 5:
                            {
                                NetworkFunctions networkFunctions = (NetworkFunctions) singletonComponent.networkFunctionsProvider.get();
                                viewModel = new ContactUsViewModel(networkFunctions);
                                break;
                            }
                        case 6:
                            {
                                // Cases 6, 7, 13, 16 and 23 each build a different view model over
                                // the single HazardRepo input.
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                viewModel = new HazardViewModel(hazardRepo);
                                break;
                            }
                        case 7:
                            {
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                viewModel = new ExamHazardHostFragmentViewModel(hazardRepo);
                                break;
                            }
                        case 8:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                RateUsManager rateUsManager = (RateUsManager) singletonComponent.rateUsManagerProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                viewModel = new ExamTestFragmentViewModel(questionRepo, rateUsManager, analyticsLogger);
                                Preference vehicleTypeState = (Preference) viewModelComponent.singletonComponent.vehicleTypeStateProvider.get();
                                break;
                            }
                        case 9:
                            // A new BreakdownRepo is built for each FillBreakdownViewModel instead
                            // of being taken from the graph, so two such view models never share
                            // one. The BreakdownManager does come from the app component.
                            viewModel = new FillBreakdownViewModel(new BreakdownRepo(), (BreakdownManager) singletonComponent.breakdownManagerProvider.get());
                            break;
                        case 10:
                            {
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                Preference vehicleTypeState = (Preference) singletonComponent.vehicleTypeStateProvider.get();
                                // The vehicle type preference is a constructor argument here, as
                                // in case 25. Cases 35, 36, 39 and 40 instead set it as a field
                                // after construction.
                                viewModel = new FlaggedQuestionsListFragmentViewModel(questionRepo, vehicleTypeState);
                                break;
                            }
                        case 11:
                            {
                                GuideRepository guideRepository = (GuideRepository) singletonComponent.guideRepositoryProvider.get();
                                // The SavedStateHandle belongs to the ViewModelScopeComponent, so
                                // this case throws ClassCastException when the provider was built
                                // with any other component. Cases 27, 29, 30, 31 and 41 read it
                                // the same way.
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) contextComponent).savedStateHandle;
                                viewModel = new GuideViewModel(guideRepository, savedStateHandle);
                                break;
                            }
                        case 12:
                            {
                                GuideRepository guideRepository = (GuideRepository) singletonComponent.guideRepositoryProvider.get();
                                viewModel = new GuideListViewModel(guideRepository);
                                break;
                            }
                        case 13:
                            {
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                viewModel = new HazardCategoriesFragmentViewModel(hazardRepo);
                                break;
                            }
                        case 14:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                // RemoteConfigRepo is constructed directly, one per view model, as
                                // in cases 28, 30 and 34.
                                RemoteConfigRepo remoteConfigRepo = new RemoteConfigRepo();
                                ClipsViewModel clipsViewModel = new ClipsViewModel(hazardRepo, remoteConfigRepo);
                                viewModel = clipsViewModel;
                                // Field injection after the constructor: videosManager is not yet
                                // set while ClipsViewModel's constructor runs.
                                clipsViewModel.videosManager = (VideosManager) viewModelComponent.singletonComponent.videosManagerProvider.get();
                                break;
                            }
                        case 15:
                            {
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                RateUsManager rateUsManager = (RateUsManager) singletonComponent.rateUsManagerProvider.get();
                                viewModel = new HazardExamResultFragmentViewModel(hazardRepo, rateUsManager);
                                break;
                            }
                        case 16:
                            {
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                viewModel = new HazardIntroductionFragmentViewModel(hazardRepo);
                                break;
                            }
                        case 17:
                            {
                                // The database comes from a method on the app component rather
                                // than from a provider field.
                                AppDatabase database = singletonComponent.appDatabase();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                // EventStore is assigned to ViewModel, so it is created by the
                                // factory like the others, under key 17 in ActivityComponent.
                                viewModel = new EventStore(database, analyticsLogger);
                                break;
                            }
                        case 18:
                            {
                                HistoryRepo historyRepo = (HistoryRepo) singletonComponent.historyRepoProvider.get();
                                viewModel = new HistoryViewModel(historyRepo);
                                break;
                            }
                        case 19:
                            {
                                BreakdownManager breakdownManager = (BreakdownManager) singletonComponent.breakdownManagerProvider.get();
                                ContentStackManager contentStackManager = (ContentStackManager) singletonComponent.contentStackManagerProvider.get();
                                viewModel = new HomeViewModel(contentStackManager, breakdownManager);
                                break;
                            }
                        case 20:
                            {
                                // Cases 20 and 22 fetch the same three inputs in the same order:
                                // intro state, preferences state and analytics logger. Case 22
                                // adds the premium product store and the notification scheduler.
                                Preference introState = (Preference) singletonComponent.introStateProvider.get();
                                Preference preferencesState = (Preference) singletonComponent.preferencesStateProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                viewModel = new IntroViewModel(introState, preferencesState, analyticsLogger);
                                break;
                            }
                        case 21:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                // No-argument constructor. networkFunctions and sessionState are
                                // set only after it returns, so SessionViewModel cannot use them
                                // during construction.
                                SessionViewModel sessionViewModel = new SessionViewModel();
                                viewModel = sessionViewModel;
                                // Field inputs are read through the view model component's own app
                                // component reference. The constructor arguments in these cases
                                // are read through this provider's singletonComponent instead.
                                AppComponent appComponent = viewModelComponent.singletonComponent;
                                sessionViewModel.networkFunctions = (NetworkFunctions) appComponent.networkFunctionsProvider.get();
                                sessionViewModel.sessionState = (Preference) appComponent.sessionStateProvider.get();
                                break;
                            }
                        case 22:
                            {
                                Preference introState = (Preference) singletonComponent.introStateProvider.get();
                                Preference preferencesState = (Preference) singletonComponent.preferencesStateProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                PremiumProductStore premiumProductStore = (PremiumProductStore) singletonComponent.premiumProductStoreProvider.get();
                                NotificationScheduler notificationScheduler = (NotificationScheduler) singletonComponent.notificationSchedulerProvider.get();
                                // NotificationViewModel's constructor takes all five inputs in the
                                // order they were fetched.
                                viewModel = new NotificationViewModel(introState, preferencesState, analyticsLogger, premiumProductStore, notificationScheduler);
                                break;
                            }
                        case 23:
                            {
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                viewModel = new PracticeHazardViewModel(hazardRepo);
                                break;
                            }
                        case 24:
                            {
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                RateUsManager rateUsManager = (RateUsManager) singletonComponent.rateUsManagerProvider.get();
                                viewModel = new PracticeTestViewModel(questionRepo, rateUsManager);
                                break;
                            }
                        case 25:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                Preference vehicleTypeState = (Preference) singletonComponent.vehicleTypeStateProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                SmartStudyViewModel smartStudyViewModel = new SmartStudyViewModel(questionRepo, vehicleTypeState, analyticsLogger);
                                viewModel = smartStudyViewModel;
                                smartStudyViewModel.videosManager = (VideosManager) viewModelComponent.singletonComponent.videosManagerProvider.get();
                                break;
                            }
                        case 26:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                BreakdownManager breakdownManager = (BreakdownManager) singletonComponent.breakdownManagerProvider.get();
                                // The breakdown manager goes through the constructor, but the
                                // RateUsManager is assigned only afterwards, so the constructor
                                // cannot see it.
                                RateUsDialogFragmentViewModel rateUsViewModel = new RateUsDialogFragmentViewModel(breakdownManager);
                                viewModel = rateUsViewModel;
                                rateUsViewModel.rateUsManager = (RateUsManager) viewModelComponent.singletonComponent.rateUsManagerProvider.get();
                                break;
                            }
                        case 27:
                            {
                                EldaTixRepository eldaTixRepository = (EldaTixRepository) singletonComponent.eldaTixRepositoryProvider.get();
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) contextComponent).savedStateHandle;
                                viewModel = new RoadSignDetailsViewModel(eldaTixRepository, savedStateHandle);
                                break;
                            }
                        case 28:
                            {
                                EldaTixRepository eldaTixRepository = (EldaTixRepository) singletonComponent.eldaTixRepositoryProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                RemoteConfigRepo remoteConfigRepo = new RemoteConfigRepo();
                                PremiumProductStore premiumProductStore = (PremiumProductStore) singletonComponent.premiumProductStoreProvider.get();
                                viewModel = new EldaTixViewModel(eldaTixRepository, analyticsLogger, remoteConfigRepo, premiumProductStore);
                                break;
                            }
                        case 29:
                            {
                                DatabaseHolder databaseHolder = (DatabaseHolder) singletonComponent.databaseHolderProvider.get();
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) contextComponent).savedStateHandle;
                                viewModel = new RulesSubtopicViewModel(databaseHolder, savedStateHandle);
                                break;
                            }
                        case 30:
                            {
                                DatabaseHolder databaseHolder = (DatabaseHolder) singletonComponent.databaseHolderProvider.get();
                                RemoteConfigRepo remoteConfigRepo = new RemoteConfigRepo();
                                PremiumProductStore premiumProductStore = (PremiumProductStore) singletonComponent.premiumProductStoreProvider.get();
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) contextComponent).savedStateHandle;
                                // The SavedStateHandle is a plain field read, so reading it after
                                // the other three inputs has no effect on them.
                                viewModel = new RulesTopicsByTypeViewModel(databaseHolder, remoteConfigRepo, premiumProductStore, savedStateHandle);
                                break;
                            }
                        case 31:
                            {
                                DatabaseHolder databaseHolder = (DatabaseHolder) singletonComponent.databaseHolderProvider.get();
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) contextComponent).savedStateHandle;
                                // Cases 29 and 31 take the same two inputs, the DatabaseHolder and
                                // the SavedStateHandle, for different view models.
                                viewModel = new RulesViewModel(databaseHolder, savedStateHandle);
                                break;
                            }
                        case 32:
                            {
                                ContentStackManager contentStackManager = (ContentStackManager) singletonComponent.contentStackManagerProvider.get();
                                viewModel = new SideMenuViewModel(contentStackManager);
                                break;
                            }
                        case 33:
                            {
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                // Needs only the question repository. Cases 8, 10, 24, 25, 35, 37,
                                // 39 and 40 also fetch that repository.
                                viewModel = new QuestionViewModel(questionRepo);
                                break;
                            }
                        case 34:
                            // Takes no component-specific input: the RemoteConfigRepo is new and
                            // the logger comes from the app component, so no cast of
                            // contextComponent is needed.
                            viewModel = new SplashViewModel(new RemoteConfigRepo(),
                                    (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get());
                            break;
                        case 35:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                // VehicleVideoDownloader is built here as a view model from the
                                // question repository. Its videosManager and selectedVehicleType
                                // are set afterwards from the same app component reference.
                                VehicleVideoDownloader videoDownloader = new VehicleVideoDownloader(questionRepo);
                                viewModel = videoDownloader;
                                AppComponent appComponent = viewModelComponent.singletonComponent;
                                videoDownloader.videosManager = (VideosManager) appComponent.videosManagerProvider.get();
                                videoDownloader.selectedVehicleType = (Preference) appComponent.vehicleTypeStateProvider.get();
                                break;
                            }
                        case 36:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                HazardRepo hazardRepo = (HazardRepo) singletonComponent.hazardRepoProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                // Same field pattern as case 35, but with a hazard repository and
                                // a logger in the constructor.
                                ExamVideosViewModel examVideosViewModel = new ExamVideosViewModel(hazardRepo, analyticsLogger);
                                viewModel = examVideosViewModel;
                                AppComponent appComponent = viewModelComponent.singletonComponent;
                                examVideosViewModel.videosManager = (VideosManager) appComponent.videosManagerProvider.get();
                                examVideosViewModel.selectedVehicleType = (Preference) appComponent.vehicleTypeStateProvider.get();
                                break;
                            }
                        case 37:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                AnalyticsLogger analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                                SmartStudySessionViewModel sessionViewModel = new SmartStudySessionViewModel(questionRepo, analyticsLogger);
                                viewModel = sessionViewModel;
                                // selectedTopicState is a plain Kotlin property, set through its setter
                                sessionViewModel.setSelectedTopicState((Preference) viewModelComponent.singletonComponent.vehicleTypeStateProvider.get());
                                break;
                            }
                        case 38:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                NetworkFunctions networkFunctions = (NetworkFunctions) singletonComponent.networkFunctionsProvider.get();
                                TestDateViewModel testDateViewModel = new TestDateViewModel(networkFunctions);
                                viewModel = testDateViewModel;
                                // The date range preference arrives only after construction, from
                                // testDateRangeProvider, which no other case here reads.
                                testDateViewModel.sentTestDateRange = (Preference) viewModelComponent.singletonComponent.testDateRangeProvider.get();
                                break;
                            }
                        case 39:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                TestOptionsFragmentViewModel testOptionsViewModel = new TestOptionsFragmentViewModel(questionRepo);
                                viewModel = testOptionsViewModel;
                                // A single constructor input; the vehicle type preference follows
                                // as a field, as in cases 35, 36 and 40.
                                testOptionsViewModel.selectedVehicleType = (Preference) viewModelComponent.singletonComponent.vehicleTypeStateProvider.get();
                                break;
                            }
                        case 40:
                            {
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                QuestionRepo questionRepo = (QuestionRepo) singletonComponent.questionRepoProvider.get();
                                RateUsManager rateUsManager = (RateUsManager) singletonComponent.rateUsManagerProvider.get();
                                // Two constructor inputs and four fields. All four fields are
                                // assigned after construction, so none of them is available to the
                                // constructor.
                                TestResultsFragmentViewModel model = new TestResultsFragmentViewModel(questionRepo, rateUsManager);
                                viewModel = model;
                                AppComponent appComponent = viewModelComponent.singletonComponent;
                                model.selectedVehicleType = (Preference) appComponent.vehicleTypeStateProvider.get();
                                model.smartStudyInitial = (Preference) appComponent.smartStudyInitialProvider.get();
                                model.isSmartStudyActive = (Preference) appComponent.smartStudyActiveProvider.get();
                                model.notificationManager = (NotificationFactory) appComponent.notificationFactoryProvider.get();
                                break;
                            }
                        case 41:
                            {
                                // The theory tutor's clips, over the database the video screen
                                // marks them viewed in (DatabaseHolder's), so the list follows it.
                                ViewModelScopeComponent viewModelComponent = (ViewModelScopeComponent) contextComponent;
                                // A new TheoryTutorRepository is created for each view model; only
                                // the DatabaseHolder itself comes from the app component.
                                DatabaseHolder holder = (DatabaseHolder) singletonComponent.databaseHolderProvider.get();
                                TheoryTutorTopicViewModel model = new TheoryTutorTopicViewModel(
                                        new TheoryTutorRepository(holder.database), viewModelComponent.savedStateHandle);
                                model.videosManager = (VideosManager) singletonComponent.videosManagerProvider.get();
                                viewModel = model;
                                break;
                            }
                        // An id above 41 throws. A new view model needs a case here, a key in
                        // ActivityComponent and an expected size one larger there.
                        default:
                            throw new AssertionError(id);
                    }
                    // Reached only through a case's break; the default case throws before it.
                    return viewModel;
                }
        }
    }
}
