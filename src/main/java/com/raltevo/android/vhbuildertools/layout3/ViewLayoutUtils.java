/*
 * Helpers for placing an Android view at its node's position and for choosing a ScrollSource from
 * an int.
 */
package com.raltevo.android.vhbuildertools.layout3;

import android.view.View;

import com.raltevo.android.vhbuildertools.layout2.LayoutCoordinatesUtils;
import com.raltevo.android.vhbuildertools.node.ComposeNodeFactories;
import com.raltevo.android.vhbuildertools.scroll.ScrollSource;

public abstract class ViewLayoutUtils {

    public static final NoAlignment Unspecified = new NoAlignment();

    /**
     * Lays the view out at the inner coordinator's position in the root, rounding each axis to the
     * nearest pixel and keeping the measured size. For example, position (10.4, 20.6) with a 100
     * by 50 measurement gives bounds 10, 21, 110, 71.
     */
    public static final void placeView(View view, ComposeNodeFactories composeNodeFactories) {
        long position = LayoutCoordinatesUtils.positionInRoot(composeNodeFactories.nodes.innerCoordinator);
        int left = Math.round(com.raltevo.android.vhbuildertools.geometry.MathUtils.getX(position));
        int top = Math.round(com.raltevo.android.vhbuildertools.geometry.MathUtils.getY(position));
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    /**
     * Only 0 maps to TOUCH; any other value, negative ones included, gives NON_TOUCH.
     */
    public static final int toLayoutMode(int i) {
        if (i == 0) {
            ScrollSource.Companion.getClass();
            return ScrollSource.TOUCH;
        }
        ScrollSource.Companion.getClass();
        return ScrollSource.NON_TOUCH;
    }
}
