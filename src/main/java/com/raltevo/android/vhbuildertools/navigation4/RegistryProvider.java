/*
 * Re-exposes the Registry singleton as an interface constant named INSTANCE.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public interface RegistryProvider {

    Registry INSTANCE = Registry.INSTANCE;
}
