/*
 * Marker interface with no methods, so implementing it adds no behaviour by itself.
 */
package com.raltevo.android.vhbuildertools.datasource;

public interface DataSourceProvider {
}
