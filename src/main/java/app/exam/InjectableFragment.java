/*
 * Base fragment that wires Hilt field injection for three screens, chosen by the mode fixed at
 * construction: mode 0 fills a StartHazardExamFragment, mode 1 a StartExamFragment, and any other
 * mode a PracticeTopicsFragment. On attach it builds a component-aware context wrapper once and
 * then injects, with a flag keeping injection to one run per instance. The component manager is
 * created lazily under lock, and generatedComponent, getContext and onGetLayoutInflater all go
 * through that manager or the wrapper. A subclass must pass the mode that matches its own class,
 * because injectFragment casts this accordingly.
 */
package app.exam;

import app.analytics.AnalyticsLogger;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponent;
import app.di.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.practice.PracticeTopicsInjector;
import com.fredporciuncula.flow.preferences.Preference;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import uk.syroza.ui.common.video.download.AVideoDownloadManagerFragment;
import uk.syroza.ui.hazard.exam.start.StartHazardExamFragment;
import uk.syroza.ui.theory.exam.start.StartExamFragment;
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment;

import vehicle.video.StartExamInjector;

public abstract class InjectableFragment extends AVideoDownloadManagerFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need from the base context and then reused; getContext hands out this wrapper
     * instead of the base context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in the lazy getters sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the framework's get-context fix flag; when true, getContext builds and returns
     * the wrapper even while the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Picks the concrete fragment that injectFragment casts to; apart from that, the branches of
     * every other method are identical.
     */
    public final int mode;
    /**
     * Monitor that guards only the creation of componentManager, not the injected flag.
     */
    public final Object lock = new Object();
    /**
     * Once set, later onAttach calls skip injection, so fields are filled once per fragment
     * instance.
     */
    public boolean injected = false;

    public InjectableFragment(int contentLayoutId, int mode) {
        super(contentLayoutId);
        this.contextAvailable = false;
        this.mode = mode;
    }

    /**
     * The start exam screen passes no mode; it is mode 1.
     */
    public InjectableFragment(int contentLayoutId) {
        this(contentLayoutId, 1);
    }

    /**
     * Idempotent: after the first call componentContext is non-null and later calls do nothing, so
     * contextAvailable is read only once.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContext; used by mode 1.
     */
    public final void ensureContextAlt() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContext; used by modes other than 0 and 1.
     */
    public final void ensureContextDefault() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The unlocked test avoids taking the lock after creation, and the locked retest stops two
     * threads from both creating a manager.
     */
    private final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Same as lazyComponentManager; mode 1 reaches it through componentManagerOf.
     */
    private final FragmentComponentManager lazyComponentManagerAlt() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        int i = this.mode;
        boolean sameContext = true;
        switch (i) {
            case 0:
                super.onAttach(activity);
                // Attaching to a different activity from the one behind an existing wrapper fails
                // checkState with IllegalStateException; a first attach, with no wrapper yet,
                // always passes.
                if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
                    sameContext = false;
                }
                Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // super.onAttach must come first because the wrapper is built from
                // super.getContext(), which the framework sets on attach.
                ensureContext();
                injectFragment();
                return;
            case 1:
                super.onAttach(activity);
                if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
                    sameContext = false;
                }
                Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextAlt();
                injectFragment();
                return;
            default:
                super.onAttach(activity);
                if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
                    sameContext = false;
                }
                Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextDefault();
                injectFragment();
                return;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (this.mode) {
            case 0:
                super.onAttach(context);
                ensureContext();
                injectFragment();
                return;
            case 1:
                super.onAttach(context);
                ensureContextAlt();
                injectFragment();
                return;
            default:
                super.onAttach(context);
                ensureContextDefault();
                injectFragment();
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.mode) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
            default:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater3, this));
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.mode) {
            case 0:
                return componentManagerOf().generatedComponent();
            case 1:
                return componentManagerOf().generatedComponent();
            default:
                return componentManagerOf().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.mode) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Every mode returns the same lazily created manager; the default branch repeats the locked
     * creation inline.
     */
    public final FragmentComponentManager componentManagerOf() {
        switch (this.mode) {
            case 0:
                return lazyComponentManager();
            case 1:
                return lazyComponentManagerAlt();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        try {
                            if (this.componentManager == null) {
                                this.componentManager = createComponentManager();
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                return this.componentManager;
        }
    }

    /**
     * Creates a new manager on every call; go through componentManagerOf so that a fragment keeps
     * only one.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (this.mode) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    @Override
    public final Context getContext() {
        int i = this.mode;
        ContextWrapper contextWrapper = null;
        switch (i) {
            case 0:
                if (super.getContext() != null || this.contextAvailable) {
                    ensureContext();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            case 1:
                if (super.getContext() != null || this.contextAvailable) {
                    ensureContextAlt();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            default:
                if (super.getContext() != null || this.contextAvailable) {
                    ensureContextDefault();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
        }
    }

    /**
     * Returns early once injected is set, so reattaching never overwrites fields; the injector
     * cast and the cast of this must match mode, or a ClassCastException follows.
     */
    public final void injectFragment() {
        AppComponent appComponent;
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                if (this.injected) {
                    return;
                }
                this.injected = true;
                StartExamInjector startExamInjector = (StartExamInjector) generatedComponent();
                // the start exam screen has no members to inject
                StartExamFragment startExamFragment = (StartExamFragment) this;
                // getClass only dereferences the injector, so a null component throws here even
                // though nothing is assigned.
                startExamInjector.getClass();
                return;
            }
            if (this.injected) {
                return;
            }
            this.injected = true;
            PracticeTopicsInjector practiceTopicsInjector = (PracticeTopicsInjector) generatedComponent();
            PracticeTopicsFragment practiceTopicsFragment = (PracticeTopicsFragment) this;
            // All four fields are read from providers on the singleton component reached through
            // the fragment component.
            appComponent = ((FragmentComponent) practiceTopicsInjector).singletonComponent;
            practiceTopicsFragment.selectedVehicleType = (Preference) appComponent.provider34.get();
            practiceTopicsFragment.isPremiumPurchased = (Preference) appComponent.premiumPurchasedProvider.get();
            practiceTopicsFragment.isTrialActive = (Preference) appComponent.smartStudyInitialProvider.get();
            practiceTopicsFragment.analyticsTracker = (AnalyticsLogger) appComponent.provider7.get();
            return;
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Mode 0 injects a single field: the premium flag the hazard exam's start is gated on.
        HazardExamInjector hazardExamInjector = (HazardExamInjector) generatedComponent();
        ((StartHazardExamFragment) this).answerState = (Preference) ((FragmentComponent) hazardExamInjector).singletonComponent.premiumPurchasedProvider.get();
    }
}
