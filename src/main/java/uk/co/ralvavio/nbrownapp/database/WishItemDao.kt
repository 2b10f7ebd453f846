/*
 * Room queries over the wish-list table, whose name comes from a constant joined into each SQL
 * string.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
interface WishItemDao {
    @Query("SELECT * FROM " + WishListItemDatabase)
    fun getAll(): List<WishListItem>

    @Delete
    fun deleteBagItem(vararg wishListItems: WishListItem)

    /**
     * IN with a single string argument matches exactly that sku5.
     */
    @Query("SELECT * FROM " + WishListItemDatabase + " WHERE sku5 IN (:sku5)")
    fun findWishListItemsWithSku5(sku5: String): List<WishListItem>

    companion object {
        const val WishListItemDatabase = "WishListItem"
    }
}
