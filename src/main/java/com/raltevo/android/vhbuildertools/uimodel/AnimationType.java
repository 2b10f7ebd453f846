/*
 * Animation kind enum whose single constant is FadeInOutWithTween.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum AnimationType {
   FadeInOutWithTween
}
