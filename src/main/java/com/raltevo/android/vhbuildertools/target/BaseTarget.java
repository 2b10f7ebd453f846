/*
 * Base for GlideTarget implementations that stores the request set on it and returns it from
 * getRequest. Every lifecycle and load callback is an empty default for subclasses to override,
 * except onDestroy, which is final.
 */
package com.raltevo.android.vhbuildertools.target;

import android.graphics.drawable.Drawable;

import com.raltevo.android.vhbuildertools.uc.d;

public abstract class BaseTarget implements GlideTarget {
    public d request;

    @Override
    public void a() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void setRequest(d request) {
        this.request = request;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public d getRequest() {
        return this.request;
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
    }
}
