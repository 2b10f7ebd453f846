/*
 * Every implementer, FontCache among them, sees DEFAULT_PROVIDER as DefaultProvider.INSTANCE.
 */
package com.raltevo.android.vhbuildertools.x3;

public interface ProviderHolder {
    DefaultProvider DEFAULT_PROVIDER = DefaultProvider.INSTANCE;
}
