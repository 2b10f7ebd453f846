/*
 * Activity-retained component that holds the app component, hands out activity component builders
 * and exposes a single retained lifecycle. getActivityRetainedLifecycle reads componentProvider,
 * and its DoubleCheck wrapper asks SwitchingProvider with id 0 once, so every later call returns
 * the same ActivityRetainedLifecycle. activityComponentBuilder gives both the app component and
 * this component to a new ComponentPair on each call.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent2 extends ActivityComponentBase {

    /**
     * Same object as this; it is handed to ComponentPair so activity components built here refer
     * back to this retained component.
     */
    public final ApplicationComponent2 selfRef = this;

    public final AppComponent2 appContext;

    public final Provider componentProvider;

    public ApplicationComponent2(AppComponent2 appComponent, SavedStateHandleHolder stateHolder, int i) {
        this(appComponent, stateHolder);
    }

    private ApplicationComponent2(AppComponent2 appComponent, SavedStateHandleHolder stateHolder) {
        this.appContext = appComponent;
        // Wrapping in DoubleCheck means the RetainedLifecycle is built at most once per
        // component instance, on first get.
        this.componentProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call, so builder state set for one activity never carries over to
        // another.
        return new ComponentPair(appContext, selfRef, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) componentProvider.get();
    }

    // Builds the binding selected by id; 0 is the only one this component has.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, int id) {
            this.id = id;
        }

        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
            // Any id other than 0 has no binding here, so it throws AssertionError carrying the
            // id; for example, id 1 fails with message 1.
            throw new AssertionError(i);
        }
    }
}
