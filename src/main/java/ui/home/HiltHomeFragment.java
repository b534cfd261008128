/*
 * Hilt base for the home fragment. It wraps the host context in a component context, creates the
 * FragmentComponentManager lazily and fills four dependencies into the fragment on first attach.
 * Both onAttach overloads call injectIfNeeded before inject. getContext and onGetLayoutInflater
 * hand out the wrapped context so that views inflated here can reach Hilt bindings.
 */
package ui.home;

import app.analytics.AnalyticsLogger;
import app.billing.PremiumProductStore;
import app.di.AppComponent;
import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.fredporciuncula.flow.preferences.Preference;

import uk.syroza.ui.main.home.BaseHomeFragment;
import uk.syroza.ui.main.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by injectIfNeeded and returned by getContext.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when the fragment getContext fix is disabled; getContext then keeps returning the
     * wrapper after detach.
     */
    public boolean contextInitialized = false;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject from running twice across repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // On first attach componentContext is null and the check passes; a retained fragment
        // reattached to another activity fails with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterNonNull = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt context wrapper, so inflated views see this
        // fragment's component.
        return inflaterNonNull.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterNonNull, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // The wrapper is built around the host's own context from super.getContext().
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // fills the home fragment's dependencies from the app component, once
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to the injector type, and this fragment must be a
            // HomeFragment, or a ClassCastException follows.
            HomeFragmentInjector injector = (HomeFragmentInjector) this.generatedComponent();
            BaseHomeFragment fragment = (HomeFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).singletonComponent;
            // Each field is read from a provider on the singleton component.
            fragment.analyticsFunctions = (AnalyticsLogger) appComponent.analyticsProvider.get();
            fragment.contentDao = (PremiumProductStore) appComponent.premiumStoreProvider.get();
            fragment.database = appComponent.dataSource();
            fragment.selectedVehicleType = (Preference) appComponent.answerStateProvider.get();
        }
    }

    // null while detached, unless the context fix is disabled
    @Override
    public final Context getContext() {
        // Before first attach super.getContext() is null and contextInitialized is false, so the
        // method returns null without creating a wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }
}
