/*
 * Holds the loading flag and the repository that the FAQ fragment observes, and turns fetched FAQ
 * entries into list items for its adapter.
 */
package com.raltevo.android.vhbuildertools.loyaltyfaq

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.faq.FaqResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FaqViewModel(
    val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance()
) : ViewModel() {
    /**
     * Loading flag wrapped in Event: true when a fetch starts and false when its result arrives.
     */
    val state = MutableLiveData<Event<Boolean>>()

    // Turns each FAQ entry into a FAQ list item
    fun buildFaqItems(faqList: List<FaqResponse.FaqObject>): ArrayList<LoyaltyObject> {
        // Keeps the input order; an empty input gives an empty list.
        val result = ArrayList<LoyaltyObject>()

        faqList.forEach {
            result.add(LoyaltyObject(LoyaltyObjectType.FAQ, title = it.title, subtitle = it.description))
        }

        return result
    }

}
