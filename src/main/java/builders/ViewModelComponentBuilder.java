/*
 * Collects a view model's SavedStateHandle and lifecycle and then creates a
 * ViewModelScopeComponent from the application component, the retained component and the handle.
 * It has no constructor arguments, unlike the other builders. Both parent fields are public and
 * are read as they stand when build runs. Both setters must run before build.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.AppComponent;
import app.di.ViewModelScopeComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

/**
 * Hilt's ViewModelCBuilder. ActivityComponent fills in the two parent components; HiltViewModelFactory
 * then passes each new view model's SavedStateHandle and lifecycle and builds its component.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * build reads this field and the next one unchanged, so any parent left unassigned goes into
     * the new component as null.
     */
    public AppComponent singletonComponent;
    public ActivityRetainedComponent activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelScopeComponent build() {
        // A missing value throws IllegalStateException. The lifecycle is only checked and is not
        // passed to the component.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelScopeComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
