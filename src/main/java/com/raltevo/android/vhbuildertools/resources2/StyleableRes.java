package com.raltevo.android.vhbuildertools.resources2;

/**
 * Each index constant points into the RecyclerView array below, so reordering that array requires
 * renumbering every index here.
 */
public final class StyleableRes {
  public static int RecyclerView_android_clipToPadding = 1;
  
  public static int RecyclerView_android_descendantFocusability = 2;
  
  /**
   * Left at the default 0, which is its index in the RecyclerView array.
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
   * The first three entries are framework attributes and the rest repeat the AttrRes values, in
   * the same order as the index constants above.
   */
  public static int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969244, 2130969593, 2130969695, 2130969711 };
  
  private StyleableRes() {}
}
