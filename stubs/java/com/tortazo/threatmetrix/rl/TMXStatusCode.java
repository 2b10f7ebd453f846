// Stand-in for the ThreatMetrix SDK's profiling status codes (the SDK's public API classes are not
// in the shipped copy and no registry serves them). Only the codes the app reads.
package com.tortazo.threatmetrix.rl;

public enum TMXStatusCode {
    TMX_OK,
    TMX_ERROR,
    TMX_NetworkTimeout_Error
}
