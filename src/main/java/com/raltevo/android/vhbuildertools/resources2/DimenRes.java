/*
 * Integer dimension resource ids for fast scroll sizing and for item touch helper drag and swipe
 * limits, held as static fields in a class that cannot be instantiated.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class DimenRes {
  public static int fastscroll_default_thickness = 2131165510;
  
  public static int fastscroll_margin = 2131165511;
  
  public static int fastscroll_minimum_range = 2131165512;
  
  public static int item_touch_helper_max_drag_scroll_per_frame = 2131165554;
  
  public static int item_touch_helper_swipe_escape_max_velocity = 2131165555;
  
  public static int item_touch_helper_swipe_escape_velocity = 2131165556;
  
  private DimenRes() {}
}
