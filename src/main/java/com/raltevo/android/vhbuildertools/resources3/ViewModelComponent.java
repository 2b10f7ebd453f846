/*
 * Builds fragment-scoped components. It carries the app, retained and activity components and
 * takes the Fragment through fragment, and build returns a new FragmentComponent over all four.
 */
package com.raltevo.android.vhbuildertools.resources3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponent implements FragmentComponentBuilder {

    public Fragment fragment;


    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public final ActivityContext activityContext;

    public ViewModelComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, int i) {
        this(appComponent, applicationComponent2, activityContext);
    }

    private ViewModelComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
        this.activityContext = activityContext;
    }

    @Override
    public ViewModelComponent fragment(Fragment fragment) {
        // A null fragment fails here with NullPointerException instead of at build; returning this
        // allows chaining.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // If fragment was never set, build throws IllegalStateException naming Fragment, so the
        // setter must be called first.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonCtx, singletonComponent, activityContext, fragment, 0);
    }
}
