/*
 * Single shared Tag instance; the private constructor blocks creating others outside the class.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public final class EmptyAnimation implements Tag {
   public static final EmptyAnimation instance = new EmptyAnimation();

   private EmptyAnimation() {
   }
}
