package uk.co.ralvavio.nbrownapp.helpers.analytics

import android.os.Bundle
import com.raltevo.android.vhbuildertools.j3.z
import com.raltevo.android.vhbuildertools.delivery.f
import com.raltevo.android.vhbuildertools.analytics.e
import com.raltevo.android.vhbuildertools.delivery2.c
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.MainApplication

class FirebaseEventTracker {
    var firebaseAnalytics: FirebaseAnalytics? = null
    val defaultAnalytics: FirebaseAnalytics

    /**
     * Holds the shared tracker; getInstance throws until [instance] has been set.
     */
    companion object {
        @JvmField
        var instance: FirebaseEventTracker? = null
        var initialised: Boolean? = null
        val currencyCode = com.raltevo.android.vhbuildertools.v40.d.a.m()


        /**
         * Only a null check; nothing here creates the instance, so it must be assigned before the
         * first call.
         */
        fun getInstance(): FirebaseEventTracker {
            if (instance == null) {
                throw Exception("You forgot to initialise")
            }
            return instance!!
        }

        private fun mapToBundles(bagObjectList: List<com.raltevo.android.vhbuildertools.u50.a>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>(bagObjectList.size)

            for (item in bagObjectList) {
                val bundle = Bundle()
                val bagResponse = item.b()
                val productDetails = item.d()

                // An item missing either part still adds an empty Bundle, so the output list
                // always matches the input size.
                if (bagResponse != null && productDetails != null) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productDetails.u())
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bagResponse.k())
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_VARIANT,
                        bagResponse.o() ?: "onesize"
                    )
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_BRAND,
                        bagResponse.a()?.firstOrNull() ?: ""
                    )
                    bundle.putFloat(FirebaseAnalytics.Param.PRICE, bagResponse.i())
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, bagResponse.m())
                }

                bundles.add(bundle)
            }

            return bundles
        }

        fun logEvent(
            firebaseEventTracker: FirebaseEventTracker,
            action: String,
            category: String
        ) {
            // Events with an empty action or category are dropped silently.
            if (action.isNotEmpty() && category.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("category", category)
                // Sent through the nullable firebaseAnalytics, so nothing is logged while it is
                // unset.
                firebaseEventTracker.firebaseAnalytics?.a(bundle, action)
            }
        }
    }

    init {
        // Double-checked locking: the outer check skips the lock once the shared instance exists,
        // the inner one stops two threads both creating it.
        if (com.raltevo.android.vhbuildertools.dm.a.a == null) {
            synchronized(com.raltevo.android.vhbuildertools.dm.a.b) {
                if (com.raltevo.android.vhbuildertools.dm.a.a == null) {
                    val app = FirebaseApp.getInstance()
                    com.raltevo.android.vhbuildertools.dm.a.a = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        // The shared instance is non-null here because the block above assigned it.
        defaultAnalytics = com.raltevo.android.vhbuildertools.dm.a.a!!
    }

    fun logAddShippingInfo(
        bagPageItems: List<com.raltevo.android.vhbuildertools.u50.a>?,
        totalCost: BigDecimal,
        selectedDeliveryMethod: f
    ) {
        // A null list leaves the items parameter out of the event entirely; an empty list sends an
        // empty array.
        val bundleList = if (bagPageItems != null) {
            mapToBundles(bagPageItems)
        } else {
            null
        }
        val builder = com.raltevo.android.vhbuildertools.dm.b()
        builder.b(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        builder.a(FirebaseAnalytics.Param.VALUE, totalCost.toDouble())
        if (bundleList != null) {
            builder.c(bundleList.toTypedArray())
        }

        // Click and collect takes priority over the delivery method; unlisted methods count as
        // standard delivery.
        val shippingTierValue = if (selectedDeliveryMethod.d) {
            c.CLICK_AND_COLLECT.a()
        } else {
            when (selectedDeliveryMethod.a) {
                com.raltevo.android.vhbuildertools.d60.b.STANDARD -> c.DELIVERY_STANDARD.a()
                com.raltevo.android.vhbuildertools.d60.b.NEXT_DAY -> c.DELIVERY_NEXT_DAY.a()
                com.raltevo.android.vhbuildertools.d60.b.NOMINATED_DAY -> c.DELIVERY_NOMINATED.a()
                com.raltevo.android.vhbuildertools.d60.b.DIRECT -> c.DELIVERY_DIRECT_DISPATCH.a()
                else -> c.DELIVERY_STANDARD.a()
            }
        }

        builder.b(FirebaseAnalytics.Param.SHIPPING_TIER, shippingTierValue)
        defaultAnalytics.a(builder.a,"add_shipping_info")
    }

    fun logButtonClick(clickLabel: String) {
        val builder = com.raltevo.android.vhbuildertools.dm.b()
        builder.b("label", clickLabel)
        defaultAnalytics.a(builder.a,"click_button")
    }

    fun logScreenView(screenClass: String, screenName: String) {
        val bundle = com.raltevo.android.vhbuildertools.dm.b()
            .apply {
                b(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                b(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }.also {
                // user_id is added only when an account reference is present and non-empty.
                com.raltevo.android.vhbuildertools.h50.d.b.a().b.d()?.let { data ->
                    data.a?.let { accountRef ->
                        if (accountRef.isNotEmpty()) {
                            it.b("user_id", accountRef)
                        }
                    }
                }
            }.a
        defaultAnalytics.a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
        // Every screen view is also pushed to the app-wide tracked-event flow.
        MainApplication.application.onAnalyticsEventTrackedFlow.e(
            com.raltevo.android.vhbuildertools.r20.a.c0(
                screenClass,
                screenName,
                null
            )
        )
    }

    fun logPromotionSelect(
        promotionId: String,
        promotionName: String,
        creativeSlot: String,
        creativeName: String,
        position: Int,
        product: com.raltevo.android.vhbuildertools.bd0.g?
    ) {
        val extras = Bundle()
        extras.putString(FirebaseAnalytics.Param.ITEM_ID, product?.m())
        extras.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.d())
        if (product != null) {
            extras.putFloat(FirebaseAnalytics.Param.PRICE, product.g())
        }

        val builder = com.raltevo.android.vhbuildertools.dm.b()
        // Promotion id, name and creative name are cut to 100 characters; creative slot is not.
        builder.b(FirebaseAnalytics.Param.PROMOTION_ID, promotionId.take(100))
        builder.b(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName.take(100))
        builder.b(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName.take(100))
        // Position is sent one-based, e.g. index 0 is reported as 1.
        builder.a("position", position.toDouble() + 1)
        builder.b("creative_slot", creativeSlot)
        builder.b(FirebaseAnalytics.Param.LOCATION_ID, "Home Page")

        val bundle = builder.a
        // With a null product the items bundle still holds item id and name keys with null values
        // and no price.
        bundle.putBundle("items", extras)

        defaultAnalytics.a(bundle, FirebaseAnalytics.Event.SELECT_PROMOTION)
    }

    fun logPaymentSelection(
        deliveryType: com.raltevo.android.vhbuildertools.d60.b?,
        isClickAndCollect: Boolean,
        paymentType: String
    ) {
        var deliveryAndPayment: String
        deliveryAndPayment = if (isClickAndCollect) {
            com.raltevo.android.vhbuildertools.gb0.d.CLICK_AND_COLLECT.a()
        } else {
            when (deliveryType) {
                com.raltevo.android.vhbuildertools.d60.b.STANDARD -> com.raltevo.android.vhbuildertools.gb0.d.STANDARD_DELIVERY.a()
                com.raltevo.android.vhbuildertools.d60.b.NEXT_DAY -> com.raltevo.android.vhbuildertools.gb0.d.NEXT_DAY_DELIVERY.a()
                else -> ""
            }
        }
        deliveryAndPayment = z.l(deliveryAndPayment, ", ", paymentType)
        val selectedDeliveryAndPaymentBuilder =
            com.raltevo.android.vhbuildertools.dm.b().apply { b("label", deliveryAndPayment) }
        val selectedDeliveryAndPaymentBundle = selectedDeliveryAndPaymentBuilder.a
        defaultAnalytics.a(
            selectedDeliveryAndPaymentBundle,
            "selected_delivery_and_payment_type"
        )
    }

    fun logSignInStatus(status: String, label: String?, code: Int?) {
        val bundle = com.raltevo.android.vhbuildertools.dm.b()
            .apply {
                status.also { b("status", it) }
                label?.also { b("label", it) }
                code?.also { a("code", it.toLong()) }
            }.a
        defaultAnalytics.a(bundle, "sign_in_status")
    }

    fun logPaymentPageCta(value: String) {
        val bundle = com.raltevo.android.vhbuildertools.dm.b()
            .apply {
                value.also { b("label", it) }
            }.a
        defaultAnalytics.a(bundle, "payment_page_cta")
    }

    fun logProductEvent(eventData: e) {
        val eventName = eventData.h()
        // Events without a name are dropped.
        if (eventName.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle().apply {
            putString("page", eventData.o())
            eventData.m()?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            eventData.n()?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
            eventData.s()?.let { putFloat(FirebaseAnalytics.Param.PRICE, it) }
            eventData.f()?.let { putString("colour", it) }
            eventData.x()?.let { putString("size", it) }
            eventData.t()?.let { putInt(FirebaseAnalytics.Param.QUANTITY, it) }
            eventData.q()?.let { putInt("position_in_carousel", it) }
            eventData.c()?.let { putString("campaign_title", it) }
            // Both getters write the same price key, so when this value is present it replaces the
            // earlier one.
            eventData.B()?.let { putFloat(FirebaseAnalytics.Param.PRICE, it) }
            eventData.r()?.let { putInt("position_in_list", it) }
            eventData.p()?.let { putString("page_title", it) }
            eventData.l()?.let { putString("interaction", it) }
            eventData.w()?.let { putString("search_term", it) }
            eventData.u()?.let { putString("refine_category", it) }
            eventData.v()?.let { putString("refine_value", it) }
            eventData.z()?.let { putString("start_date", it) }
            eventData.g()?.let { putString("end_date", it) }
            eventData.a()?.let { putString("banner_type", it) }
            eventData.d()?.let { putString("carousel_type", it) }
            eventData.C()?.let { putString("type", it) }
            eventData.e()?.let { putString("category_name", it) }
            eventData.A()?.let { putString("sub_category_name", it) }
            eventData.y()?.let { putString("size_guide_title", it) }
            eventData.b()?.let { putString("brand", it) }
            eventData.i()?.let { putString("influencer_name", it) }
            eventData.k()?.let { putString("influencer_subtitle", it) }
        }
        // Product events and generic events go through firebaseAnalytics, which may be null, not
        // defaultAnalytics.
        firebaseAnalytics?.a(bundle, eventName)
    }

    fun logAnalyticsEvent(event: com.raltevo.android.vhbuildertools.r20.a) {
        firebaseAnalytics?.a(event.b, event.a)
    }

}
