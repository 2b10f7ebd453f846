package com.raltevo.android.vhbuildertools.compose2

/**
 * Shop state when the categories could not be loaded.
 */
object EmptyShopState : ShopUiState()
