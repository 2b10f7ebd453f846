/*
 * Hilt builder for the service component. It keeps the app component, takes the Service through
 * service(), and build() creates a ServiceComponent from both. build() fails if service() was
 * never called.
 */
package com.raltevo.android.vhbuildertools.resources3;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class SingleComponent implements ServiceComponentBuilder {

    public final AppComponent2 appComponent;

    public Service service;

    public SingleComponent(AppComponent2 component, int i) {
        this(component);
    }

    private SingleComponent(AppComponent2 component) {
        this.appComponent = component;
    }

    @Override
    public SingleComponent service(Service service) {
        // Null is rejected here, before build runs, and this is returned so calls can be chained.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponent(appComponent, service, 0);
    }
}
