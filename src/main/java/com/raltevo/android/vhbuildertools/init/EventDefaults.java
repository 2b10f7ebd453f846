/*
 * Exposes the shared EventDefaultHolder instance as an interface constant.
 */
package com.raltevo.android.vhbuildertools.init;

public interface EventDefaults {
    EventDefaultHolder instance = EventDefaultHolder.instance;
}
