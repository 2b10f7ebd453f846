/*
 * Roots the closed set of shop screen states that the view models emit.
 */
package com.raltevo.android.vhbuildertools.compose2

sealed class ShopUiState
