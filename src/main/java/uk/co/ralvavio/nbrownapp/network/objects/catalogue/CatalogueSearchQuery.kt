/*
 * Carries a catalogue search request (a term, a start page, a hit limit and an optional URL) so it
 * can travel between Android components as a Parcelable or be stored as Serializable. The parcel
 * constructor and writeToParcel are a pair that must stay in step. equals, hashCode and toString
 * cover all four fields, so two queries match only when every field, including the private paging
 * values, is equal.
 */
package uk.co.ralvavio.nbrownapp.network.objects.catalogue

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CatalogueSearchQuery(
    val searchTerm: String = "",
    private var startPage: Int = 0,
    private val maxHits: Int = -1,
    var searchUrl: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the fields in the same order writeToParcel writes them (string, int, int, string), and
     * a null search term becomes an empty string so the non-null property holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchTerm)
        parcel.writeInt(startPage)
        parcel.writeInt(maxHits)
        parcel.writeString(searchUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CatalogueSearchQuery

        if (searchTerm != other.searchTerm) return false
        if (startPage != other.startPage) return false
        if (maxHits != other.maxHits) return false
        if (searchUrl != other.searchUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchTerm.hashCode()
        result = 31 * result + startPage
        result = 31 * result + maxHits
        result = 31 * result + (searchUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CatalogueSearchQuery(searchTerm=$searchTerm, startPage=$startPage, maxHits=$maxHits, searchUrl=$searchUrl)"
    }

    /**
     * Android finds the factory through a static field named CREATOR, which a companion object
     * with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<CatalogueSearchQuery> {
        override fun createFromParcel(parcel: Parcel): CatalogueSearchQuery {
            return CatalogueSearchQuery(parcel)
        }

        override fun newArray(size: Int): Array<CatalogueSearchQuery?> {
            return arrayOfNulls(size)
        }
    }

}
