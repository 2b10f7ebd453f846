/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.raltevo.android.vhbuildertools.marker;

public interface RemoteConfigService {
}
