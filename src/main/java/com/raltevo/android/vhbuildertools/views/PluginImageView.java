package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image node of the virtual hierarchy VHBuilder builds from a plugin's node map.
 */
public class PluginImageView extends ImageView {
    public PluginImageView(Context context) {
        super(context);
    }
}
