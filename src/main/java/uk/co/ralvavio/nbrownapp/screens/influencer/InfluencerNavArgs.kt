/*
 * Parcelable navigation argument holding one influencer id, which is -1 when not given; the id
 * goes into a Parcel and comes back out of it as a single int through the CREATOR.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InfluencerNavArgs(
    val id: Int = -1
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfluencerNavArgs> = NavArgsCreator()
    }

    class NavArgsCreator : Parcelable.Creator<InfluencerNavArgs> {
        override fun createFromParcel(parcel: Parcel): InfluencerNavArgs {
            // Reads back the one int that writeToParcel wrote, so any new field must be written
            // and read in the same order.
            return InfluencerNavArgs(parcel.readInt())
        }

        override fun newArray(size: Int): Array<InfluencerNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
