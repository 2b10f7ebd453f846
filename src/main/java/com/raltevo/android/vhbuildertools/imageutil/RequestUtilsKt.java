/*
 * Helpers for image requests: a shared options object built entirely from default arguments, a
 * rule that decides from a request's precision whether its result may be animated, and a way to
 * pick a drawable from an explicit drawable, a resource ID or a fallback.
 */
package com.raltevo.android.vhbuildertools.imageutil;

import android.graphics.drawable.Drawable;

import com.raltevo.android.vhbuildertools.request.DefaultRequestOptions;
import com.raltevo.android.vhbuildertools.request.ImageRequest;
import coil.size.Precision;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtilsKt {
    public static final DefaultRequestOptions DEFAULT_REQUEST_OPTIONS = new DefaultRequestOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    public static final boolean shouldAnimate(ImageRequest imageRequest) {
        Precision precision = imageRequest.precision;
        boolean allowed = false;
        // EXACT never animates and INEXACT always does. AUTOMATIC animates only when both field
        // checks below pass, and a null precision throws before any case is reached.
        switch (precision) {
            case EXACT:
                return allowed;
            case INEXACT:
                break;
            case AUTOMATIC:
                if (imageRequest.L.b == null && imageRequest.B instanceof com.raltevo.android.vhbuildertools.ja.b) {
                    break;
                }
                return allowed;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    public static final Drawable resolveDrawable(ImageRequest imageRequest, Drawable drawable, Integer resourceId, Drawable fallback) {
        if (drawable != null) {
            return drawable;
        }
        // Order of precedence: a given drawable wins, and a null ID returns the fallback. An ID of
        // 0 returns null even when a fallback is set. Any other ID must load, or an
        // IllegalStateException is thrown.
        if (resourceId != null) {
            if (resourceId != 0) {
                drawable = com.raltevo.android.vhbuildertools.p.a.a(imageRequest.context, (int) resourceId);
                if (drawable == null) {
                    throw new IllegalStateException(ExpressionHelpers.appendInt((int) resourceId, "Invalid resource ID: ").toString());
                }
            } else {
                drawable = null;
            }
            fallback = drawable;
        }
        return fallback;
    }
}
