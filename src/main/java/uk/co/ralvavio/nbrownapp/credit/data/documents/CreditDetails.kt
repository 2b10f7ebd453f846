/*
 * Carries three credit figures, the limit, the annual interest rate and the variable APR, as
 * strings. Moshi reads and writes them under the same JSON names, and they can be written to and
 * restored from an Android Parcel.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
class CreditDetails (
  @Json(name="creditLimit")val creditLimit: String,
  @Json(name="annualInterestRate")val annualInterestRate: String,
  @Json(name="variableApr")val variableApr: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(creditLimit)
    dest.writeString(annualInterestRate)
    dest.writeString(variableApr)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CreditDetails> = object : Parcelable.Creator<CreditDetails> {
      override fun createFromParcel(parcel: Parcel): CreditDetails = CreditDetails(parcel)

      override fun newArray(size: Int): Array<CreditDetails?> {
        return arrayOfNulls(size)
      }

    }
  }

  /**
   * Reads in writeToParcel's order: creditLimit, annualInterestRate, then variableApr; a null
   * string read from the parcel makes the cast throw.
   */
  private constructor(parcel: Parcel) : this(
    creditLimit = parcel.readString() as String,
    annualInterestRate = parcel.readString() as String,
    variableApr = parcel.readString() as String,
  )
}
