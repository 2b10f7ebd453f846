package com.raltevo.android.vhbuildertools.orders;

/**
 * Marker the fragment component implements so the OrdersFragment can be injected from it.
 */
public interface OrdersFragmentInjector {
}
