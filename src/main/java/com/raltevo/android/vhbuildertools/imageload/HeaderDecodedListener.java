/*
 * Configures an Android ImageDecoder once the image header is known, using the requested size and
 * the options read in the constructor. The constructor pulls a decode preference, a size strategy,
 * a hardware-config flag and a colour space from the s options. onHeaderDecoded then calls b.o or
 * b.z on the decoder, as resizer.c decides, and calls b.C when the preference is PREFER_RGB_565.
 * It then installs a PartialImageListener and sets a target size scaled by the strategy's factor.
 * When a colour space was requested, it also sets the target colour space.
 */
package com.raltevo.android.vhbuildertools.imageload;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.bc.q;
import com.raltevo.android.vhbuildertools.bc.s;
import com.raltevo.android.vhbuildertools.lc.m;
import com.raltevo.android.vhbuildertools.lc.n;
import com.raltevo.android.vhbuildertools.lc.t;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final com.raltevo.android.vhbuildertools.bc.t colorSpace;
    public final boolean isHardwareConfigSafe;
    public final com.raltevo.android.vhbuildertools.bc.b preference;
    public final int requestedHeight;
    public final int requestedWidth;
    public final m sizeStrategy;
    /**
     * Obtained once per listener; its c answer decides which decoder call is made first.
     */
    public final t resizer = t.a();

    public HeaderDecodedListener(int requestedWidth, int requestedHeight, @NonNull s options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.preference = (com.raltevo.android.vhbuildertools.bc.b) options.c(n.f);
        this.sizeStrategy = (m) options.c(m.f);
        q<Boolean> qVar = n.i;
        // A missing option counts as false, so the Boolean is only unboxed when it is present.
        this.isHardwareConfigSafe = options.c(qVar) != null && ((Boolean) options.c(qVar)).booleanValue();
        this.colorSpace = (com.raltevo.android.vhbuildertools.bc.t) options.c(n.g_3);
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (this.resizer.c(this.requestedWidth, this.requestedHeight, this.isHardwareConfigSafe, false)) {
            com.appsflyer.internal.b.o(decoder);
        } else {
            com.appsflyer.internal.b.z(decoder);
        }
        if (this.preference == com.raltevo.android.vhbuildertools.bc.b.PREFER_RGB_565) {
            com.appsflyer.internal.b.C(decoder);
        }
        decoder.setOnPartialImageListener(new PartialImageListener(this));
        Size size = info.getSize();
        int i = this.requestedWidth;
        // Integer.MIN_VALUE for a dimension means use the source size, each side on its own; e.g.
        // width MIN_VALUE and height 300 on a 1200x800 image ask the strategy for 1200x300.
        if (i == Integer.MIN_VALUE) {
            i = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        float dy = this.sizeStrategy.b(size.getWidth(), size.getHeight(), i, height);
        // Both sides use the same factor, keeping the aspect ratio; e.g. factor 0.5 on 1200x800
        // gives 600x400, each rounded to the nearest int.
        int targetWidth = Math.round(size.getWidth() * dy);
        int targetHeight = Math.round(size.getHeight() * dy);
        // The size getters here have no effect on the result.
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(targetWidth, targetHeight);
        if (this.colorSpace != null) {
            // Below API 28 sRGB is set and the method returns, so Display P3 is only chosen from
            // API 28 up.
            if (Build.VERSION.SDK_INT < 28) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                return;
            }
            // Display P3 needs both the option and a wide-gamut source colour space; a null source
            // colour space falls back to sRGB.
            ColorSpace.Named named = this.colorSpace == com.raltevo.android.vhbuildertools.bc.t.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
            decoder.setTargetColorSpace(ColorSpace.get(named));
        }
    }
}
