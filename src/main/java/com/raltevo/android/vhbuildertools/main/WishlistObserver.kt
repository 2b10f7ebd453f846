/*
 * Reads the wishlist repository from the application, wraps its wishlistState in WishlistSource
 * and WishlistFlow, and collects it into a WishlistCollector for the activity;
 * StartedLifecycleLauncher runs this each started period.
 */
package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.wishlistops.WishlistFlow
import com.raltevo.android.vhbuildertools.wishlistops.WishlistSource
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistObserver(private val activity: MainActivity) {
    suspend fun observe() {
        val app = MainApplication.application
        val repo = app.wishlistRepo.get()
        // A value that is not a WishlistRepository makes this cast throw ClassCastException.
        val wishlistRepository = repo as WishlistRepository
        
        val source = WishlistSource(wishlistRepository.wishlistState)
        val flow = WishlistFlow(source)
        
        flow.collect(WishlistCollector(activity))
    }
}
