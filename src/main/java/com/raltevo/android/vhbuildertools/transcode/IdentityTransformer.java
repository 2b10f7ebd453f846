/*
 * Pass-through transcoder: transcode returns its input unchanged, and one shared static instance
 * can be reused wherever such a transcoder is needed.
 */
package com.raltevo.android.vhbuildertools.transcode;

import com.raltevo.android.vhbuildertools.engine.Resource;
import com.bumptech.glide.load.Options;

public class IdentityTransformer implements ResourceTransformer {

    public static final IdentityTransformer instance = new IdentityTransformer();

    /** Returns the given resource unchanged. */
    @Override
    public final Resource transcode(Resource resource,
          Options options) {
        return resource;
    }
}
