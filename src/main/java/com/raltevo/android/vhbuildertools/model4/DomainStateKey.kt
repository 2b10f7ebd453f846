/*
 * Lists domain state keys; it currently holds only the offer-complete state.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DomainStateKey")
enum class DomainStateKey(private val string: String) {
    /**
     * SerialName sets the serialized name, and the constructor string holds the same text.
     */
    @SerialName("offerComplete")
    OfferComplete("offerComplete")

}
