/*
 * Empty marker interface passed as the action to the SKU dialog composables.
 */
package com.raltevo.android.vhbuildertools.sku2;

public interface SkuAction {
}
