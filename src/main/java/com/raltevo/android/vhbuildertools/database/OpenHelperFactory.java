/*
 * Declares a factory that builds a SqlOpenHelper from an OpenHelperConfiguration.
 */
package com.raltevo.android.vhbuildertools.database;

public interface OpenHelperFactory {
    SqlOpenHelper create(OpenHelperConfiguration configuration);
}
