/*
 * A seven-character code of two letters then five digits, in either case, checked when built. Its
 * last two digits are kept as suffix, and its first five characters can be turned into a Sku5.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Sku7(override val value: String) : Sku(value) {
    val suffix: String

    init {
        require(pattern.matches(value)) { "'$value' is not a valid sku7" }
        suffix = value.takeLast(2)
    }

    fun toSku5(): Sku5 {
        // For example, "AB12345" yields Sku5 "AB123" while suffix is "45"; that prefix always
        // passes the Sku5 check because the Sku7 pattern already fixed its shape.
        return value.substring(0..4).let(::Sku5)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val pattern = Regex("^[A-Z]{2}[0-9]{5}$", RegexOption.IGNORE_CASE)

        @JvmField
        val CREATOR: Parcelable.Creator<Sku7> = Sku7Creator()
    }

    class Sku7Creator : Parcelable.Creator<Sku7> {
        override fun createFromParcel(source: Parcel): Sku7 {
            return Sku7(source.readString()!!)
        }

        override fun newArray(size: Int): Array<Sku7?> = arrayOfNulls(size)
    }

}
