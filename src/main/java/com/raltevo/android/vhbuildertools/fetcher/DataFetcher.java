/*
 * Contract for a source that loads data into a DataCallback, names the data's class and origin,
 * and supports cancel and cleanup.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import com.raltevo.android.vhbuildertools.loading.Priority;
import com.raltevo.android.vhbuildertools.source.DataSource;

public interface DataFetcher {
    void cancel();

    void cleanup();

    Class getDataClass();

    DataSource getDataSource();

    void loadData(Priority priority, DataCallback callback);
}
