package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

/**
 * Preview of the address search content with an empty UI state and three fixed callbacks.
 * AddressScreenComposables wraps it in a ComposableLambdaImpl from Java.
 */
object AddressSearchPreview : Function2<Composer, Int, Unit> {
    /** The shared instance under the name Java callers use. */
    @JvmField
    val instance: AddressSearchPreview = this

    // All four state fields are null, as their defaults are; the callbacks do nothing.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        AddressSearchContent(EmptyDestinationsNavigator, AddAddressUiState(null, null, null, null), {}, {}, {})
    }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
