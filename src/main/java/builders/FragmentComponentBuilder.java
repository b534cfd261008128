/*
 * Collects the fragment for Hilt's fragment component and then creates a FragmentComponent from
 * the application component and the activity's component, both fixed at construction. fragment()
 * must run first. build checks that it did, creates the component from the two parents alone, and
 * returns a new one on each call.
 */
package builders;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentComponent;

import dagger.internal.Preconditions;

/**
 * Hilt's FragmentCBuilder: FragmentComponentManager calls it with the fragment to build that
 * fragment's component under its activity's component.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment fails here with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonComponent, activityComponent);
    }
}
