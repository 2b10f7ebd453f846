package uk.co.ralvavio.nbrownapp.wishlist.data

import com.raltevo.android.vhbuildertools.resources3.StringResources

sealed class Result2 {
    /**
     * Success defaults to no snackbar, so callers must ask for one.
     */
    data class Success(val showSnackBar: Boolean = false) : Result2()
    data class Failure(val message: String?) : Result2()

    /**
     * The snackbar text for this status: item saved, or the wishlist service's generic error.
     */
    val messageRes: Int
        get() = when (this) {
            is Success -> StringResources.item_saved
            is Failure -> StringResources.wishlist_service_generic_error
        }
}
