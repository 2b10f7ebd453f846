package com.raltevo.android.vhbuildertools.views;

import android.content.Context;

/**
 * A scrolling node of the virtual hierarchy VHBuilder builds: its scroll offset in pixels and
 * whether it scrolls vertically.
 */
public class PluginScrollView extends PluginViewGroup {

    private int offset;

    private boolean verticalOffset;

    public PluginScrollView(Context context) {
        super(context);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setVerticalOffset(boolean verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public boolean isVerticalOffset() {
        return verticalOffset;
    }
}
