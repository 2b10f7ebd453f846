package com.raltevo.android.vhbuildertools.measurement3;

/**
 * Holds a ServiceCoordinator for the ServiceCallbacks interface and declares no methods of its
 * own.
 */
public final class ServiceCoordinatorCallbacks implements ServiceCallbacks {
    public final ServiceCoordinator coordinator;

    public ServiceCoordinatorCallbacks(ServiceCoordinator serviceCoordinator) {
        this.coordinator = serviceCoordinator;
    }
}
