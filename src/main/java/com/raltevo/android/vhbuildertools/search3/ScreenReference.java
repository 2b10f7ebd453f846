package com.raltevo.android.vhbuildertools.search3;

import androidx.appcompat.widget.SearchView;
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment;

/**
 * Holds the host search screen and listens to its search field: a submitted term opens its product
 * list, and typing switches between recent searches (empty field) and the typed text.
 */
public final class ScreenReference implements SearchView.OnQueryTextListener {
    /**
     * Each instance holds the one search screen it was constructed with.
     */
    public final ProductSearchFragment screen;
    public ScreenReference(ProductSearchFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty or blank term is not searched.
        if (query == null || query.trim().isEmpty()) {
            return false;
        }
        screen.submitSearch(query, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Recent searches show only while the field is empty.
        screen.updateRecentSearchesVisibility(newText == null || newText.isEmpty());
        return true;
    }
}
