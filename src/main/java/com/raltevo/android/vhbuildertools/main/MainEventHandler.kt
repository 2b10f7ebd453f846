/*
 * Callback that passes one value to the main activity according to the type fixed at construction.
 * Type 0 handles a login result, 1 shows a snackbar event, 2 updates bag badges, and any other
 * type selects a bottom navigation destination for a route string. The login path does a one-time
 * local wishlist cleanup and sync, guarded by both the activity's isActive flag and a stored
 * preference. It then optionally starts a cart sync on the IO dispatcher. Each branch casts the
 * argument to the type it expects.
 */
package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.login.LoginResult
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.WishlistSyncCoroutine
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cart.CartManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class MainEventHandler(
    private val activity: MainActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                // A null result skips all login work.
                val loginResult = p as LoginResult?
                if (loginResult != null) {
                    // isActive is nullable, and null counts as false. It is cleared at the end of
                    // this block, so the cleanup runs at most once until something sets it true
                    // again.
                    if (activity.isActive == true) {
                        val context = MainApplication.application
                        val ctx = context.applicationContext
                        val sharedPreferencesHelper = SharedPreferencesHelper
                        val flag = sharedPreferencesHelper.getBoolean(
                            ctx,
                            "MainApplication",
                            "wishlistServiceEnabled",
                            false
                        )
                        // The cleanup only runs while the stored flag is unset or false; the flag
                        // is set true below whatever happens here.
                        if (flag == false) {
                            val instance = WishListManager.getInstance()
                            val database = RalvaVioDatabase.getDatabase()
                            val wishListDao = database.wishListDao()
                            // The rows are copied into a new ArrayList so they can be dropped from
                            // the list through the iterator while being deleted from the database.
                            val items: MutableList<WishListItem> =
                                ArrayList<WishListItem>(wishListDao.all)
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                val ite = iterator.next()
                                // Rows with an empty sku5 are deleted from the database and
                                // dropped from the list before deduplication.
                                if (ite.sku5.isEmpty()) {
                                    wishListDao.deleteBagItem(
                                        *listOf(ite).toTypedArray()
                                    )
                                    iterator.remove()
                                }
                            }
                            val uniqueItems: MutableList<WishListItem> =
                                mutableListOf<WishListItem>()
                            val itemIterator = items.iterator()
                            var map = false
                            var arrayList = java.util.ArrayList<Any?>()
                            while (itemIterator.hasNext()) {
                                val item = itemIterator.next()
                                // The key is the first five characters of sku5, else sku9, else
                                // sku7, using only fields at least five long. For sku5 "AB" and
                                // sku9 "123456789" the key is "12345". If all three are shorter,
                                // the key is null and the item is neither kept nor deleted.
                                val itr = if (item.sku5.length >= 5) item.sku5.substring(0, 5) else null
                                val substring = if (item.sku9.length >= 5) item.sku9.substring(0, 5) else null
                                val id = if (item.sku7.length >= 5) item.sku7.substring(0, 5) else null
                                val sku = itr ?: substring ?: id
                                // A repeated key deletes this item, the later of the two rows
                                // that share it, whichever sku the key came from.
                                if (arrayList.contains(sku)) {
                                    wishListDao.deleteBagItem(
                                        item
                                    )
                                    map = true
                                } else if (!sku.isNullOrEmpty()) {
                                    arrayList.add(sku)
                                    uniqueItems.add(item)
                                }
                            }
                            // After any duplicate was deleted, the list is reread from the
                            // database, which also brings back rows skipped for a null key;
                            // otherwise the in-memory unique list is used.
                            val itemList = if (map) wishListDao.all else uniqueItems
                            val value = itemList.size
                            // The item count is posted to the wishlist manager's state store
                            // before the sync starts.
                            instance.getStateStore().postValue(Integer.valueOf(value))
                            // The sync runs on the IO dispatcher in a fresh scope that is not tied
                            // to the activity's lifecycle.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = WishlistSyncCoroutine(
                                    context,
                                    itemList,
                                    null
                                )
                            )
                        }

                        // The flag is marked true even when the cleanup was skipped, so later
                        // logins go straight past it.
                        sharedPreferencesHelper.putBoolean2(
                            ctx,
                            "MainApplication",
                            "wishlistServiceEnabled",
                            true
                        )
                        activity.isActive = false
                    }


                    // This runs for every non-null login result, independent of isActive and the
                    // wishlist flag.
                    if (FeatureFlags.isNativeCheckoutEnabled) {
                        val syncCartJob: suspend CoroutineScope.() -> Unit = {
                            val app = MainApplication.application
                            val preferencesHelper = SharedPreferencesHelper
                            val prefFlag = preferencesHelper.getBoolean(
                                app.applicationContext,
                                "NativeCheckout",
                                "syncCartAlreadyNative",
                                false
                            )
                            if (!prefFlag) {
                                // Loading state and a processing message are posted from the IO
                                // thread; CartResponseListener clears both when the load finishes.
                                activity.viewModel.isLoading.postValue(true)
                                activity.viewModel.searchText.postValue(activity.getString(StringResources.sync_cart_processing))
                                // The sixth argument is true for a guest user, taken from the
                                // login helper's state.
                                CartManager.loadCart(
                                    CartService.instance,
                                    CartResponseListener(activity),
                                    true,
                                    false,
                                    true,
                                    !activity.loginUserHelper.isLoggedIn(),
                                    false,
                                    false,
                                    100
                                )
                            } else {
                                // Once the native sync preference is set, the cart is only
                                // refreshed when stale for the current route.
                                CartService.instance.refreshIfStale(activity.currentRoute())
                            }
                        }
                        CoroutineScope(Dispatchers.IO).launch(block = syncCartJob)
                    }
                }
            }

            1 -> {
                val event = p as Event<SnackbarMessage>
                // Content is shown only when the event returns it, so an event that was already
                // handled is not shown again.
                val content = event.getContentIfNotHandled()
                if (content != null) {
                    activity.showSnackbar(content)
                }
            }

            2 -> {
                // The value is the bag count, shown on both the bottom navigation bag badge and
                // the separate bag badge.
                val e = p as Int
                activity.updateBadge(ResourceIds.navigation_bag, e)
                activity.updateBagBadge(e)
            }

            else -> {
                // Branches are tried top to bottom, with the shop route read at call time; a null
                // or unmatched route does nothing.
                val event = p as String?
                when (event) {
                    NavigationRoute.HOME.routePattern -> {
                        // Home navigates directly instead of selecting a bottom navigation item.
                        activity.navigateToHome(null, false)
                    }

                    MainApplication.getShopType().routePattern -> {
                        activity.selectBottomNavItem(ResourceIds.navigation_shop)
                    }

                    NavigationRoute.SEARCH.routePattern -> {
                        activity.selectBottomNavItem(ResourceIds.navigation_search)
                    }

                    NavigationRoute.WISHLIST_COMPOSE.routePattern -> {
                        activity.selectBottomNavItem(ResourceIds.navigation_wishlist)
                    }

                    NavigationRoute.BAG.routePattern -> {
                        activity.selectBottomNavItem(ResourceIds.navigation_bag)
                    }

                }
            }
        }
    }
    
}
