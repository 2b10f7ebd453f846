package com.raltevo.android.vhbuildertools.transcode;

import com.raltevo.android.vhbuildertools.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * Converts a resource of one type into a resource of another type.
 */
public interface ResourceTransformer {
    /**
     * Transcodes the given resource; may return null when it cannot be transcoded.
     *
     * @param resource The resource to transcode.
     */
    Resource transcode(Resource resource, Options options);
}
