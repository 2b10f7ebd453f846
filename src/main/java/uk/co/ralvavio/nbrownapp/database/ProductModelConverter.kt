package uk.co.ralvavio.nbrownapp.database

import com.raltevo.android.vhbuildertools.datalayer.LegacyProductObject
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider

/**
 * Room's converter for the product column: the product is stored as its JSON text.
 */
class ProductModelConverter {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): LegacyProductObject =
            GsonProvider.getGson().fromJson(json, LegacyProductObject::class.java)
    }
}
