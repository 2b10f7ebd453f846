/*
 * Service-scoped component built for one Service; it keeps the app component reference and
 * inherits the messaging service injector contract from ServiceComponentBase.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.app.Service;

public final class ServiceComponent extends ServiceComponentBase {

    public final AppComponent2 singletonCtx;

    public ServiceComponent(AppComponent2 appComponent, Service service, int i) {
        this(appComponent, service);
    }

    private ServiceComponent(AppComponent2 appComponent, Service service) {
        this.singletonCtx = appComponent;
    }
}
