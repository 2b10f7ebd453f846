// Stand-in server (stubs/): the product detail service behind the mobile gateway (mobileGatewayConfig
// path /gateway/{env}/), called by productdetail2/ProductDetailApi. Built from the shared catalogue
// server-data/catalogue/products.json, read on every call.
//   GET /gateway/{env}/product-detail-service/product/{brand}/{sku}?isPdpVisit=        one product
//   GET /gateway/{env}/product-detail-service/products/{brand}?baseProducts=A,B&includeTags=
//                                         the listed products that exist, in the order asked
//   GET /gateway/{env}/search-recommendation-pathways-service/recommendations?item_ids=A&
//       blacklisted_product_ids=A&rows=8&... (recommendations/RecommendationsApi): {"response":
//       {"numFound", "docs": [{pid, title, priceText, thumbImage, hOfferCode, ...}]}}, the other
//       catalogue products of the asked item's category, its subcategory first, then catalogue
//       order, none of the item or blacklisted ids, at most rows.
// Both answer {"products": [ProductDetails...]} (pdp/data/product/ProductDetails): a product's
// variants are its colour x size options; productVariantCode (sku7) is the productNo plus the
// variant's two-digit position (01, 02, ... over colours then sizes, in catalogue order; the cart
// sends these two digits as productOptionNo), sku9 adds the size's position, optionId is those
// two digits too (what the bag's size and colour change sends the cart as productOptionNo),
// a colour's altImages (catalogue names, optional) are its variants' altImages,
// outOfStockNotReturning is stock 0. Image URLs are complete (the app asks the service to prepend
// the domain): {{base}}/images/product/<colour image>.jpg. An unknown brand or product answers 404.
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");
    private static final String BASE = "/gateway/{env}/product-detail-service";

    private ProductEndpoints() {
    }

    static void register() {
        StubServer.route("GET", BASE + "/product/{brand}/{sku}", r -> {
            StubServer.Response refused = check(r);
            if (refused != null) return refused;
            Map<String, Object> product = catalogue().get(r.param("sku").toUpperCase());
            if (product == null) return StubServer.Response.error(404, "not_found", "no product " + r.param("sku"));
            return answer(List.of(details(product)));
        });
        StubServer.route("GET", BASE + "/products/{brand}", r -> {
            StubServer.Response refused = check(r);
            if (refused != null) return refused;
            String asked = r.query.get("baseProducts");
            if (asked == null || asked.trim().isEmpty()) throw new IllegalArgumentException("baseProducts is missing");
            Map<String, Map<String, Object>> all = catalogue();
            boolean tags = Boolean.parseBoolean(r.query.getOrDefault("includeTags", "false"));
            List<Object> products = new ArrayList<>();
            for (String sku : asked.split(",")) {
                Map<String, Object> product = all.get(sku.trim().toUpperCase());
                if (product == null) continue;
                Map<String, Object> d = details(product);
                if (!tags) d.remove("tags");
                products.add(d);
            }
            return answer(products);
        });
        StubServer.route("GET", "/gateway/{env}/search-recommendation-pathways-service/recommendations", ProductEndpoints::recommendations);
    }

    /** The catalogue products recommended for item_ids (see the head of this file). */
    @SuppressWarnings("unchecked")
    private static StubServer.Response recommendations(StubServer.Request r) throws Exception {
        if (!ENVIRONMENTS.contains(r.param("env"))) return StubServer.Response.error(404, "not_found", "no environment " + r.param("env"));
        String asked = r.query.get("item_ids");
        if (asked == null || asked.trim().isEmpty()) throw new IllegalArgumentException("item_ids is missing");
        Map<String, Map<String, Object>> all = catalogue();
        Map<String, Object> item = all.get(asked.split(",")[0].trim().toUpperCase());
        List<String> excluded = new ArrayList<>();
        for (String id : (asked + "," + r.query.getOrDefault("blacklisted_product_ids", "")).split(",")) excluded.add(id.trim().toUpperCase());
        int rows = Integer.parseInt(r.query.getOrDefault("rows", "8"));
        List<Map<String, Object>> picked = new ArrayList<>();
        if (item != null) {
            for (int pass = 0; pass < 2; pass++) {
                for (Map<String, Object> p : all.values()) {
                    boolean sameSub = String.valueOf(p.get("subcategory")).equals(String.valueOf(item.get("subcategory")));
                    if (!p.get("category").equals(item.get("category")) || sameSub != (pass == 0)) continue;
                    if (!excluded.contains(((String) p.get("productNo")).toUpperCase()) && picked.size() < rows) picked.add(p);
                }
            }
        }
        List<Object> docs = new ArrayList<>();
        for (Map<String, Object> p : picked) {
            List<Object> colours = (List<Object>) p.get("colours");
            BigDecimal price = money(p.get("price"));
            BigDecimal was = money(p.get("wasPrice"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pid", p.get("productNo"));
            d.put("title", p.get("name"));
            d.put("description", p.get("description"));
            d.put("reviews", p.get("rating") == null ? List.of() : List.of(p.get("rating")));
            d.put("reviewsCount", p.getOrDefault("reviewCount", 0));
            d.put("priceText", "£" + price);
            d.put("wasPriceText", was == null ? null : "£" + was);
            d.put("savePriceText", was == null ? null : "£" + was.subtract(price));
            d.put("thumbImage", StubServer.baseUrl() + "/images/product/" + ((Map<String, Object>) colours.get(0)).get("image") + ".jpg");
            d.put("multipleColours", colours.size() > 1);
            d.put("onSale", was != null && was.compareTo(price) > 0);
            d.put("hOfferCode", List.of(String.valueOf(p.getOrDefault("offerNumber", "1"))));
            docs.add(d);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("numFound", docs.size());
        response.put("docs", docs);
        return StubServer.Response.json(200, Map.of("response", response));
    }

    /** A refusal for an unknown environment or brand, else null. */
    @SuppressWarnings("unchecked")
    private static StubServer.Response check(StubServer.Request r) throws Exception {
        if (!ENVIRONMENTS.contains(r.param("env"))) return StubServer.Response.error(404, "not_found", "no environment " + r.param("env"));
        String text = StubServer.readData("brands.json");
        if (text != null) {
            for (Object b : (List<Object>) Json.parseObject(text).get("brands")) {
                if (r.param("brand").equals(((Map<String, Object>) b).get("key"))) return null;
            }
            return StubServer.Response.error(404, "not_found", "no brand " + r.param("brand"));
        }
        return null;
    }

    /** The catalogue's products by productNo (upper case); the other stand-ins read it here too. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> catalogue() throws Exception {
        String text = StubServer.readData("catalogue/products.json");
        if (text == null) throw new IllegalStateException("catalogue/products.json is missing");
        Map<String, Map<String, Object>> byNo = new LinkedHashMap<>();
        for (Object p : (List<Object>) Json.parseObject(text).get("products")) {
            Map<String, Object> product = (Map<String, Object>) p;
            byNo.put(((String) product.get("productNo")).toUpperCase(), product);
        }
        return byNo;
    }

    /** One catalogue product in the service's ProductDetails shape. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> details(Map<String, Object> product) {
        String no = (String) product.get("productNo");
        BigDecimal price = money(product.get("price"));
        BigDecimal was = money(product.get("wasPrice"));
        boolean onSale = was != null && was.compareTo(price) > 0;
        List<Object> colourNames = new ArrayList<>();
        List<Object> colourSizes = new ArrayList<>();
        List<Object> variants = new ArrayList<>();
        Map<String, Object> firstImages = null;
        List<Object> colours = (List<Object>) product.get("colours");
        for (int c = 0; c < colours.size(); c++) {
            Map<String, Object> colour = (Map<String, Object>) colours.get(c);
            String name = (String) colour.get("name");
            Map<String, Object> images = images((String) colour.get("image"), (List<Object>) colour.getOrDefault("altImages", List.of()));
            if (firstImages == null) firstImages = images;
            colourNames.add(name);
            List<Object> sizes = (List<Object>) colour.get("sizes");
            for (int s = 0; s < sizes.size(); s++) {
                Map<String, Object> size = (Map<String, Object>) sizes.get(s);
                colourSizes.add(name + " " + size.get("size"));
                String sku7 = no + String.format("%02d", variants.size() + 1);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("productVariantCode", sku7);
                v.put("sku9", sku7 + String.format("%02d", s + 1));
                v.put("optionId", sku7.substring(5));
                v.put("price", price);
                v.put("wasPrice", was);
                v.put("onSale", onSale);
                v.put("variantImage", images);
                v.put("size", size.get("size"));
                v.put("colour", name);
                v.put("outOfStockNotReturning", ((Number) size.getOrDefault("stock", 0)).intValue() <= 0);
                v.put("deliveryCharge", null);
                v.put("ddMessage", null);
                v.put("tfMessage", null);
                variants.add(v);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("productNumber", no);
        d.put("productName", product.get("name"));
        d.put("currencyCode", "GBP");
        d.put("brands", List.of());
        d.put("offerNumber", String.valueOf(product.getOrDefault("offerNumber", "1")));
        d.put("baseProductImage", firstImages);
        d.put("completeTheSet", List.of());
        d.put("colourOptions", colourNames);
        d.put("colourSizes", colourSizes);
        d.put("variants", variants);
        d.put("PIMDescription", product.get("description"));
        d.put("description", product.get("description"));
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("code", product.get("subcategory"));
        family.put("label", product.get("category"));
        d.put("pim_base_fields", Map.of("family", family));
        d.put("tags", List.of());
        return d;
    }

    private static Map<String, Object> images(String image, List<Object> alternates) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("heroImage", StubServer.baseUrl() + "/images/product/" + image + ".jpg");
        List<Object> others = new ArrayList<>();
        for (Object alt : alternates) others.add(StubServer.baseUrl() + "/images/product/" + alt + ".jpg");
        m.put("altImages", others);
        return m;
    }

    private static BigDecimal money(Object v) {
        if (v == null) return null;
        return new BigDecimal(v.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    private static StubServer.Response answer(List<Object> products) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("products", products);
        return StubServer.Response.json(200, body);
    }
}
