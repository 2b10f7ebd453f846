package com.raltevo.android.vhbuildertools.delivery;

/**
 * Marker the fragment component implements so the DeliveryFragment can be injected from it.
 */
public interface DeliveryFragmentInjector {
}
