/*
 * Starts the client held by the given connector when the task runs.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class ServiceStartTask implements Runnable {
    public final ServiceConnector service;

    public ServiceStartTask(ServiceConnector connector, boolean enabled) {
        this.service = connector;
    }

    @Override
    public final void run() {
        this.service.client.start();
    }
}
