/*
 * A five-character code of two letters then three digits, in either case, checked when built and
 * written to a Parcel as its single string.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Sku5(override val value: String) : Sku(value) {

    init {
        // Throws IllegalArgumentException on a mismatch, so every Sku5, including one rebuilt from
        // a Parcel, holds a value that matches the pattern.
        require(pattern.matches(value)) { "'$value' is not a valid sku5" }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val pattern = Regex("^[A-Z]{2}[0-9]{3}$", RegexOption.IGNORE_CASE)

        @JvmField
        val CREATOR: Parcelable.Creator<Sku5> = Sku5Creator()
    }

    class Sku5Creator : Parcelable.Creator<Sku5> {
        override fun createFromParcel(source: Parcel): Sku5 {
            return Sku5(source.readString()!!)
        }

        override fun newArray(size: Int): Array<Sku5?> = arrayOfNulls(size)
    }

}
