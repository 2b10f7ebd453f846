package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.addresssearch.LinkItem
import com.raltevo.android.vhbuildertools.addresssearch.TextItem
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

/**
 * Preview of the address search content with two sample results, one text item and one link item.
 * AddressScreenComposables wraps it in a ComposableLambdaImpl from Java.
 */
object AddressListPreview : Function2<Composer, Int, Unit> {
    /** The shared instance under the name Java callers use. */
    @JvmField
    val instance: AddressListPreview = this

    // Only the third state field, the sample list, is set; the callbacks do nothing.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        AddressSearchContent(
            EmptyDestinationsNavigator,
            AddAddressUiState(
                null,
                null,
                listOf(
                    TextItem("abc123", "Address Text", "Address Description"),
                    LinkItem("cde456", "Container Text", "Container Description")
                ),
                null
            ),
            {}, {}, {}
        )
    }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
