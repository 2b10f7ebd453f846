/*
 * View component for one View outside any fragment, created by ViewComponent.build; it inherits
 * the widget view injector contract from ViewComponentBase.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.view.View;

public final class ViewWithComponent extends ViewComponentBase {

    public ViewWithComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, View view, int i) {
        this(appComponent, applicationComponent2, activityContext, view);
    }

    private ViewWithComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, View view) {
    }
}
