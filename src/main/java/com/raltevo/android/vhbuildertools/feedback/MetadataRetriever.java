/*
 * Lets a MediaMetadataRetriever be closed as a resource, with close calling release on the
 * retriever.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MetadataRetriever extends MediaMetadataRetriever {
    @Override
    public final void close() throws IOException {
        super.release();
    }
}
