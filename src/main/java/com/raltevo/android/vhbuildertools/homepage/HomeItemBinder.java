package com.raltevo.android.vhbuildertools.homepage;

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem;

/**
 * Receives the home screen item whose view was clicked.
 */
public interface HomeItemBinder {
    void onItemClick(HomeScreenItem item);
}
