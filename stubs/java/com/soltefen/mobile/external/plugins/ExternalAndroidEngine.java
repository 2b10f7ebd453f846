// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
package com.soltefen.mobile.external.plugins;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import com.soltefen.mobile.Glassbox;
import java.util.List;
import java.util.Map;

public interface ExternalAndroidEngine extends Glassbox.ExternalPlatformEngine {
    void shouldUseNodeChain(boolean shouldUseNodeChain);

    Map<String, Object> fetchMapTree(View pluginView);

    Map<String, Object> fetchDialogMapTree(Point parentStartPoint, View pluginView);

    View mapToPluginTree(Map<String, Object> pluginMapTree);

    View fetchPluginTreeView(View pluginView);

    View fetchDialogPluginTreeView(Point parentStartPoint, View pluginView);

    List<Rect> getOnlyGlaMaskingRect();

    View getPluginContainerViewOrNull(View targetView);

    boolean isPluginContainerView(View targetView);
}
