/*
 * Applies consent settings supplied by the developer, with their timestamp, but only when the app
 * metadata has no google app id; otherwise it just logs a debug message.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeveloperConsentTask implements Runnable {
    public final EventDispatcher service;
    public final Bundle params;
    public final long timestamp;

    public DeveloperConsentTask(EventDispatcher eventDispatcher, Bundle bundle, long timestamp) {
        this.service = eventDispatcher;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventDispatcher eventDispatcher = this.service;
        // A null id and an empty id both count as absent, since TextUtils.isEmpty treats them
        // alike.
        if (TextUtils.isEmpty(eventDispatcher.serviceCoordinator.getAppMetadata().getGoogleAppId())) {
            eventDispatcher.applyConsent(this.params, 0, this.timestamp);
        } else {
            eventDispatcher.getLogger().debug.log("Using developer consent only; google app id found");
        }
    }
}
