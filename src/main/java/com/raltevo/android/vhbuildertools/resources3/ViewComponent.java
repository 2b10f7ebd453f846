/*
 * Builder for view components that are not tied to a fragment. It carries the app, retained and
 * activity components and takes the target View through view, and build wraps all four in a new
 * ViewWithComponent.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

import android.view.View;

public final class ViewComponent implements ViewComponentBuilder {

    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public final ActivityContext activityContext;

    public View view;

    public ViewComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, int i) {
        this(appComponent, applicationComponent2, activityContext);
    }

    private ViewComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
        this.activityContext = activityContext;
    }

    @Override
    public ViewComponent view(View view) {
        // A null view fails here with NullPointerException; returning this allows chained calls.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewComponent build() {
        // If view was never set, build throws IllegalStateException naming View, so the setter
        // must come first.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithComponent(singletonCtx, singletonComponent, activityContext, view, 0);
    }
}
