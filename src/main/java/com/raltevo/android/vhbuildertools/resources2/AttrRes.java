package com.raltevo.android.vhbuildertools.resources2;

/**
 * Resource identifiers for the styleable attributes read by the list view; each value must match
 * the entry at the same position in StyleableRes.RecyclerView.
 */
public final class AttrRes {
  public static int fastScrollEnabled = 2130969067;
  
  public static int fastScrollHorizontalThumbDrawable = 2130969068;
  
  public static int fastScrollHorizontalTrackDrawable = 2130969069;
  
  public static int fastScrollVerticalThumbDrawable = 2130969070;
  
  public static int fastScrollVerticalTrackDrawable = 2130969071;
  
  public static int layoutManager = 2130969244;
  
  public static int recyclerViewStyle = 2130969581;
  
  public static int reverseLayout = 2130969593;
  
  public static int spanCount = 2130969695;
  
  public static int stackFromEnd = 2130969711;
  
  private AttrRes() {}
}
