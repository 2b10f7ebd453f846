/*
 * Runs on each global layout pass of a view tree, with an integer type deciding what the opaque
 * data object is and what to do. Types 0 and 1 recompute an AppCompatImageView's height from its
 * current width and reapply its layout params. Any other type treats data as an OnDrawListener and
 * unregisters it from the target view's tree observer.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.appconfig.CarouselImage;
import com.raltevo.android.vhbuildertools.resources3.DimenRes;

public final class LayoutRatioListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object data;
    public final View targetView;

    public LayoutRatioListener(Object data, View view, int type) {
        this.type = type;
        this.data = data;
        this.targetView = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Object data = this.data;
        View view = this.targetView;
        switch (this.type) {
            case 0:
                // Height is width times the CarouselImage's thumbnail ratio, truncated: a 400 px
                // wide image with ratio 0.75 gets height 300. Before the view is measured,
                // getWidth returns 0, so the height becomes 0.
                double thumbnailHeightRatio = ((CarouselImage) data).getThumbnailHeightRatio();
                AppCompatImageView itemView = (AppCompatImageView) view;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = (int) (itemView.getWidth() * thumbnailHeightRatio);
                itemView.setLayoutParams(layoutParams);
                return;
            case 1:
                TypedValue typedValue = new TypedValue();
                ((Context) data).getResources().getValue(DimenRes.image_ratio_width, typedValue, true);
                float ratio = typedValue.getFloat();
                AppCompatImageView targetView = (AppCompatImageView) view;
                ViewGroup.LayoutParams ratioLayoutParams = targetView.getLayoutParams();
                ratioLayoutParams.height = (int) (targetView.getWidth() / ratio);
                targetView.setLayoutParams(ratioLayoutParams);
                return;
            default:
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) data;
                // Calling getClass on a null listener throws NullPointerException before any
                // removal is attempted.
                drawListener.getClass();
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
        }
    }
}
