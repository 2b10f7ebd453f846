/*
 * Holds the bitmap pool and an optional array pool for GIF decoding; GifDrawableResource.k() casts
 * a decoder's provider to this type to hand bitmaps and arrays back to these pools.
 */
package com.raltevo.android.vhbuildertools.pc;

public final class GifBitmapProvider implements com.raltevo.android.vhbuildertools.zb.a {
    public final com.raltevo.android.vhbuildertools.fc.d bitmapPool;
    public final com.raltevo.android.vhbuildertools.fc.b arrayPool;

    /**
     * With no array pool, GifDrawableResource.k() skips returning the decoder's arrays.
     */
    public GifBitmapProvider(com.raltevo.android.vhbuildertools.fc.d bitmapPool) {
        this(bitmapPool, null /* arrayPool */);
    }

    public GifBitmapProvider(com.raltevo.android.vhbuildertools.fc.d bitmapPool,
            com.raltevo.android.vhbuildertools.fc.b arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

}
