/*
 * Applies clipping, insets and transforms to the canvas of a draw target. Each method casts the
 * target to CanvasDrawing.DrawingContext, so a target of any other type fails with
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.draw;

import com.raltevo.android.vhbuildertools.geometry.OffsetOps;
import com.raltevo.android.vhbuildertools.geometry.SizeFactory;
import com.raltevo.android.vhbuildertools.geometry.SizeOps;
import com.raltevo.android.vhbuildertools.graphics.DrawCanvas;

public final class DrawScopeWrapper {
    public final DrawTarget scope;

    public DrawScopeWrapper(DrawTarget scope) {
        this.scope = scope;
    }

    /**
     * Clips rather than draws: the rectangle and op go straight to the canvas's clipRect.
     */
    public final void drawRectWithPaint(float left, float top, float right, float bottom, int op) {
        ((CanvasDrawing.DrawingContext) this.scope).getCanvas().clipRect(left, top, right, bottom, op);
    }

    public final void drawClippedRect(float left, float top, float right, float bottom) {
        DrawTarget target = this.scope;
        CanvasDrawing.DrawingContext context = (CanvasDrawing.DrawingContext) target;
        DrawCanvas canvas = context.getCanvas();
        // The new size is the current size minus the insets on each axis; a 100 by 50 size with
        // insets 10, 5, 10, 5 becomes 80 by 40, and the canvas then moves by 10, 5.
        long newSize = SizeFactory.create(SizeOps.width(((CanvasDrawing.DrawingContext) target).getSize()) - (right + left),
                SizeOps.height(((CanvasDrawing.DrawingContext) target).getSize()) - (bottom + top));
        // The size is checked before anything changes, so a negative width or height throws with
        // the context untouched.
        if (SizeOps.width(newSize) >= 0.0f && SizeOps.height(newSize) >= 0.0f) {
            context.setSize(newSize);
            canvas.translate(left, top);
        } else {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero".toString());
        }
    }

    public final void rotateAround(float angleDegrees, long pivot) {
        DrawCanvas canvas = ((CanvasDrawing.DrawingContext) this.scope).getCanvas();
        // Moving to the pivot, rotating, then moving back makes the rotation turn about the pivot
        // instead of the origin; scaleAround uses the same order.
        canvas.translate(OffsetOps.x(pivot), OffsetOps.y(pivot));
        canvas.rotate(angleDegrees);
        canvas.translate(-OffsetOps.x(pivot), -OffsetOps.y(pivot));
    }

    public final void scaleAround(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = ((CanvasDrawing.DrawingContext) this.scope).getCanvas();
        canvas.translate(OffsetOps.x(pivot), OffsetOps.y(pivot));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-OffsetOps.x(pivot), -OffsetOps.y(pivot));
    }

    public final void translateBy(float x, float y) {
        ((CanvasDrawing.DrawingContext) this.scope).getCanvas().translate(x, y);
    }
}
