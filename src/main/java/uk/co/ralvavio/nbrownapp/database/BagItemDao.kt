/*
 * Declares the bag storage operations that BagItemDao_Impl runs against the BagItem table and
 * LocalBagRepository calls.
 */
package uk.co.ralvavio.nbrownapp.database

interface BagItemDao {
    companion object {
        const val BagItemDatabase = "BagItem"
    }

    fun getAll(): List<BagItem>

    fun count(): Int
    fun findBagItemsWithSkus(sku7: String): List<BagItem>

    fun deleteAll()

    fun put(vararg bagItem: BagItem)

    fun deleteBagItem(vararg bagItem: BagItem)

    fun deleteBagItemsBySku7(sku7: String)
}
