/*
 * Holds the loaded preview products as a single state value.
 */
package com.raltevo.android.vhbuildertools.wishlist3

internal class ItemsLoaded(val items: List<PreviewProduct>) : PreviewConstantsHolder()
