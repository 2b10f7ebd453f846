/*
 * Holds an ApplicationContextModule and a ContextHolder in public mutable fields; the int
 * constructor just delegates to the private empty one.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.appmodule.ContextHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ComponentHolder {

    public ApplicationContextModule cacheStore;
    public ContextHolder requestTracker;

    public ComponentHolder(int i) {
        this();
    }

    private ComponentHolder() {
    }
}
