package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A container node of the virtual hierarchy VHBuilder builds from a plugin's node map. VHBuilder
 * sets every frame itself (setLeft/Top/Right/Bottom), so layout passes move nothing.
 */
public class PluginViewGroup extends ViewGroup {

    private String identifier;

    public PluginViewGroup(Context context) {
        super(context);
    }

    /** The node's id from the map. */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
