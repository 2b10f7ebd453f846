/*
 * Fragment-scoped component created by ViewModelComponent.build. It keeps the app, retained and
 * activity components it was built under. It sends view model factory lookups on to the activity
 * component and creates builders for views that live inside this fragment.
 */
package com.raltevo.android.vhbuildertools.resources3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent extends FragmentComponentBase {

    public final FragmentComponent selfRef = this;

    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public final ActivityContext activityContext;

    public FragmentComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, Fragment fragment, int i) {
        this(appComponent, applicationComponent2, activityContext, fragment);
    }

    private FragmentComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, Fragment fragment) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
        this.activityContext = activityContext;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The fragment uses the activity's internal factory factory, so both scopes resolve view
        // model factories the same way.
        return activityContext.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call returns a new builder that carries all four enclosing components, with selfRef
        // standing for this fragment component.
        return new ViewFactory(singletonCtx, singletonComponent, activityContext, selfRef, 0);
    }
}
