// Stand-in for the ThreatMetrix SDK's connection settings (SDK public API not shipped).
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class TMXProfilingConnections {
    int retryTimes;

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }
}
