/*
 * Runs a fresh wishlist observer each time the activity reaches started and cancels it on stop;
 * launch suspends until the activity is destroyed.
 */
package com.raltevo.android.vhbuildertools.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class StartedLifecycleLauncher(private val activity: MainActivity) {
    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WishlistObserver(activity).observe()
        }
    }
}
