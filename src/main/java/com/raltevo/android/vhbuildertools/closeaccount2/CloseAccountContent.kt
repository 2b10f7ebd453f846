/*
 * Builds an ordered list of close-account items from three optional sources: outstanding credit,
 * then each additional-info entry, then guidance. Each item is tagged with its view type, and its
 * config-key URL fields are rewritten in place. buildItems stores the ConfigRepository instance in
 * a lateinit field that resolveUrls reads, so resolveUrls must not run before buildItems.
 */
package com.raltevo.android.vhbuildertools.closeaccount2

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import java.io.Serializable

class CloseAccountContent(
    private val outstandingCredit: CloseAccountNetworkObject?,
    private val additionalInfo: List<CloseAccountNetworkObject>? = emptyList(),
    private val closeAccountGuidance: CloseAccountNetworkObject?,
) : Serializable {

    private lateinit var configUrlFirebaseRepository: ConfigRepository

    fun buildItems(): ArrayList<CloseAccountNetworkObject> {
        configUrlFirebaseRepository = ConfigRepository.getInstance()
        val itemList = arrayListOf<CloseAccountNetworkObject>()
        outstandingCredit?.run {
            resolveUrls(this, CloseAccountViewType.OUTSTANDING_CREDIT)
            itemList.add(this)
        }
        additionalInfo?.forEach {
            // Entries with no linkTitle are tagged ADDITIONAL_INFO_TEXT and keep their config keys
            // unresolved.
            if (it.linkTitle != null) {
                resolveUrls(it, CloseAccountViewType.ADDITIONAL_INFO_LINK)
                itemList.add(it)
            } else {
                it.itemType = CloseAccountViewType.ADDITIONAL_INFO_TEXT
                itemList.add(it)
            }
        }
        closeAccountGuidance?.run {
            resolveUrls(this, CloseAccountViewType.CLOSE_ACCOUNT_GUIDANCE)
            itemList.add(this)
        }
        return itemList
    }

    fun resolveUrls(
        closeAccountItem: CloseAccountNetworkObject,
        itemType: CloseAccountViewType,
    ) {
        closeAccountItem.itemType = itemType
        closeAccountItem.run {
            // Each non-null key is replaced by its resolved value in the same field, so a second
            // call would resolve an already-resolved value.
            baseUrlConfigKey?.let {
                this.baseUrlConfigKey = ConfigRepository.resolveUrl(configUrlFirebaseRepository, it)
            }
            urlConfigKey?.let {
                this.urlConfigKey = ConfigRepository.resolveUrl(configUrlFirebaseRepository, it)
            }
        }
    }
}
