package com.raltevo.android.vhbuildertools.navigation;

import com.ramcosta.composedestinations.generated.debug.navgraphs.DebugGraph;

/**
 * Holds the navigation graph of the debug module.
 */
public final class DebugNavGraphs {

  private DebugNavGraphs() {}

  /**
   * Shares the generated graph's single INSTANCE, so every reference points at the same graph
   * object.
   */
  public static final DebugGraph debugGraph = DebugGraph.INSTANCE;
  /**
   * Only instance of this holder, created once when the class loads.
   */
  public static final DebugNavGraphs instance = new DebugNavGraphs();
}
