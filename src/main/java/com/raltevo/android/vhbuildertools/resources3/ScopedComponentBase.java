package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.entrypoints.AppEntryPoints;
import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.managers.RetainedComponentManager;
import com.raltevo.android.vhbuildertools.managers.ServiceComponentManager;

/**
 * Singleton-scope base exposing the entry points the retained and service component managers build
 * from, plus ScopeMarker.
 */
public abstract class ScopedComponentBase implements AppEntryPoints.SingletonEntryPoint, RetainedComponentManager.BuilderEntryPoint, ServiceComponentManager.BuilderEntryPoint, InjectedComponent, ScopeMarker {
}
