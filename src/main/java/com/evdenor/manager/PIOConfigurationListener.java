package com.evdenor.manager;

/**
 * Told once configuration ends: a null exception means the SDK is configured.
 */
public interface PIOConfigurationListener {
    void onSDKConfigured(Exception exception);
}
