/*
 * Bundles a nullable Sku7 and a nullable recommended-size string so the pair can pass through an
 * Android Parcel.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.size

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SizeResult(
    val selectedSku7: Sku7?,
    val zaldenexRecommendedSize: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SizeResult> {
            // Reads the Sku7 first and then the string, mirroring writeToParcel; if either side's
            // order changes, the values are misread.
            override fun createFromParcel(parcel: Parcel) =
                SizeResult(parcel.readParcelable(Sku7::class.java.classLoader), parcel.readString())
            override fun newArray(size: Int): Array<SizeResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(selectedSku7, flags)
        dest.writeString(zaldenexRecommendedSize)
    }
}
