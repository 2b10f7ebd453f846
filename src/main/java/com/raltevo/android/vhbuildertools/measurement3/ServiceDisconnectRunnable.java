/*
 * Handles loss of the measurement service connection: if the consent client still holds a service
 * interface, it clears it, logs the component name and rebinds.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.content.ComponentName;

public final class ServiceDisconnectRunnable implements Runnable {
    public final ComponentName componentName;
    public final ServiceConnectionHandler owner;

    public ServiceDisconnectRunnable(ServiceConnectionHandler handler, ComponentName name) {
        this.componentName = name;
        this.owner = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentServiceClient client = this.owner.client;
        client.ensureInitialized();
        // A null interface means the connection was already cleared, so nothing is logged and no
        // rebind starts; a repeated disconnect for the same connection rebinds only once.
        if (client.serviceInterface != null) {
            client.serviceInterface = null;
            client.logger().critical.log(this.componentName, "Disconnected from device MeasurementService");
            client.ensureInitialized();
            client.rebind();
        }
    }
}
