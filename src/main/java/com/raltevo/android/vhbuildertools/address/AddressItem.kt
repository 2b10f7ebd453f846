/*
 * Builds one lazy-list row: the address at the given index is drawn as an AddressCard inside
 * GlaMasker, sharing the screen state and click callback.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.tools.GlaMasker
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

class AddressItem(
    private val items: List<AddressesResponse>,
    private val uiState: ChangeAddressUiState,
    private val onChangeAddressClick: (AddressesResponse) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index falls outside items.
        val response = items[index]
        GlaMasker {
            AddressCard(response, uiState, onChangeAddressClick)
        }
    }
}
