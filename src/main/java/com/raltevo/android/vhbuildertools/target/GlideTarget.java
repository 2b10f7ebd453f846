/*
 * Declares the load target contract on top of what it inherits from o: adding and removing size
 * callbacks, getting and setting the request, and notifications for load start, failure, ready
 * resource and cleared resource.
 */
package com.raltevo.android.vhbuildertools.target;

import android.graphics.drawable.Drawable;

import com.raltevo.android.vhbuildertools.rc.o;
import com.raltevo.android.vhbuildertools.uc.j;

public interface GlideTarget extends o {
    void addSizeCallback(j cb);

    com.raltevo.android.vhbuildertools.uc.d getRequest();

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceCleared(Drawable placeholder);

    void onResourceReady(Object resource, com.raltevo.android.vhbuildertools.wc.d transition);

    void removeSizeCallback(j cb);

    void setRequest(com.raltevo.android.vhbuildertools.uc.d request);
}
