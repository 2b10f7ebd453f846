/*
 * Adds no fields or methods to ViewComponentRootBase; code outside the class builds it only
 * through the public six-argument constructor, which passes its first five arguments on to the
 * private constructor.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.view.View;

public final class ViewComponentRoot extends ViewComponentRootBase {
    private ViewComponentRoot(AppComponent2 appComponent2, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, FragmentComponent fragmentComponent, View view) {
    }

    public ViewComponentRoot(AppComponent2 appComponent2, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, FragmentComponent fragmentComponent, View view, int i) {
        this(appComponent2, applicationComponent2, activityContext, fragmentComponent, view);
    }
}
