/*
 * Subclassing Guava's TypeToken captures ArrayList<GetCustomerAddressesResponse2> at runtime,
 * since generics are otherwise erased.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2
import com.google.common.reflect.TypeToken

class AddressListTypeToken : TypeToken<ArrayList<GetCustomerAddressesResponse2>>()
