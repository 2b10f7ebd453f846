/*
 * Holds a credit check result that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. The @Json names map two wire keys to different property names:
 * "customerAccountId" becomes accountRef and "creditCheckStatus" becomes status. Every amount and
 * rate is kept as a String. writeToParcel and the private Parcel constructor work as a pair, must
 * keep the same field order, and carry the enum as its constant name.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
class CreditCheckResponse(
  @Json(name = "customerAccountId") val accountRef: String,
  @Json(name = "creditLimit") val creditLimit: String,
  @Json(name = "creditCheckStatus") val status: CreditCheckStatus,
  @Json(name = "costOfCredit") val costOfCredit: String,
  @Json(name = "periodInterestRate") val periodInterestRate: String,
  @Json(name = "annualInterestRate") val annualInterestRate: String,
  @Json(name = "variableApr") val variableApr: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(accountRef)
      dest.writeString(creditLimit)
      // Stored by name, so valueOf in the private constructor can only restore it if a constant
      // with that exact name exists.
      dest.writeString(status.name)
      dest.writeString(costOfCredit)
      dest.writeString(periodInterestRate)
      dest.writeString(annualInterestRate)
      dest.writeString(variableApr)
  }

  enum class CreditCheckStatus {
    PASS, ASSUMED_PASS, FAIL
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CreditCheckResponse> = object : Parcelable.Creator<CreditCheckResponse> {
      override fun createFromParcel(parcel: Parcel): CreditCheckResponse =
        CreditCheckResponse(parcel)

      override fun newArray(size: Int): Array<CreditCheckResponse?> {
        return arrayOfNulls(size)
      }

    }
  }

  /**
   * Reads the seven strings in exactly the order writeToParcel wrote them; a null string read here
   * makes the cast or the !! throw.
   */
  private constructor(parcel: Parcel) : this(
    accountRef = parcel.readString() as String,
    creditLimit = parcel.readString() as String,
    status = CreditCheckStatus.valueOf(parcel.readString()!!),
    costOfCredit = parcel.readString() as String,
    periodInterestRate = parcel.readString() as String,
    annualInterestRate = parcel.readString() as String,
    variableApr = parcel.readString() as String,
  )
}
