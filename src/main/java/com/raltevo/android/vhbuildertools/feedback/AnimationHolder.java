/*
 * Plain holder for an x and y offset and a slide-in and slide-out translate animation, with no
 * logic.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.view.animation.TranslateAnimation;

public final class AnimationHolder {

    public int offsetX;

    public int offsetY;

    public TranslateAnimation slideIn;

    public TranslateAnimation slideOut;
}
