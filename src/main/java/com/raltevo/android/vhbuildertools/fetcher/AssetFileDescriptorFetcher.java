/*
 * Asset fetcher whose data is an AssetFileDescriptor: openData calls openFd on the asset path, and
 * closeData closes that descriptor when the base class cleans up.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcherBase {
    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openData(AssetManager assetManager, String assetPath) throws IOException {
        // Any IOException thrown here reaches the base class, which reports it through
        // onLoadFailed.
        return assetManager.openFd(assetPath);
    }

    @Override
    public final void closeData(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }
}
