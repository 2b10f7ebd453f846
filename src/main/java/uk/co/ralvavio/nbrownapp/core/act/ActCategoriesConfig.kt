/*
 * Holds the category list read from a JSON object with a "categories" array. Each ShopCategory
 * carries a URL path, a display name, a priority and an optional nested list of further
 * categories. ShopCategory implements Parcelable by hand, so writeToParcel and CREATOR must read
 * and write the same fields in the same order, and nested categories recurse through both. The
 * companion also supplies a fixed default list whose paths are derived from the names.
 */
package uk.co.ralvavio.nbrownapp.core.act

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActCategoriesConfig(
    @Json(name = "categories") val categories: List<ShopCategory>
) {
    @JsonClass(generateAdapter = true)
    class ShopCategory(
        @Json(name = "relativeUrl") val relativeUrl: String,
        @Json(name = "name") val name: String,
        @Json(name = "priority") val priority: Int,
        @Json(name = "additionalCategories") val additionalCategories: List<ShopCategory>?
    ) : Parcelable {
        companion object {
            /**
             * Returns ten categories in a fixed order, each built by create, so every one has
             * priority 0 and no nested categories.
             */
            fun defaultCategories(): List<ShopCategory> {
                return listOf(
                    create("Sale"),
                    create("New In"),
                    create("Clothing"),
                    create("Summer"),
                    create("Swimwear & Beachwear"),
                    create("Shoes"),
                    create("Beauty"),
                    create("Lingerie & Nightwear"),
                    create("Northwood"),
                    create("Activewear")
                )
            }

            fun create(name: String): ShopCategory {
                // Derives the path by appending "-path" to the name, so "Sale" gives "Sale-path";
                // priority is 0 and the nested list is null.
                return ShopCategory("$name-path", name, 0, null)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ShopCategory> = object : Parcelable.Creator<ShopCategory> {
                // Reads relativeUrl, name and priority in the order writeToParcel wrote them; a
                // null string read back throws at the !! assertion.
                override fun createFromParcel(source: Parcel): ShopCategory =
                    ShopCategory(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        // A 0 flag marks a null list; otherwise the size follows, then each entry
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // Each nested entry is read by recursing into this same creator, which
                            // mirrors the recursive write loop.
                            List(source.readInt()) { ShopCategory.CREATOR.createFromParcel(source) }
                        }
                    )

                override fun newArray(size: Int): Array<ShopCategory?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(relativeUrl)
            dest.writeString(name)
            dest.writeInt(priority)
            // Copied to a local so the null check smart-casts. The 0 or 1 flag comes before the
            // size so that null can be restored as distinct from an empty list.
            val categories = additionalCategories
            if (categories == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(dest, flags)
                }
            }
        }
    }
}
