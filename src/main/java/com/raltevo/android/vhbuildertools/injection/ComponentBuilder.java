/*
 * Plain holder with one public field for each AppComponent2 input except the InjectionModule: a
 * ProviderGraph for the source, plus the navigation, context, session and app modules.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.context.ContextModule;
import com.raltevo.android.vhbuildertools.core.NavigationModule;
import com.raltevo.android.vhbuildertools.modules.AppModule;
import com.raltevo.android.vhbuildertools.modules.SessionModule;

/**
 * Holds the modules an {@link AppComponent2} is created from.
 */
public final class ComponentBuilder {

    /**
     * Fields start null, and nothing in this class assigns or checks them.
     */
    public ProviderGraph graph;
    public NavigationModule adapterHolder;
    public ContextModule contextModule;
    public SessionModule sessionModule;
    public AppModule appModule;

    private ComponentBuilder() {
    }

    public ComponentBuilder(InjectionModule injectionModule) {
        this();
    }
}
