/*
 * Parses a successful address-list response body into GetCustomerAddressesResponse2 objects with
 * Gson and hands them to AddressBook. Errors pass straight through to the wrapped callback. The
 * replaceExisting flag picks the path: true delegates to loadAddresses with the wrapped callback,
 * and false overwrites addressList in place and reports success itself.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AddressListCallback(private val replaceExisting: Boolean, private val repository: AddressBook, private val callback: ResultCallback):
    ResultCallback {
    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onSuccess(response: Any) {
        // The response must be an OkHttp ResponseBody or the cast throws ClassCastException;
        // string() reads the whole body, which can be consumed only once.
        val jsonString: String = (response as ResponseBody).string()

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // GetCustomerAddressesResponse2 objects rather than untyped maps.
        val type = object : TypeToken<ArrayList<GetCustomerAddressesResponse2>>() {}.type
        val addresses: ArrayList<GetCustomerAddressesResponse2> = gson.fromJson(jsonString, type)

        if (replaceExisting) {
            repository.loadAddresses(addresses, callback)
        } else {
            run {
                repository.addressList.clear()
                repository.addressList.addAll(addresses)
                // On this path the caller gets an empty CustomerAddress2 list, not the parsed
                // addresses, which are reachable only through addressList.
                callback.onSuccess(ArrayList<CustomerAddress2>())
            }
        }
        return
    }

}
