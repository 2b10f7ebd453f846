/*
 * Base fragment for screens in the main activity that sets action bar contents from the activity's
 * current route. Each time the options menu is built, the bag, wishlist, share and search items
 * are shown or hidden by route. onResume opts the fragment into the options menu and shows or
 * hides the whole action bar, and onPause clears the shared loading flag.
 */
package com.raltevo.android.vhbuildertools.main

import android.view.Menu
import android.view.MenuInflater
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

abstract class BaseFragment : MainScreenBase() {

    /**
     * Handles the visibility of menu items in the action bar based on the current route.
     */
     final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val mainMenu = menu.findItem(ResourceIds.bag_icon_fragment)
        val wishlistMenuItem = menu.findItem(ResourceIds.btn_wishlist_icon)

        val route = getMainActivity()?.currentRoute()
        // On the bag route only the bag item is hidden, and on the wishlist route only the
        // wishlist item is hidden; the other item keeps its previous visibility. A null route
        // shows both.
        if(route == NavigationRoute.BAG.routePattern) {
            mainMenu?.isVisible = false
        } else if (route == NavigationRoute.WISHLIST_COMPOSE.routePattern) {
            wishlistMenuItem?.isVisible = false
        } else {
            mainMenu?.isVisible = true
            wishlistMenuItem?.isVisible = true
        }
        val shareItem = menu.findItem(ResourceIds.share)
        val searchItem = menu.findItem(ResourceIds.search)

        // This is a substring match, so any route containing the PDP pattern counts.
        if (route?.contains(NavigationRoute.PDP.routePattern) == true) {
            shareItem?.isVisible = true
            searchItem?.isVisible = false
        } else {
            shareItem?.isVisible = false
            searchItem?.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)

        val mainActivity = getMainActivity()
        if (mainActivity?.currentRoute() != NavigationRoute.SEARCH.routePattern &&
            mainActivity?.currentRoute()?.contains(NavigationRoute.PARENT_PAGE.routePattern) != true
        ) {
            mainActivity?.supportActionBar?.show()
        } else {
            mainActivity?.supportActionBar?.hide()
        }
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.isLoading.value = false
    }

}
