/*
 * Hilt builder for the activity component. It keeps the two shared components, takes the Activity
 * through activity(), and build() creates an ActivityContext from all three. activity() must be
 * called before build(), which fails when no activity has been set.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentPair implements ActivityComponentBuilder {

    public final AppComponent2 appComponent;

    public final ApplicationComponent2 retainedComponent;

    public Activity activity;

    private ComponentPair(AppComponent2 component1, ApplicationComponent2 component2) {
        this.appComponent = component1;
        this.retainedComponent = component2;
    }

    public ComponentPair(AppComponent2 component1, ApplicationComponent2 component2, int flags) {
        this(component1, component2);
    }

    @Override
    public ComponentPair activity(Activity activity) {
        // Rejects null right away rather than at build time, and returns this so calls can be
        // chained.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityContext(appComponent, retainedComponent, activity, 0);
    }
}
