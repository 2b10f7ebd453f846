/*
 * Pairs an optional thumbnail URL with an optional full-size URL for one review photo. It flattens
 * them to an Android Parcel as two strings, thumbnail first, and PhotoContentCreator reads them
 * back in that same order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import android.os.Parcel
import android.os.Parcelable

data class PhotoContent(
    val thumbnailUrl: String? = null,
    val normalUrl: String? = null
) : Parcelable {
    companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<PhotoContent> = PhotoContentCreator()
    }

    class PhotoContentCreator : Parcelable.Creator<PhotoContent> {
        override fun createFromParcel(parcel: Parcel): PhotoContent {
            return PhotoContent(
                thumbnailUrl = parcel.readString(),
                normalUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhotoContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * writeString accepts null, so either URL round-trips as null without a separate presence
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnailUrl)
        parcel.writeString(normalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
