/*
 * Renderer bound to one target and one image request, created by the nested factory, which holds
 * no state.
 */
package com.raltevo.android.vhbuildertools.transition;

import android.graphics.drawable.Drawable;

import com.raltevo.android.vhbuildertools.request.ErrorResult;
import com.raltevo.android.vhbuildertools.request.ImageRequest2;
import com.raltevo.android.vhbuildertools.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class DrawableRequestHandler implements Renderer {
    public final RequestTarget target;
    public final ImageRequest2 request;

    public DrawableRequestHandler(@NotNull RequestTarget target, @NotNull ImageRequest2 request) {
        this.target = target;
        this.request = request;
    }

    public static final class RequestHandlerFactory implements RequestFactory {
        @Override
        public Renderer create(RequestTarget target, ImageRequest2 imageRequest) {
            return new DrawableRequestHandler(target, imageRequest);
        }

        @Override
        public boolean equals(Object obj) {
            // The factory holds no state, so any two instances compare equal, and hashCode uses
            // the class hash to stay consistent with that.
            return obj instanceof RequestHandlerFactory;
        }

        @Override
        public int hashCode() {
            return RequestHandlerFactory.class.hashCode();
        }
    }

    @Override
    public void render() {
        ImageRequest2 imageRequest = this.request;
        // A SuccessResult or ErrorResult request each yields its drawable; any other ImageRequest2
        // type throws NoWhenBranchMatchedException.
        if (imageRequest instanceof SuccessResult) {
            Drawable drawable = ((SuccessResult) imageRequest).drawable;
        } else {
            if (!(imageRequest instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            Drawable drawable = ((ErrorResult) imageRequest).drawable;
        }
    }
}
