/*
 * Sits between the app component and each ActivityComponent. It hands out activity component
 * builders seeded with the app component and itself. It also exposes a lifecycle object that a
 * DoubleCheck provider creates once per instance of this component.
 */
package app.di;

import javax.inject.Provider;

import builders.ActivityComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponent selfComponent = this;

    public final AppComponent singletonComponent;

    public final Provider serviceProvider;

    public ActivityRetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // ServiceProvider makes a new RetainedLifecycleImpl on each get. The DoubleCheck wrapper
        // keeps the first one, so getActivityRetainedLifecycle returns the same object on every
        // call.
        this.serviceProvider = DoubleCheck.provider(new ServiceProvider());
    }

    // ActivityComponentManager's entry point: the activity's component is built under this one.
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    // Read by ActivityRetainedComponentManager when the retained scope ends, to dispatch onCleared.
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because ServiceProvider returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
