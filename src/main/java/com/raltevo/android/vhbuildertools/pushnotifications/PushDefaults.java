/*
 * Exposes the shared PushDefaultHolder instance as an interface constant.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

public interface PushDefaults {
    PushDefaultHolder instance = PushDefaultHolder.instance;
}
