/*
 * Opens a content URI in read mode and returns the whole AssetFileDescriptor, with its offset and
 * length, closing it on cleanup.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;


import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriAssetFileDescriptorFetcher extends UriFetcherBase {
    public UriAssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptorOpenAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // A null descriptor from the resolver becomes a FileNotFoundException naming the URI, so
        // openData never returns null.
        if (assetFileDescriptorOpenAssetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFileDescriptorOpenAssetFileDescriptor;
    }

    /**
     * Expects the object that openData returned; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void closeData(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }
}
