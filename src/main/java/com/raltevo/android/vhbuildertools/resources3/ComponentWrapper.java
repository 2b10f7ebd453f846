package com.raltevo.android.vhbuildertools.resources3;

/**
 * Wraps the singleton component; the int constructor argument is ignored.
 */
public final class ComponentWrapper {

    public final AppComponent2 singletonCtx;

    public ComponentWrapper(AppComponent2 appComponent, int i) {
        this(appComponent);
    }

    private ComponentWrapper(AppComponent2 appComponent) {
        this.singletonCtx = appComponent;
    }
}
