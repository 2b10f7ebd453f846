/*
 * Keeps a recently viewed list of at most twenty product codes, with the newest having the highest
 * id.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class ViewedProductsDAO {
    @Insert
    abstract suspend fun addProduct(viewedProduct: ViewedProduct)

    @Query("DELETE FROM viewed_product")
    abstract suspend fun deleteAllProducts()

    @Query("SELECT * FROM viewed_product")
    abstract suspend fun getProducts() : List<ViewedProduct>

    @Transaction
    open suspend fun addViewedProduct(sku:String) {
        // Deleting first moves a re-viewed code to the newest position instead of duplicating it,
        // and trimming last keeps only the twenty highest ids, all within one transaction.
        deleteProduct(sku)
        addProduct(ViewedProduct(sku))
        trimRecentlyViewed()
    }

    @Query("DELETE FROM viewed_product where sku5 = :sku")
    abstract suspend fun deleteProduct(sku: String)

    @Query("DELETE FROM viewed_product where id NOT IN (SELECT id from viewed_product ORDER BY id DESC LIMIT 20)")
    abstract suspend fun trimRecentlyViewed()
}
