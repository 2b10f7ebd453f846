package com.raltevo.android.vhbuildertools.address

/**
 * Whether an address is the account (billing) address or a delivery address; value is the name
 * the services take.
 */
enum class AddressType(val value: String) {
    ACCOUNT("ACCOUNT"),
    DELIVERY("DELIVERY");

    val code: String get() = value
}
