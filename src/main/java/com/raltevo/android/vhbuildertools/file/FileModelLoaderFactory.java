/*
 * A decoder that turns a source, cast to File, into a FileDataFetcher holding that file. Width,
 * height and options are ignored.
 */
package com.raltevo.android.vhbuildertools.file;

import com.raltevo.android.vhbuildertools.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

/**
 * Decodes a file into a resource that wraps the same file.
 */
public class FileModelLoaderFactory implements ResourceDecoder {

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        File file = (File) source;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // The cast throws ClassCastException for a non-File source. Otherwise every source is
        // accepted.
        File file = (File) source;
        return true;
    }
}
