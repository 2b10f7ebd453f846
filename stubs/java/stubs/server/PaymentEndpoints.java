// Stand-in server (stubs/): the payment services behind the mobile gateway (mobileGatewayConfig
// path /gateway/{env}/), called by cardapi/CardApi, cardapi/PaymentApi and cardapi/CreditApi
// (payment/PaymentSession, usecases/PaymentUseCases) for checkout's payment step and make a
// payment, and the cart's session details (cartapi/CartService) that a payment sends first.
// Every call needs a live Bearer token (TokenEndpoints.check). Kept in memory; saved cards start from payment/cards.json.
//   GET  .../payment-card-service/card                      the caller's saved cards (PaymentCardResponse list); a
//                                                           signed-in customer's by account, first from payment/cards.json
//   PUT  .../payment-card-service/card/{token}              a saved card's new expiryDate / billingAddress
//   GET  .../payment-card-service/bin/{bin}                 the card scheme of a BIN (6-8 digits): {code: SUCCESS, message: VISA|MASTERCARD|AMEX}; else INVALID_BIN
//   POST .../payment-transaction-service/flexkey?card=      a tokenisation key {keyId} for the websiteIdentifier
//   POST .../payment-transaction-service/jwt                a 3-D Secure set-up JWT {token} (unsigned; jti, cartId, amount)
//   POST .../payment-transaction-service/card-authentication  3-D Secure enrolment: frictionless (no acsURL), a processorTransactionId
//   POST .../payment-transaction-service/card-authorization   the payment: declined unless a test set paid; a paid
//                                                           make-a-payment one is taken off the caller's credit balance
//   POST .../payment-transaction-service/digital-authorization  the same for Google Pay
//   GET  .../payment-transaction-service/mid-details/{siteId}/{channelId}  the merchant details for Google Pay
//   POST .../credit-wrapper-service/pay-via-credit          a payment on the credit account: declined unless paid
//   PUT  .../cart-service/cart/{cartId}/session-details     the payment session (deviceFingerPrintId) of the cart
// Like the real payment services, the stand-in answers unpaid: an authorisation answers 400
// {"code": "CARD_OR_ACCOUNT_ISSUE", "message"}. Only a test's own call setPaid(true) makes it
// authorise: then the order is kept (orders()) and the cart is emptied (CartEndpoints.placeOrder).
package stubs.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PaymentEndpoints {

    private static final String GATEWAY = "/gateway/{env}/";
    private static volatile boolean paid;
    /** Saved cards by the caller's account (a sign-in token), else by its token value. */
    private static final Map<String, List<Map<String, Object>>> CARDS = new LinkedHashMap<>();
    /** Keys, JWT ids and enrolments handed out, so that later steps can be checked against them. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> ENROLMENTS = new LinkedHashMap<>();
    private static final Map<String, String> SESSIONS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> ORDERS = new ArrayList<>();

    private PaymentEndpoints() {
    }

    /** For a test's own call only: true makes the payment services authorise, false (the default) decline. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The orders placed so far (cartId, amount, items, transactionId, savedCard: the saved card's token or null, paymentMethod: card, googlepay or credit), oldest first. */
    public static List<Map<String, Object>> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }

    /** The payment session id (deviceFingerPrintId) the cart's session details last sent, or null. */
    public static String session(String cartId) {
        synchronized (ORDERS) {
            return SESSIONS.get(cartId);
        }
    }

    static void register() {
        StubServer.route("GET", GATEWAY + "payment-card-service/card", r -> call(r, () -> cards(r)));
        StubServer.route("PUT", GATEWAY + "payment-card-service/card/{token}", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            for (Map<String, Object> card : cards(r)) {
                if (card.get("token").equals(r.param("token"))) {
                    if (body.get("expiryDate") != null) card.put("expiryDate", body.get("expiryDate"));
                    if (body.get("billingAddress") != null) card.put("billingAddress", body.get("billingAddress"));
                    return card;
                }
            }
            return StubServer.Response.json(404, result("CARD_NOT_FOUND", "No saved card " + r.param("token")));
        }));
        StubServer.route("GET", GATEWAY + "payment-card-service/bin/{bin}", r -> call(r, () -> {
            String scheme = scheme(r.param("bin"));
            return scheme == null ? result("INVALID_BIN", "Card type not accepted") : result("SUCCESS", scheme);
        }));
        StubServer.route("POST", GATEWAY + "payment-transaction-service/flexkey", r -> call(r, () -> {
            String site = String.valueOf(required(r.json().get("websiteIdentifier"), "websiteIdentifier"));
            String keyId = UUID.randomUUID().toString();
            KEYS.put(keyId, site);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("keyId", keyId);
            return out;
        }));
        StubServer.route("POST", GATEWAY + "payment-transaction-service/jwt", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("jti", UUID.randomUUID().toString());
            claims.put("iat", System.currentTimeMillis() / 1000);
            claims.put("cartId", body.get("cartId"));
            claims.put("amount", body.get("amount"));
            claims.put("websiteIdentifier", required(body.get("websiteIdentifier"), "websiteIdentifier"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(Json.write(claims)) + ".");
            return out;
        }));
        StubServer.route("POST", GATEWAY + "payment-transaction-service/card-authentication", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            String bin = String.valueOf(body.getOrDefault("bin", ""));
            if (scheme(bin) == null) return StubServer.Response.json(400, result("INVALID_BIN", "Card type not accepted"));
            String id = UUID.randomUUID().toString();
            Map<String, Object> enrolment = new LinkedHashMap<>();
            enrolment.put("cartId", body.get("cartId"));
            enrolment.put("amount", body.get("amount"));
            ENROLMENTS.put(id, enrolment);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cartId", body.get("cartId"));
            out.put("status", "AUTHENTICATION_SUCCESSFUL");
            out.put("acsURL", null);
            out.put("processorTransactionId", id);
            out.put("payload", "");
            out.put("invokeRingfencing", true);
            return out;
        }));
        StubServer.route("POST", GATEWAY + "payment-transaction-service/card-authorization", r -> call(r, () -> cardAuthorise(r)));
        StubServer.route("POST", GATEWAY + "payment-transaction-service/digital-authorization", r -> call(r, () -> authorise(r.json(), "googlepay")));
        StubServer.route("GET", GATEWAY + "payment-transaction-service/mid-details/{siteId}/{channelId}", r -> call(r, () -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", "SUCCESS");
            out.put("merchantId", "stand-in-" + r.param("siteId"));
            out.put("digitalCardsAllowed", List.of("VISA", "MASTERCARD", "AMEX"));
            out.put("paymentModesAllowed", List.of("PAN_ONLY", "CRYPTOGRAM_3DS"));
            return out;
        }));
        StubServer.route("POST", GATEWAY + "credit-wrapper-service/pay-via-credit", r -> call(r, () -> authorise(r.json(), "credit")));
        StubServer.route("PUT", GATEWAY + "cart-service/cart/{cartId}/session-details", r -> call(r, () -> {
            SESSIONS.put(r.param("cartId"), String.valueOf(required(r.json().get("deviceFingerPrintId"), "deviceFingerPrintId")));
            return result("SUCCESS", "Session details updated");
        }));
    }

    private interface Work {
        Object run() throws Exception;
    }

    private static StubServer.Response call(StubServer.Request request, Work work) throws Exception {
        if (TokenEndpoints.check(request) == null) {
            return StubServer.Response.error(401, "unauthorized", "missing or expired token");
        }
        synchronized (ORDERS) {
            Object out = work.run();
            return out instanceof StubServer.Response ? (StubServer.Response) out : StubServer.Response.json(200, out);
        }
    }

    /** A card payment; an authorised make-a-payment one (journeyType make-a-payment-myaccount) goes onto the caller's credit account. */
    private static Object cardAuthorise(StubServer.Request request) throws Exception {
        Map<String, Object> body = request.json();
        // A saved card (its token as permanentToken) must be one of the caller's, with the BIN it was saved with.
        Object saved = body.get("permanentToken");
        if (saved != null && cards(request).stream().noneMatch(c -> saved.equals(c.get("token")) && String.valueOf(c.get("bin")).equals(String.valueOf(body.get("bin"))))) {
            return StubServer.Response.json(400, result("CARD_NOT_FOUND", "No saved card " + saved));
        }
        Object out = authorise(body, "card");
        if (!(out instanceof StubServer.Response) && "make-a-payment-myaccount".equals(body.get("journeyType"))) {
            CreditEndpoints.pay(TokenEndpoints.check(request).token, new BigDecimal(String.valueOf(body.get("amount"))));
        }
        return out;
    }

    /** The payment (paymentMethod card, googlepay or credit): declined (400 CARD_OR_ACCOUNT_ISSUE) unless paid; paid keeps the order and empties the cart. */
    private static Object authorise(Map<String, Object> body, String paymentMethod) {
        String cartId = body.get("cartId") == null ? null : String.valueOf(body.get("cartId"));
        BigDecimal amount = new BigDecimal(String.valueOf(required(body.get("amount"), "amount")));
        if (!paid || amount.signum() <= 0) {
            return StubServer.Response.json(400, result("CARD_OR_ACCOUNT_ISSUE", "The payment was declined"));
        }
        String transactionId = UUID.randomUUID().toString();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("cartId", cartId);
        order.put("amount", amount);
        order.put("items", cartId == null ? List.of() : CartEndpoints.productNos(cartId));
        order.put("transactionId", transactionId);
        order.put("savedCard", body.get("permanentToken"));
        order.put("paymentMethod", paymentMethod);
        ORDERS.add(order);
        if (cartId != null) CartEndpoints.placeOrder(cartId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cartId", cartId);
        out.put("status", "AUTHORIZED");
        out.put("currency", "GBP");
        out.put("amount", amount);
        out.put("transactionId", transactionId);
        out.put("code", "SUCCESS");
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cards(StubServer.Request request) throws Exception {
        String token = TokenEndpoints.check(request).token;
        String accountRef = CreditEndpoints.accountRef(token);
        if (accountRef == null) return CARDS.computeIfAbsent(token, k -> new ArrayList<>());
        if (!CARDS.containsKey(accountRef)) {
            List<Map<String, Object>> cards = new ArrayList<>();
            Object seeded = ((Map<String, Object>) Json.parseObject(StubServer.readData("payment/cards.json")).get("accounts")).get(accountRef);
            if (seeded != null) for (Object card : (List<Object>) seeded) cards.add(new LinkedHashMap<>((Map<String, Object>) card));
            CARDS.put(accountRef, cards);
        }
        return CARDS.get(accountRef);
    }

    /** The scheme of a card number's leading digits: 4 Visa, 51-55 and 2221-2720 Mastercard, 34/37 Amex. */
    static String scheme(String bin) {
        if (bin == null || !bin.matches("\\d{6,8}")) return null;
        int two = Integer.parseInt(bin.substring(0, 2));
        int four = Integer.parseInt(bin.substring(0, 4));
        if (bin.startsWith("4")) return "VISA";
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "MASTERCARD";
        if (two == 34 || two == 37) return "AMEX";
        return null;
    }

    private static Map<String, Object> result(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    private static Object required(Object value, String name) {
        if (value == null || String.valueOf(value).isEmpty()) throw new IllegalArgumentException("missing " + name);
        return value;
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
