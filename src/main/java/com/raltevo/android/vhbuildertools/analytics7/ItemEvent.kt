package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys

/**
 * An event implementation used to track a product within a transaction.
 * @param transactionId The order number this product is a part of.
 * @param productName The name of the product interacted with.
 * @param productSku The ID number of the product interacted with.
 */
internal class ItemEvent(transactionId: String, productName: String, productSku: String) : EventBase(Type.ITEM) {

    init {
        payload.put(EventKeys.TRANSACTION_ID, transactionId)
        payload.put(EventKeys.PRODUCT_NAME, productName)
        payload.put(EventKeys.PRODUCT_SKU, productSku)
    }


    /**
     * getString throws when a key is absent, and any such exception yields false. Because all
     * three keys are set in init from non-null Strings, this only fails if the payload is changed
     * afterwards.
     */
    override fun isValid(): Boolean {
        return try {
            payload.getString(EventKeys.TRANSACTION_ID)
            payload.getString(EventKeys.PRODUCT_NAME)
            payload.getString(EventKeys.PRODUCT_SKU)
            true
        } catch (e: Exception) {
            false
        }
    }

}
