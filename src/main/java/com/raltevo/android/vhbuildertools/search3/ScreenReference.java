package com.raltevo.android.vhbuildertools.search3;

import com.raltevo.android.vhbuildertools.CheckoutFragment.ViewHolderOwner;
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment;

/**
 * Holds the host search screen, implementing the view-holder owner contract.
 */
public final class ScreenReference implements ViewHolderOwner {
    /**
     * Each instance holds the one search screen it was constructed with.
     */
    public final ProductSearchFragment screen;
    public ScreenReference(ProductSearchFragment screen) {
        this.screen = screen;
    }

}
