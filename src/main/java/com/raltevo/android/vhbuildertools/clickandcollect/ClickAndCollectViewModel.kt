/*
 * Holds the state of a click-and-collect parcel shop screen. Most fields are LiveData taken from
 * the SavedStateHandle under "cc_" keys, so their values are kept in saved state when set. Several
 * plain vars are read from the handle only at construction. A shop chosen from the list, or the
 * parcel shop saved on the cart, fills the mapDetails fields and selectedAddress and
 * selectedShopId. Navigation and alert requests go out wrapped in Event.
 */
package com.raltevo.android.vhbuildertools.clickandcollect

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import androidx.lifecycle.MutableLiveData
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

class ClickAndCollectViewModel(val savedState: SavedStateHandle) {
    //feature preference
    val featureAvailable = savedState.getLiveData("cc_featureAvailable", false)
    val featureSubText = savedState.getLiveData("cc_featureSubText", "")

    //searching
    @JvmField val postcodeSearchInput = savedState.getLiveData("cc_postcodeSearchInput", "")
    /**
     * This is not bound to saved state. Instead, init rebuilds it from the string under
     * "cc_resultFor", passed through HtmlHelper.fromHtmlTrimmed, and it stays null when that key
     * is absent.
     */
    @JvmField val resultsLiveData = MutableLiveData<CharSequence?>()
    @JvmField val noResultFound = savedState.getLiveData("cc_noResultFound", "")
    @JvmField val resultPostCode = savedState.getLiveData("cc_resultPostCode", "")
    /**
     * Read from the handle once, at construction, and null when the key is absent.
     */
    var searchResult: ClickAndCollectSearchResult? = savedState.get("cc_searchResult")

    //map select store name
    @JvmField val mapDetailsShopName = savedState.getLiveData("cc_mapDetailsShopName", "")

    @JvmField val mapDetailsDistanceMiles = savedState.getLiveData("cc_mapDetailsDistanceMiles", "")
    @JvmField val mapDetailsFullAddress = savedState.getLiveData("cc_mapDetailsFullAddress", "")
    @JvmField val mapDetailsOpeningDateTimeDisplay = savedState.getLiveData("cc_mapDetailsOpeningDateTimeDisplay", "")
    @JvmField val mapDetailsOpeningTimeRead = savedState.getLiveData("cc_mapDetailsOpeningTimeRead", "")
    @JvmField val mapDetailsIconText = savedState.getLiveData("cc_mapDetailsIconText", "")

    @JvmField val tabSelectedPos = savedState.getLiveData("cc_tabSelectedPos", 0)

    //text resource
    @JvmField val tryAnotherPostcode = savedState.getLiveData("cc_tryAnotherPostcode", "")
    @JvmField val enterPostcodeTitle = savedState.getLiveData("cc_enterPostcodeTitle", "")
    val enterPostcodeError = savedState.getLiveData("cc_enterPostcodeError", "")

    // state of auto search has already performed
    val autoSearchAlready = savedState.getLiveData("cc_autoSearchAlready", false)

    // next day feature enabled
    val featureNextDayEnabled = savedState.getLiveData("cc_featureNextDayEnabled", false)

    val isExpress = savedState.getLiveData("cc_isExpress", false)
    //use my location
    var useMyLocation: Boolean = savedState.get("cc_useMyLocation") ?: false
    //selected Address
    var selectedAddress: ParcelShop.ParcelShopAddress? = savedState.get("cc_selectedAddress")
    var selectedShopId: String? = savedState.get("cc_selectedShopId")
    /**
     * Kept in memory only, so it starts false on every construction, unlike the saved-state fields
     * around it.
     */
    var isLoading: Boolean = false
    var isNearest: Boolean = savedState.get("cc_isNearest") ?: false
    @JvmField val autoSearchTrigger = MutableLiveData(false)
    /**
     * Neither event stream is kept in the handle, so a value posted before recreation is not
     * restored.
     */
    val navigationEvents = MutableLiveData<Event<ClickAndCollectNavEvent>>()
    val alertEvents = MutableLiveData<Event<Boolean>>()

    init {
        savedState.get<String>("cc_resultFor")?.also {
            resultsLiveData.value = HtmlHelper.fromHtmlTrimmed(it, null)
        }
    }

    /**
     * Raises the alert only once. With the default false, the first call stores true and posts
     * Event(true). Every later call finds true and does nothing, even after recreation, because
     * the flag is saved. A null value also does nothing.
     */
    fun autoSearchOnce() {
        if (autoSearchAlready.value == false) {
            autoSearchAlready.setValue(true)
            alertEvents.value = Event(true)
        }
    }

    /**
     * Copies shop into the map detail fields when both shop and position are present. If either is
     * null, every field is cleared along with selectedAddress and selectedShopId, so no stale
     * details remain. The icon text is position plus one: position 0 shows "1" and position 4
     * shows "5".
     */
    fun updateSelectedShop(shop: ClickAndCollectListData?, position: Int?) {
        if (shop != null && position != null) {
            mapDetailsShopName.setValue(shop.shopName)
            mapDetailsDistanceMiles.setValue(shop.distanceMiles)
            mapDetailsFullAddress.setValue(AddressApi.fullAddress(shop.address))
            mapDetailsOpeningDateTimeDisplay.setValue(shop.openingDatetimeDisplay)
            mapDetailsOpeningTimeRead.setValue(shop.openingDatetimeRead)
            mapDetailsIconText.setValue((position + 1).toString())
            selectedAddress = shop.address
            selectedShopId = shop.id
        } else {
            // Clear the previous shop details if no shop is selected or valid shop are not available
            mapDetailsShopName.setValue("")
            mapDetailsDistanceMiles.setValue("")
            mapDetailsFullAddress.setValue("")
            mapDetailsOpeningDateTimeDisplay.setValue("")
            mapDetailsOpeningTimeRead.setValue("")
            mapDetailsIconText.setValue("")
            selectedAddress = null
            selectedShopId = null
        }
    }

    /**
     * Click and collect was taken from the cart's saved choice: the cart's parcel shop (its id and
     * name, and the shipping address the cart holds for it) becomes the selected shop.
     */
    fun onCollectSelected() {
        // Each step can stop early. With no cart or no parcel shop id, nothing changes. With no
        // shipping address, the id and name are set but the earlier address stays. Distance and
        // opening times are never touched here.
        val cart = CartService.getInstance().cartLiveData.value ?: return
        val shopId = cart.hpsDeliveryDetails?.parcelShopId ?: return
        selectedShopId = shopId
        mapDetailsShopName.setValue(cart.hpsDeliveryDetails.parcelShopName ?: "")
        val address = cart.shippingAddress ?: return
        val line1 = address.addressLine1
        val postcode = address.postcode
        if (line1 != null && postcode != null) {
            selectedAddress = ParcelShop.ParcelShopAddress(line1, address.addressLine2, postcode)
            mapDetailsFullAddress.setValue(AddressApi.fullAddress(selectedAddress))
        }
    }

    companion object {

    }
}
