/*
 * Implements every DrawCanvas operation by throwing UnsupportedOperationException, so nothing is
 * ever drawn, clipped or transformed through it. A drawing context whose canvas is an instance of
 * this class fails on its first canvas call. Each DrawScopeWrapper method ends up calling clipRect
 * or translate here and throws, except when drawClippedRect rejects its insets first.
 */
package com.raltevo.android.vhbuildertools.draw;

import com.raltevo.android.vhbuildertools.geometry.BoundsRect;
import com.raltevo.android.vhbuildertools.graphics.CanvasImage;
import com.raltevo.android.vhbuildertools.graphics.CanvasPaint;
import com.raltevo.android.vhbuildertools.graphics.CanvasPath;
import com.raltevo.android.vhbuildertools.graphics.DrawCanvas;

public final class StubCanvas implements DrawCanvas {
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawImage(CanvasImage image, long offset, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * DrawScopeWrapper.scaleAround throws on its opening translate before reaching this, so scale
     * is only hit by direct callers.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void scale(float x, float y) {
        throw new UnsupportedOperationException();
    }

    /**
     * As with scale, rotateAround throws on its opening translate before reaching this.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore both throw, so no save-restore pair can be opened or closed on this canvas.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    /**
     * Matrix concatenation throws too, so no transform of any kind can be applied here.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void clipPath(CanvasPath path, int op) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawCircle(float radius, long center, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * This is the only canvas call made by DrawScopeWrapper.drawRectWithPaint, so that method
     * always throws with this canvas.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void clipRect(float left, float top, float right, float bottom, int op) {
        throw new UnsupportedOperationException();
    }

    /**
     * drawClippedRect calls setSize on the context before this translate, so with this canvas the
     * context is left resized but not shifted when the exception escapes.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void translate(float x, float y) {
        throw new UnsupportedOperationException();
    }

    /**
     * The depth toggles throw as well, in either direction.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void enableDepth() {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawLine(long start, long end, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawRect(float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void disableDepth() {
        throw new UnsupportedOperationException();
    }

    /**
     * saveLayer throws whatever bounds or paint it is given, including null.
     */
    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void saveLayer(BoundsRect bounds, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawPath(CanvasPath path, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.DrawCanvas
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }
}
