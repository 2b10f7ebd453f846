/*
 * Integer attribute resource ids for list scrolling and layout options, read as static fields. The
 * private constructor keeps the class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class AttrRes {
  /**
   * Each id here except recyclerViewStyle also appears in StyleableRes.RecyclerView; this one sits
   * at index 3.
   */
  public static int fastScrollEnabled = 2130772459;
  
  public static int fastScrollHorizontalThumbDrawable = 2130772460;
  
  public static int fastScrollHorizontalTrackDrawable = 2130772461;
  
  public static int fastScrollVerticalThumbDrawable = 2130772462;
  
  public static int fastScrollVerticalTrackDrawable = 2130772463;
  
  public static int layoutManager = 2130772636;
  
  public static int recyclerViewStyle = 2130772973;
  
  public static int reverseLayout = 2130772985;
  
  public static int spanCount = 2130773087;
  
  public static int stackFromEnd = 2130773103;
  
  private AttrRes() {}
}
