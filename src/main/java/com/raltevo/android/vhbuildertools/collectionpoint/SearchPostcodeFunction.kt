/*
 * Function object that starts the view model's postcode search when invoked.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

internal class SearchPostcodeFunction(private val receiver: CollectionPointViewModel) : () -> Unit {
    override fun invoke() {
        receiver.searchByPostcode()
    }
}
