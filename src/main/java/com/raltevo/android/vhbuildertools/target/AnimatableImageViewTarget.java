/*
 * Image view target that shows each load state in its ImageView and starts or stops an Animatable
 * resource as loading and the lifecycle move on. onResourceReady hands the resource to setResource
 * unless a transition takes it. If the resource is animatable, it then records it and starts it.
 * Placeholder, error and clear callbacks drop the resource and the tracked animation before
 * showing their drawable. onStop and a() stop or restart any tracked animation, and subclasses
 * supply setResource for their resource type.
 */
package com.raltevo.android.vhbuildertools.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageViewTarget extends ImageViewTarget {
    public Animatable animatable;

    public AnimatableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Deprecated
    public AnimatableImageViewTarget(ImageView imageView, boolean waitForLayout) {
        super(imageView, waitForLayout);
    }

    @Override
    public final void a() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onResourceReady(Object resource, com.raltevo.android.vhbuildertools.wc.d transition) {
        // setResource runs when there is no transition, or when the transition's a() returns
        // false.
        if (transition == null || !transition.a(resource, this)) {
            setResource(resource);
        }
        if (resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        // Clearing the field keeps onStop and a() from acting on an animation left from an earlier
        // load.
        this.animatable = null;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onResourceCleared(Drawable placeholder) {
        super.onResourceCleared(placeholder);
        // The animation is stopped before the field is nulled, because afterwards nothing here can
        // reach it to stop it.
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    public abstract void setResource(Object resource);
}
