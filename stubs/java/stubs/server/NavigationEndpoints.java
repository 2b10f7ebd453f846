// Stand-in server (stubs/): the navigation service (remote config navigationServiceConfig, path
// /navigation/{env}/) that oauth/NavigationApi calls for the shop tab's category tree
// (shopcategories/CategoriesViewModel when navigation_service_enabled is on).
//   GET /navigation/{env}/navigation/{brandCode}   (brandCode: a brands.json code, e.g. CGN)
// The call needs a live token from POST /auth/{env}/token for that environment, sent as the whole
// Authorization value (apierror/AuthCallbackAdapter adds no "Bearer "); otherwise 401.
// The tree is server-data/navigation/categories.json (or navigation/{brand key}.json): nodes with title,
// subTitle, urlPath (a category path under /shop/c that the search service lists), children, and
// mobileApp (false = a web-only node). A category whose path lists no catalogue product is left out,
// as is a parent left with no children. Answers [{"navigationNode": [{title, subTitle, altText,
// urlPath, isMobileApp, navigationNode}]}].
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NavigationEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");

    private NavigationEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/navigation/{env}/navigation/{brandCode}", NavigationEndpoints::navigation);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response navigation(StubServer.Request r) throws Exception {
        String env = r.param("env");
        if (!ENVIRONMENTS.contains(env)) return StubServer.Response.error(404, "not_found", "no environment " + env);
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
        TokenEndpoints.Issued token = TokenEndpoints.find(auth);
        if (token == null || !env.equals(token.environment)) {
            return StubServer.Response.error(401, "invalid_token", "no live token for " + env);
        }
        String brand = brandKey(r.param("brandCode"));
        if (brand == null) return StubServer.Response.error(404, "not_found", "no brand " + r.param("brandCode"));
        String text = StubServer.readData("navigation/" + brand + ".json");
        if (text == null) text = StubServer.readData("navigation/categories.json");
        if (text == null) return StubServer.Response.error(404, "not_found", "no navigation for " + brand);

        String data = StubServer.readData("catalogue/products.json");
        List<Map<String, Object>> products = data == null ? List.of()
                : (List<Map<String, Object>>) Json.parseObject(data).get("products");
        List<Object> nodes = nodes((List<Object>) Json.parseObject(text).get("categories"), products);
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("navigationNode", nodes);
        return StubServer.Response.json(200, List.of(tree));
    }

    /** The brands.json key of a brand code (BrandHelper.getCurrentBrandKey, e.g. CGN) or key, or null. */
    @SuppressWarnings("unchecked")
    private static String brandKey(String code) throws Exception {
        String text = StubServer.readData("brands.json");
        if (text == null) return null;
        for (Object o : (List<Object>) Json.parseObject(text).get("brands")) {
            Map<String, Object> b = (Map<String, Object>) o;
            if (code.equals(b.get("code")) || code.equals(b.get("key"))) return String.valueOf(b.get("key"));
        }
        return null;
    }

    /** The service's nodes for the data file's entries, leaving out categories with no products. */
    @SuppressWarnings("unchecked")
    private static List<Object> nodes(List<Object> entries, List<Map<String, Object>> products) {
        List<Object> out = new ArrayList<>();
        if (entries == null) return out;
        for (Object o : entries) {
            Map<String, Object> e = (Map<String, Object>) o;
            String path = String.valueOf(e.get("urlPath"));
            boolean app = !Boolean.FALSE.equals(e.get("mobileApp"));
            List<Object> children = nodes((List<Object>) e.get("children"), products);
            // A web-only node stays (the app skips it); an app node needs products under its path.
            if (app && (e.get("children") == null ? count(path, products) == 0 : children.isEmpty())) continue;
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("title", e.get("title"));
            node.put("subTitle", e.getOrDefault("subTitle", ""));
            node.put("altText", e.get("title"));
            node.put("urlPath", "/shop/c/" + path);
            node.put("isMobileApp", app);
            node.put("navigationNode", children);
            out.add(node);
        }
        return out;
    }

    /** How many catalogue products lie under a category path such as women/dresses. */
    private static int count(String path, List<Map<String, Object>> products) {
        String[] segments = path.toLowerCase(Locale.ROOT).split("/");
        int n = 0;
        for (Map<String, Object> p : products) {
            if (!segments[0].equals(String.valueOf(p.get("category")).toLowerCase(Locale.ROOT))) continue;
            if (segments.length > 1 && !segments[1].equals(String.valueOf(p.get("subcategory")).toLowerCase(Locale.ROOT))) continue;
            n++;
        }
        return n;
    }
}
