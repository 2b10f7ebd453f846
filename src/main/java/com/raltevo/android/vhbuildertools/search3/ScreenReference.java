package com.raltevo.android.vhbuildertools.search3;

import androidx.appcompat.widget.SearchView;
import com.raltevo.android.vhbuildertools.dispatch.ActivityDispatchTask;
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
        // Suggestions for a non-blank term, after a pause in typing: a newer keystroke makes the
        // posted request stale (ActivityDispatchTask kind 3 compares the request count).
        screen.setSearchRequestCount(screen.getSearchRequestCount() + 1);
        if (newText != null && !newText.trim().isEmpty() && screen.getView() != null) {
            screen.getView().postDelayed(new ActivityDispatchTask(screen, screen.getSearchRequestCount(), 3, newText.trim()), screen.getDebounceMillis());
        }
        return true;
    }
}
