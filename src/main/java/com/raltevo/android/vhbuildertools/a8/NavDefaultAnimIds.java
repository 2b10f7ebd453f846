package com.raltevo.android.vhbuildertools.a8;

/**
 * Holds the default navigation animation resource ids as mutable static ints.
 */
public final class NavDefaultAnimIds {
    private NavDefaultAnimIds() {
    }

    /**
     * Default enter animation id for navigation destinations.
     */
    public static int nav_default_enter_anim = 2130968635;

    /**
     * Default exit animation id for navigation destinations.
     */
    public static int nav_default_exit_anim = 2130968636;

    /**
     * Default pop enter animation id for navigation destinations.
     */
    public static int nav_default_pop_enter_anim = 2130968637;

    /**
     * Default pop exit animation id for navigation destinations.
     */
    public static int nav_default_pop_exit_anim = 2130968638;
}
