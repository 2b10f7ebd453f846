/*
 * ResultCallback subtype that declares no methods of its own.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public interface ErrorResultCallback extends ResultCallback {
}
