package com.raltevo.android.vhbuildertools.address

/**
 * The layout an account address is held in; the app writes UK addresses.
 */
enum class AddressFormat {
    UK
}
