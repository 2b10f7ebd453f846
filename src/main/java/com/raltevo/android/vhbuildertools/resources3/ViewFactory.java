/*
 * Builder that takes a View and then makes a ViewComponentRoot from it and the four parent
 * components fixed at construction; view(...) must be called before build().
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

import android.view.View;

public final class ViewFactory implements ViewWithFragmentComponentBuilder {
    public final AppComponent2 appComponent;
    public final FragmentComponent fragmentComponent;
    public final ApplicationComponent2 activityComponent;
    public final ActivityContext viewComponent;
    public View view;

    public ViewFactory(AppComponent2 appComponent, ApplicationComponent2 activityComponent, ActivityContext viewComponent, FragmentComponent fragmentComponent, int defaultsMask) {
        this(appComponent, activityComponent, viewComponent, fragmentComponent);
    }

    private ViewFactory(AppComponent2 appComponent, ApplicationComponent2 activityComponent, ActivityContext viewComponent, FragmentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.viewComponent = viewComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewFactory view(View view) {
        // Null is rejected here with NullPointerException, so build() only sees a missing view if
        // view(...) was never called.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // Throws IllegalStateException when view(...) has not been called.
        Preconditions.checkBuilderRequirement(view, View.class);
        // Each call makes a new root. Setting another view and calling build() again reuses the
        // same four parent components.
        return new ViewComponentRoot(appComponent, activityComponent, viewComponent, fragmentComponent, view, 0);
    }
}
