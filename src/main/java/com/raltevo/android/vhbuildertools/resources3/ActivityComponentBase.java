package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.components.RetainedComponent;
import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.managers.ActivityComponentManager;
import com.raltevo.android.vhbuildertools.managers.RetainedComponentManager;

/**
 * Retained component base that gathers the builder and lifecycle entry points needed by the
 * activity and retained component managers; it declares nothing itself.
 */
public abstract class ActivityComponentBase implements RetainedComponent, ActivityComponentManager.BuilderEntryPoint, RetainedComponentManager.LifecycleEntryPoint, InjectedComponent {
}
