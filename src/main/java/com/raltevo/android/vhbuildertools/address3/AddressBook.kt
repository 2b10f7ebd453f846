/*
 * Keeps the app's in-memory set of customer addresses, keyed by address id in insertion order, and
 * tracks which one is selected. Addresses come either from the address service or, in the mock
 * environment, from built-in stub data. Both sources feed refreshAddresses, which rebuilds the
 * map, picks a selection from the cart's shipping address and hands the items to a ResultCallback.
 * Outside the mock environment, new addresses go through a callback chain (AddressFetchCallback,
 * then AddressSaveCallback) that ends in addAddress; in the mock environment they are built and
 * stored directly. One shared instance is reached through getInstance, so callers that use it all
 * see the same map.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldResponse
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.region.Region
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressBook private constructor(
    val service: AddressService = AddressService(),
    private val repository: AddressRepository = AddressRepository()
) {
    /**
     * Insertion order is kept, so values come out in the order responses were added; putting an
     * existing key again replaces the item but keeps its position.
     */
    val addressesById = LinkedHashMap<String, AddressItem>()
    val addressList = ArrayList<GetCustomerAddressesResponse2>()
    /**
     * Walks the map in order and returns the first selected item, or null when nothing is selected
     * or the map is empty.
     */
    val selectedAddress: AddressItem?
        get() {
            val selected = ArrayList<AddressItem>()
            for (addressItem in addressesById.values) {
                if (addressItem.isSelected) {
                    selected.add(addressItem)
                }
            }
            return if (selected.isNotEmpty()) selected[0] else null
        }

    private fun refreshAddresses(
        addresses: ArrayList<GetCustomerAddressesResponse2>,
        callbackFetch: ResultCallback?,
        shippingAddress: CheckoutCart.ShippingAddress?,
        customerDetails: CustomerDetailsResponse?
    ) {
         // The map is rebuilt from scratch, so entries from an earlier load that are absent from
         // addresses disappear.
         addressesById.clear()

        // Customer name used as the label of the account address
        val customerName = AddressApi.buildFullName(customerDetails?.firstName, customerDetails?.lastName)

        // Keep track if any address has been selected
        var hasSelectedAddress = false

        // Responses that neither have a label nor report an empty label are skipped entirely.
        for (response in addresses) {
            if (response.hasAddressLabel()) {
                // A labelled response must carry a non-null id or this throws; responses sharing
                // an id overwrite one another in the map.
                val key = response.getAddressId()!!

                // Only the first address matching the cart's shipping address is selected
                val isAddressSelected = if (!hasSelectedAddress) shippingAddress?.tpaID == response.getAddressId() else false
                
                // Example: with shipping tpaID "B" and responses A, B, C, only B is created
                // selected, and once hasSelectedAddress is true any later match is created
                // unselected.
                val addressItem = AddressItem(key, isAddressSelected, response.getRecipient()!!, response)
                
                if (addressItem.isSelected) {
                    hasSelectedAddress = true
                }
                
                addressesById[key] = addressItem
            } else if (response.isAddressLabelEmpty()) {
                // The unlabelled entry is selected when there is no shipping tpaID, which includes
                // having no shipping address at all.
                val fallbackSelected = shippingAddress?.tpaID == null
                // It is labelled with the customer's full name and always stored under key "-1",
                // so a later unlabelled response replaces an earlier one.
                val addressItem = AddressItem("-1", fallbackSelected, customerName, response)
                if(addressItem.isSelected) hasSelectedAddress = true
                addressesById["-1"] = addressItem
            }
        }

        // if no address is selected then select the first entry
        val addressItems = ArrayList(addressesById.values)
        // The list holds the same AddressItem objects as the map, so marking the first one
        // selected also marks it in addressesById. Example: if no tpaID matches and there is no
        // unlabelled entry, the first labelled response becomes the selection.
        if (!hasSelectedAddress && addressItems.isNotEmpty()) {
            addressItems[0].isSelected = true
        }

        addressList.clear()
        // The callback gets a list copy rather than the map; when callbackFetch is null only the
        // map is updated.
        callbackFetch?.onSuccess(addressItems)
    }

    fun fetchAddresses(
        callback: ResultCallback,
        isCartAndCustomerInited: Boolean,
    )
    {
        // In the mock environment no request is made and the result is delivered from a coroutine
        // on the main dispatcher; otherwise the service result goes to AddressListCallback along
        // with the init flag and this book.
        if(service.isMockEnvironment())
        {
            CoroutineScope(Dispatchers.Main).launch {
                if (isCartAndCustomerInited) {
                    loadAddresses(callbackLoad = callback, useStubData = true)
                } else {
                    // Without initialised cart and customer data the caller gets an empty list and
                    // the map is left untouched.
                    callback.onSuccess(ArrayList<AddressItem>())
                }
            }
        }
        else
            service.callServiceWithEvent(
                { service.customerAddresses() },
                AddressListCallback(isCartAndCustomerInited, this, callback),
                "cust_addr_call", "customer_address_service_error"
            )

    }

    fun findAddress(text: String, container: String, callback: ResultCallback) {
        repository.findAddress(text, container, callback)
    }

    fun retrieveAddress(id: String, callback: ResultCallback) {
        repository.retrieveAddress(id, callback)
    }

    fun selectAddress(id: String)
    {
        // Only the entry whose key equals id ends up selected and all others are cleared; an
        // unknown id leaves nothing selected.
        for (entry in addressesById) {
            entry.value.isSelected = entry.key == id
        }
    }

    // Create address locally
    suspend fun createAddress(
        recipient: String,
        addressLabel: String,
        addressDetails: AddressDetails2,
        addressFormat: Region,
        callback: ResultCallback
    ) {
        if (!service.isMockEnvironment()) {
            // Outside the mock environment the address is checked (county, country, PAF match)
            // and then saved on the address service, which gives it its id.
            val request = AddressFieldRequest(addressDetails.getFlatId(), addressDetails.getHouseNo(), addressDetails.getHouseName(), addressDetails.getPostCode())
            // The validation result goes to AddressFetchCallback, which merges it and saves the
            // address; callback is not called directly on this path.
            service.callServiceWithEvent(
                { service.validateAddress(request) },
                AddressFetchCallback(callback, this, addressDetails, recipient, addressLabel, addressFormat),
                "cust_addr_call", "customer_address_service_error"
            )
            return
        }
        // Build CustomerAddress object
        val address = AddressApi.buildCustomerAddress(
            (addressesById.size).toString(),
            recipient,
            addressLabel,
            addressDetails,
            addressFormat
        )
        
        // Store locally
        addAddress(address)
        // By now addAddress has made the new entry the only selection; its id was the entry count
        // before insertion, for example "3" when three entries were stored, replacing any entry
        // already keyed "3".
        callback.onSuccess(address)
    }

    fun addAddress(address: CustomerAddress2)
    {
        // Taken from the address being added, so the new entry becomes the selection.
        val addressId = address.getAddressId()
        // The item is stored unselected and selectAddress then makes it the sole selection; an
        // existing id is replaced in place, keeping its position.
        addressesById[address.getAddressId()] = AddressItem(address.getAddressId(), false, address.getRecipient(), address)
        selectAddress(addressId)
    }

    /**
     * Default arguments are evaluated on each call, so they read the current addressList, the
     * cart's current shipping address and checkout session, and the mock flag at that moment.
     */
    fun loadAddresses(
        addresses: ArrayList<GetCustomerAddressesResponse2> = addressList,
        callbackLoad: ResultCallback? = null,
        shippingAddress: CheckoutCart.ShippingAddress? = CartService.instance.cartLiveData.value?.shippingAddress,
        customerDetails: CustomerDetailsResponse? = CartService.instance.checkoutSession,
        useStubData: Boolean = service.isMockEnvironment()
    )
    {
        if(useStubData) {
            // Stub data is built only while the map is empty; after that, later calls return the
            // existing items, including added addresses and the current selection, and do nothing
            // when there is no callback.
            if(addressesById.isEmpty())
            {
                // Dummy data for testing
                val stubAddresses = ArrayList<GetCustomerAddressesResponse2>()
                val details1 = AddressDetails2("40", null, "Example Buildings",
                    "40 Example Buildings", "Sample Road", null,
                    "SAMPLETOWN", "SAMPLESHIRE", "ZZ1  1ZZ", null, null, "E", true, "DELIVERY",
                    true, false)
                stubAddresses.add(GetCustomerAddressesResponse2("00483470039", "DASDasd", "UK", "Mr New Guy", details1))

                val details2 = AddressDetails2("50", null, "Example Buildings",
                    "50 Example Buildings", "Sample Road", null,
                    "SAMPLETOWN", "SAMPLESHIRE", "ZZ1  1ZZ", null, null, "E", true, "DELIVERY",
                    true, false)
                stubAddresses.add(GetCustomerAddressesResponse2("00769892431", "addressLabel", "UK", "test", details2))

                val details3 = AddressDetails2(null, null, "SAMPLE HOUSE",
                    "40 40 SAMPLE HSE", null, "40 40 SAMPLE HSE",
                    "EXAMPLECITY", "EXAMPLESHIRE", "ZZ9 9ZZ", null, "GB", null, null, "ACCOUNT", false, true)
                stubAddresses.add(GetCustomerAddressesResponse2(null, null, null, null, details3))

                refreshAddresses(stubAddresses, callbackLoad, shippingAddress, customerDetails)
            }
            else if (callbackLoad != null) {
                callbackLoad.onSuccess(ArrayList(addressesById.values.toList()))
            }
        }
        else
            refreshAddresses(addresses, callbackLoad, shippingAddress, customerDetails)
    }

    companion object {
        private var instance: AddressBook? = null
        fun getInstance(): AddressBook {
            // Created on first call with the default service and repository, then reused.
            if( instance == null ) instance = AddressBook()
            return instance!!
        }

        /**
         * County, country name and country ISO overwrite dest only when the response value is
         * non-empty, while the PAF country code and match flag are always copied as given.
         */
        fun copyAddressFields(dest: AddressDetails2, src: AddressFieldResponse) {
            if (!src.county.isNullOrEmpty()) {
                dest.setCounty(src.county)
            }

            if (!src.countryName.isNullOrEmpty()) {
                dest.setCountryName(src.countryName)
            }

            if (!src.countryIso.isNullOrEmpty()) {
                dest.setCountryIso(src.countryIso)
            }

            dest.setPafCountryCode(src.pafCountryCode)
            dest.setPAFMatched(src.isPAFMatched)
        }
    }
}
