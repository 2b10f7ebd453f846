package com.raltevo.android.tools.compose;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.view.ViewUtils;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.ViewRootForTest;

public class ViewHelper {

    public static final Logger logger = LogFactory.getLogger(ViewHelper.class);

    /**
     * Returns the view itself if it is an Owner, otherwise the first direct Owner child of a compose
     * view, otherwise null; only one level is searched.
     */
    public static View findComposeChild(View view) {
        if (isPluginView(view)) {
            return view;
        }
        if (isComposeView(view)) {
            ViewGroup composeView = (ViewGroup) view;
            for (int i = 0; i < composeView.getChildCount(); i++) {
                View child = composeView.getChildAt(i);
                if (isPluginView(child)) {
                    return child;
                }
            }
        }
        return null;
    }

    public static Rect computeVisibleRect(ViewWrapper ownerWrapper) {

        // Return null if the wrapper is missing or its references were cleared
        if (ownerWrapper == null) {
            logger.log('e', "ownerWrapper is NULL!");
            return null;
        }

        // True when the plugin reference is missing; the log below labels it isOwner.
        boolean isPluginNull = ownerWrapper.getPlugin() == null;
        boolean isViewNull = ownerWrapper.getView() == null;

        if (ownerWrapper.getPlugin() == null || ownerWrapper.getView() == null) {
            logger.log('e', "ownerWrapper contains null WR, isOwner: " + isPluginNull + " isViewNull: " + isViewNull);
            return null;
        }

        final View view = ownerWrapper.getView();
        final Owner owner = ownerWrapper.getPlugin();

        Rect visibleRect = ViewUtils.getVisibleBounds(view);

        // Require the visible part of the view to cover most of the screen
        DisplayMetrics dm = DeviceFactory.getDisplayMetrics(view.getContext());
        if (dm != null) {
            int visibleArea = visibleRect.width() * visibleRect.height();
            final int screenArea = dm.widthPixels * dm.heightPixels;
            // Visible area over screen area, e.g. 1080x1700 visible on a 1080x2000 screen gives
            // 0.85 and passes; below 0.8 the method gives up.
            final float heightRatio = visibleArea / (float) screenArea;
            if (heightRatio < 0.8) {
                return null;
            }
        }

        Rect rootRect = new Rect();
        final View rootView = view.getRootView();
        rootView.getWindowVisibleDisplayFrame(rootRect);

        // Only continue while the keyboard covers part of the screen
        final float hKeyboardRatio = (rootView.getBottom() - rootRect.bottom) / (float) rootView.getBottom();
        if (hKeyboardRatio < 0.2) {
            return null;
        }

        // Skip views taller than the screen
        if (dm != null && view.getHeight() > dm.heightPixels) {
            return null;
        }

        // When the root content is shifted up, return the part of it above the keyboard
        Rect keyboardRect = null;
        final LayoutNode rootLayoutModifierNode = owner.getRoot();
        if (rootLayoutModifierNode != null) {
            Placeable rootPlaceable = rootLayoutModifierNode.getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release();
            final int measuredWidth = rootPlaceable.getWidth();
            final int measuredHeight = rootPlaceable.getHeight();

            // Zero on both sides is treated as no shift, so the keyboard rectangle is only built
            // when one of these is set.
            if (measuredWidth != 0 || measuredHeight != 0) {
                androidx.compose.ui.geometry.Rect rootBounds = LayoutCoordinatesKt.boundsInWindow(rootLayoutModifierNode.getNodes$ui_release().getInnerCoordinator$ui_release());

                int wantedLeft = Math.round(rootBounds.getLeft());
                int wantedTop = Math.round(rootBounds.getTop());
                int wantedRight = Math.round(rootBounds.getRight());
                // Only a negative top means the content was pushed above the window; otherwise
                // null is returned.
                if (wantedTop < 0) {
                    // Distance from the shifted top to the view's on-screen top, e.g. wantedTop
                    // -300 with view top 0 and frame top 60 gives 360.
                    final int wantedBottom = Math.abs(wantedTop - (view.getTop() + rootRect.top));
                    logger.log('d', "Keyboard is up! end is at %s rootRect.top should be: %s", wantedTop, wantedBottom);
                    keyboardRect = new Rect(wantedLeft,
                            0,
                            wantedRight,
                            wantedBottom);
                }
            }
        }

        return keyboardRect;
    }

    /**
     * Returns null when no Owner view is found, so callers never get a wrapper around an unrelated
     * view.
     */
    public static ViewWrapper wrapOwner(View view) {
        View viewCandidate = findComposeChild(view);
        if (viewCandidate == null) {
            return null;
        }
        return new ViewWrapper(viewCandidate);
    }

    public static ViewRootForTest asComposeOwner(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        return null;
    }

    public static boolean isComposeView(View view) {
        return view instanceof AbstractComposeView;
    }

    public static boolean isPluginView(View view) {
        return view instanceof Owner;
    }
}
