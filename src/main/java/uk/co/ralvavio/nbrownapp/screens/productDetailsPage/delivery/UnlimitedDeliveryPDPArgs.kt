/*
 * Carries a product sku between Android components as a Parcelable, writing its one string field
 * and reading it back through CREATOR.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Unlimited delivery PDP Args.
 *
 * @property sku the product sku.
 */
@Keep
data class UnlimitedDeliveryPDPArgs(val sku: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the sku is written, so createFromParcel reads exactly one string back, and sku is
        // never null here for the non-null assertion.
        dest.writeString(sku)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnlimitedDeliveryPDPArgs> {
            override fun createFromParcel(parcel: Parcel) =
                UnlimitedDeliveryPDPArgs(parcel.readString()!!)

            override fun newArray(size: Int): Array<UnlimitedDeliveryPDPArgs?> =
                arrayOfNulls(size)
        }
    }
}
