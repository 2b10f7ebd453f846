package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.widget.TextView;

/**
 * A text node of the virtual hierarchy VHBuilder builds from a plugin's node map.
 */
public class PluginTextView extends TextView {
    public PluginTextView(Context context) {
        super(context);
    }
}
