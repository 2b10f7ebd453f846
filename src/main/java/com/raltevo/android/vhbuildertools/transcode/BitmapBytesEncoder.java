/*
 * Compresses a bitmap resource into a byte-array resource, by default as JPEG at quality 100, and
 * recycles the source resource once its bytes are captured.
 */
package com.raltevo.android.vhbuildertools.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.bytes.BytesResource;
import com.raltevo.android.vhbuildertools.engine.Resource;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

/**
 * Compresses bitmap resources into byte array resources using {@link
 * android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesEncoder implements ResourceTransformer {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesEncoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTranscode.get();

        // Quality goes straight to Bitmap.compress, which accepts 0 to 100; lossless formats such
        // as PNG ignore it.
        bitmap.compress(format, quality, os);

        // The input is recycled after compressing, so callers must not use toTranscode after this
        // call.
        toTranscode.recycle();

        // toByteArray returns a fresh array holding every byte written by compress.
        return new BytesResource(os.toByteArray());
    }
}
