package uk.co.ralvavio.nbrownapp.wishlist.data

import com.raltevo.android.vhbuildertools.account.AnonymousAccount
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.network.toFailure
import com.raltevo.android.vhbuildertools.network.Result2 as Outcome
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.wishlistops.WishlistApi
import com.raltevo.android.vhbuildertools.wishlistops.WishlistItem
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import com.raltevo.android.vhbuildertools.x20.SharedPrefServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.resources3.syncWishlist
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.AddItemToWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.RemoveItemsFromWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.UpdateItemInWishlistRequest

public class WishlistRepository(
    private val authRepo: AuthRepository,
    private val crashReportingService: CrashReportingService,
    val sharedPrefService: SharedPrefService,
    private val wishlistService: WishlistApi,
    brand: Brand,
    coroutineScope: CoroutineScope
) : WishlistDataMarker {

    class CachedWishlist(
        val id: String,
        val items: List<WishlistItem>
    )

    private val brandCode = brand.brandCode
    val wishlistState: MutableStateFlow<CachedWishlist?> = MutableStateFlow(null)
    /**
     * Each entry is reported as its option-level Sku7 when one exists, otherwise as its Sku5. This
     * is empty until a wishlist is cached.
     */
    val wishlist: List<Sku> get() = wishlistState.value?.items?.map { item -> item.variant ?: item.sku5 } ?: emptyList()

    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Wishlist statuses that MainActivity shows as snackbars. The repository's own operations
     * report to their callers' callbacks instead, so nothing here posts to it yet.
     */
    val statusUpdates = MutableSharedFlow<WishlistStatus>(extraBufferCapacity = 1)

    init {
        val sharedPrefsWishlistId = (sharedPrefService as SharedPrefServiceImpl).getString("wishlistId")
        if (sharedPrefsWishlistId != null) {
            // Seed the state with the cached wishlist id, then load its items
            wishlistState.value = CachedWishlist(sharedPrefsWishlistId, emptyList())
            coroutineScope.launch {
                // No callback is passed, so a failed startup load is only reported to crash
                // reporting.
                loadWishlist(sharedPrefsWishlistId, null)
            }
        }
        // Collect auth state changes
        coroutineScope.launch {
            (authRepo as AuthRepositoryImpl).authState.collect(WishlistEventCollector(this@WishlistRepository))
        }
    }

    /**
     * Adds the given skus with their offer numbers to the wishlist.
     */
    suspend fun addItems(
        items: List<Pair<Sku, Int>>,
        showSnackbar: Boolean,
        result: ((Result2) -> Unit)? = null
    ): Outcome<Unit> {
        // A Sku7 is split into its Sku5 and its suffix, which becomes productOptionNo. A Sku5 is
        // sent with no option number.
        val productsInWishlist = items.map {
            val productId: Sku5
            val productSuffix: String?
            when (val sku = it.first) {
                is Sku5 -> {
                    productId = sku
                    productSuffix = null
                }
                is Sku7 -> {
                    productId = sku.toSku5()
                    productSuffix = sku.suffix
                }
            }

            AddItemToWishlistRequest.Product(
                sku5 = productId,
                optionCode = productSuffix,
                offerNumber = it.second
            )
        }

        return try {
            // For a signed-in user, a null id lets the service pick the account's default
            // wishlist. A guest with no cached id also sends null.
            val wishlistId = when ((authRepo as AuthRepositoryImpl).authState.value) {
                // For logged in customers use the default wishlistId they have associated with their account
                is LoggedInAuthState -> null
                // For guests we can attempt to use their cached wishlist ID
                is AnonymousAccount -> wishlistState.value?.id
            }
            val response = wishlistService.addItemToWishlist(
                AddItemToWishlistRequest(
                    wishlistId = wishlistId,
                    siteId = brandCode,
                    products = productsInWishlist
                )
            )
            applyResponse(response, showSnackbar, result)
            Outcome.Success(Unit)
        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
            // The callback fires only when the failure carries a non-null message. Otherwise the
            // caller sees only the returned failure.
            toFailure(e).also { failure ->
                failure.exception.message?.let { message -> result?.invoke(Result2.Failure(message)) }
            }
        }
    }

    suspend fun replaceItem(
        oldSku: Sku5,
        newSku: Sku7,
        result: ((Result2) -> Unit)?
    ): Outcome<Unit> {
        return try {
            // require throws IllegalArgumentException. The catch below turns it into a failure
            // result like any other error.
            require(newSku.toSku5() == oldSku) {
                "Sku5 version of ${newSku.value} (${newSku.toSku5().value}) " +
                        "must match provided Sku5 (${oldSku.value})"
            }
            val cachedWishlist = checkNotNull(wishlistState.value) {
                "Wishlist is null"
            }
            // Only the first entry with this Sku5 is replaced. Its offer number and existing
            // option suffix are sent as the original values.
            val toReplace = checkNotNull(cachedWishlist.items.findItem(oldSku)) {
                "Sku5 (${oldSku.value}) was not found in the wishlist, so cannot be replaced"
            }
            val body = UpdateItemInWishlistRequest(
                siteId = brandCode,
                sku5 = oldSku,
                offerNumber = toReplace.offerNumber,
                optionCode = toReplace.variant?.suffix,
                newOptionCode = newSku.suffix
            )
            val response = wishlistService.updateItemInWishlist(cachedWishlist.id, body)
            applyResponse(response, result = result)
            Outcome.Success(Unit)
        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
            toFailure(e).also { failure ->
                failure.exception.message?.let { message -> result?.invoke(Result2.Failure(message)) }
            }
        }
    }

    suspend fun loadWishlist(wishlistId: String?, result: ((Result2) -> Unit)? = null) {
        try {
            val response = wishlistService.getWishlist(wishlistId, brandCode)
            applyResponse(response, result = result)
        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
            // Unlike the other operations, this passes the message even when it is null.
            result?.invoke(Result2.Failure(e.message))
        }
    }

    /**
     * Errors are reported and then swallowed, and there is no callback to the caller.
     */
    suspend fun fetchWishlistById(wishlistId: String) {
        try {
            val response = wishlistService.mergeWishlistSite(wishlistId, brandCode)
            applyResponse(response)
        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
        }
    }

    private fun applyResponse(
        response: WishlistResponse,
        showSnackbar: Boolean = false,
        result: ((Result2) -> Unit)? = null
    ) {
        // A non-SUCCESS code (compared case-insensitively) or a null or empty wishlist id counts
        // as failure. Throwing here sends callers into their catch block, which reports the error
        // and delivers Result.Failure, so the cached state and preferences stay unchanged.
        if (response.code.equals(other = "SUCCESS", ignoreCase = true).not() || response.wishlistId.isNullOrEmpty()) {
            throw Exception("code: ${response.code} , message: ${response.message}")
        }
        // Each item is rebuilt from the response. A blank or missing productOptionNo leaves the
        // item with no Sku7, so it is known only by its Sku5.
        val wishlist = CachedWishlist(
            id = response.wishlistId,
            items = response.items?.map { item ->
                WishlistItem(
                    item.sku5,
                    item.optionCode?.takeIf { it.isNotBlank() }?.let { suffix ->
                        Sku7(item.sku5.value + suffix)
                    },
                    item.offerNumber
                )
            }.orEmpty()
        )
        // The in-memory state is updated before preferences are written. containsItem and wishlist
        // then reflect the response even if the preference write happens later.
        wishlistState.value = wishlist
        crashReportingService.setCustomKey("wishlistId", wishlist.id)
        // A signed-in user gets null, which unsets the stored guest id. A guest keeps the id so
        // the wishlist can be restored in a later session.
        val value = when ((authRepo as AuthRepositoryImpl).authState.value) {
            // If user is signed in we can unset the guest Id in cache
            is LoggedInAuthState -> null
            // If user is signed out we want to cache their wishlist ID in case they return
            is AnonymousAccount -> wishlist.id
        }
        (sharedPrefService as SharedPrefServiceImpl).putString("wishlistId", value)
        // This runs only after state and preferences are updated, so the callback sees the new
        // wishlist.
        result?.invoke(Result2.Success(showSnackbar))
    }

    /**
     * Fetches the wishlist items from the API for the wishlist id cached in shared preferences.
     */
    suspend fun fetchItems(): List<WishlistResponse.Item> {
        // This reads the id straight from preferences, not from the in-memory state. The result is
        // returned without updating wishlistState.
        val wishlistId = (sharedPrefService as SharedPrefServiceImpl).getString("wishlistId")

        return try {
            val response = wishlistService.getWishlist(wishlistId, brandCode)
            if (response.code.equals("SUCCESS", ignoreCase = true)) {
                response.items.orEmpty()
            } else {
                throw Exception(response.message)
            }
        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
            // Any failure yields an empty list, which callers cannot tell apart from an empty
            // wishlist.
            emptyList()
        }
    }

    /**
     * Uploads the items saved in the local database before the wishlist service was used, when
     * the remote wishlist lacks them. Called once when the main screen starts.
     */
    suspend fun syncWishlist() {
        val localItems = withContext(Dispatchers.IO) { RalvaVioDatabase.database.wishListDao().getAll() }
        MainApplication.instance.syncWishlist(localItems)
    }

    private fun List<WishlistItem>.findItem(sku5: Sku5): WishlistItem? =
        find { it.sku5 == sku5 }

    /**
     * Checks if the wishlist contains an item with the given Sku5.
     * @param sku5 The product ID of the item to check.
     * @return True if the item is found, false otherwise.
     */
    fun containsItem(sku5: Sku5): Boolean =
        wishlistState.value?.items?.findItem(sku5) != null

    /**
     * Adds the item to the wishlist, or removes it if it is already there, in the background.
     * @param sku5 The product ID of the item.
     * @param offerNumber The offer number for the item.
     * @param showSnackbar Whether to show a UI snackbar on success.
     * @param result A callback for the operation result.
     * @return The previous containment status of the item.
     */
    fun addItem(
        sku5: Sku5,
        offerNumber: Int,
        showSnackbar: Boolean,
        result: ((Result2) -> Unit)?
    ): Boolean {
        val newItem = WishlistItem(sku5, offerNumber = offerNumber)
        // Containment is checked against the state at call time, before the network call. The
        // returned value therefore means "was present", not the outcome.
        val previouslyContained = containsItem(newItem.sku5)
        // This runs in a new IO scope, not the repository's coroutineScope, so it is not cancelled
        // with it.
        CoroutineScope(Dispatchers.IO).launch {
            if (previouslyContained) {
                // A present item is removed and an absent one is added, which makes this call a
                // toggle.
                removeItems(listOf(newItem.sku5), result)
            } else {
                addItems(listOf(newItem.sku5 to offerNumber), showSnackbar, result)
            }
        }
        return previouslyContained
    }

    /**
     * Removes multiple items from the wishlist.
     * This function makes a single network call to remove all provided product IDs.
     *
     * @param sku5List The list of product IDs to remove.
     * @param result A UI callback to report the success or failure of the operation.
     * @return A success result once the wishlist is updated, or the failure otherwise.
     */
    suspend fun removeItems(
        sku5List: List<Sku5>,
        result: ((Result2) -> Unit)?
    ): Outcome<Unit> {
        return try {
            // Without a cached wishlist there is no id to send, so this fails straight away.
            val currentWishlist = checkNotNull(wishlistState.value) { "Wishlist is null" }

            // 1. Find all valid items from the input list.
            val itemsToRemove = sku5List.mapNotNull { sku5 ->
                currentWishlist.items.findItem(sku5)
            }

            // Skus not found in the wishlist are silently skipped. The call fails only when none
            // of them match, for example when the input list is empty.
            if (itemsToRemove.isEmpty()) {
                throw IllegalStateException("Sku5s (${sku5List.map { it.value }}) was not found in the wishlist, so cannot be removed")
            }

            // 2. Map the found items to the request format.
            val products = itemsToRemove.map { item ->
                RemoveItemsFromWishlistRequest.Product(
                    sku5 = item.sku5,
                    optionCode = item.variant?.suffix,
                    offerNumber = item.offerNumber
                )
            }

            // 3. Create the request body and make the network call.
            val body = RemoveItemsFromWishlistRequest(
                siteId = brandCode,
                products = products
            )

            // All matched products go in one request against the cached id, whatever the sign-in
            // state.
            val response = wishlistService.removeItemsFromWishlist(currentWishlist.id, body)

            // 4. Process the response.
            applyResponse(response, result = result)
            Outcome.Success(Unit)

        } catch (e: Exception) {
            CrashLogger.logException(crashReportingService, e)
            toFailure(e).also { failure ->
                failure.exception.message?.let { message -> result?.invoke(Result2.Failure(message)) }
            }
        }
    }
}
