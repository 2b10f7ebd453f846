// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
// A plugin that hands the recorder an engine for views the SDK cannot read itself (Compose).
package com.soltefen.mobile.external.plugins;

import com.soltefen.mobile.Glassbox;
import java.util.Map;

public interface ExternalPlugin {
    Glassbox.ExternalPlatformEngine getExternalEngine();

    Map<Integer, String> getExternalParams();
}
