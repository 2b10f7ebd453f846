/*
 * Interface constant that hands every implementer the shared Defaults.Instance.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

public interface DefaultsProvider {

    Defaults defaults = Defaults.Instance;
}
