package com.raltevo.android.vhbuildertools.resources3;

import androidx.lifecycle.d0;
import com.raltevo.android.vhbuildertools.builders.ViewModelComponentBuilder;
import com.raltevo.android.vhbuildertools.viewmodel.RetainedLifecycle;

/**
 * View-model component builder; lifecycle and savedStateHandle start null and must be set before
 * they are read.
 */
public final class ViewModelHolder implements ViewModelComponentBuilder {

    public final AppComponent2 singletonCtx;
    public final ApplicationComponent2 singletonComponent;
    public d0 lifecycle;
    public RetainedLifecycle savedStateHandle;

    public ViewModelHolder(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, int i) {
        this(appComponent, applicationComponent2);
    }

    /**
     * Only the parent components are fixed at construction; the other two fields stay mutable.
     */
    private ViewModelHolder(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2) {
        this.singletonCtx = appComponent;
        this.singletonComponent = applicationComponent2;
    }
}
