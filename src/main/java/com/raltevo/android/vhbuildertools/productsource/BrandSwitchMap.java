/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.raltevo.android.vhbuildertools.productsource;

public abstract class BrandSwitchMap {
}
