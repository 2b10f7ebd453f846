/*
 * Base component that gives subclasses access to the config store, measurement service and
 * measurement manager of the AppMeasurementImpl it is built from.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public class ComponentAccessor extends BaseComponent {
    public final AppMeasurementImpl owner;

    public ComponentAccessor(AppMeasurementImpl appMeasurementImpl) {
        // The base component gets the owner's appContext, so accessor and owner share one context.
        super(appMeasurementImpl.appContext);
        this.owner = appMeasurementImpl;
    }

    /**
     * Each getter reads the owner's field at call time, not at construction, and passes it through
     * AppMeasurementImpl.checkInitialized before returning it.
     */
    public final ConfigStore getSettingsStore() {
        ConfigStore configStore = this.owner.configStore;
        AppMeasurementImpl.checkInitialized(configStore);
        return configStore;
    }

    public final AppMeasurementService getAppMeasurementService() {
        AppMeasurementService service = this.owner.service;
        AppMeasurementImpl.checkInitialized(service);
        return service;
    }

    public final AppMeasurementManager getMeasurementManager() {
        AppMeasurementManager appMeasurementManager = this.owner.measurementManager;
        AppMeasurementImpl.checkInitialized(appMeasurementManager);
        return appMeasurementManager;
    }
}
