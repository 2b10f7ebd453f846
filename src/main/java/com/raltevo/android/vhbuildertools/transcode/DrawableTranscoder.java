/*
 * Inspects the drawable held by the resource. A BitmapDrawable's bitmap is wrapped with the pool
 * into a bitmap resource and handed to the bitmap transcoder. A GifDrawable resource goes
 * unchanged to the second transcoder, and any other drawable yields null.
 */
package com.raltevo.android.vhbuildertools.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.bitmap.BitmapResource;
import com.raltevo.android.vhbuildertools.engine.Resource;
import com.raltevo.android.vhbuildertools.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.raltevo.android.vhbuildertools.pool3.BitmapPool;

/** Transcodes drawables with the bitmap or gif transcoder that matches their type. */
public final class DrawableTranscoder implements ResourceTransformer {
    public final ResourceTransformer bitmapTranscoder;
    public final ResourceTransformer drawableTranscoder;
    /**
     * This pool is passed to BitmapResource.obtain when a BitmapDrawable's bitmap is wrapped.
     */
    public final BitmapPool bitmapPool;

    public DrawableTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTransformer bitmapTranscoder,
            @NonNull ResourceTransformer drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    @Override
    public final Resource transcode(
            Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Wrapping is needed because the bitmap transcoder takes a bitmap resource, not the
            // drawable resource.
            BitmapResource bitmapResource =
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The original drawable resource is forwarded as is, without unwrapping.
            return drawableTranscoder.transcode(toTranscode, options);
        } else {
            // Null marks an unsupported drawable type, such as a ColorDrawable, and callers must
            // handle it.
            return null;
        }
    }
}
