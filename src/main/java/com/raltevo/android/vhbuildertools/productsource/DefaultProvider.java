/*
 * Interface whose only member, DEFAULT, is the DefaultHolder singleton.
 */
package com.raltevo.android.vhbuildertools.productsource;

public interface DefaultProvider {

    DefaultHolder DEFAULT = DefaultHolder.INSTANCE;
}
