/*
 * Fades an image view from what it currently shows to a newly loaded drawable by layering both in
 * a TransitionDrawable and starting it for the configured duration.
 */
package com.raltevo.android.vhbuildertools.transition2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.raltevo.android.vhbuildertools.target.AnimatableImageViewTarget;

public class CrossFadeTransition implements Transition {
    public final int durationMillis;
    public final boolean crossFade;

    public CrossFadeTransition(int durationMillis, boolean crossFade) {
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
    }

    @Override
    public final boolean transition(Object current, AnimatableImageViewTarget view) {
        Drawable drawable = (Drawable) current;
        Drawable previous = ((ImageView) view.view).getDrawable();
        // An empty view fades in from a fully transparent color, so the layer array always holds
        // two drawables.
        if (previous == null) {
            previous = new ColorDrawable(0x00000000);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
        // With cross-fade off, the old layer stays opaque while the new one fades in over it.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(durationMillis);
        ((ImageView) view.view).setImageDrawable(transitionDrawable);
        // True signals that the drawable was applied here; NoTransition returns false without
        // touching the view.
        return true;
    }
}
