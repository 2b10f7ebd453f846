/*
 * Builds Firebase Analytics parameter bundles for checkout, navigation, promotion, sign-in and
 * product events and logs them. One tracker is held in the companion's instance. Two analytics
 * handles coexist: defaultAnalytics is fetched from the default FirebaseApp at construction and
 * carries most events. The nullable firebaseAnalytics carries only the companion logEvent,
 * logProductEvent and logAnalyticsEvent, which send nothing while it is null. mapToBundles turns
 * bag contents into one item bundle per entry for the shipping and payment events, and screen
 * views are also emitted onto an application-wide flow.
 */
package uk.co.ralvavio.nbrownapp.helpers.analytics

import android.os.Bundle
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.delivery2.DeliveryType as ShippingTier
import com.raltevo.android.vhbuildertools.delivery2.PaymentType
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType as DeliveryModeCode
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.MainApplication

class FirebaseEventTracker {
    /**
     * Used only by logEvent, logProductEvent and logAnalyticsEvent; while it is null, their safe
     * calls skip logging.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Assigned once in init and used by every other method here, so those events reach Firebase
     * even when firebaseAnalytics is unset.
     */
    val defaultAnalytics: FirebaseAnalytics

    /**
     * Holds the shared tracker; getInstance throws until [instance] has been set.
     */
    companion object {
        /**
         * A plain static field for Java callers, with no accessors; no code in this class assigns
         * it.
         */
        @JvmField
        var instance: FirebaseEventTracker? = null
        var initialised: Boolean? = null
        /**
         * Read once, when the companion is initialised, and reused as the CURRENCY parameter of
         * the shipping and payment events.
         */
        val currencyCode = BrandHelper.getCurrencyCode()


        fun getInstance(): FirebaseEventTracker {
            if (instance == null) {
                throw Exception("You forgot to initialise")
            }
            return instance!!
        }

        /**
         * Returns one bundle per bag entry, in order, so the result has the input's size. An entry
         * lacking either its bag page data or its product details yields an empty bundle rather
         * than being dropped. For example, three entries where the second has no product details
         * give three bundles, the middle one empty.
         */
        private fun mapToBundles(bagObjectList: List<BagObject>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>(bagObjectList.size)

            for (item in bagObjectList) {
                val bundle = Bundle()
                val bagResponse = item.bagPageObj
                val productDetails = item.productDetailsObject

                if (bagResponse != null && productDetails != null) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productDetails.productNumber)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bagResponse.productName)
                    // A missing size is reported as onesize, and a missing or empty brand list as
                    // an empty string.
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_VARIANT,
                        bagResponse.size ?: "onesize"
                    )
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_BRAND,
                        bagResponse.brands?.firstOrNull() ?: ""
                    )
                    bundle.putFloat(FirebaseAnalytics.Param.PRICE, bagResponse.priceFloat)
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, bagResponse.quantity.toLong())
                }

                bundles.add(bundle)
            }

            return bundles
        }

        /**
         * Sends action as the event name with one category parameter, only when both strings are
         * non-empty and the given tracker's firebaseAnalytics is set.
         */
        fun logEvent(
            firebaseEventTracker: FirebaseEventTracker,
            action: String,
            category: String
        ) {
            if (action.isNotEmpty() && category.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("category", category)
                firebaseEventTracker.firebaseAnalytics?.logEvent(action, bundle)
            }
        }
    }

    init {
        // The shared instance (Firebase.analytics): FirebaseAnalytics.getInstance creates it once,
        // under its own lock, from the default app's context.
        defaultAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
    }

    fun logAddShippingInfo(
        bagPageItems: List<BagObject>?,
        totalCost: BigDecimal,
        selectedDeliveryMethod: SelectedDeliveryMethod
    ) {
        // A null bag list leaves out the ITEMS parameter entirely, whereas an empty list sends an
        // empty array.
        val bundleList = if (bagPageItems != null) {
            mapToBundles(bagPageItems)
        } else {
            null
        }
        val builder = ParametersBuilder()
        builder.param(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        builder.param(FirebaseAnalytics.Param.VALUE, totalCost.toDouble())
        if (bundleList != null) {
            builder.param(FirebaseAnalytics.Param.ITEMS, bundleList.toTypedArray())
        }

        // Click and collect wins over the delivery mode code. Otherwise STANDARD, EXPRESS, NOM and
        // DD_EXP map to their own tiers, and any other code falls back to the standard tier. For
        // example, isClickAndCollect true with EXPRESS still reports the click-and-collect tier.
        val shippingTierValue = if (selectedDeliveryMethod.isClickAndCollect) {
            ShippingTier.CLICK_AND_COLLECT.value
        } else {
            when (selectedDeliveryMethod.deliveryModeCode) {
                DeliveryModeCode.STANDARD -> ShippingTier.DELIVERY_STANDARD.value
                DeliveryModeCode.EXPRESS -> ShippingTier.DELIVERY_NEXT_DAY.value
                DeliveryModeCode.NOM -> ShippingTier.DELIVERY_NOMINATED.value
                DeliveryModeCode.DD_EXP -> ShippingTier.DELIVERY_DIRECT_DISPATCH.value
                else -> ShippingTier.DELIVERY_STANDARD.value
            }
        }

        builder.param(FirebaseAnalytics.Param.SHIPPING_TIER, shippingTierValue)
        defaultAnalytics.logEvent("add_shipping_info", builder.bundle)
    }

    fun logAddPaymentInfo(
        totalCost: BigDecimal,
        bagPageItems: List<BagObject>?,
        paymentType: PaymentType
    ) {
        // Items, currency and value as for add_shipping_info; the payment type is sent by name.
        val builder = ParametersBuilder()
        builder.param(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        builder.param(FirebaseAnalytics.Param.VALUE, totalCost.toDouble())
        if (bagPageItems != null) {
            builder.param(FirebaseAnalytics.Param.ITEMS, mapToBundles(bagPageItems).toTypedArray())
        }
        // The enum constant's name is sent, so renaming a PaymentType constant changes the
        // reported value.
        builder.param(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType.name)
        defaultAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, builder.bundle)
    }

    // The app instance id, which tells this installation apart in server-side requests.
    fun getUniqueId(): String? = defaultAnalytics.firebaseInstanceId

    fun logButtonClick(clickLabel: String) {
        val builder = ParametersBuilder()
        builder.param("label", clickLabel)
        defaultAnalytics.logEvent("click_button", builder.bundle)
    }

    fun logScreenView(screenClass: String, screenName: String) {
        val bundle = ParametersBuilder()
            .apply {
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }.also {
                // user_id is added only when the session has a token state whose account reference
                // is non-null and non-empty; other views carry only class and name.
                SessionManager.getInstance().tokenState.value?.let { data ->
                    data.accountRef?.let { accountRef ->
                        if (accountRef.isNotEmpty()) {
                            it.param("user_id", accountRef)
                        }
                    }
                }
            }.bundle
        defaultAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // tryEmit does not suspend; if the flow cannot take the value at once, it returns false
        // and the event is not delivered.
        MainApplication.application.onAnalyticsEventTrackedFlow.tryEmit(
            AnalyticsEvent.ScreenViewEvent(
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
        product: ProductItem?
    ) {
        // The single item is attached under items as one nested bundle. With no product, the item
        // id and name are stored as null and no price is added.
        val extras = Bundle()
        extras.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku)
        extras.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name)
        if (product != null) {
            extras.putFloat(FirebaseAnalytics.Param.PRICE, product.price)
        }

        val builder = ParametersBuilder()
        // Promotion id, name and creative name are cut to their first 100 characters; shorter
        // strings pass unchanged.
        builder.param(FirebaseAnalytics.Param.PROMOTION_ID, promotionId.take(100))
        builder.param(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName.take(100))
        builder.param(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName.take(100))
        // Position is sent as a one-based double, so position 0 arrives as 1.0 and position 4 as
        // 5.0.
        builder.param("position", position.toDouble() + 1)
        builder.param("creative_slot", creativeSlot)
        // The location is fixed to Home Page, whichever screen calls this.
        builder.param(FirebaseAnalytics.Param.LOCATION_ID, "Home Page")

        val bundle = builder.bundle
        bundle.putBundle("items", extras)

        defaultAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
    }

    fun logPaymentSelection(
        deliveryType: DeliveryModeCode?,
        isClickAndCollect: Boolean,
        paymentType: String
    ) {
        // The label joins a delivery display name and the payment type with a comma and a space.
        // Click and collect takes priority, and only STANDARD and EXPRESS have names, so any other
        // or null delivery type gives an empty prefix. For example, NOM with paymentType Card
        // yields the label ", Card".
        var deliveryAndPayment: String
        deliveryAndPayment = if (isClickAndCollect) {
            DeliveryType.CLICK_AND_COLLECT.displayName
        } else {
            when (deliveryType) {
                DeliveryModeCode.STANDARD -> DeliveryType.STANDARD_DELIVERY.displayName
                DeliveryModeCode.EXPRESS -> DeliveryType.NEXT_DAY_DELIVERY.displayName
                else -> ""
            }
        }
        deliveryAndPayment = deliveryAndPayment + ", " + paymentType
        val selectedDeliveryAndPaymentBundle =
            ParametersBuilder().apply { param("label", deliveryAndPayment) }.bundle
        defaultAnalytics.logEvent(
            "selected_delivery_and_payment_type",
            selectedDeliveryAndPaymentBundle
        )
    }

    /**
     * Status is always sent; label and code are added only when non-null, with code widened to a
     * long.
     */
    fun logSignInStatus(status: String, label: String?, code: Int?) {
        val bundle = ParametersBuilder()
            .apply {
                status.also { param("status", it) }
                label?.also { param("label", it) }
                code?.also { param("code", it.toLong()) }
            }.bundle
        defaultAnalytics.logEvent("sign_in_status", bundle)
    }

    fun logPaymentPageCta(value: String) {
        val bundle = ParametersBuilder()
            .apply {
                value.also { param("label", it) }
            }.bundle
        defaultAnalytics.logEvent("payment_page_cta", bundle)
    }

    fun logProductEvent(eventData: FirebaseAnalyticsEventData) {
        val eventName = eventData.eventName
        // isNullOrEmpty also smart-casts eventName to a non-null String for the logEvent call
        // below.
        if (eventName.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle().apply {
            // page is put unconditionally, so a null page is stored as a null entry; every other
            // field is added only when non-null.
            putString("page", eventData.page)
            eventData.itemCode?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            eventData.itemName?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
            eventData.price?.let { putFloat(FirebaseAnalytics.Param.PRICE, it) }
            eventData.colour?.let { putString("colour", it) }
            eventData.size?.let { putString("size", it) }
            eventData.quantity?.let { putInt(FirebaseAnalytics.Param.QUANTITY, it) }
            eventData.positionInCarousel?.let { putInt("position_in_carousel", it) }
            eventData.campaignTitle?.let { putString("campaign_title", it) }
            // totalPrice reuses the PRICE key and is put after price, so when both are set the
            // value sent is totalPrice.
            eventData.totalPrice?.let { putFloat(FirebaseAnalytics.Param.PRICE, it) }
            eventData.positionInList?.let { putInt("position_in_list", it) }
            eventData.pageTitle?.let { putString("page_title", it) }
            eventData.interaction?.let { putString("interaction", it) }
            eventData.searchTerm?.let { putString("search_term", it) }
            eventData.refineCategory?.let { putString("refine_category", it) }
            eventData.refineValue?.let { putString("refine_value", it) }
            eventData.startDate?.let { putString("start_date", it) }
            eventData.endDate?.let { putString("end_date", it) }
            eventData.bannerType?.let { putString("banner_type", it) }
            eventData.carouselType?.let { putString("carousel_type", it) }
            eventData.type?.let { putString("type", it) }
            eventData.categoryName?.let { putString("category_name", it) }
            eventData.subCategoryName?.let { putString("sub_category_name", it) }
            eventData.sizeGuideTitle?.let { putString("size_guide_title", it) }
            eventData.brand?.let { putString("brand", it) }
            eventData.influencerName?.let { putString("influencer_name", it) }
            eventData.influencerSubtitle?.let { putString("influencer_subtitle", it) }
        }
        // Sent through firebaseAnalytics rather than defaultAnalytics, so nothing is logged while
        // that field is null.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    fun logAnalyticsEvent(event: AnalyticsEvent) {
        // Forwards a prebuilt event's name and params unchanged, again only when firebaseAnalytics
        // is set.
        firebaseAnalytics?.logEvent(event.name, event.params)
    }

}
