package com.raltevo.android.vhbuildertools.address5

/**
 * An address record that carries its address details (account, customer and response forms).
 */
interface AddressDetails3 {
    fun getAddressDetails(): AddressDetails2
}
