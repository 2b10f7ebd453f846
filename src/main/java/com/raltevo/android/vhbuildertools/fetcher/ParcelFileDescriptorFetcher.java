/*
 * Opens a content URI for reading through a ContentResolver and returns its ParcelFileDescriptor,
 * closing that descriptor on cleanup.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;


import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends UriFetcherBase {
    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptorOpenAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null instead of throwing; that case becomes a
        // FileNotFoundException, so it takes the same failure path as a missing file.
        if (assetFileDescriptorOpenAssetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the inner descriptor is returned; the AssetFileDescriptor's start offset and length
        // are not carried along.
        return assetFileDescriptorOpenAssetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }
}
