package com.raltevo.android.vhbuildertools.resources3;

/**
 * View-model component that only keeps references to its parent components; the int constructor
 * argument is ignored.
 */
public final class ViewModelComponent {

    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public final ActivityContext activityContext;

    public ViewModelComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext, int i) {
        this(appComponent, applicationComponent2, activityContext);
    }

    /**
     * Stores the parents as given, with no null check, so later lookups depend on callers passing
     * non-null components.
     */
    private ViewModelComponent(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, ActivityContext activityContext) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
        this.activityContext = activityContext;
    }
}
