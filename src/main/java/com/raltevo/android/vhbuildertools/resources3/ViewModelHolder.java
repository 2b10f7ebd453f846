/*
 * Builder for view-model-scoped components. It holds the app and retained components and takes a
 * SavedStateHandle and a ViewModelLifecycle through two setters in either order. build passes all
 * four to a new ViewModelComponent2, and both setters must run before it.
 */
package com.raltevo.android.vhbuildertools.resources3;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelHolder implements ViewModelComponentBuilder {

    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle lifecycle;

    public ViewModelHolder(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, int i) {
        this(appComponent, applicationComponent2);
    }

    private ViewModelHolder(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
    }

    @Override
    public ViewModelHolder savedStateHandle(SavedStateHandle handle) {
        // Each setter rejects null with NullPointerException and returns this for chaining;
        // calling one twice keeps the last value.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // The checks run in this order, so when both values are missing the IllegalStateException
        // names SavedStateHandle first.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent2(singletonCtx, singletonComponent, savedStateHandle, lifecycle);
    }
}
