/*
 * Defines the analytics events the app logs: most nested AnalyticsEvent subclasses fix an event
 * name and build their parameter Bundle once, in the superclass constructor call, from their
 * constructor arguments, so an event is complete as soon as it is created. Product data enters
 * through ProductItem, PurchaseItem, CartItem or ItemReference, which are flattened into per-item
 * Bundles placed under an "items" key. Every price and value passes through the companion's
 * formatPrice extensions, which turn null into 0.0 and round half-up to two places. Fixed
 * parameter strings come from small enums or a sealed class nested in the event that uses them.
 */
package com.raltevo.android.vhbuildertools.analytics3

import android.os.Bundle
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Base type for every event: name is the logged event name and params holds its parameters. When
 * no Bundle is passed, a new empty one is created for each instance, as ProductVisibilityEvent
 * does. The class is open and not abstract, so an event can also be built directly from a name and
 * a Bundle.
 */
open class AnalyticsEvent(val name: String, val params: Bundle = Bundle()) {

    /**
     * Represents a single product item in the mobile analytics framework.
     * Reduced set of product.
     *
     * @property id Unique identifier for the product.
     * @property name Human-readable name of the product.
     * @property variant The variant of the product (e.g., color, size).
     * @property brand Brand name of the product.
     * @property price Price of the product.
     * @property category Category of the product.
     * @property quantity Quantity of the product.
     */

    class ProductItem(
        val id: String,
        val name: String,
        val variant: String? = null,
        val brand: String? = null,
        val price: Float? = null,
        val category: String? = null,
        val quantity: Long? = null
    ) {
        /**
         * Flattens the product into one item Bundle. index is the caller's list position:
         * SelectItemEvent passes its position, while BeginCheckoutEvent and ViewCartEvent pass
         * null because they have none. A null price is sent as 0.0 through formatPrice, and the
         * other nullable fields go to bundleOf unchanged.
         */
        fun toBundle(index: Int?): Bundle = bundleOf(
            "item_variant" to variant,
            "item_brand" to brand,
            "price" to price.formatPrice(),
            "item_category" to category,
            "quantity" to quantity,
            "item_id" to id,
            "item_name" to name,
            "index" to index
        )
    }

    /**
     * Open so that AnalyticsItem can map its own constructor arguments onto these fields. Unlike
     * ProductItem, it carries no list index but adds colour, sale, stock and option-number fields,
     * all as strings.
     */
    open class PurchaseItem(
        val id: String,
        val name: String,
        val price: Float? = null,
        val brand: String? = null,
        val variant: String? = null,
        val quantity: Long? = null,
        val category: String? = null,
        val colour: String? = null,
        val isOnSale: String? = null,
        val inStock: String? = null,
        val optionNumber: String? = null
    ) {
        /**
         * Builds the item Bundle used by the view-item, purchase, add-to-cart and remove-from-cart
         * events. price is always sent as a rounded Double, with null becoming 0.0; for example,
         * 12.5f is sent as 12.5.
         */
        fun toBundle(): Bundle = bundleOf(
            "item_id" to id,
            "item_name" to name,
            "price" to price.formatPrice(),
            "item_brand" to brand,
            "item_variant" to variant,
            "quantity" to quantity,
            "item_category" to category,
            "item_colour" to colour,
            "item_is_on_sale" to isOnSale,
            "item_in_stock" to inStock,
            "item_option_number" to optionNumber
        )
    }

    /**
     * All fields are required here, unlike ProductItem and PurchaseItem. AddToWishlistEvent is its
     * only user in this file and turns each one into a Bundle field by field, without an index
     * key.
     */
    class CartItem(
        val id: String,
        val name: String,
        val brand: String,
        val price: Double,
        val variant: String,
        val quantity: Int
    )

    /**
     * Minimal item for product-list views: ViewItemListEvent reads id, name and price and adds a
     * computed index.
     */
    class ItemReference(val id: String, val name: String, val price: Float? = null)

    /**
     * The list name defaults to "NO_PLP_TITLE" and the page number to 0, and item_list_id is
     * always "plp". totalCount is treated as the number of items up to and including this page, so
     * this page's items are numbered as the last items.size positions of that total.
     */
    class ViewItemListEvent(
        listName: String = "NO_PLP_TITLE",
        pageNumber: Int = 0,
        items: List<ItemReference>,
        totalCount: Int
    ) : AnalyticsEvent(
        name = "view_item_list",
        params = bundleOf(
            "item_list_id" to "plp",
            "item_list_name" to listName,
            "page_number" to pageNumber,
            "items" to items.mapIndexed { i, item ->
                val adjustedIndex =
                    (totalCount - items.size) + (i) // index + (total count - page size) + offset
                /**
                 * Worked example: with totalCount 48 and a page of 24 items, the first item gets
                 * index 48 - 24 + 0 = 24 and the last gets 48 - 24 + 23 = 47. On a first page,
                 * where totalCount equals items.size, indices start at 0.
                 */
                bundleOf(
                    "item_id" to item.id,
                    "item_name" to item.name,
                    "price" to item.price.formatPrice(),
                    "index" to adjustedIndex
                )
            }
        )
    )

    /**
     * Triggered when a product item is selected from a list.
     *
     * @param index The position of the item in the list.
     * @param listName The name of the list from which the item was selected.
     * @param loggedIn Whether the user is logged in when selecting the item.
     * @param item The selected product item.
     */
    class SelectItemEvent(
        index: Int,
        listName: String,
        loggedIn: Boolean,
        item: ProductItem
    ) : AnalyticsEvent(
        name = "select_item",
        params = bundleOf(
            "items" to item.toBundle(index),
            "item_list_name" to listName,
            "Logged_In" to loggedIn.toString()
        )
    )

    /**
     * isLandingPDPEvent is a String, not a Boolean, and is sent unchanged under LandingPDP_Page.
     * value comes from the nullable price, so a missing price is logged as 0.0. Each PurchaseItem
     * becomes its own Bundle under items.
     */
    class ViewItemEvent(
        isLandingPDPEvent: String,
        currency: String,
        price: Float?,
        pdpItems: List<PurchaseItem>
    ) : AnalyticsEvent(
        name = "view_item",
        params = bundleOf(
            "items" to pdpItems.map { it.toBundle() },
            "LandingPDP_Page" to isLandingPDPEvent,
            "currency" to currency,
            "value" to price.formatPrice()
        )
    )

    /**
     * Sends only the caller's free-text Interaction_Value; there is no enum constraining it.
     */
    class BagInteractionEvent(interactionValue: String) : AnalyticsEvent(
        name = "bag_interaction",
        params = bundleOf("Interaction_Value" to interactionValue)
    )

    /**
     * Both arguments use the same DeliveryType enum, and only its value text is sent. When
     * deliveryType is omitted, null is passed for Delivery_Type. The event name is shared with
     * DeliveryDateInteractionEvent.
     */
    class DeliveryInteractionEvent(
        interactionValue: DeliveryType, deliveryType: DeliveryType? = null
    ) : AnalyticsEvent(
        name = "delivery_interaction",
        params = bundleOf("Interaction_Value" to interactionValue.value, "Delivery_Type" to deliveryType?.value)
    ) {
        // Maps each delivery interaction to the exact text that is logged. The constant names
        // themselves are never sent, so renaming a constant leaves the reported data unchanged,
        // while editing a string changes it.
        enum class DeliveryType(val value: String) {
            DELIVERY_TYPE_STANDARD("Delivery - Standard Delivery"),
            DELIVERY_TYPE_NEXT_DAY("Delivery - Next Day Delivery"),
            DELIVERY_TYPE_NOMINATED("Nominated Day Delivery"),
            DELIVERY_TYPE_CC_STANDARD("Click & Collect - Standard Delivery"),
            DELIVERY_TYPE_CC_EXPRESS("Click & Collect - Next Day Delivery"),
            DELIVERY_TYPE_CC_STANDARD_CLICK("C&C - Standard Delivery"),
            DELIVERY_TYPE_CC_EXPRESS_CLICK("C&C - Next Day Delivery"),
            DELIVERY_TYPE_CC_STANDARD_CHANGE("C&C - Standard Delivery - Change"),
            DELIVERY_TYPE_CC_EXPRESS_CHANGE("C&C - Next Day Delivery - Change"),
            DELIVERY_TYPE_CC_STANDARD_MAP("C&C - Standard Delivery - Map & opening times"),
            DELIVERY_TYPE_CC_EXPRESS_MAP("C&C - Next Day Delivery - Map & opening times"),
            DELIVERY_METHOD_DELIVERY("Delivery Method - Delivery"),
            DELIVERY_METHOD_CC("Delivery Method - Click & Collect"),
            POSTCODE_SEARCH("Click & Collect - Postcode Search"),
            CHANGE_ADDRESS("Change Address"),
            DELIVERY_TO_ADDRESS("Deliver to this address"),
            CONTINUE_TO_PAYMENT("Continue to payment"),
            NOMINATED_DAY_DELIVERY_CLOSED("Nominated Day Delivery - Closed")
        }
    }

    /**
     * Logged under the same delivery_interaction name as DeliveryInteractionEvent. Reports can
     * tell the two apart by the Interaction_Type key, which only this event sets; the date text
     * goes in Interaction_Value.
     */
    class DeliveryDateInteractionEvent(
        interactionValue: String, interactionType: DateInteractionType
    ) : AnalyticsEvent(
        name = "delivery_interaction",
        params = bundleOf("Interaction_Value" to interactionValue, "Interaction_Type" to interactionType.value)
    ) {
        enum class DateInteractionType(val value: String) {
            NOMINATED_DAY_SELECTION("Nominated Day - Date Selection"),
            NOMINATED_DAY_AMEND("Nominated Day - Date Amend Selection")
        }
    }

    /**
     * A single object, so every log of this event reuses the same Bundle holding the fixed value
     * "Apply now".
     */
    object CreditApplicationCtaEvent : AnalyticsEvent(
        name = "credit_application_cta",
        params = bundleOf("Interaction_Value" to "Apply now")
    )

    /**
     * Category and type are optional and are passed as null when not given, while
     * Interaction_Value is always required.
     */
    class FilterInteractionEvent(
        interactionValue: String,
        interactionCategory: String? = null,
        interactionType: String? = null
    ) : AnalyticsEvent(
        name = "filter_interaction", params = bundleOf(
            "Interaction_Type" to interactionType,
            "Interaction_Category" to interactionCategory,
            "Interaction_Value" to interactionValue
        )
    )

    class HeaderFooterInteractionEvent(interactionValue: String) : AnalyticsEvent(
        name = "header_footer_interaction", params = bundleOf("Interaction_Value" to interactionValue)
    )


    /**
     * Records an open or a click on a hotspot. slotPosition and productId are sent as given, with
     * no +1 shift, unlike the creative_slot of the promotion events.
     */
    class InspiredHotspotInteractionEvent(
        interactionType: HotspotInteractionType,
        interactionValue: String,
        slotPosition: Int,
        productId: String
    ) : AnalyticsEvent(
        name = "inspired_hotspot_interaction",
        params = bundleOf(
            "Interaction_Type" to interactionType.value,
            "Interaction_Value" to interactionValue,
            "Slot_Position" to slotPosition,
            "ProductID" to productId
        )
    ) {
        enum class HotspotInteractionType(val value: String) {
            OPEN("Open"), CLICK("Click")
        }
    }

    /**
     * Used for tracking image view events in a carousel or similar setup.
     *
     * @param interactionValue Description of the image.
     * @param slotPosition The position of the image in the carousel.
     */
    class InspiredImageViewEvent(
        interactionValue: String,
        slotPosition: Int
    ) : AnalyticsEvent(
        name = "inspired_image_view",
        params = bundleOf(
            "Interaction_Value" to interactionValue,
            "Slot_Position" to slotPosition
        )
    )

    /**
     * Sends the chosen option's label and amount under the Interaction_Category "Payment Amount
     * Option". It shares the make_payment_interaction name with MakePaymentInteractionEvent and
     * EditBillingAddressEvent, which set no category.
     */
    class MakePaymentOptionEvent(option: PaymentOption) : AnalyticsEvent(
        "make_payment_interaction",
        bundleOf(
            "Interaction_Category" to "Payment Amount Option",
            "Interaction_Value" to option.interactionValue,
            "Amount_Shown" to option.amountShown
        )
    ) {

        /** Represents a payment option available to the user.*/
        sealed class PaymentOption(val interactionValue: String, val amountShown: String) {

            /** Option to pay the current total balance.*/
            class CurrentBalanceOption(amountShown: String) :
                PaymentOption("Current balance", amountShown)

            /** Option to pay the minimum payment amount.*/
            class MinimumPaymentOption(amountShown: String) :
                PaymentOption("Minimum payment", amountShown)

            /** Option for user-entered custom or other amount.*/
            object OtherAmountOption :
                PaymentOption("Other amount", "")
        }
    }

    /**
     * Carries only the card choice text in Interaction_Value, under the same event name as
     * MakePaymentOptionEvent.
     */
    class MakePaymentInteractionEvent(
        type: PaymentInteractionType
    ) : AnalyticsEvent(
        name = "make_payment_interaction",
        params = bundleOf(
            "Interaction_Value" to type.value
        )
    ) {
        enum class PaymentInteractionType(val value: String) {
            ADD_NEW_CARD("Add New Card"), SELECT_EXISTING_CARD("Select Existing Card")
        }
    }

    /**
     * A singleton event with a fixed Interaction_Value. PaymentInteractionEvent has an
     * EDIT_BILLING_ADDRESS value with the same text, but that one is logged under
     * payment_interaction instead.
     */
    object EditBillingAddressEvent : AnalyticsEvent(
        "make_payment_interaction",
        bundleOf("Interaction_Value" to "Edit Billing Address")
    )

    /**
     * Error messages and informational messages are logged under different event names but use the
     * same Message_Shown key.
     */
    class MakePaymentErrorMessageEvent(messageShown: String) : AnalyticsEvent(
        "make_payment_error_message",
        params = bundleOf("Message_Shown" to messageShown)
    )

    class MakePaymentMessageShownEvent(messageShown: String) : AnalyticsEvent(
        "make_payment_message_shown",
        params = bundleOf("Message_Shown" to messageShown)
    )


    /**
     * Sends only the enum's text; the two values differ in which collection detail the user
     * opened.
     */
    class OrderConfirmationInteractionEvent(interactionValue: ConfirmationInteractionType) :
        AnalyticsEvent(
            name = "order_confirmation_interaction", params = bundleOf("Interaction_Value" to interactionValue.value)
        ) {
        enum class ConfirmationInteractionType(val value: String) {
            MAP_OPENING_TIMES("C&C - Map & opening times"),

            SHOW_ITEMS_COLLECTION_DATES("C&C - Show items & collection dates")
        }
    }

    /**
     * Only interactionValue is required. deliveryType and paymentType default to null, in which
     * case null is sent for their keys. The three enums below keep the logged text separate from
     * the constant names.
     */
    class PaymentInteractionEvent(
        interactionValue: PaymentInteractionValue,
        deliveryType: DeliveryTypeOption? = null,
        paymentType: PaymentTypeOption? = null
    ) : AnalyticsEvent(
        name = "payment_interaction",
        params = bundleOf(
            "Interaction_Value" to interactionValue.value,
            "Delivery_Type" to deliveryType?.value,
            "Payment_Type" to paymentType?.value
        )
    ) {
        enum class PaymentInteractionValue(val value: String) {
            PRESELECTED_PAYMENT_METHOD_CASH("Payment Method - Cash Pre Selected"),
            PRESELECTED_PAYMENT_METHOD_CREDIT("Payment Method - Credit Pre Selected"),
            PAYMENT_METHOD_CASH("Payment Method - Cash Selected"),
            PAYMENT_METHOD_CREDIT("Payment Method - Credit Selected"),
            PRESELECTED_PAYMENT_OPTION_GPAY("Payment Option - GPAY Pre Selected"),
            PRESELECTED_PAYMENT_OPTION_CARD("Payment Option - Pay by card Pre Selected"),
            PAYMENT_OPTION_GPAY("Payment Option - GPAY Selected"),
            PAYMENT_OPTION_CARD("Payment Option - Pay by card Selected"),
            ADD_NEW_CARD("Add new card"),
            PLACE_ORDER("Place Order"),
            SELECT_EXISTING_CARD("Select Existing Card"),
            CHANGE_ADDRESS("Change Address"),
            EDIT_BILLING_ADDRESS("Edit Billing Address"),
            DELIVERY_METHOD_CHANGE("Delivery Method - Change"),
            COLLECT_FROM_CHANGE("Collect from - Change"),
            CLICK_COLLECT_CONFIRM_COLLECTION_POINT("C&C - Confirm collection point")
        }

        enum class PaymentTypeOption(val value: String) {
            CASH("Cash"), CREDIT("Credit")
        }

        /**
         * A separate set from DeliveryInteractionEvent.DeliveryType. The strings of its five
         * constants match those of that enum's first five constants, but the two types are not
         * interchangeable.
         */
        enum class DeliveryTypeOption(val value: String) {
            DELIVERY_TYPE_STANDARD("Delivery - Standard Delivery"),
            DELIVERY_TYPE_NEXT_DAY("Delivery - Next Day Delivery"),
            DELIVERY_TYPE_NOM("Nominated Day Delivery"),
            DELIVERY_TYPE_CC_STANDARD("Click & Collect - Standard Delivery"),
            DELIVERY_TYPE_CC_NEXT_DAY("Click & Collect - Next Day Delivery"),
        }
    }

    class PdpInteractionEvent(interactionValue: String) : AnalyticsEvent(
        name = "pdp_interaction", params = bundleOf("Interaction_Value" to interactionValue)
    )

    /**
     * The three recommendation carousel events share the optional WidgetID key, which is sent as
     * null when the caller has no widget id.
     */
    class RecommendationCarouselClickEvent(productId: String, widgetId: String? = null) :
        AnalyticsEvent(
            name = "recommendation_carousel_click", params = bundleOf("ProductID" to productId, "WidgetID" to widgetId)
        )

    class RecommendationCarouselScrollEvent(
        direction: ScrollDirection, widgetId: String? = null
    ) : AnalyticsEvent(
        name = "recommendation_carousel_scroll",
        params = bundleOf("Interaction_Value" to direction.value, "WidgetID" to widgetId)
    ) {
        /**
         * This ScrollDirection is its own enum. InfluencerScrollAnalyticsEvent declares a separate
         * one with the same values, so a direction from one cannot be passed to the other.
         */
        enum class ScrollDirection(val value: String) {
            LEFT("Left"), RIGHT("Right")
        }
    }

    /**
     * A scroll of an influencer carousel (home feed, product list, product page). Same shape as
     * RecommendationCarouselScrollEvent; the name follows the tree's "influencer_carousel_click".
     * widgetId is what the caller identifies the carousel by (tile id, title or key).
     */
    class InfluencerScrollAnalyticsEvent(
        direction: ScrollDirection, widgetId: String? = null
    ) : AnalyticsEvent(
        name = "influencer_carousel_scroll",
        params = bundleOf("Interaction_Value" to direction.value, "WidgetID" to widgetId)
    ) {
        enum class ScrollDirection(val value: String) {
            LEFT("Left"), RIGHT("Right")
        }
    }

    /**
     * A tile click in an influencer carousel. Same shape as RecommendationCarouselClickEvent, under
     * the tree's "influencer_carousel_click" name.
     */
    class InfluencerTileAnalyticsEvent(productId: String, widgetId: String? = null) : AnalyticsEvent(
        name = "influencer_carousel_click", params = bundleOf("ProductID" to productId, "WidgetID" to widgetId)
    )

    class RecommendationCarouselViewedEvent(widgetId: String? = null) : AnalyticsEvent(
        name = "recommendation_carousel_viewed", params = bundleOf("WidgetID" to widgetId)
    )

    /**
     * On success, Message_Shown is null and Interaction_Type is "Success". Otherwise the message
     * is kept and the type is "Error". Text_Entered is sent in both cases.
     */
    class PromotionCodeInteractionEvent(
        messageShown: String, textEntered: String, success: Boolean
    ) : AnalyticsEvent(
        "promotion_code_interaction", bundleOf(
            "Message_Shown" to if (success) null else messageShown,
            "Text_Entered" to textEntered,
            "Interaction_Type" to if (success) "Success" else "Error"
        )
    )


    /**
     * transactionId, shipping, value, currency, coupon, paymentType and purchaseItems stay
     * readable as properties, but openToBuy is not kept. A null shipping or value is logged as
     * 0.0, and a null openToBuy as an empty string rather than "true" or "false".
     */
    class PurchaseEvent(
        val transactionId: String,
        val shipping: Double?,
        val value: Double?,
        val currency: String,
        val coupon: String,
        val paymentType: String,
        openToBuy: Boolean?,
        val purchaseItems: List<PurchaseItem>
    ) : AnalyticsEvent(
        name = "purchase",
        params = bundleOf(
            "items" to purchaseItems.map { it.toBundle() },
            "transaction_id" to transactionId,
            "shipping" to shipping.formatPrice(),
            "value" to value.formatPrice(),
            "currency" to currency,
            "coupon" to coupon,
            "Payment_Type" to paymentType,
            "Open_To_Buy" to (openToBuy?.toString() ?: "")
        )
    )

    /**
     * The non-null Double value still goes through the nullable formatPrice extension, which
     * accepts it and only rounds it; for example, 9.999 becomes 10.0.
     */
    class RemoveFromCartEvent(value: Double, currency: String, item: PurchaseItem) :
        AnalyticsEvent(
            name = "remove_from_cart", params = bundleOf(
                "items" to item.toBundle(), "value" to value.formatPrice(), "currency" to currency
            )
        )

    /**
     * Unlike RemoveFromCartEvent, this sends only the product id, not an item Bundle.
     */
    class RemoveFromWishlistEvent(
        currency: String, value: Double, productId: String
    ) : AnalyticsEvent(
        name = "remove_from_wishlist",
        params = bundleOf("currency" to currency, "value" to value.formatPrice(), "ProductID" to productId)
    )

    /**
     * screenName and contentGroup are kept as properties for callers to read after creation, while
     * screenClass is only written into the Bundle. content_group may be null.
     */
    class ScreenViewEvent(
        screenClass: String, val screenName: String, val contentGroup: String?
    ) : AnalyticsEvent(
        name = "screen_view", params = bundleOf(
            "screen_class" to screenClass, "screen_name" to screenName, "content_group" to contentGroup
        )
    )

    /**
     * Only the category and productId are required; interactionValue defaults to null.
     */
    class ZaldeNexEvent(
        interactionCategory: ZaldeNexInteractionCategory,
        interactionValue: String? = null,
        productId: String
    ) : AnalyticsEvent(
        name = "zaldenex",
        params = bundleOf("Interaction_Category" to interactionCategory.value, "Interaction_Value" to interactionValue, "ProductID" to productId)
    ) {
        enum class ZaldeNexInteractionCategory(val value: String) {
            ZALDENEX_CREATE_PROFILE("Create Size Profile Shown"),
            ZALDENEX_UPDATE_PROFILE("Update Size Profile Shown"),
            ZALDENEX_RECOMMENDED_SIZE("Recommendation Shown"),
            ZALDENEX_RECOMMENDED_SIZE_OOS("Recommendation Shown (OOS)"),
            ZALDENEX_IFRAME_OPEN("IFrame Open"),
            ZALDENEX_IFRAME_CLOSED("IFrame Closed")
        }
    }

    /**
     * creative_slot is one-based: index 0 is sent as slot 1 and index 2 as slot 3.
     * ViewPromotionEvent applies the same shift and adds location_id.
     */
    class SelectPromotionEvent(
        promotionId: String,
        promotionName: String,
        creativeName: String,
        index: Int
    ) : AnalyticsEvent(
        name = "select_promotion", params = bundleOf(
            "promotion_id" to promotionId,
            "promotion_name" to promotionName,
            "creative_name" to creativeName,
            "creative_slot" to index + 1
        )
    )


    class SortByInteractionEvent(interactionValue: String) : AnalyticsEvent(
        name = "sort_by_interaction", params = bundleOf("Interaction_Value" to interactionValue)
    )

    /**
     * item stays readable as a property, value is rounded by formatPrice, and the single item
     * Bundle goes under items. An AnalyticsItem can be passed here because it is a PurchaseItem,
     * but its imageUrl is not written to the Bundle.
     */
    class AddToBagEvent(
        value: Double,
        currency: String,
        val item: PurchaseItem
    ) : AnalyticsEvent(
        name = "add_to_cart", params = bundleOf(
            "value" to value.formatPrice(),
            "currency" to currency,
            "items" to item.toBundle()
        )
    )

    /**
     * Items are passed as varargs, so the event may be built with none, in which case items.map
     * yields an empty list. Each CartItem is mapped field by field with no index, and its price is
     * rounded by formatPrice.
     */
    class AddToWishlistEvent(
        currency: String, value: Double, vararg items: CartItem
    ) : AnalyticsEvent(
        name = "add_to_wishlist", params = bundleOf(
            "currency" to currency,
            "value" to value.formatPrice(),
            "items" to items.map { cartItem ->
                bundleOf(
                    "item_id" to cartItem.id,
                    "item_name" to cartItem.name,
                    "item_brand" to cartItem.brand,
                    "price" to cartItem.price.formatPrice(),
                    "item_variant" to cartItem.variant,
                    "quantity" to cartItem.quantity
                )
            }
        )
    )

    /**
     * Items carry no index because toBundle receives null. A null openToBuy becomes an empty
     * string, as in PurchaseEvent.
     */
    class BeginCheckoutEvent(
        value: Double,
        currency: String,
        items: List<ProductItem>,
        openToBuy: Boolean?
    ) : AnalyticsEvent(
        name = "begin_checkout", params = bundleOf(
            "items" to items.map { it.toBundle(null) },
            "value" to value.formatPrice(),
            "currency" to currency,
            "Open_To_Buy" to (openToBuy?.toString() ?: "")
        )
    )

    /**
     * Unlike BeginCheckoutEvent and PurchaseEvent, a null openToBuy is passed on as null rather
     * than as an empty string. value is itself nullable and becomes 0.0 when null.
     */
    class ViewCartEvent(
        value: Double?,
        currency: String,
        openToBuy: Boolean?,
        items: List<ProductItem>
    ) : AnalyticsEvent(
        name = "view_cart",
        params = bundleOf(
            "value" to value.formatPrice(),
            "currency" to currency,
            "Open_To_Buy" to openToBuy?.toString(),
            "items" to items.map { it.toBundle(null) }
        )
    )

    class ViewPromotionEvent(
        locationId: String,
        promotionId: String,
        promotionName: String,
        creativeName: String,
        index: Int
    ) : AnalyticsEvent(
        name = "view_promotion", params = bundleOf(
            "location_id" to locationId,
            "promotion_id" to promotionId,
            "promotion_name" to promotionName,
            "creative_name" to creativeName,
            "creative_slot" to index + 1
        )
    )

    /**
     * resultsReturned is sent as an Int. textEntered is optional, is null when not given, and is
     * sent separately from searchTerm, which goes under Search_Phrase.
     */
    class ViewSearchResultsEvent(
        searchTerm: String,
        resultsReturned: Int,
        textEntered: String? = null
    ) : AnalyticsEvent(
        name = "view_search_results", params = bundleOf(
            "Search_Phrase" to searchTerm,
            "Search_Results_Returned" to resultsReturned,
            "Text_Entered" to textEntered
        )
    )

    /**
     * Holds the rounding used for every price and value in this file. Because these are extensions
     * on nullable types, they can be called directly on both nullable and non-null prices.
     */
    companion object {

        /**
         * Formats a nullable Double price value into a rounded Double with 2 decimal places.
         */
        fun Double?.formatPrice(): Double {
            // Null becomes 0.0, so a missing price is reported as zero rather than left out.
            val price = this ?: 0.0
            // BigDecimal(Double) takes the exact binary value, so rounding sees what the double
            // really holds. For example, 1.005 is stored as 1.00499999999999989..., so it rounds
            // to 1.0, not 1.01, while 19.999 rounds to 20.0.
            return BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        /**
         * Formats a nullable Float price value into a rounded Double with 2 decimal places.
         */
        fun Float?.formatPrice(): Double {
            // Null becomes 0.0f, the Float counterpart of the Double version's default.
            val price = this ?: 0.0f
            // The Float is widened to Double first, which keeps the Float's binary error: 19.99f
            // becomes 19.9899997711181640625 and then rounds back to 19.99, so the result never
            // has more than two decimals.
            return BigDecimal(price.toDouble()).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }

    /** An added-to-bag item as the legacy product page describes it (orn: out of stock, not returning). */
    class AnalyticsItem(
        itemName: String, productSku: String, unitPrice: Float?, brand: String?, size: String?, quantity: Long,
        categoryName: String, color: String, onSale: String, orn: String, val imageUrl: String
    ) : PurchaseItem(productSku, itemName, unitPrice, brand, size, quantity, categoryName, color, onSale, orn)

    /** The recommended products came into view on the product page. */
    class ProductVisibilityEvent : AnalyticsEvent(name = "product_visibility")

    /** A recommended product was opened from the product page of currentSku. */
    class RecommendedProductClicked(productCode: String, currentSku: String) : AnalyticsEvent(
        name = "recommended_product_click", params = bundleOf("ProductID" to productCode, "source_product" to currentSku)
    )

    /** The go-to-bag button of the add-to-bag sheet was pressed. */
    class GoToBagClicked(interactionValue: String) : AnalyticsEvent(
        name = "go_to_bag", params = bundleOf("interaction_value" to interactionValue)
    )
}
