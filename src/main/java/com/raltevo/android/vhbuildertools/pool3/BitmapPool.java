/*
 * Pool contract for getting, returning and trimming reusable bitmaps by size and config.
 */
package com.raltevo.android.vhbuildertools.pool3;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
