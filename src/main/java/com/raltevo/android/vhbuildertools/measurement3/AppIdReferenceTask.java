/*
 * Reads one setting for the current app id and hands it to a waiting caller through the shared
 * AtomicReference, which is also the monitor that caller waits on.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import java.util.concurrent.atomic.AtomicReference;

public final class AppIdReferenceTask implements Runnable {
    public final AtomicReference result;
    public final EventDispatcher service;

    public AppIdReferenceTask(EventDispatcher eventDispatcher, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.service = eventDispatcher;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                ServiceCoordinator serviceCoordinator = this.service.serviceCoordinator;
                atomicReference.set(serviceCoordinator.settings.getValue(serviceCoordinator.getAppMetadata().getAppId(), Config.REFERENCE_SETTING));
            } finally {
                // Notifying in finally wakes the waiter even if the lookup throws, in which case
                // the reference keeps its earlier value.
                this.result.notify();
            }
        }
    }
}
