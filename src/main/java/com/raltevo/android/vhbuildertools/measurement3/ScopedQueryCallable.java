/*
 * Callable that, when called, initializes the container's AppMeasurementImpl and returns the
 * service's fetchObject result for the stored origin, name and param.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import java.util.concurrent.Callable;

public final class ScopedQueryCallable implements Callable {
    public final ServiceContainer owner;
    public final String origin;
    public final String name;
    public final String param;

    public ScopedQueryCallable(ServiceContainer container, String origin, String name, String param) {
        this.origin = origin;
        this.name = name;
        this.param = param;
        this.owner = container;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ServiceContainer container = this.owner;
        // ensureInitialized runs before the service field is read, and checkInitialized then
        // verifies that field.
        container.impl.ensureInitialized();
        // The service is read from the owner at call time rather than at construction, so it
        // reflects the state after initialization.
        AppMeasurementService service = this.owner.impl.service;
        AppMeasurementImpl.checkInitialized(service);
        return service.fetchObject(this.origin, this.name, this.param);
    }
}
