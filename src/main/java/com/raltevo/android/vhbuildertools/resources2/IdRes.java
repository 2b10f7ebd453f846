/*
 * Holds the single view id resource used for the item touch helper's previous elevation.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class IdRes {
  public static int item_touch_helper_previous_elevation = 2131362561;
  
  private IdRes() {}
}
