/*
 * BitmapPool that does no pooling: every get creates a new bitmap and every put recycles the one
 * passed in.
 */
package com.raltevo.android.vhbuildertools.pool3;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public void put(Bitmap bitmap) {
        // The recycled bitmap must not be used after put.
        bitmap.recycle();
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Creates a new bitmap just as get does, so the result is never a reused bitmap.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void clearMemory() {
    }
}
