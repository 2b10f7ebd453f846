package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Base of the wishlist screen states. The Java singleton states pass null, the marker the
 * compiled sealed-class constructor took.
 */
abstract class PreviewConstantsHolder() {
    constructor(marker: Any?) : this()
}
