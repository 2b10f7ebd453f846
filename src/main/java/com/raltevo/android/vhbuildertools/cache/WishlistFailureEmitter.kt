package com.raltevo.android.vhbuildertools.cache

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.wishlist3.StatusErrorEmitter
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

/**
 * Reports a failed wishlist change through the view model's error emitter (CallbackDispatcher
 * kind 8).
 */
class WishlistFailureEmitter(val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as WishlistStatus
        // Only failures start work; success results are dropped here.
        if (result is Result2.Failure) {
            val viewModel = captured as WishlistViewModel
            viewModel.viewModelScope.launch(
                block = StatusErrorEmitter(viewModel, result),
            )
        }
    }
}
