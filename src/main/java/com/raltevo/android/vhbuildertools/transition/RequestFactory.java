/*
 * Creates a Renderer for a target and an image request; DEFAULT is a shared DrawableRequestHandler
 * factory built once when the interface is initialised, after reading ImageLoadConstants.ZERO.
 */
package com.raltevo.android.vhbuildertools.transition;

import com.raltevo.android.vhbuildertools.request.ImageRequest2;

public interface RequestFactory {
    public static final DrawableRequestHandler.RequestHandlerFactory DEFAULT = createDefault();

    static DrawableRequestHandler.RequestHandlerFactory createDefault() {
        int i = ImageLoadConstants.ZERO;
        return new DrawableRequestHandler.RequestHandlerFactory();
    }

    Renderer create(RequestTarget target, ImageRequest2 imageRequest);
}
