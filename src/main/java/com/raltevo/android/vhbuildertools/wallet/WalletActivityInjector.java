package com.raltevo.android.vhbuildertools.wallet;

/**
 * Marker the activity component implements so the WalletActivity can be injected from it.
 */
public interface WalletActivityInjector {
}
