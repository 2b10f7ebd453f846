/*
 * Moves an execute id, a view name and optional attributes, timestamped view name and config mode
 * between Android components as a Parcelable. Creator.createFromParcel reads the fields in exactly
 * the order writeToParcel writes them, so changing either side alone misaligns every later read.
 */
package com.raltetia.roktsdk

import android.os.Parcel
import android.os.Parcelable
import com.raltetia.core.models.PartnerAppConfigMode

data class PartnerDataInfo(
    val executeId: String,
    val viewName: String,
    val attributes: Map<String, String>? = null,
    val timeStampedViewName: String? = null,
    val partnerAppConfigMode: PartnerAppConfigMode? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerDataInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PartnerDataInfo> {
        override fun createFromParcel(parcel: Parcel): PartnerDataInfo {
            // writeToParcel always writes these two strings non-null, so the !! assertions only
            // fail on a parcel it did not produce.
            val executeId = parcel.readString()!!
            val viewName = parcel.readString()!!
            // A leading 0 marks a null map; otherwise the size and the entries follow
            val attributes = if (parcel.readInt() == 0) null else {
                val attributesSize = parcel.readInt()
                mutableMapOf<String, String>().apply {
                    repeat(attributesSize) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }
            val viewName2 = parcel.readString()
            val partnerAppConfigMode = parcel.readParcelable<PartnerAppConfigMode>(PartnerDataInfo::class.java.classLoader)
            return PartnerDataInfo(executeId, viewName, attributes, viewName2, partnerAppConfigMode)
        }

        override fun newArray(size: Int): Array<PartnerDataInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(executeId)
        parcel.writeString(viewName)
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            // A map of two entries writes 1, 2, key1, value1, key2, value2; an empty map writes 1,
            // 0 and reads back as an empty map, not null.
            parcel.writeInt(1)
            parcel.writeInt(attributes.size)
            attributes.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(timeStampedViewName)
        parcel.writeParcelable(partnerAppConfigMode, flags)
    }
}
