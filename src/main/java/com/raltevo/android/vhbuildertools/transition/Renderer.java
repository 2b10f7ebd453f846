/*
 * Contract with one method, render, implemented by DrawableRequestHandler.
 */
package com.raltevo.android.vhbuildertools.transition;

public interface Renderer {
    void render();
}
