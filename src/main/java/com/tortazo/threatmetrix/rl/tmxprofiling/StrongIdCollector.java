/*
 * Builds a hardware-backed key profile from three inputs: the profile key value, the device serial
 * number and a params string. addToMap then copies that profile's entries into the profile map. A
 * hardware key provider that reports itself available takes precedence. KeyStoreHelper is the
 * fallback only when the provider is absent or unavailable.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class StrongIdCollector extends CollectorBase {
    public StrongIdCollector(long hardwareTimeoutMS, boolean collectInstantly, boolean desyncTimeout) {
        super(hardwareTimeoutMS, collectInstantly, desyncTimeout);
    }

    private static final String TAG = Log2.tagOf(StrongIdCollector.class);

    /**
     * Stays null when neither source yields a key. In that case addToMap adds nothing.
     */
    private HardwareKeyInfo hardwareKey = null;

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_STRONG_ID;
    }

    @Override
    public void collect(ProfileContext2 context, Map<String, String> callerInput) {
        // If any required input is missing, collection is skipped and no key is built.
        if (callerInput == null || context.getProviders() == null || context.getDeviceInfo() == null || context.getProfileKey() == null) {
            return;
        }
        // The pieces are joined with no separator. A push token "abc" and status "1" give "abc1";
        // with neither present, params stays empty.
        String params = "";
        if (callerInput.get(ProfileKey.FIREBASE_PUSH_TOKEN.getKey()) != null) {
            params = params.concat(callerInput.get(ProfileKey.FIREBASE_PUSH_TOKEN.getKey()));
        }

        if (context.getExtras() != null) {
            // The extras value must be a String, or the cast throws ClassCastException.
            String strongAuthStatus = (String) context.getExtras().get(ProfileKey.STRONG_AUTH_STATUS.getKey());
            if (strongAuthStatus != null) {
                params = params.concat(strongAuthStatus);
            }
        }

        HardwareKeyProvider provider = context.getProviders().getHardwareKeyProvider();
        if (provider != null && provider.isAvailable()) {
            hardwareKey = provider.createHardwareKey(context.getProfileKey().value, params, context.getDeviceInfo().serialNumber);
        } else if (KeyStoreHelper.isAvailable(context.getDeviceInfo().serialNumber)) {
            hardwareKey = KeyStoreHelper.buildProfile(context.getProfileKey().value, context.getDeviceInfo(), params);
            Log2.Printer.print(TAG, "Hardware key is available");
        }
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null && hardwareKey != null) {
            // Entries from the key's map overwrite existing entries that have the same keys.
            map.putAll(hardwareKey.toMap());
        }
    }
}
