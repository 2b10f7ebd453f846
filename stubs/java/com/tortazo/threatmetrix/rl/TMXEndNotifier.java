// Stand-in for the ThreatMetrix SDK's profiling-finished callback (SDK public API not shipped).
package com.tortazo.threatmetrix.rl;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
