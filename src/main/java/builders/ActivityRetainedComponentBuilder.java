/*
 * Collects the SavedStateHandleHolder that Hilt's retained component needs and then creates an
 * ActivityRetainedComponent from the application component given at construction.
 * savedStateHandleHolder() must run before build(). build checks that a holder was set, but it
 * creates the component from the application component alone.
 */
package builders;

import app.di.ActivityRetainedComponent;
import app.di.AppComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Hilt's ActivityRetainedCBuilder: ActivityRetainedComponentManager calls it once per activity (kept
 * across configuration changes) with the activity's SavedStateHandleHolder.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // If no holder was set, build throws IllegalStateException, so a caller that skips
        // savedStateHandleHolder fails here.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(singletonComponent);
    }
}
