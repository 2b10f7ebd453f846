/*
 * Concrete Config with no members of its own, returned as Config.DEFAULT.
 */
package com.raltevo.android.vhbuildertools.imageloader;

public final class DefaultConfig implements Config {
}
