package ui.home;

import app.analytics.AnalyticsLogger;
import app.billing.PremiumProductStore;
import app.di.AppComponent;
import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import util.ViewModelFactories;

import quiz.AnswerState;

import uk.syroza.ui.main.home.BaseHomeFragment;
import uk.syroza.ui.main.home.HomeFragment;

import components.ComponentContextWrapper;
import components.ComponentManager;

import generated.ComponentHolder;

import common.ReviewManagerFactory;

/**
 * Fragment that obtains its dependencies from a lazily built component. Its context is wrapped so
 * that inflated views resolve through that component.
 */
public abstract class HiltHomeFragment extends BaseHomeFragment implements ComponentHolder {
    public ComponentContextWrapper componentContext;

    public volatile ComponentManager componentManager;
    public boolean contextInitialized = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        called = true;
        ComponentContextWrapper componentContext = this.componentContext;
        // Fails if an earlier attach wrapped a different activity, so one instance cannot be
        // reattached to another activity.
        ReviewManagerFactory.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads call inject, and the injected flag turns the second call into a
        // no-op.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterNonNull = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapper context rather than the raw one.
        return inflaterNonNull.cloneInContext(new ComponentContextWrapper(inflaterNonNull, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field makes the manager visible to other threads
        // once built, and the lock ensures only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // contextInitialized records whether the context fix is disabled; getContext reads it.
            this.contextInitialized = ReviewManagerFactory.isGetContextFixDisabled(super.getContext());
        }
    }

    // fills the home fragment's dependencies from the app component, once
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so an exception from a provider is not followed by
            // a retry.
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) this.generatedComponent();
            // Throws ClassCastException unless the concrete instance is a HomeFragment.
            BaseHomeFragment fragment = (HomeFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analyticsFunctions = (AnalyticsLogger) appComponent.analyticsProvider.get();
            fragment.premiumStore = (PremiumProductStore) appComponent.premiumStoreProvider.get();
            fragment.dataSource = appComponent.dataSource();
            fragment.answerState = (AnswerState) appComponent.answerStateProvider.get();
        }
    }

    // null while detached, unless the context fix is disabled
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        // Otherwise returns the wrapper, creating it first if needed.
        injectIfNeeded();
        return componentContext;
    }
}
