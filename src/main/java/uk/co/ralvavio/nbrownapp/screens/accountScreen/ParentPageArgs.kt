/*
 * Carries one page id through a Parcel so it can be passed between screens. writeToParcel writes
 * the int and the CREATOR reads it back in the same order, so both sides must change together if a
 * field is added.
 */
package uk.co.ralvavio.nbrownapp.screens.accountScreen

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParentPageArgs(val pageId: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ParentPageArgs> {
        override fun createFromParcel(parcel: Parcel): ParentPageArgs {
            return ParentPageArgs(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParentPageArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageId)
    }
}
