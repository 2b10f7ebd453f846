/*
 * Holds a single shared DataSourceHolder, created when the class loads and kept in a public final
 * field.
 */
package com.raltevo.android.vhbuildertools.datasource;

public final class DataSourceHolder {
    public static final DataSourceHolder instance = new DataSourceHolder();
}
