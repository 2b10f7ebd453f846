/*
 * Captures a push token from the profiling input map during collection and writes it back into an
 * output map on request.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class PushTokenCollector extends CollectorBase
{
    private String pushToken;
    
    public PushTokenCollector(final long value, final boolean flag, final boolean otherFlag) {
        super(value, flag, otherFlag);
    }
    
    @Override
    public CollectorBase.CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_PUSH_TOKEN;
    }
    
    @Override
    public void collect(final ProfileContext profileContext, final Map<String, String> map) {
        if (map != null) {
            this.pushToken = map.get(ProfileKey.FIREBASE_PUSH_TOKEN.getKey());
        }
    }
    
    @Override
    public void putPushToken(final Map<String, String> map) {
        if (map == null) {
            return;
        }
        map.put(ProfileKey.FIREBASE_PUSH_TOKEN.getValue(), this.pushToken);
    }
}
