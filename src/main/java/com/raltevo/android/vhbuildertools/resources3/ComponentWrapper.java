/*
 * Builder for the activity-retained component. It keeps the app component and takes a
 * SavedStateHandleHolder through savedStateHandleHolder, and build combines both into a new
 * ApplicationComponent2, so the holder has to be set before build.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ComponentWrapper implements ActivityRetainedComponentBuilder {

    public final AppComponent2 singletonCtx;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentWrapper(AppComponent2 appComponent, int i) {
        this(appComponent);
    }

    private ComponentWrapper(AppComponent2 appComponent) {
        this.singletonCtx = appComponent;
    }

    @Override
    public ComponentWrapper savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder fails here with NullPointerException, not later at build; returning this
        // allows chained calls.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // If the setter was never called, this throws IllegalStateException naming
        // SavedStateHandleHolder.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ApplicationComponent2(singletonCtx, savedStateHandleHolder, 0);
    }
}
