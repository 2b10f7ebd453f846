package com.raltevo.android.vhbuildertools.resources3;

public final class ComponentPair {

    public final AppComponent appComponent;

    public final RetainedComponent retainedComponent;

    private ComponentPair(AppComponent component1, RetainedComponent component2) {
        this.appComponent = component1;
        this.retainedComponent = component2;
    }

    /**
     * The int argument is ignored; only the two components are kept.
     */
    public ComponentPair(AppComponent component1, RetainedComponent component2, int flags) {
        this(component1, component2);
    }
}
