// Stand-in server (stubs/): the wishlist service behind the mobile gateway (mobileGatewayConfig
// path /gateway/{env}/), called by wishlistops/WishlistApi for wishlist/data/WishlistRepository.
// Every call needs a live Bearer token (TokenEndpoints.check). Wishlists are kept in memory by id
// and start empty; a call without a wishlistId works on the caller's own wishlist for the site
// (one per token and siteId, made on first use), which is how a new guest gets an id.
//   GET /gateway/{env}/wishlist-service/wishlist?wishlistId=&siteId=      the wishlist
//   POST /gateway/{env}/wishlist-service/wishlist                         add {wishlistId?, siteId, products}
//   PUT /gateway/{env}/wishlist-service/wishlist/{id}                     change an entry's option
//   PUT /gateway/{env}/wishlist-service/wishlist/{id}/delete              remove {siteId, actionType, products}
//   PUT /gateway/{env}/wishlist-service/wishlist/{id}/site/{site}/merge   move {id}'s entries into the caller's wishlist
// A test reads a wishlist's product numbers with productNos(wishlistId).
// Each answers {"code": "SUCCESS", "message", "wishlistId", "wishlistEntries": [{"productNo",
// "productOptionNo", "offerNumber"}]}; failures answer the same shape with another code.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class WishlistEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");
    private static final String BASE = "/gateway/{env}/wishlist-service/wishlist";

    /** One wishlist entry. */
    private static final class Entry {
        final String productNo;
        String productOptionNo;
        final long offerNumber;
        long quantity;

        Entry(String productNo, String productOptionNo, long offerNumber, long quantity) {
            this.productNo = productNo;
            this.productOptionNo = productOptionNo;
            this.offerNumber = offerNumber;
            this.quantity = quantity;
        }

        boolean matches(String no, String option, long offer) {
            return productNo.equals(no) && Objects.equals(productOptionNo, option) && offerNumber == offer;
        }
    }

    private static final class Wishlist {
        final String id;
        final String siteId;
        final List<Entry> entries = new ArrayList<>();

        Wishlist(String id, String siteId) {
            this.id = id;
            this.siteId = siteId;
        }
    }

    private static final Map<String, Wishlist> WISHLISTS = new LinkedHashMap<>();
    /** The caller's own wishlist id, by token + " " + siteId. */
    private static final Map<String, String> OWN = new LinkedHashMap<>();

    private WishlistEndpoints() {
    }

    static void register() {
        StubServer.route("GET", BASE, r -> call(r, () -> {
            String siteId = required(r.query.get("siteId"), "siteId");
            return answer(find(r, blankToNull(r.query.get("wishlistId")), siteId), "Wishlist found");
        }));
        StubServer.route("POST", BASE, r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Wishlist wishlist = find(r, (String) body.get("wishlistId"), required((String) body.get("siteId"), "siteId"));
            for (Map<String, Object> p : products(body)) {
                String no = required((String) p.get("productNo"), "productNo");
                String option = blankToNull((String) p.get("productOptionNo"));
                long offer = number(p, "offerNumber");
                long quantity = p.get("quantity") == null ? 1 : number(p, "quantity");
                Entry same = entry(wishlist, no, option, offer);
                if (same != null) same.quantity += quantity;
                else wishlist.entries.add(new Entry(no, option, offer, quantity));
            }
            return answer(wishlist, "Items added to wishlist");
        }));
        StubServer.route("PUT", BASE + "/{wishlistId}", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Wishlist wishlist = find(r, r.param("wishlistId"), required((String) body.get("siteId"), "siteId"));
            String no = required((String) body.get("productNo"), "productNo");
            Entry item = entry(wishlist, no, blankToNull((String) body.get("productOptionNo")), number(body, "offerNumber"));
            if (item == null) throw new Failure(404, "ITEM_NOT_FOUND", "Product " + no + " is not in wishlist " + wishlist.id);
            item.productOptionNo = blankToNull(required((String) body.get("modifiedProductOptionNo"), "modifiedProductOptionNo"));
            return answer(wishlist, "Wishlist item updated");
        }));
        StubServer.route("PUT", BASE + "/{wishlistId}/delete", r -> call(r, () -> {
            Map<String, Object> body = r.json();
            Wishlist wishlist = find(r, r.param("wishlistId"), required((String) body.get("siteId"), "siteId"));
            Object actionType = body.getOrDefault("actionType", "SPECIFIC");
            if (!"SPECIFIC".equals(actionType)) throw new Failure(400, "INVALID_REQUEST", "actionType " + actionType);
            for (Map<String, Object> p : products(body)) {
                String no = required((String) p.get("productNo"), "productNo");
                Entry item = entry(wishlist, no, blankToNull((String) p.get("productOptionNo")), number(p, "offerNumber"));
                if (item == null) throw new Failure(404, "ITEM_NOT_FOUND", "Product " + no + " is not in wishlist " + wishlist.id);
                wishlist.entries.remove(item);
            }
            return answer(wishlist, "Items removed from wishlist");
        }));
        StubServer.route("PUT", BASE + "/{wishlistId}/site/{siteId}/merge", r -> call(r, () -> {
            String siteId = r.param("siteId");
            Wishlist from = find(r, r.param("wishlistId"), siteId);
            Wishlist into = find(r, null, siteId);
            if (from != into) {
                for (Entry e : from.entries) {
                    Entry same = entry(into, e.productNo, e.productOptionNo, e.offerNumber);
                    if (same == null) into.entries.add(new Entry(e.productNo, e.productOptionNo, e.offerNumber, e.quantity));
                }
                WISHLISTS.remove(from.id);
                OWN.values().remove(from.id);
            }
            return answer(into, "Wishlists merged");
        }));
    }

    /** A refused call, answered in the service's own shape. */
    private static final class Failure extends Exception {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private interface Work {
        StubServer.Response run() throws Exception;
    }

    private static StubServer.Response call(StubServer.Request request, Work work) throws Exception {
        try {
            if (!ENVIRONMENTS.contains(request.param("env"))) {
                throw new Failure(404, "NOT_FOUND", "no environment " + request.param("env"));
            }
            if (TokenEndpoints.check(request) == null) throw new Failure(401, "UNAUTHORIZED", "missing or expired token");
            synchronized (WISHLISTS) {
                return work.run();
            }
        } catch (Failure f) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", f.code);
            body.put("message", f.getMessage());
            body.put("wishlistId", null);
            body.put("wishlistEntries", null);
            return StubServer.Response.json(f.status, body);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("wrong value type: " + e.getMessage());
        }
    }

    /** The wishlist with this id, or with none the caller's own for siteId (made when missing). */
    private static Wishlist find(StubServer.Request request, String wishlistId, String siteId) throws Failure {
        if (wishlistId != null) {
            Wishlist w = WISHLISTS.get(wishlistId);
            if (w == null || !w.siteId.equals(siteId)) {
                throw new Failure(404, "WISHLIST_NOT_FOUND", "Wishlist " + wishlistId + " not found for site " + siteId);
            }
            return w;
        }
        String owner = TokenEndpoints.check(request).token + " " + siteId;
        Wishlist own = WISHLISTS.get(OWN.getOrDefault(owner, ""));
        if (own == null) {
            own = new Wishlist(UUID.randomUUID().toString(), siteId);
            WISHLISTS.put(own.id, own);
            OWN.put(owner, own.id);
        }
        return own;
    }

    private static Entry entry(Wishlist wishlist, String productNo, String option, long offer) {
        for (Entry e : wishlist.entries) if (e.matches(productNo, option, offer)) return e;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(Map<String, Object> body) throws Failure {
        Object products = body.get("products");
        if (!(products instanceof List) || ((List<Object>) products).isEmpty()) {
            throw new Failure(400, "INVALID_REQUEST", "products is missing or empty");
        }
        return (List<Map<String, Object>>) products;
    }

    private static String required(String value, String name) throws Failure {
        if (value == null || value.isEmpty()) throw new Failure(400, "INVALID_REQUEST", name + " is missing");
        return value;
    }

    private static long number(Map<String, Object> body, String name) throws Failure {
        Object v = body.get(name);
        if (!(v instanceof Number)) throw new Failure(400, "INVALID_REQUEST", name + " is missing");
        return ((Number) v).longValue();
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** The product numbers the wishlist with this id holds, in order (none when unknown); for tests. */
    public static List<String> productNos(String wishlistId) {
        synchronized (WISHLISTS) {
            List<String> nos = new ArrayList<>();
            Wishlist wishlist = WISHLISTS.get(wishlistId);
            if (wishlist != null) for (Entry e : wishlist.entries) nos.add(e.productNo);
            return nos;
        }
    }

    private static StubServer.Response answer(Wishlist wishlist, String message) {
        List<Object> entries = new ArrayList<>();
        for (Entry e : wishlist.entries) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productNo", e.productNo);
            m.put("productOptionNo", e.productOptionNo);
            m.put("offerNumber", e.offerNumber);
            entries.add(m);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "SUCCESS");
        body.put("message", message);
        body.put("wishlistId", wishlist.id);
        body.put("wishlistEntries", entries);
        return StubServer.Response.json(200, body);
    }
}
