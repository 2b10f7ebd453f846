package com.raltevo.android.vhbuildertools.resources3;

public final class SingleComponent {

    public final AppComponent appComponent;

    /**
     * The int argument is ignored; only the component is stored.
     */
    public SingleComponent(AppComponent component, int i) {
        this(component);
    }

    private SingleComponent(AppComponent component) {
        this.appComponent = component;
    }
}
