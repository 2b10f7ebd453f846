/*
 * Runnable that drops the consent client's service interface and then unbinds the client.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class ServiceClearRunnable implements Runnable {
    public final ServiceConnectionHandler owner;

    public ServiceClearRunnable(ServiceConnectionHandler handler) {
        this.owner = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentServiceClient client = this.owner.client;
        // Cleared before unbind, so code that checks serviceInterface sees no connection from here
        // on.
        client.serviceInterface = null;
        client.unbind();
    }
}
