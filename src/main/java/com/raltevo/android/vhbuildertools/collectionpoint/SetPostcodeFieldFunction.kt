/*
 * Passes each edited postcode string, unchanged, to the view model's onPostcodeChanged.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

internal class SetPostcodeFieldFunction(private val receiver: CollectionPointViewModel) : (String) -> Unit {
    override fun invoke(postcode: String) {
        receiver.onPostcodeChanged(postcode)
    }
}
