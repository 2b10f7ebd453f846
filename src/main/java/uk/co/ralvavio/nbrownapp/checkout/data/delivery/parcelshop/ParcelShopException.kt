/*
 * Exception that always carries both a message and a non-null cause.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

class ParcelShopException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
