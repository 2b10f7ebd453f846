package com.raltevo.android.vhbuildertools.resources3;

/**
 * Animation resource ids; values are assigned ints, not final, so they can be rebound at runtime.
 */
public final class AnimRes {
    public static int anim_gallery_close_in = 2130771980;
    public static int anim_gallery_close_out = 2130771981;
    public static int anim_gallery_open_in = 2130771982;
    public static int anim_gallery_open_out = 2130771983;
    public static int slide_in_from_left = 2130772033;
    public static int slide_in_from_right = 2130772034;
    public static int slide_out_to_left = 2130772035;
    public static int slide_out_to_right = 2130772036;

    /**
     * Private constructor keeps this holder of constants from being instantiated.
     */
    private AnimRes() {
    }
}
