/*
 * Keeps the shopping bag in the local database through static companion functions that call the
 * DAO from RalvaVioDatabase.database. Items are found by sku7 using the DAO's LIKE match. Adding a
 * known sku7 raises the quantity on the matching rows, while an unknown one inserts a new row.
 * Writes that come from remote data pass needMPulse = false, so they skip add-to-bag tracking.
 * Every read queries the database again, and getAndSanitiseBagItems caps quantities only on the
 * objects it returns.
 */
package uk.co.ralvavio.nbrownapp.database

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.model3.BagObject
import timber.log.Timber
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

class LocalBagRepository {
    companion object {
        /**
        The delivery subscription product will have a quantity of 1
         */
        private const val DELIVERY_SUBSCRIPTION_QUANTITY = 1
        /**
        the local list of product objects for the bag
         */
        var productsInBagDataObjects = ArrayList<BagObject>()

        /**
        Add product to bag database or increase quantity if it exists
         */
        fun saveOrUpdateBagItem(sku7: String?, sku9: String?, price: Float, quantity: Int = 1): Boolean {
            // A null or empty sku returns false with no database access; for example, sku7 "" with
            // sku9 "123456789" gives false.
            if (sku9.isNullOrEmpty() || sku7.isNullOrEmpty()) {
                return false
            }

            // The existence check and the update are separate DAO calls, not one transaction.
            if (isItemSavedInBag(sku7)) {
                addQuantityToProduct(sku7, quantity)
                MPulseAnalyticsHelper.trackAddToBag()
            } else {
                // The new BagItem keeps id 0, so put inserts a new row rather than replacing one.
                saveOrUpdateBagItem(BagItem(sku7, sku9, price, quantity))
            }

            return true
        }

        /**
        Add product to bag database.
         */
        private fun saveOrUpdateBagItem(bagItem: BagItem, needMPulse: Boolean = true) {
            // put is INSERT OR REPLACE, so a BagItem read from the database overwrites its own row
            // by id.
            RalvaVioDatabase.database.bagItemDao().put(bagItem)
            if (needMPulse) {
                MPulseAnalyticsHelper.trackAddToBag()
            }
        }

        /**
        Add quantity to product
         */
        private fun addQuantityToProduct(sku7: String, quantity: Int = 1) {
            // Every row matching sku7 gets the added quantity, for example 2 plus 3 gives 5, and
            // all of them are written back in one put.
            RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
                .onEach { it.quantities += quantity }
                .let { bagItems: List<BagItem> ->
                    saveOrUpdateBagItems(bagItems)
                }
        }

        /**
        Check if product is already saved in bag
         */
        private fun isItemSavedInBag(sku7: String): Boolean {
            return RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7).isNotEmpty()
        }

        /**
         * Batch save.
         */
        private fun saveOrUpdateBagItems(bagItems: List<BagItem>, needMPulse: Boolean = true) {
            // The spread passes every item to the vararg put, which saves them in a single
            // transaction.
            RalvaVioDatabase.database.bagItemDao().put(*bagItems.toTypedArray())
            if (needMPulse) {
                MPulseAnalyticsHelper.trackAddToBag()
            }
        }

        fun deleteAll() {
            RalvaVioDatabase.database.bagItemDao().deleteAll()
        }

        fun deleteBagItem(bagItem: BagItem) {
            RalvaVioDatabase.database.bagItemDao().deleteBagItem(bagItem)
        }

        /**
        Delete bagItems matching a sku7
         */
        fun deleteBagItemBySku7(sku7: String) {
            RalvaVioDatabase.database.bagItemDao().deleteBagItemsBySku7(sku7)
        }

        /**
        Get all bagItem capped at 10 a single item.

        Note that the delivery subscription item has a quantity of 1
         */
        fun getAndSanitiseBagItems(): List<BagItem> {
            // The list is loaded fresh from the database on each call.
            val bagItems = RalvaVioDatabase.database.bagItemDao().getAll()

            // cap quantity at 10
            bagItems.forEach {
                val maximumRetailSiteQuantityOption = 10

                // For example, a delivery subscription row with 4 becomes 1, a row with 15 becomes
                // 10, and a row with 7 stays 7. Only the returned objects change, and nothing is
                // written back.
                it.quantities = when {
                    FeatureFlags.isDeliverySubscriptionItem(it.sku7) -> 1 //always 1
                    it.quantities > maximumRetailSiteQuantityOption -> maximumRetailSiteQuantityOption
                    else -> it.quantities
                }
            }

            return bagItems
        }

        fun getTotalQuantityOfItemsInBag(): Int {
            // Sums the stored, uncapped quantities; rows of 2 and 15 give 17 here, whereas the
            // sanitised values would total 12.
            return RalvaVioDatabase.database.bagItemDao()
                .getAll()
                .sumOf { it.quantities }
        }

        fun getTotalUniqueQuantityOfItemsInBag(): Int {
            // Counts rows, not quantities, so rows of 2 and 15 give 2.
            return RalvaVioDatabase.database.bagItemDao().getAll().count()
        }

        fun isDeliveryItemInBag(): Boolean {
            RalvaVioDatabase.database.bagItemDao()
                .getAll()
                .forEach {
                    // The return exits isDeliveryItemInBag at the first delivery subscription row,
                    // because forEach is inline.
                    if (FeatureFlags.isDeliverySubscriptionItem(it.sku7)) {
                        return true
                    }
                }
            return false
        }

        /**
         * Checks if SKU5 is in bag
         */
        fun isSku5InBag(sku5: String): Boolean {
            // Compares the first five characters of each sku7; for example, sku7 "1234567" yields
            // "12345".
            return getAndSanitiseBagItems()
                .map { bagItem: BagItem -> bagItem.sku7.substring(0, 5) } // slice first 5 from sku7 (SKU5)
                .contains(sku5)
        }

        fun setQuantityOfProduct(sku7: String, quantity: Int, needMPulse: Boolean = true) {
            RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
                .let { items: List<BagItem> ->
                    if (items.isNotEmpty()) {
                        // Only the first matching row gets the new quantity, though every matching
                        // row is re-saved.
                        items[0].quantities = quantity
                        saveOrUpdateBagItems(items, needMPulse)
                    }
                }
        }

        /**
         * Updates or creates a bag item directly based on data loaded from remote server.
         */
        fun updateBagItemFromRemote(sku7: String?, sku9: String?, price: Float, quantity: Int): Boolean {
            if (sku9.isNullOrEmpty() || sku7.isNullOrEmpty()) return false

            val bagItems = RalvaVioDatabase.database.bagItemDao().findBagItemsWithSkus(sku7)
            // update - refresh the existing quantity data
            if (bagItems.isNotEmpty()) {
                // Writes only when the stored quantity differs, and passes false so the refresh is
                // not tracked as an add to bag.
                if (bagItems[0].quantities != quantity) {
                    setQuantityOfProduct(sku7, quantity, false)
                }
            } else { // insert
                // Inserts the remote line without tracking, unlike the user-facing
                // saveOrUpdateBagItem.
                saveOrUpdateBagItem(BagItem(sku7, sku9, price, quantity), false)
            }

            return true
        }

        /**
         * Replaces sku9, sku7 and price of the bag item matching originalSku7
         */
        fun updateSkuOfProduct(originalSku7: String, newSku9: String, newSku7: String, newPrice: Float) {
            RalvaVioDatabase.database.bagItemDao()
                .findBagItemsWithSkus(originalSku7)
                .let {
                    // Only the first matching row is changed; its price is set on the product
                    // parsed from JSON, which put serialises again. Because the row keeps its id,
                    // it is replaced in place with the new skus.
                    if (it.isNotEmpty()) {
                        it[0].sku9 = newSku9
                        it[0].sku7 = newSku7
                        it[0].product.salesPrice = newPrice
                        saveOrUpdateBagItem(it[0], needMPulse = true)

                    } else {
                        // All rows are loaded here only so their sku7 values can be listed in the
                        // debug log.
                        val all = RalvaVioDatabase.database.bagItemDao().getAll()
                        Timber.d("failed to update bag database, product to update: $originalSku7 not found. skus in database: ${all.joinToString { it.sku7 }}")
                    }
                }
        }
    }
}
