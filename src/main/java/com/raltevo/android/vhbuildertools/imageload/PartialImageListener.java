/*
 * Partial-image callback that always returns false; the HeaderDecodedListener passed in is not
 * stored.
 */
package com.raltevo.android.vhbuildertools.imageload;

import android.graphics.ImageDecoder;

public class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public PartialImageListener(HeaderDecodedListener listener) {
    }

    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
