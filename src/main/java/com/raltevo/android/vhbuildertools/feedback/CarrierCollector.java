/*
 * Supplies the SIM operator name as the value for the network carrier category.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.telephony.TelephonyManager;

import java.util.Locale;

public class CarrierCollector extends BaseCollector {
    public CarrierCollector(CollectorContext collectorContext, CollectorConfig collectorConfig) {
        super(collectorContext, collectorConfig);
    }

    @Override
    public final Category getType() {
        return Categories.networkCarrier;
    }

    @Override
    public final Object getCarrierName() {
        String str;
        // "phone" is the Context.TELEPHONY_SERVICE name.
        TelephonyManager telephonyManager = (TelephonyManager) ContextProvider.getInstance().getContext().getSystemService("phone");
        if (telephonyManager == null) {
            Logger2.error("TelephonyManager memory is not available");
            // The literal "UNKNOWN" is returned when no TelephonyManager is available or it
            // reports no operator name.
            str = "UNKNOWN";
        } else if (telephonyManager.getSimOperatorName() == null) {
            str = "UNKNOWN";
        } else {
            str = telephonyManager.getSimOperatorName();
        }
        Locale locale = Locale.US;
        Logger2.debug("Collectors > Network carrier : " + str);
        return str;
    }
}
