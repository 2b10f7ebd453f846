package com.raltevo.android.vhbuildertools.loyaltyfaq

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyRepository
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.loyaltyapi.FaqResult
import com.raltevo.android.vhbuildertools.lifecycle.k
import com.raltevo.android.vhbuildertools.lifecycle.v

/**
 * The repository defaults to the shared instance, so the fragment observes the same faqLiveData
 * that getFAQs fills.
 */
class FaqViewModel(
    val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance()
) : v() {
    /**
     * True while FAQs are loading, false once a result arrives; Event lets each value be handled
     * once.
     */
    val state = k<Event<Boolean>>()

    // Turns each FAQ entry into a FAQ list item
    fun buildFaqItems(faqList: List<FaqResult.FaqItem>): ArrayList<LoyaltyObject> {
        val result = ArrayList<LoyaltyObject>()

        faqList.forEach {
            result.add(LoyaltyObject(LoyaltyObjectType.FAQ, title = it.question, body = it.answer))
        }

        return result
    }

}
