/*
 * Opens one asset path from an AssetManager and passes the result to a DataCallback. Subclasses
 * decide how the asset is opened and closed through openData and closeData. loadData keeps the
 * opened object so a later cleanup can close it, and the source is always reported as LOCAL.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import android.content.res.AssetManager;
import android.util.Log;

import com.raltevo.android.vhbuildertools.loading.Priority;
import com.raltevo.android.vhbuildertools.source.DataSource;

import java.io.IOException;

public abstract class AssetFetcherBase implements DataFetcher {
    /**
     * Set only after openData succeeds, so it stays null when loading failed or never ran, and
     * cleanup then does nothing.
     */
    public Object data;
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcherBase(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void cleanup() {
        Object obj = data;
        if (obj == null) {
            return;
        }
        try {
            closeData(obj);
        } catch (IOException ignored) {
        }
    }

    public abstract void closeData(Object data) throws IOException;

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            Object data = this.openData(this.assetManager, this.assetPath);
            this.data = data;
            callback.onDataReady(data);
        } catch (IOException e) {
            // Level 3 is the debug level, so the failure is logged only when debug logging is on
            // for this tag; onLoadFailed is called either way.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract Object openData(AssetManager assetManager, String path) throws IOException;
}
