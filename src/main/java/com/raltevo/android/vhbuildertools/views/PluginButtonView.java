package com.raltevo.android.vhbuildertools.views;

import android.content.Context;

/**
 * A tappable node (a gesture-detecting element) of the virtual hierarchy VHBuilder builds.
 */
public class PluginButtonView extends PluginViewGroup {
    public PluginButtonView(Context context) {
        super(context);
    }
}
