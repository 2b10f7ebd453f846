package com.raltevo.android.vhbuildertools.callbacks

/**
 * The main screen's navigation routes. Each route is registered as "path/{argumentName}" (see
 * routePattern); routes that take an argument carry it JSON-encoded in that segment (see
 * routeWithArgument).
 */
enum class NavigationRoute(val path: String, val argumentName: String = "args") {
    HOME("home"),
    HOME_FEED("home_feed"),
    SEARCH("search"),
    SHOP("shop"),
    SHOP_COMPOSE("shop_compose"),
    SHOP_INNER_LEVEL("shop_inner_level"),
    WISHLIST_COMPOSE("wishlist_compose"),
    BAG("bag"),
    ACCOUNT("account"),
    CLOSE_ACCOUNT("close_account"),
    LOYALTY_HOME("loyalty_home"),
    LOYALTY_SIGN_IN("loyalty_sign_in"),
    LOYALTY_FAQ("loyalty_faq"),
    FREE_FORMAT("free_format"),
    INFLUENCER("influencer"),
    PARENT_PAGE("parent_page"),
    UNLIMITED_DELIVERY("unlimited_delivery"),
    PLP("plp"),
    // The Compose product list (plp/PlpFragment) reads its JSON argument under "plpArgs".
    PLP_COMPOSE("plp_compose", "plpArgs"),
    // The product page (pdpevents/PdpFragment) reads its JSON argument under "pdpArgs".
    PDP("pdp", "pdpArgs"),
    PDP_COMPOSE("pdp_compose", "pdpArgs"),
    ALL_REVIEWS_READ("all_reviews_read"),
    CREDIT_APPLICATION("credit_application"),
    CHECKOUT_ADDRESS_CHANGE("checkout_address_change"),
    CHECKOUT_ADDRESS_NEW_OR_EDIT("checkout_address_new_or_edit"),
    CHECKOUT_CONFIRM_ADDRESS_PANEL("checkout_confirm_address_panel"),
    CHECKOUT_DELIVERY("checkout_delivery"),
    CHECKOUT_PAYMENT("checkout_payment"),
    CHECKOUT_ORDER_CONFIRMATION("checkout_order_confirmation"),
    MAKE_A_PAYMENT_LOGIN("make_a_payment_login"),
    MAKE_A_PAYMENT_CHOOSE_AMOUNT("make_a_payment_choose_amount"),
    MAKE_A_PAYMENT_OTHER_AMOUNT("make_a_payment_other_amount"),
    MAKE_A_PAYMENT_PAYMENT_METHOD("make_a_payment_payment_method"),
    MAKE_A_PAYMENT_CONFIRMATION("make_a_payment_confirmation"),
}
