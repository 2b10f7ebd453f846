package uk.co.ralvavio.nbrownapp.wishlist.data

sealed class Result2 {
    /**
     * Success defaults to no snackbar, so callers must ask for one.
     */
    data class Success(val showSnackBar: Boolean = false) : Result2()
    data class Failure(val message: String?) : Result2()
}
