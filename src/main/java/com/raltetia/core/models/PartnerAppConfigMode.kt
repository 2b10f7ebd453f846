/*
 * Holds an optional ColorMode and makes it Parcelable. writeToParcel stores a presence flag
 * followed by the constant's name, and CREATOR reads them back in the same order, so both sides
 * must change together. Equality and hash depend only on colorMode.
 */
package com.raltetia.core.models

import android.os.Parcel
import android.os.Parcelable
import com.raltetia.roktsdk.RoktConfig.ColorMode

public class PartnerAppConfigMode(
    public val colorMode: ColorMode?
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerAppConfigMode) return false
        return colorMode == other.colorMode
    }

    override fun hashCode(): Int {
        return colorMode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PartnerAppConfigMode(colorMode=$colorMode)"
    }

    /**
     * Writes an int flag and then the enum name, so DARK becomes 1 followed by "DARK" and null
     * becomes a lone 0. Storing the name rather than the ordinal keeps parcels readable if
     * constants are reordered, but a renamed constant will fail in valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        colorMode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @Suppress("unused")
        @JvmField
        public val CREATOR: Parcelable.Creator<PartnerAppConfigMode> = object : Parcelable.Creator<PartnerAppConfigMode> {
            override fun createFromParcel(parcel: Parcel): PartnerAppConfigMode {
                return PartnerAppConfigMode(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Throws if the stored name matches no constant of ColorMode.
                        ColorMode.valueOf(
                            parcel.readString()!!
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<PartnerAppConfigMode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
