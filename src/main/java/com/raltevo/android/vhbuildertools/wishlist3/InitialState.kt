package com.raltevo.android.vhbuildertools.wishlist3

/**
 * The wishlist screen's state before the first combined emission (WishlistViewModel.uiState's
 * initial value).
 */
object InitialState : PreviewConstantsHolder()
