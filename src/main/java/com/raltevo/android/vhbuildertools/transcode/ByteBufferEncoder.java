/*
 * Follows a gif drawable's state and frame loader to its decoder's raw data buffer. It copies
 * every byte up to that buffer's limit into a new array and wraps the array as a byte-array
 * resource.
 */
package com.raltevo.android.vhbuildertools.transcode;

import com.raltevo.android.vhbuildertools.bytes.BytesResource;
import com.raltevo.android.vhbuildertools.engine.Resource;
import com.raltevo.android.vhbuildertools.gif.GifDrawable;
import com.raltevo.android.vhbuildertools.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.raltevo.android.vhbuildertools.util.ByteBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Converts gif drawable resources into byte array resources holding the decoder's raw data.
 */
public class ByteBufferEncoder implements ResourceTransformer {

    @Override
    public final Resource transcode(
            Resource toTranscode, Options options) {
        GifDrawable drawable = (GifDrawable) toTranscode.get();
        // The cast needs the frame loader's decoder to be a StandardGifDecoder, or it throws
        // ClassCastException. The read-only duplicate has its own position, so reading it leaves
        // the decoder's buffer position unchanged.
        ByteBuffer buffer = ((StandardGifDecoder) drawable.state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtil.bufferRef;

        ByteBufferUtil.SafeArray optimized;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            optimized = new ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            optimized = null;
        }

        byte[] data;

        if (optimized != null && optimized.offset == 0 && optimized.limit == optimized.data.length) {
            data = buffer.array();
        } else {
            ByteBuffer readOnlyCopy = buffer.asReadOnlyBuffer();
            // Position is reset to 0 before get, so the copy covers the whole buffer up to its
            // limit; a limit of 500 gives 500 bytes whatever the current position was.
            data = new byte[readOnlyCopy.limit()];
            ((Buffer)readOnlyCopy).position(0);
            readOnlyCopy.get(data);
        }

        return new BytesResource(data);
    }

}
