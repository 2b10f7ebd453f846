/*
 * Holds integer identifiers for the gallery open and close animations and the four slide
 * animations as static fields read by name; the private constructor keeps the class from being
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class AnimRes {
    public static int anim_gallery_close_in = 2130968588;
    public static int anim_gallery_close_out = 2130968589;
    public static int anim_gallery_open_in = 2130968590;
    public static int anim_gallery_open_out = 2130968591;
    public static int slide_in_from_left = 2130968641;
    public static int slide_in_from_right = 2130968642;
    public static int slide_out_to_left = 2130968643;
    public static int slide_out_to_right = 2130968644;

    private AnimRes() {
    }
}
