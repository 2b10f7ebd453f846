package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.appmodule.AppModule;
import com.raltevo.android.vhbuildertools.modules.ContextModule;

/**
 * Plain holder whose module fields start null and are assigned from outside.
 */
public final class ComponentHolder {

    public ContextModule cacheStore;
    public AppModule requestTracker;

    /**
     * The int argument is ignored and only delegates to the private constructor.
     */
    public ComponentHolder(int i) {
        this();
    }

    private ComponentHolder() {
    }
}
