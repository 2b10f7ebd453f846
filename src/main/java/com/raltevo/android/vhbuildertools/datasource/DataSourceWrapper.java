/*
 * Data source factory whose createDataSource calls the delegate's createDataSource when a delegate
 * is set, and ignores whatever that call returns. The delegate field is public and mutable, so it
 * can be set or replaced after construction.
 */
package com.raltevo.android.vhbuildertools.datasource;

import androidx.media3.datasource.FileDataSource;

import com.raltevo.android.vhbuildertools.media.DataSource;
import com.raltevo.android.vhbuildertools.media.DataSourceFactory;

public final class DataSourceWrapper implements DataSourceFactory {
    public DataSourceFactory delegate;

    public DataSourceWrapper() {
        new FileDataSource.Factory();
    }

    @Override
    public final DataSource createDataSource() {
        DataSourceFactory factory = this.delegate;
        if (factory != null) {
            factory.createDataSource();
        }
        // No data source is ever handed out from here.
        throw null;
    }
}
