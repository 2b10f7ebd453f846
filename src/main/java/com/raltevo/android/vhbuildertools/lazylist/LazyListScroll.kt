package com.raltevo.android.vhbuildertools.lazylist

import androidx.compose.foundation.lazy.LazyListState

/**
 * True once the list has moved away from its start (productcarousel/ProductCarousel hides its
 * vertical title then).
 */
fun LazyListState.isScrolled(): Boolean = firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0
