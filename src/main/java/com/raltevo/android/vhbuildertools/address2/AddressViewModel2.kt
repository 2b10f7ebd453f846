/*
 * Holds the state of an address form (recipient, label, and a delivery or billing address) and
 * drives its lookup. Typed text goes through searchAddress to the address book's find. A picked
 * suggestion is either searched further or retrieved, and retrieveLoqateAddress turns the
 * retrieved fields into the confirmed AddressDetails2. Form values and flags live in
 * SavedStateHandle-backed LiveData, and saveState writes them back. One-off outcomes go out
 * through Event-wrapped LiveData, and a submit builds an update request that runs
 * submitDeliveryAddressCoroutine on the IO dispatcher.
 */
package com.raltevo.android.vhbuildertools.address2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address5.AddressDetailsAndDesc
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address.AddressType
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.addresssearch.AddressFieldState
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.cart.CartService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.form.FormFieldState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse.LoqateFind
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse.LoqateRetrieve
import com.raltevo.android.vhbuildertools.resources3.R
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

class AddressViewModel2(
  state: SavedStateHandle
) : ViewModel() {

  /**
   * Ordinals identify the flow inside an ApiFailObject; AddressCallback sends
   * ADDRESS_NEW_UPDATE.ordinal, so reordering the constants changes the numbers reported.
   */
  enum class AddressFlow {
    ADDRESS_NEW_UPDATE,
    SC_DELIVERY_ADDRESS
  }

  // Core data stores
  private val savedStateHandle: SavedStateHandle = state
  val addressRepository = AddressBook.getInstance()
  /**
   * appConfig's cartLiveData supplies the cart id for update requests.
   */
  val appConfig = CartService.getInstance()

  var searchQuery: String? = null
  var loqateFind: LoqateFindResponse? = null
  var isEditing: Boolean = false
  /**
   * Read from ADDRESS_ID_KEY once, at construction; saveState does not write this key.
   */
  var addressId: String? = savedStateHandle.get(ADDRESS_ID_KEY)
  var addressResponse: CustomerAddress2? = null
  internal var requestCounter: Int = 0 // Used to cancel delayed UI updates

  // Input fields
  @JvmField val inputFields = FormFieldState(savedStateHandle, FIELD_STATE_INPUT)
  @JvmField val errorFields = FormFieldState(savedStateHandle, FIELD_STATE_ERROR)

  // Restored state fields :
  @JvmField val fullAddressConfirmed = savedStateHandle.getLiveData<String>(FULL_ADDRESS_CONFIRMED_KEY)
  /**
   * A plain var, not LiveData, so it reaches the handle only through saveState; validateFields
   * treats the address as confirmed only when this and fullAddressConfirmed are both set.
   */
  var confirmedAddressDetails: AddressDetails2? = savedStateHandle.get(CONFIRMED_ADDRESS_KEY)
  /**
   * The defaults (false, true, false, true) apply only when the key is absent from the handle.
   */
  val isErrorBoxVisible     = savedStateHandle.getLiveData(IS_ERROR_BOX_VISIBLE_KEY, false)
  val isFullAddressEditable = savedStateHandle.getLiveData(IS_FULL_ADDRESS_EDITABLE_KEY, true)
  val isFullAddressSuggestionVisible = savedStateHandle.getLiveData(IS_FULL_ADDRESS_SUGGESTION_VISIBLE_KEY, false)
  val isNewAddress = savedStateHandle.getLiveData(IS_NEW_ADDRESS_KEY, true)
  /**
   * Falls back to false when the key is missing or holds a non-Boolean.
   */
  var isBillingAddress = (savedStateHandle.get(IS_BILLING_ADDRESS_KEY) as? Boolean) ?: false

  // Ephemeral view events (one-time events)
  val suggestionsEvent = MutableLiveData<Event<Boolean>>()
  val addressDetailsEvent = MutableLiveData<Event<AddressDetails2?>>()
  val toastEvent = MutableLiveData<Event<String>>()
  val navigationEvent = MutableLiveData<Event<AddressFieldState>>()
  val closeEvent = MutableLiveData<Event<LoqateRetrieveResponse>>()
  val validationEvent = MutableLiveData<Event<Pair<Boolean, String>>>()
  val loadingState = MutableLiveData<Event<Boolean>>()
  val resultEvent = MutableLiveData<Event<Any?>>()
  val updateErrorEvent = MutableLiveData<Event<ApiFailObject>>()
  private val delayMillis : Long = 500

  /**
   * Does nothing when context is null. The recipient is checked only for non-billing addresses,
   * and the delivery-address error is then chosen from the confirmation state.
   */
  fun validateFields(context : Context?) {
    context?.let {
      val resources = context.resources
      var addressResource = ""
      when {
        !isBillingAddress -> {
          if (inputFields.recipient.value.isNullOrEmpty()) {
            errorFields.recipient.setValue(resources.getString(R.string.address_error_recipient))
          } else {
            errorFields.recipient.setValue("")
          }
        }
      }

      // With no confirmed address, the empty message is chosen; for example, a billing form whose
      // fullAddressConfirmed is "" gets payment_billing_address_empty.
      if (fullAddressConfirmed.value.isNullOrEmpty() || confirmedAddressDetails == null) {
        if (isBillingAddress) {
          addressResource = resources.getString((R.string.payment_billing_address_empty))
        } else {
          addressResource = resources.getString(R.string.address_error_delivery_address_empty)
        }
      } else if (isFullAddressEditable.value == true) {
        if (isBillingAddress && inputFields.deliveryAddress.value.isNullOrEmpty()){
          addressResource = resources.getString(R.string.payment_billing_address_empty)
        } else if (inputFields.deliveryAddress.value.isNullOrEmpty()){
          addressResource = resources.getString(R.string.address_error_delivery_address_empty)
        } else if (isBillingAddress && isFullAddressEditable.value == true) {
          addressResource = resources.getString(R.string.payment_billing_address_unconfirm)
        } else if (isFullAddressEditable.value == true) {
          addressResource = resources.getString(R.string.address_error_delivery_address_unconfirm)
        }
      }

      // Written every time, so a passing check replaces an earlier message with the empty string.
      errorFields.deliveryAddress.setValue(addressResource)
    }
  }

  fun requestAddressUpdate(addressId : String, recipient : String, addressDetails : AddressDetails2) {
    // Uses postValue, so callers on any thread, such as AddressCallback, can start the loading
    // state.
    loadingState.postValue(Event(true))

    val addRequest = AddressApi.buildUpdateRequest(
      appConfig.cartLiveData.value?.cartId ?: "",
      addressId,
      recipient,
      addressDetails
    )
    CoroutineScope(Dispatchers.IO).launch {
      submitDeliveryAddressCoroutine(this@AddressViewModel2, addRequest, addressId, addressDetails)
    }
  }

  /**
   * Returns null when the recipient is empty or no address is confirmed; the `?: return null`
   * inside the argument list leaves the whole function. An empty description becomes the literal
   * "addressLabel".
   */
  fun buildAddressWithLabel() : AddressDetailsAndDesc? {
    val recipient = inputFields.recipient.value

    return if (!recipient.isNullOrEmpty()) {
      val addressLabel = inputFields.description.value.let { if (it.isNullOrEmpty()) "addressLabel" else it }
      AddressDetailsAndDesc(
        recipient = recipient,
        addressLabel = addressLabel,
        addressDetails = confirmedAddressDetails ?: return null
      )
    } else null
  }

  fun confirmAddress(addressDetails: AddressDetails2) {
    confirmedAddressDetails = addressDetails
    // Formats the confirmed details into the display lines, then locks editing and empties the
    // typed text, so validateFields sees a confirmed, non-editable address.
    setFormattedAddressLines(AddressApi.formatAddress(confirmedAddressDetails ?: return,false))
    isFullAddressSuggestionVisible.setValue(false)
    isFullAddressEditable.setValue(false)
    inputFields.deliveryAddress.setValue("")
  }

  /**
   * The confirmed box's change button: the confirmed address is dropped and the address lines are
   * open to a new search or typing again.
   */
  fun onEnterManuallyClick() {
    confirmedAddressDetails = null
    fullAddressConfirmed.setValue("")
    isFullAddressSuggestionVisible.setValue(false)
    isFullAddressEditable.setValue(true)
  }

  /**
   * requestId is handed on to FindSuggestAddressCallback; callers in this class pass 0 and 2.
   */
  fun searchAddress(
    requestId: Int,
    input: String,
    container: String
  ) {
    searchAddressCoroutine(requestId,input,container)
  }

  private fun searchAddressCoroutine(
    requestId: Int,
    input: String,
    container: String
  ) {

    val requestCallback = FindSuggestAddressCallback(this,input,container,requestId)
    addressRepository.findAddress(input,container,requestCallback)
  }

  fun onLoqateFindSelected(loqateFind: LoqateFind) {
    // setValue here means this must run on the main thread.
    loadingState.value = Event(true)
    // Only entries typed "Address" are retrieved by id; any other entry is searched again, with
    // its text as input and its id as the container.
    if (loqateFind.type == "Address") {
      addressRepository.retrieveAddress(loqateFind.id,RetrieveSuggestAddressCallback(this,loqateFind.id))
    } else {
      searchAddress(0, loqateFind.text, loqateFind.id)
    }
  }

  /**
   * isZA picks the layout. With isZA, the sub-building, building number, building name, district
   * and province are null, and line1 and line2 come from the retrieved lines. Otherwise line1 is
   * the street and line2 is null.
   */
  fun retrieveLoqateAddress(loqateRetrieve: LoqateRetrieve, isZA: Boolean) {
    isFullAddressSuggestionVisible.setValue(false)
    isFullAddressEditable.setValue(false)
    setFormattedAddressLines(loqateRetrieve.label)

    loqateRetrieve.run {
      val subBuilding = if (isZA) null else {
        // Only sub-buildings longer than 7 characters have the listed words removed. For example,
        // "Apartment 12B" (13 characters) loses "Apartment", is trimmed to "12B", and goes to
        // truncate with limit 7. Removal is case-sensitive, so "apartment" stays.
        if (this.subBuilding.length > 7) {
          AddressApi.truncate(7, this.subBuilding.replace("Office", "").replace("Suite", "")
            .replace("Unit", "").replace("Room", "").replace("House", "").replace("Apartment", "")
            .replace("Block", "").replace("Flat", "").trim())
        } else {
          this.subBuilding.trim()
        }
      }

      val buildingNumber = if (isZA) null else AddressApi.truncate(4, this.buildingNumber)
      val buildingName = if (isZA)  null else {
        // The company name is used as the building name only when the sub-building, building name
        // and building number are all empty.
        if (this.subBuilding.isEmpty() && this.buildingName.isEmpty() && this.buildingNumber.isEmpty()
          && companyName.isNotEmpty()
        ) {
          AddressApi.truncate(54, companyName)
        } else AddressApi.truncate(54, this.buildingName)
      }

      val line1 = AddressApi.truncate(
        if (isZA) 60 else 36,
        if (isZA) "${if (companyName.isNotEmpty()) {
          "$companyName , "
        } else if (this.buildingName.isNotEmpty()) {
          "${this.buildingName} , "
        } else ""}${this.line1}" else loqateRetrieve.street
      )
      val line2 = if (!isZA) null else AddressApi.truncate(60, this.line2)
      val district = if (isZA) null else AddressApi.truncate(30, this.district)
      val city = AddressApi.truncate(
        if (isZA) 50 else 30,
        if (isZA && this.city.isNullOrEmpty()) adminAreaName ?: "" else this.city
      )
      val postCode = AddressApi.truncate(if (isZA) 10 else 8, postalCode)
      val province: String? = if (isZA) null else loqateRetrieve.province
      val countryName = loqateRetrieve.countryName
      val countryIso2 = loqateRetrieve.countryIso2
      // Every retrieved address is typed DELIVERY and flagged isPAFMatched and isTPA.
      val addressType = AddressType.DELIVERY.value

      confirmedAddressDetails = AddressDetails2(
        subBuilding,
        buildingNumber,
        buildingName,
        line1,
        line2,
        district,
        city,
        province,
        postCode,
        countryName,
        countryIso2,
        addressType = addressType,
        isPAFMatched = true,
        isTPA = true
      )
    }

    if(R.layout.layout_address_suggestion == R.layout.layout_address_recipient){
      emitErrorAndClear(errorFields .recipient)
    }else {
      emitErrorAndClear(errorFields.deliveryAddress)
    }

    val addressComplete = if (isBillingAddress) {
      !confirmedAddressDetails?.getAddressLine1().isNullOrEmpty() &&
              !confirmedAddressDetails?.getTown().isNullOrEmpty() &&
              !confirmedAddressDetails?.getCountryName().isNullOrEmpty()
    } else {
      (!confirmedAddressDetails?.getHouseName().isNullOrEmpty() ||
              !confirmedAddressDetails?.getHouseNo().isNullOrEmpty() ||
              !confirmedAddressDetails?.getFlatId().isNullOrEmpty()) &&
              !confirmedAddressDetails?.getTown().isNullOrEmpty() &&
              !confirmedAddressDetails?.getPostCode().isNullOrEmpty()
    }

    // Incomplete addresses are sent back for manual completion
    if (!addressComplete) {
      addressDetailsEvent.postValue(Event(confirmedAddressDetails))
    }
  }

  fun setFormattedAddressLines(orgString: String) {
    // Each comma starts a new line and the pieces are trimmed, so "1 High St, Leeds" becomes "1
    // High St\nLeeds".
    val customAddress = orgString.split(',').joinToString("\n") { it.trim() }
    fullAddressConfirmed.setValue(customAddress)
  }

  /**
   * Only non-empty messages become a toast, and the field is emptied afterwards so the same
   * message is not shown twice; setValue means this runs on the main thread.
   */
  fun emitErrorAndClear(errorField: MutableLiveData<String>) {
    val errorMessage = errorField.value
    if (!errorMessage.isNullOrEmpty()) {
      toastEvent.value = Event(errorMessage)
      errorField.setValue("")
    }
  }

  /**
   * Debounce: each call bumps requestCounter and captures the new value. For calls at 0 ms and 300
   * ms, the first runnable fires at 500 ms, sees 1 against 2, and does nothing; the second fires
   * at 800 ms and runs.
   */
  fun showDelayedMessage(messageRes: Int, text: CharSequence) {
    requestCounter += 1
    val requestId = requestCounter
    // Handler() binds to the calling thread's Looper, so this must be called from a thread that
    // has one, normally the main thread.
    Handler().postDelayed({
      // Only proceed if the scheduled request is still the latest one
      if (requestId == requestCounter) {
        // Non-blank text for the suggestion layout triggers a search with requestId 2; anything
        // else is shown as a toast.
        if (messageRes == ResourceIds.layout_address_suggestion && text.isNotBlank()) searchAddress(2, text.toString(), "") else toastEvent.value = Event(text.toString())
      }
    }, delayMillis)
  }

  fun clearErrors() {
    errorFields.recipient.setValue("")
    errorFields.deliveryAddress.setValue("")
    errorFields.description.setValue("")
  }

  /**
   * Wipes the typed fields, their errors and the confirmed address, e.g. when a new card is
   * entered and its billing address starts empty.
   */
  fun clearFields() {
    inputFields.recipient.setValue("")
    inputFields.description.setValue("")
    inputFields.deliveryAddress.setValue("")
    clearErrors()
    fullAddressConfirmed.setValue("")
    confirmedAddressDetails = null
  }
  
  // State persistence
  fun saveState() {
    inputFields.saveState()
    errorFields.saveState()
    savedStateHandle.set(IS_BILLING_ADDRESS_KEY, isBillingAddress)
    savedStateHandle.set(FULL_ADDRESS_CONFIRMED_KEY, fullAddressConfirmed.value)
    savedStateHandle.set(CONFIRMED_ADDRESS_KEY, confirmedAddressDetails)
    savedStateHandle.set(IS_ERROR_BOX_VISIBLE_KEY, isErrorBoxVisible.value)
    savedStateHandle.set(IS_FULL_ADDRESS_EDITABLE_KEY, isFullAddressEditable.value)
    savedStateHandle.set(IS_FULL_ADDRESS_SUGGESTION_VISIBLE_KEY, isFullAddressSuggestionVisible.value)
    savedStateHandle.set(IS_NEW_ADDRESS_KEY, isNewAddress.value)
  }

  /**
   * Renaming any of these keys means values saved under the old names are no longer restored.
   */
  companion object {
    private val IS_BILLING_ADDRESS_KEY = "address_isBillingAddress"
    private val ADDRESS_ID_KEY = "address_addressId"
    private val FULL_ADDRESS_CONFIRMED_KEY = "address_fullAddressConfirmed"
    private val CONFIRMED_ADDRESS_KEY = "address_confirmedAddressDetails"
    private val IS_ERROR_BOX_VISIBLE_KEY = "address_isErrorBoxVisible"
    private val IS_FULL_ADDRESS_EDITABLE_KEY = "address_isFullAddressEditable"
    private val IS_FULL_ADDRESS_SUGGESTION_VISIBLE_KEY = "address_isFullAddressSuggestionVisible"
    private val IS_NEW_ADDRESS_KEY = "address_isNewAddress"

    private val FIELD_STATE_INPUT = "fieldInput"
    private val FIELD_STATE_ERROR = "fieldError"
  }
}
