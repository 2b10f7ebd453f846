/*
 * Turns a tapped image index and a list of ListingState into a gallery route and navigates to it.
 * The source of each ListingState is copied into an ArrayList and passed to
 * ImageGalleryDestination.buildRoute with the index and true. The route is then handed to the
 * navigator with null options. Mode 0, mode 1 and any other value all take the same path.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.legacysizeguide.ImageGalleryDestination
import com.raltevo.android.vhbuildertools.listing.ListingState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ImageSelectionHandler(
    @JvmField val listener: DestinationsNavigator,
    @JvmField val mode: Int
) : Function2<Int, List<ListingState>, Unit> {

    // Opens the image gallery at the selected index.
    override fun invoke(index: Int, images: List<ListingState>) {
        // Every branch below builds and navigates the identical route, so mode changes nothing
        // here.
        when (mode) {
            0 -> {
                val route = ImageGalleryDestination.buildRoute(ArrayList(images.map { it.source }), index, true)
                listener.navigate(route, null, null)
            }
            1 -> {
                val route = ImageGalleryDestination.buildRoute(ArrayList(images.map { it.source }), index, true)
                listener.navigate(route, null, null)
            }
            else -> {
                val route = ImageGalleryDestination.buildRoute(ArrayList(images.map { it.source }), index, true)
                listener.navigate(route, null, null)
            }
        }
    }
}
