package com.raltevo.android.vhbuildertools.homepage;

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem;

/**
 * A home feed view holder that takes its home screen item from the adapter. Holders override
 * bind, or onItemClick, which bind passes the item to.
 */
public interface HomeItemBinder {
    default void bind(HomeScreenItem item) {
        onItemClick(item);
    }

    default void onItemClick(HomeScreenItem item) {
    }
}
