/*
 * Adds no members of its own to DrawingScope; it only narrows the type.
 */
package com.raltevo.android.vhbuildertools.draw;

public interface CanvasDrawable extends DrawingScope {
}
