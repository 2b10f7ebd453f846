package com.landalio.rl;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.io.FileNotFoundException;

/**
 * Thin wrappers around newer platform APIs.
 */
public abstract class PlatformCompat {

    /** Opens the content at the given uri as an image asset file. */
    public static AssetFileDescriptor openAssetFile(ContentResolver contentResolver, Uri uri, Bundle opts) throws FileNotFoundException {
        // Only image MIME types are requested, and the null cancellation signal means the open
        // cannot be cancelled.
        return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    /** Creates a RenderNode named "Compose". */
    public static RenderNode createRenderNode() {
        // The name only labels the node for debugging.
        return new RenderNode("Compose");
    }

    /** Creates a MediaSession with the given tag and extras. */
    public static MediaSession createMediaSession(Context context, String tag, Bundle extras) {
        return new MediaSession(context, tag, extras);
    }

    /** Sets Google Play services as the notification delegate. */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        // Lets the Google Play services package post notifications on this app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /** Fills the canvas with a transparent color using the given blend mode. */
    public static void clearCanvas(Canvas canvas, BlendMode blendMode) {
        // Color 0 is fully transparent, so the result depends entirely on the blend mode, e.g.
        // CLEAR wipes the pixels.
        canvas.drawColor(0, blendMode);
    }

    /** Offsets RenderNode vertically. */
    public static void offsetRenderNodeVertically(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    /** Disables force dark for the view. */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /** Saves the attribute data of the pager's styleable. */
    public static void saveViewPagerAttributes(ViewPager2 pager, Context context, int[] attrs, AttributeSet attrSet, TypedArray typedArray) {
        // Zero for both default style attribute and default style resource means no style defaults
        // are recorded.
        pager.saveAttributeDataForStyleable(context, attrs, attrSet, typedArray, 0, 0);
    }

    /**
     * Returns whether the property value actually changed.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    /** Clears the notification delegate. */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate previously set.
        notificationManager.setNotificationDelegate(null);
    }

    /** Offsets RenderNode horizontally. */
    public static void offsetRenderNodeHorizontally(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
