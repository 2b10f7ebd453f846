/*
 * Flow collector that receives the wishlist as a list and passes its size to the main activity
 * twice: once as the badge on the wishlist navigation item and once as the stored wishlist count.
 */
package com.raltevo.android.vhbuildertools.main;

import com.raltevo.android.vhbuildertools.flow.FlowCollector;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class WishlistCollector implements FlowCollector {
    public final MainActivity activity;

    public WishlistCollector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List items = (List) obj;
        int navigation_wishlist = ResourceIds.navigation_wishlist;
        // Each emission must be a non-null list; three items set both the badge and the count to
        // 3, and an empty list sets both to 0.
        int size = items.size();
        MainActivity.IntentFactory intentFactory = MainActivity.IntentFactory;
        this.activity.setNavigationBadge(navigation_wishlist, size);
        this.activity.updateWishlistCount(items.size());
        return Unit.INSTANCE;
    }
}
