/*
 * Abstract base for the activity-retained component: it joins Hilt's ActivityRetainedComponent
 * with the entry points for building activity components and reading the retained lifecycle, both
 * supplied by ApplicationComponent2.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class ActivityComponentBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
