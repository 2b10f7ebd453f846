/*
 * Resolves a Uri to a File through the Uri's "_data" column. handles accepts a model when
 * MediaStoreUtil.isMediaStoreUri says it is a MediaStore Uri. buildLoadData keys the load on the
 * Uri and creates a LocalUriFetcher for it. The fetcher queries the ContentResolver synchronously
 * inside loadData and reports either a File or a FileNotFoundException through the callback.
 * UriFileLoaderFactory builds a loader from the Context it stores.
 */
package com.raltevo.android.vhbuildertools.modelloader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.core.Priority;
import com.raltevo.android.vhbuildertools.fetcher.DataCallback;
import com.raltevo.android.vhbuildertools.fetcher.DataFetcher;
import com.raltevo.android.vhbuildertools.key.ObjectKey;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.raltevo.android.vhbuildertools.mediastore.MediaStoreUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A model loader that resolves a {@link Uri} to the {@link File} stored in its "_data" column.
 */
public final class UriFileLoader implements ModelLoader {
    /**
     * Used only to reach the ContentResolver when a fetcher is created.
     */
    public final Context appContext;

    public UriFileLoader(Context context) {
        this.appContext = context;
    }

    @Override
    public boolean handles(Object uri) {
        // The model is cast to Uri, so a model of any other type throws ClassCastException.
        return MediaStoreUtil.isMediaStoreUri((Uri) uri);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // No alternate keys are given, so the two-argument LoadData constructor supplies an empty
        // list.
        return new LoadData(new ObjectKey(uri), new LocalUriFetcher(appContext, uri));
    }

    public static class LocalUriFetcher implements DataFetcher {
        /**
         * Only the "_data" column is requested, since the file path is all the fetcher reads.
         */
        public static final String[] projection = { "_data" };
        public final Context context;
        public final Uri uri;

        public LocalUriFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public final void loadData(Priority priority, DataCallback callback) {
            // ContentResolver.query can return null, for example when no provider answers for the
            // Uri. That case skips straight to the failure check.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            String path = null;
            if (cursor != null) {
                // The finally block closes the cursor even when getColumnIndexOrThrow throws
                // because the column is absent.
                try {
                    // An empty result makes moveToFirst return false, which leaves path null. Only
                    // the first row is read.
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndexOrThrow("_data");
                        path = cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
            // TextUtils.isEmpty is true for both null and "", so a missing row, a null cursor or a
            // blank column all end in onLoadFailed.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
                // Returning here ensures onDataReady is never called after a failure.
                return;
            }
            // The File only wraps the path string; whether the file exists is not checked.
            File file = new File(path);
            callback.onDataReady(file);
        }

        /**
         * The cursor is already closed inside loadData, so nothing is left to release.
         */
        @Override
        public final void cleanup() {
            // Do nothing.
        }

        /**
         * loadData finishes its work before returning, so there is no running load left to stop.
         */
        @Override
        public final void cancel() {
            // Do nothing.
        }

        @Override
        public final Class<File> getDataClass() {
            // This matches the File object that loadData passes to onDataReady.
            return File.class;
        }

        @Override
        public final DataSource getDataSource() {
            // The path comes from the device's own content provider, so the data is reported as
            // local.
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for producing {@link File}s from {@link Uri}s.
     */
    public static final class UriFileLoaderFactory implements ModelLoaderFactory {

        public final Context context;

        public UriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // The multi-factory argument is not used; each call returns a new loader bound to the
            // stored Context.
            return new UriFileLoader(context);
        }

    }
}
