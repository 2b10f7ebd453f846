package uk.co.ralvavio.nbrownapp.helpers

/** Keys of the extras the app's screens pass to one another. */
object AppConstants {
    object Intent {
        const val BK_INTENT_DATA = "BK_INTENT_DATA"
        const val BK_SHIPPING_ADDRESS_ID = "BK_SHIPPING_ADDRESS_ID"
    }
}
