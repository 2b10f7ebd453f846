/*
 * Styleable attribute array and index constants for the RecyclerView attributes. Each index
 * constant gives the position of one attribute id inside the RecyclerView array, so the two must
 * change together.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class StyleableRes {
  public static int RecyclerView_android_clipToPadding = 1;
  
  public static int RecyclerView_android_descendantFocusability = 2;
  
  /**
   * With no initializer this field is 0, which points at the first array entry.
   */
  public static int RecyclerView_android_orientation;
  
  public static int RecyclerView_fastScrollEnabled = 3;
  
  public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  public static int RecyclerView_layoutManager = 8;
  
  public static int RecyclerView_reverseLayout = 9;
  
  public static int RecyclerView_spanCount = 10;
  
  public static int RecyclerView_stackFromEnd = 11;
  
  /**
   * Entries 3 to 11 each equal an AttrRes id. For example, index 8 holds 2130772636, the
   * layoutManager id, matching RecyclerView_layoutManager = 8.
   */
  public static int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463, 2130772636, 2130772985, 2130773087, 2130773103 };
  
  private StyleableRes() {}
}
