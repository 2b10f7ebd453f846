package com.raltevo.android.vhbuildertools.compose2

/**
 * Shop state while the categories are loading, before the first result arrives.
 */
object RefreshShopState : ShopUiState()
