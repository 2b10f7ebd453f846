package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcelable
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

// addressLabel and addressFormat are accepted but not kept by the base class.
sealed class AddressesResponse(
    open val addressId: String?,
    addressLabel: String?,
    addressFormat: AddressFormat?,
    open val recipient: String?,
    open val addressDetails: AddressDetails?,
) : Parcelable
