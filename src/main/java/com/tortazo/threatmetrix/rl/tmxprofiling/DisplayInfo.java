package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Captures the default display's metrics and real size once in the constructor through the window
 * service, then answers size and density queries from that snapshot. Reflection only checks that
 * getDefaultDisplay exists; the display itself comes from a direct call. If the method, service or
 * display is unavailable, or the constructor throws, the fields stay unset. The getters then
 * return 0 or the blank DisplayMetrics defaults.
 */
public class DisplayInfo extends ReflectionHelper {

    private static final String LOG_TAG =
            Log2.makeTag(DisplayInfo.class);
    private static final Class<?> windowManagerClass =
            ReflectionHelper.findClass(ReflectionHelper.KnownClass.WINDOW_MANAGER);

    private static final Method getDefaultDisplayMethod = ReflectionHelper.findMethod(
            windowManagerClass,
            "getDefaultDisplay");

    private Display display;
    private DisplayMetrics metrics = new DisplayMetrics();
    private Point realSize;

    public DisplayInfo(final ProfileContext context) {
        if (getDefaultDisplayMethod == null) {
            return;
        }
        try {
            Object windowManager =
                    context.appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager instanceof WindowManager) {
                this.display = ((WindowManager) windowManager).getDefaultDisplay();
                // realSize is taken before getMetrics. If getRealSize throws, display is already
                // set while realSize stays null, so getHeight and getWidth fall back to getSize
                // and metrics keeps its defaults.
                this.realSize = queryRealSize();
                this.display.getMetrics(this.metrics);
            }
        } catch (SecurityException se) {
            Log2.Debug.logFormat(LOG_TAG,
                    "User refuse granting permission {}", se.toString());
            ErrorReporter.report(se);
        } catch (Exception e) {
            Log2.error(LOG_TAG, e.toString());
        }
    }

    private Point queryRealSize() {
        Point rs = new Point();
        this.display.getRealSize(rs);
        // A zero in either dimension counts as no real size, so size getters fall back to getSize
        // and the inch getters return 0.
        if (rs.x == 0 || rs.y == 0) {
            return null;
        }
        return rs;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public float getShortSideInches() {
        if (realSize == null || display == null) {
            return 0f;
        }
        // Worked example: a 1080x2400 real size with xdpi 400 gives 1080 / 400 = 2.7 inches. The
        // short side divides by xdpi, while getLongSideInches divides by ydpi.
        return Math.min(realSize.y, realSize.x) / metrics.xdpi;
    }

    public float getYDpi() {
        return metrics.ydpi;
    }

    public int getHeight() {
        if (display == null) {
            return 0;
        }
        // The real size is preferred, and getSize is used only when realSize is null.
        if (realSize != null) {
            return realSize.y;
        }

        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public int getWidth() {
        if (display == null) {
            return 0;
        }
        if (realSize != null) {
            return realSize.x;
        }

        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public int getHeightPixels() {
        return metrics.heightPixels;
    }

    public float getLongSideInches() {
        if (realSize == null || display == null) {
            return 0f;
        }
        return Math.max(realSize.y, realSize.x) / metrics.ydpi;
    }

    public float getXDpi() {
        return metrics.xdpi;
    }
}
