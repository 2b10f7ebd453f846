/*
 * Wraps a resource as a BitmapDrawableResource using Android Resources, given directly or taken
 * from a Context. Every constructor ends in the Resources constructor, which rejects null.
 */
package com.raltevo.android.vhbuildertools.transcode;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.bitmap.BitmapDrawableResource;
import com.raltevo.android.vhbuildertools.engine.Resource;
import com.bumptech.glide.load.Options;
import com.raltevo.android.vhbuildertools.pool3.BitmapPool;
import com.raltevo.android.vhbuildertools.util.Preconditions;

/** Transcodes resources via {@link BitmapDrawableResource} using the given {@link Resources}. */
public class ResourceTranscoder implements ResourceTransformer {
    public final Resources resources;

    /**
     * The pool argument is not stored; the call goes straight to the Resources constructor.
     */
    @Deprecated
    public ResourceTranscoder(@NonNull Resources resources, BitmapPool bitmapPool) {
        this(resources);
    }

    public ResourceTranscoder(@NonNull Context context) {
        this(context.getResources());
    }

    public ResourceTranscoder(@NonNull Resources resources) {
        // A null Resources fails here at construction, with this message, rather than later inside
        // transcode.
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        // The input resource and the stored Resources go to BitmapDrawableResource.obtain, which
        // builds the result.
        return BitmapDrawableResource.obtain(resources, toTranscode);
    }
}
