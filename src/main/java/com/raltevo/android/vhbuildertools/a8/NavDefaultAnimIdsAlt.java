/*
 * Four static int ids named for default navigation enter, exit, pop-enter and pop-exit animations;
 * not final, so reassignable.
 */
package com.raltevo.android.vhbuildertools.a8;

public final class NavDefaultAnimIdsAlt {
    private NavDefaultAnimIdsAlt() {
    }

    public static int nav_default_enter_anim = 2130837538;
    public static int nav_default_exit_anim = 2130837539;
    public static int nav_default_pop_enter_anim = 2130837540;
    public static int nav_default_pop_exit_anim = 2130837541;
}
