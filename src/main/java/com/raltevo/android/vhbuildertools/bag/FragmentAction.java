/*
 * No-argument action bound to a BagFragment, with the mode choosing what runs: reloading the bag,
 * opening the wishlist with a true or false flag, opening the URL page, or clearing recently
 * viewed products. Clearing passes a new FragmentAction in mode 6 as its completion callback. That
 * callback checks the local bag and marks the view model empty when no items remain.
 */
package com.raltevo.android.vhbuildertools.bag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository;
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class FragmentAction implements Function0<Unit> {
    public final int mode;
    public final BagFragment owner;

    public FragmentAction(BagFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        BagFragment bagFragment = this.owner;
        switch (mode) {
            // Modes 0 and 1 behave identically.
            case 0:
                bagFragment.reloadBag();
                return Unit.INSTANCE;
            case 1:
                bagFragment.reloadBag();
                return Unit.INSTANCE;
            case 2:
                MainActivity mainActivity = bagFragment.getMainActivity();
                // When the fragment has no MainActivity, the navigation is skipped silently; mode
                // 4 below does the same.
                if (mainActivity != null) {
                    mainActivity.navigateToWishlist(true);
                }
                return Unit.INSTANCE;
            case 3:
                bagFragment.openUrlPage();
                return Unit.INSTANCE;
            case 4:
                MainActivity mainActivity2 = bagFragment.getMainActivity();
                if (mainActivity2 != null) {
                    mainActivity2.navigateToWishlist(false);
                }
                return Unit.INSTANCE;
            case 5:
                // deleteAllProducts receives mode 6 as its callback, so the bag-empty check in the
                // default branch runs once that call invokes it.
                RecentlyViewedProductDataSource.Companion.getInstance().deleteAllProducts(new FragmentAction(bagFragment, 6));
                return Unit.INSTANCE;
            default:
                // The flag is only ever set to true here; a non-empty bag leaves the current value
                // unchanged.
                if (LocalBagRepository.Companion.getAndSanitiseBagItems().isEmpty()) {
                    bagFragment.getViewModel().setBagEmpty(true);
                }
                return Unit.INSTANCE;
        }
    }
}
