/*
 * Invoking this runs the view model's refresh and nothing else.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

internal class RequestLocationPermissionFunction(private val receiver: CollectionPointViewModel) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
