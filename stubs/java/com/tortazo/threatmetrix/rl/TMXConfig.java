// Stand-in for the ThreatMetrix SDK's configuration (SDK public API not shipped): keeps the values
// it is given; nothing is sent anywhere.
package com.tortazo.threatmetrix.rl;

import android.content.Context;

import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;
    TMXProfilingConnections profilingConnections;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnections connections) {
        this.profilingConnections = connections;
        return this;
    }
}
