/*
 * Immutable pair of the session service and session settings, held under the DependencyHolder
 * marker so both travel as one object.
 */
package com.raltevo.android.vhbuildertools.session2;

import com.raltevo.android.vhbuildertools.service.SessionService;
import com.raltevo.android.vhbuildertools.settings.SessionSettings;

public final class SessionDependencies implements DependencyHolder {
    public final SessionService service;
    public final SessionSettings settings;

    public SessionDependencies(SessionService service, SessionSettings settings) {
        this.service = service;
        this.settings = settings;
    }
}
