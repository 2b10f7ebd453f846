/*
 * Room row for one viewed product code, keyed by an auto-increment id.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "viewed_product")
data class ViewedProduct (
    val sku5: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
}
