// Stand-in server (stubs/): the cart service behind the mobile gateway (mobileGatewayConfig path
// /gateway/{env}/), called by cartapi/CartService for cart/CartManager, and the promotion
// description that bag/ApplyPromoCoroutine asks for once a code is in the cart. Every call needs a
// live Bearer token (TokenEndpoints.check). Carts are kept in memory by id; a call without a
// cartId works on the caller's own cart for the site (one per token and siteId, made on first
// use). Prices and stock come from the shared catalogue (catalogue/products.json, read on every
// call; a line's productOptionNo is its variant's two-digit position over colours then sizes, as
// ProductEndpoints builds sku7), delivery and promo codes from cart/promo-codes.json.
//   POST /gateway/{env}/cart-service/cart                          add a line {cartId?, skuProductCode, productOptionNo, bosOfferCode, quantity, siteId}
//   GET  /gateway/{env}/cart-service/cart?siteId=&cartId=          the cart
//   PUT  /gateway/{env}/cart-service/cart/{cartId}                 set a line's quantity (0 removes it)
//   PUT  /gateway/{env}/cart-service/cart/{cartId}/merge           the caller's own cart takes {cartId}'s lines; answers it
//   PUT  /gateway/{env}/cart-service/cart/{cartId}/promo-code      {claimCodeName, promoCodeAction: Add|Delete}
//   PUT  /gateway/{env}/cart-service/cart/{cartId}/shipping-address {firstName, addressLine1, postcode, ...}: the delivery address
//   PUT  /gateway/{env}/cart-service/cart/{cartId}/delivery-speed   {deliveryModeCode STANDARD|EXPRESS|NOM, nominatedDate, timeFrame}
//       (DeliveryEndpoints: next day only to an address it reaches, a nominated day only from its slots)
//   PUT  /gateway/{env}/cart-service/cart/{cartId}/click-to-collect {parcelShopId, parcelShopName, shippingAddress, expressCollectSelected}
//       (ParcelShopEndpoints: a known shop, whose address becomes the shipping address, at the collection charge)
//   GET  /gateway/{env}/promotion-details-service/promotion-description?promotionCode=
// A test reads a cart's product numbers with productNos(cartId), its delivery speed with deliverySpeed(cartId),
// its promo code with claimCode(cartId), the cart kept for a token with cartIdOf(token).
// Each cart call answers the cart (basket/CheckoutCart): cartEntries with catalogue unit prices and
// stockStatus OK, or RS when the size's stock is below the quantity; the goods value before the
// discount, the discount, orderValue (after the discount), the delivery charge and the standard
// order value. A refusal answers 200 {"code": "DATA_ERROR", "message"}, which the app reads as an
// error (an unknown or empty promo code, an unknown cart or line, an unknown product).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CartEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");
    private static final String BASE = "/gateway/{env}/cart-service/cart";

    /** One cart line: a product's colour and size option. */
    private static final class Line {
        final String productNo;
        final String optionNo;
        final long offer;
        long quantity;

        Line(String productNo, String optionNo, long offer, long quantity) {
            this.productNo = productNo;
            this.optionNo = optionNo;
            this.offer = offer;
            this.quantity = quantity;
        }
    }

    private static final class Cart {
        final String id;
        final String siteId;
        final List<Line> lines = new ArrayList<>();
        String claimCode;
        /** The chosen delivery speed (STANDARD, EXPRESS or NOM), a nominated day and period, the shipping address. */
        String speed = "STANDARD", nominatedDate, timeFrame;
        Map<String, Object> shippingAddress;
        /** The parcel shop chosen for click and collect (its id and name), null for home delivery. */
        Map<String, Object> collectShop;

        Cart(String id, String siteId) {
            this.id = id;
            this.siteId = siteId;
        }
    }

    private static final Map<String, Cart> CARTS = new LinkedHashMap<>();
    /** The caller's own cart id, by token + " " + siteId. */
    private static final Map<String, String> OWN = new LinkedHashMap<>();

    private CartEndpoints() {
    }

    static void register() {
        StubServer.route("POST", BASE, r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = find(r, blankToNull((String) body.get("cartId")), required((String) body.get("siteId"), "siteId"));
            String no = required((String) body.get("skuProductCode"), "skuProductCode");
            String option = required((String) body.get("productOptionNo"), "productOptionNo");
            long quantity = body.get("quantity") instanceof Number ? ((Number) body.get("quantity")).longValue() : 1;
            if (quantity < 1) throw new Failure("Quantity must be at least 1");
            variant(no, option);
            Line line = line(cart, no, option);
            if (line != null) line.quantity += quantity;
            else cart.lines.add(new Line(no, option, number(body, "bosOfferCode"), quantity));
            return answer(cart);
        }));
        StubServer.route("GET", BASE, r -> call(r, () ->
                answer(find(r, blankToNull(r.query.get("cartId")), required(r.query.get("siteId"), "siteId")))));
        StubServer.route("PUT", BASE + "/{cartId}", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = byId(r.param("cartId"));
            String no = required((String) body.get("skuProductCode"), "skuProductCode");
            String option = required((String) body.get("productOptionNo"), "productOptionNo");
            long quantity = number(body, "quantity");
            Line line = line(cart, no, option);
            if (quantity <= 0) {
                if (line == null) throw new Failure("Product " + no + option + " is not in the cart");
                cart.lines.remove(line);
            } else if (line != null) {
                line.quantity = quantity;
            } else {
                variant(no, option);
                cart.lines.add(new Line(no, option, number(body, "bosOfferCode"), quantity));
            }
            return answer(cart);
        }));
        StubServer.route("PUT", BASE + "/{cartId}/merge", r -> call(r, () -> {
            Cart from = byId(r.param("cartId"));
            Cart into = find(r, null, from.siteId);
            if (into != from) {
                for (Line l : from.lines) {
                    Line same = line(into, l.productNo, l.optionNo);
                    if (same != null) same.quantity = Math.max(same.quantity, l.quantity);
                    else into.lines.add(new Line(l.productNo, l.optionNo, l.offer, l.quantity));
                }
                if (into.claimCode == null) into.claimCode = from.claimCode;
                CARTS.remove(from.id);
            }
            return answer(into);
        }));
        StubServer.route("PUT", BASE + "/{cartId}/promo-code", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = byId(r.param("cartId"));
            String code = blankToNull((String) body.get("claimCodeName"));
            if ("Delete".equalsIgnoreCase((String) body.get("promoCodeAction"))) {
                cart.claimCode = null;
                return answer(cart);
            }
            if (code == null) throw new Failure("Please enter a promo code");
            Map<String, Object> promo = promo(code);
            if (promo == null) throw new Failure("Sorry, the promo code " + code + " is not valid");
            if (subtotal(cart).compareTo(money(promo.get("minSpend"))) < 0) {
                throw new Failure("Sorry, your bag does not qualify for the promo code " + code);
            }
            cart.claimCode = code.toUpperCase();
            return answer(cart);
        }));
        StubServer.route("PUT", BASE + "/{cartId}/shipping-address", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = byId(r.param("cartId"));
            for (String field : List.of("firstName", "addressLine1", "postcode")) required((String) body.get(field), field);
            cart.shippingAddress = body;
            cart.collectShop = null;
            if ("EXPRESS".equals(cart.speed) && !DeliveryEndpoints.expressReaches((String) body.get("postcode"))) cart.speed = "STANDARD";
            return answer(cart);
        }));
        StubServer.route("PUT", BASE + "/{cartId}/delivery-speed", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = byId(r.param("cartId"));
            String code = required((String) body.get("deliveryModeCode"), "deliveryModeCode");
            String date = blankToNull((String) body.get("nominatedDate")), period = blankToNull((String) body.get("timeFrame"));
            if (code.equals("EXPRESS")) {
                if (cart.shippingAddress == null || !DeliveryEndpoints.expressReaches((String) cart.shippingAddress.get("postcode"))) {
                    throw new Failure("Next day delivery is not available to this address");
                }
            } else if (code.equals("NOM")) {
                boolean offered = false;
                for (Object o : DeliveryEndpoints.nominatedSlots()) {
                    Map<String, Object> slot = (Map<String, Object>) o;
                    offered |= slot.get("date").equals(date) && (period == null || period.equals("NA") || period.equals(slot.get("servicePeriod")));
                }
                if (!offered) throw new Failure("Nominated day " + date + " is not available");
            } else if (!code.equals("STANDARD")) {
                throw new Failure("Unknown delivery mode " + code);
            }
            cart.speed = code;
            cart.collectShop = null;
            cart.nominatedDate = code.equals("NOM") ? date : null;
            cart.timeFrame = code.equals("NOM") ? period : null;
            return answer(cart);
        }));
        StubServer.route("PUT", BASE + "/{cartId}/click-to-collect", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Cart cart = byId(r.param("cartId"));
            String id = required((String) body.get("parcelShopId"), "parcelShopId");
            Map<String, Object> shop = ParcelShopEndpoints.store(id);
            if (shop == null) throw new Failure("Collection point " + id + " not found");
            if (Boolean.TRUE.equals(body.get("expressCollectSelected"))) throw new Failure("Next day click and collect is not available at " + shop.get("description"));
            cart.collectShop = new LinkedHashMap<>(Map.of("parcelShopId", id, "parcelShopName", shop.get("description")));
            Map<String, Object> at = (Map<String, Object>) shop.get("address");
            cart.shippingAddress = new LinkedHashMap<>();
            cart.shippingAddress.put("addressLine1", at.get("line1"));
            cart.shippingAddress.put("addressLine2", at.get("line2"));
            cart.shippingAddress.put("postcode", at.get("postcode"));
            cart.speed = "STANDARD";
            cart.nominatedDate = cart.timeFrame = null;
            return answer(cart);
        }));
        StubServer.route("GET", "/gateway/{env}/promotion-details-service/promotion-description", r -> call(r, () -> {
            String code = required(r.query.get("promotionCode"), "promotionCode");
            Map<String, Object> promo = promo(code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", promo == null ? "PROMO_NOT_FOUND" : "SUCCESS");
            out.put("message", promo == null ? "No promotion " + code : "Success");
            out.put("promotionCode", code.toUpperCase());
            if (promo != null) {
                out.put("promotionDescription", promo.get("description"));
                out.put("discountValue", money(promo.get("value")));
                out.put("discountType", promo.get("type"));
            }
            return StubServer.Response.json(200, out);
        }));
    }

    /** A refused call, answered in the service's error shape. */
    private static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private interface Work {
        StubServer.Response run() throws Exception;
    }

    private static StubServer.Response call(StubServer.Request request, Work work) throws Exception {
        if (!ENVIRONMENTS.contains(request.param("env"))) {
            return StubServer.Response.error(404, "not_found", "no environment " + request.param("env"));
        }
        if (TokenEndpoints.check(request) == null) {
            return StubServer.Response.error(401, "unauthorized", "missing or expired token");
        }
        try {
            synchronized (CARTS) {
                return work.run();
            }
        } catch (Failure f) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "DATA_ERROR");
            body.put("message", f.getMessage());
            return StubServer.Response.json(200, body);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("wrong value type: " + e.getMessage());
        }
    }

    private static Cart byId(String cartId) throws Failure {
        Cart cart = CARTS.get(cartId);
        if (cart == null) throw new Failure("Cart " + cartId + " not found");
        return cart;
    }

    /** The cart with this id, or with none the caller's own for siteId (made when missing). */
    private static Cart find(StubServer.Request request, String cartId, String siteId) throws Failure {
        if (cartId != null) return byId(cartId);
        String owner = TokenEndpoints.check(request).token + " " + siteId;
        Cart own = CARTS.get(OWN.getOrDefault(owner, ""));
        if (own == null) {
            own = new Cart(UUID.randomUUID().toString(), siteId);
            CARTS.put(own.id, own);
            OWN.put(owner, own.id);
        }
        return own;
    }

    private static Line line(Cart cart, String productNo, String optionNo) {
        for (Line l : cart.lines) if (l.productNo.equals(productNo) && l.optionNo.equals(optionNo)) return l;
        return null;
    }

    /** The catalogue product with this number, or null. */
    private static Map<String, Object> product(String productNo) throws Exception {
        return ProductEndpoints.catalogue().get(productNo.toUpperCase());
    }

    /** The catalogue size that the option (its two-digit variant position) names; refused when unknown. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> variant(String productNo, String optionNo) throws Exception {
        Map<String, Object> product = product(productNo);
        List<Object> variants = new ArrayList<>();
        if (product != null) {
            for (Object c : (List<Object>) product.get("colours")) variants.addAll((List<Object>) ((Map<String, Object>) c).get("sizes"));
        }
        int position;
        try {
            position = Integer.parseInt(optionNo);
        } catch (NumberFormatException e) {
            position = 0;
        }
        if (position < 1 || position > variants.size()) throw new Failure("Product " + productNo + optionNo + " not found");
        return (Map<String, Object>) variants.get(position - 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> promo(String code) throws Exception {
        for (Object p : (List<Object>) rules().get("promoCodes")) {
            Map<String, Object> promo = (Map<String, Object>) p;
            if (code.trim().equalsIgnoreCase((String) promo.get("code"))) return promo;
        }
        return null;
    }

    private static Map<String, Object> rules() throws Exception {
        String text = StubServer.readData("cart/promo-codes.json");
        if (text == null) throw new IllegalStateException("cart/promo-codes.json is missing");
        return Json.parseObject(text);
    }

    private static BigDecimal subtotal(Cart cart) throws Exception {
        BigDecimal total = money(0);
        for (Line l : cart.lines) total = total.add(money(product(l.productNo).get("price")).multiply(BigDecimal.valueOf(l.quantity)));
        return total;
    }

    private static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value == null ? 0 : value)).setScale(2, RoundingMode.HALF_UP);
    }

    private static String required(String value, String name) {
        if (value == null || value.trim().isEmpty()) throw new IllegalArgumentException(name + " is missing");
        return value;
    }

    private static long number(Map<String, Object> body, String name) {
        Object v = body.get(name);
        if (!(v instanceof Number)) throw new IllegalArgumentException(name + " is missing");
        return ((Number) v).longValue();
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** Empties the cart with this id once its order is paid (PaymentEndpoints); false when unknown. */
    public static boolean placeOrder(String cartId) {
        synchronized (CARTS) {
            Cart cart = CARTS.get(cartId);
            if (cart == null) return false;
            cart.lines.clear();
            cart.claimCode = null;
            return true;
        }
    }

    /** The delivery speed the cart with this id holds (STANDARD, EXPRESS or NOM, null when unknown); for tests. */
    public static String deliverySpeed(String cartId) {
        synchronized (CARTS) {
            Cart cart = CARTS.get(cartId);
            return cart == null ? null : cart.speed;
        }
    }

    /** The id of the cart the stand-in keeps for calls that carried this token (its first site), or null; for tests. */
    public static String cartIdOf(String token) {
        synchronized (CARTS) {
            for (Map.Entry<String, String> own : OWN.entrySet()) if (own.getKey().startsWith(token + " ")) return own.getValue();
            return null;
        }
    }

    /** The promo code the cart with this id holds (null when none or unknown); for tests. */
    public static String claimCode(String cartId) {
        synchronized (CARTS) {
            Cart cart = CARTS.get(cartId);
            return cart == null ? null : cart.claimCode;
        }
    }

    /** The parcel shop id the cart with this id is collected from (null for home delivery or when unknown); for tests. */
    public static String collectionPoint(String cartId) {
        synchronized (CARTS) {
            Cart cart = CARTS.get(cartId);
            return cart == null || cart.collectShop == null ? null : (String) cart.collectShop.get("parcelShopId");
        }
    }

    /** The product numbers of the cart with this id, in order (none when unknown); for tests. */
    public static List<String> productNos(String cartId) {
        synchronized (CARTS) {
            List<String> nos = new ArrayList<>();
            Cart cart = CARTS.get(cartId);
            if (cart != null) for (Line l : cart.lines) nos.add(l.productNo);
            return nos;
        }
    }

    /** The cart in the service's CheckoutCart shape, with its amounts worked out. */
    @SuppressWarnings("unchecked")
    private static StubServer.Response answer(Cart cart) throws Exception {
        List<Object> entries = new ArrayList<>();
        for (Line l : cart.lines) {
            Map<String, Object> product = product(l.productNo);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("quantity", l.quantity);
            e.put("unitPrice", money(product.get("price")));
            e.put("productNo", l.productNo);
            e.put("productOptionNo", l.optionNo);
            e.put("bosOfferIntegerValue", l.offer);
            e.put("stockStatus", ((Number) variant(l.productNo, l.optionNo).getOrDefault("stock", 0)).longValue() >= l.quantity ? "OK" : "RS");
            e.put("productType", "");
            e.put("standardAvailableItem", true);
            entries.add(e);
        }
        BigDecimal subtotal = subtotal(cart);
        BigDecimal discount = money(0);
        Map<String, Object> promo = cart.claimCode == null ? null : promo(cart.claimCode);
        if (promo != null && subtotal.compareTo(money(promo.get("minSpend"))) >= 0) {
            discount = "PERCENT".equals(promo.get("type"))
                    ? subtotal.multiply(money(promo.get("value"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : money(promo.get("value")).min(subtotal);
        }
        BigDecimal orderValue = subtotal.subtract(discount);
        Map<String, Object> delivery = (Map<String, Object>) rules().get("delivery");
        BigDecimal charge = cart.lines.isEmpty() || orderValue.compareTo(money(delivery.get("freeFrom"))) >= 0
                ? money(0) : money(delivery.get("standardCharge"));
        Map<String, Object> standard = new LinkedHashMap<>();
        standard.put("standardOrderValue", orderValue.add(charge));
        standard.put("standardPandPCost", charge);
        // The other speeds (DeliveryEndpoints) at their own charges; the chosen one's charge is the cart's.
        String postcode = cart.shippingAddress == null ? null : (String) cart.shippingAddress.get("postcode");
        BigDecimal expressCharge = money(DeliveryEndpoints.speed("express").get("charge"));
        BigDecimal nominatedCharge = money(DeliveryEndpoints.speed("nominated").get("charge"));
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("expressSelected", cart.speed.equals("EXPRESS"));
        express.put("expressAvailableAtAddress", DeliveryEndpoints.expressReaches(postcode));
        express.put("expressPandPCost", expressCharge);
        express.put("expressOrderValue", orderValue.add(expressCharge));
        Map<String, Object> nominated = new LinkedHashMap<>();
        nominated.put("nominatedAvailableAtAddress", postcode != null);
        nominated.put("nominatedDeliverySelected", cart.speed.equals("NOM"));
        nominated.put("nominatedDate", cart.nominatedDate);
        nominated.put("nominatedDeliveryCharge", nominatedCharge);
        nominated.put("nominatedOrderValue", orderValue.add(nominatedCharge));
        nominated.put("nominatedPandPCost", nominatedCharge);
        nominated.put("nominatedTimeOfDay", cart.timeFrame);
        BigDecimal collectCharge = money(ParcelShopEndpoints.charge());
        Map<String, Object> hps = new LinkedHashMap<>();
        hps.put("hpsAvailable", !cart.lines.isEmpty());
        hps.put("hpsDeliverySelected", cart.collectShop != null);
        hps.put("hpsDeliveryCharge", collectCharge);
        hps.put("hpsOrderValue", orderValue.add(collectCharge));
        if (cart.collectShop != null) hps.putAll(cart.collectShop);
        BigDecimal chosen = cart.collectShop != null ? collectCharge : cart.speed.equals("EXPRESS") ? expressCharge : cart.speed.equals("NOM") ? nominatedCharge : charge;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cartId", cart.id);
        body.put("orderValue", orderValue);
        body.put("shippingCost", chosen);
        body.put("preDiscountOrderValueExcludingShippingCost", subtotal);
        body.put("discountedVsStandardPriceDifference", discount);
        body.put("claimCodeName", cart.claimCode);
        body.put("totalDeliveryCharge", chosen);
        body.put("cartEntries", entries);
        body.put("standardDeliveryDetails", standard);
        body.put("expressDeliveryDetails", express);
        body.put("nominatedDeliveryDetails", nominated);
        body.put("hpsDeliveryDetails", hps);
        body.put("nominatedDaySlots", DeliveryEndpoints.nominatedSlots());
        body.put("standardDeliveryDate", DeliveryEndpoints.standardDate().toString());
        body.put("shippingAddress", cart.shippingAddress);
        body.put("channel", "mobileapp");
        body.put("freeGiftAdded", false);
        return StubServer.Response.json(200, body);
    }
}
