/*
 * Creates three measurement flags, all defaulting to true, from a factory scoped to the
 * measurement package URI with overrides and defaults applied. The two service safelist flags are
 * kept in static fields.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class MeasurementFlags implements SafelistFlags {
    public static final BooleanFlag storeNullSafelistFlag;
    public static final BooleanFlag storeSafelistFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).withOverrides().withDefaults();
        factory.createFlag("measurement.collection.event_safelist", true);
        storeNullSafelistFlag = factory.createFlag("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.createFlag("measurement.service.store_safelist", true);
    }
}
