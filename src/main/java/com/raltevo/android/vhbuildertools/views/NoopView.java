package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.view.View;

/**
 * The empty view the virtual-hierarchy builder (VHBuilder) returns for an empty node map.
 */
public class NoopView extends View {
    public NoopView(Context context) {
        super(context);
    }
}
