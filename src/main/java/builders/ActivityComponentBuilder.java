/*
 * Collects the activity for Hilt's activity component and then creates an ActivityComponent from
 * the application component, the activity's retained component and the activity itself. The two
 * parent components are fixed at construction. The activity must be set through activity() before
 * build(), and build() creates a new component on every call.
 */
package builders;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.ActivityRetainedComponent;
import app.di.AppComponent;

import dagger.internal.Preconditions;

/**
 * Hilt's ActivityCBuilder: ActivityComponentManager calls it with the activity to build that
 * activity's component.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with NullPointerException, before build is ever reached.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
    }
}
