// Stand-in server (stubs/): the search service behind the mobile gateway (mobileGatewayConfig path
// /gateway/{env}/), called by search4/CatalogueSearchService (services/ApiService) for the product
// list, and by productsearch2/SearchApi. It searches server-data/catalogue/products.json.
//   GET /gateway/{env}/search-service/?currentRelativeUrl=&prefix=&selectedProductsPerPage=&...
// currentRelativeUrl is "{searchPrefix}?text=red dress" for a term, or "/women/dresses" under
// prefix "/shop/c" for a category; its query may add filters (category=, colour=, size=, with
// comma-separated values: one group's values are alternatives, groups all apply), sort=
// (relevance, price-asc, price-desc, rating) and page= (from 1). Every word of the term must
// match a word of the product's name, category, subcategory or a colour (a plural "s"/"es"
// aside). Answers {"productCount", "products": [{pid, skuid, title, priceText, ...}], "pageUrl"
// (with {n} for the page), "currentPage", "pageCount", "sortOptions", "facets", "selectedFacets",
// "facetGroupClearUrl", "breadcrumbs", "keywordRedirectUrl"}, the page's products sorted.
//   GET /suggest/v1?q=&...   the predictive search (remote config predictiveSearchConfig): the
// catalogue's product names and subcategories in which every word of q starts a word, as
// {"data": {"items": [{"name"}]}}; a blank q gets no items.
// Tile images: "thumbImage" is the image's path under the image server ("product/AB101-blue.jpg");
// the app puts its list profile before it, base + "/plp_full_width_1/" + path, on either base
// (configUrls imageServerBase {{base}}/images/ or the brand's base URL), so
//   GET /images/{gap}/plp_full_width_1/{folder}/{name} and /plp_full_width_1/{folder}/{name} redirect
// to /images/{folder}/{name}: {gap} is the empty segment that the base's own "/" leaves, and on the
// base URL the join starts "//plp_full_width_1/", which the server takes as /plp_full_width_1/.
package stubs.server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SearchEndpoints {

    private static final String CATEGORY_PREFIX = "/shop/c";
    /** Filter parameters, in facet order, with their facet names and types. */
    private static final String[][] GROUPS = {
            {"category", "Category", "category"}, {"colour", "Colour", "list"}, {"size", "Size", "list"}};
    private static final String[][] SORTS = {
            {"relevance", "Relevance"}, {"price-asc", "Price: Low to High"},
            {"price-desc", "Price: High to Low"}, {"rating", "Rating"}};

    private SearchEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/gateway/{env}/search-service", SearchEndpoints::search);
        StubServer.route("GET", "/suggest/v1", SearchEndpoints::suggest);
        StubServer.route("GET", "/images/{gap}/plp_full_width_1/{folder}/{name}", SearchEndpoints::image);
        StubServer.route("GET", "/plp_full_width_1/{folder}/{name}", SearchEndpoints::image);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response search(StubServer.Request r) throws Exception {
        String relative = r.query.getOrDefault("currentRelativeUrl", "");
        String prefix = r.query.getOrDefault("prefix", "");
        int perPage = Math.max(1, Integer.parseInt(r.query.getOrDefault("selectedProductsPerPage", "24")));
        int q = relative.indexOf('?');
        String path = q < 0 ? relative : relative.substring(0, q);
        if (CATEGORY_PREFIX.equals(prefix) && !path.startsWith(CATEGORY_PREFIX)) path = CATEGORY_PREFIX + path;
        Map<String, String> params = new LinkedHashMap<>();
        if (q >= 0) {
            for (String pair : relative.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty() || eq < 0) continue;
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String text = params.getOrDefault("text", "").trim();
        List<String> words = words(text);
        List<String> segments = new ArrayList<>();
        if (path.startsWith(CATEGORY_PREFIX)) {
            for (String s : path.substring(CATEGORY_PREFIX.length()).split("/")) if (!s.isEmpty()) segments.add(s.toLowerCase(Locale.ROOT));
        }
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        for (String[] g : GROUPS) {
            String v = params.get(g[0]);
            if (v == null || v.isEmpty()) continue;
            Set<String> values = new LinkedHashSet<>();
            for (String s : v.split(",")) if (!s.isBlank()) values.add(s.trim());
            selected.put(g[0], values);
        }

        String data = StubServer.readData("catalogue/products.json");
        List<Map<String, Object>> all = data == null ? List.of()
                : (List<Map<String, Object>>) Json.parseObject(data).get("products");
        // The term and the category path make the base set; facets are counted over it.
        List<Map<String, Object>> base = new ArrayList<>();
        for (Map<String, Object> p : all) {
            if (matchesWords(p, words) && matchesPath(p, segments)) base.add(p);
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : base) if (matchesFilters(p, selected, null)) hits.add(p);
        String sort = params.getOrDefault("sort", "relevance");
        if (sort.equals("price-asc")) hits.sort(Comparator.comparingDouble(p -> number(p, "price")));
        else if (sort.equals("price-desc")) hits.sort(Comparator.comparingDouble(p -> -number(p, "price")));
        else if (sort.equals("rating")) hits.sort(Comparator.comparingDouble(p -> -number(p, "rating")));

        int pageCount = Math.max(1, (hits.size() + perPage - 1) / perPage);
        int page = Math.min(pageCount, Math.max(1, Integer.parseInt(params.getOrDefault("page", "1"))));
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> p : hits.subList(Math.min(hits.size(), (page - 1) * perPage), Math.min(hits.size(), page * perPage))) {
            products.add(product(p));
        }

        Map<String, String> kept = new LinkedHashMap<>(params);
        kept.remove("page");
        kept.remove("nofollowind");
        List<Object> facets = new ArrayList<>();
        List<Object> selectedFacets = new ArrayList<>();
        Map<String, Object> clearUrls = new LinkedHashMap<>();
        for (String[] g : GROUPS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> p : base) {
                if (!matchesFilters(p, selected, g[0])) continue;
                for (String v : values(p, g[0])) counts.merge(v, 1, Integer::sum);
            }
            Set<String> chosen = selected.getOrDefault(g[0], Set.of());
            List<Object> values = new ArrayList<>();
            List<Object> chosenValues = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Set<String> toggled = new LinkedHashSet<>(chosen);
                boolean on = chosen.contains(e.getKey());
                if (on) toggled.remove(e.getKey()); else toggled.add(e.getKey());
                Map<String, String> next = new LinkedHashMap<>(kept);
                if (toggled.isEmpty()) next.remove(g[0]); else next.put(g[0], String.join(",", toggled));
                Map<String, Object> value = map("name", e.getKey(), "count", e.getValue(), "url", url(path, next), "selected", on);
                values.add(value);
                if (on) chosenValues.add(value);
            }
            if (values.isEmpty()) continue;
            facets.add(map("name", g[1], "values", values, "type", g[2]));
            if (!chosenValues.isEmpty()) {
                selectedFacets.add(map("name", g[1], "values", chosenValues, "type", g[2]));
                Map<String, String> cleared = new LinkedHashMap<>(kept);
                cleared.remove(g[0]);
                clearUrls.put(g[1], url(path, cleared));
            }
        }
        List<Object> sortOptions = new ArrayList<>();
        for (String[] s : SORTS) {
            Map<String, String> next = new LinkedHashMap<>(kept);
            next.put("sort", s[0]);
            sortOptions.add(map("name", s[1], "url", url(path, next) + "&nofollowind=true", "selected", s[0].equals(sort)));
        }
        Map<String, String> paged = new LinkedHashMap<>(kept);
        paged.put("page", "{n}");
        List<Object> breadcrumbs = new ArrayList<>();
        if (!text.isEmpty()) breadcrumbs.add(map("name", text));
        for (String s : segments) breadcrumbs.add(map("name", s));

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("productCount", hits.size());
        out.put("keywordRedirectUrl", null);
        out.put("products", products);
        out.put("sortOptions", sortOptions);
        out.put("facets", facets);
        out.put("pageUrl", url(path, paged).replace("%7Bn%7D", "{n}"));
        out.put("currentPage", page);
        out.put("pageCount", pageCount);
        out.put("facetGroupClearUrl", clearUrls);
        out.put("selectedFacets", selectedFacets);
        out.put("breadcrumbs", breadcrumbs);
        return StubServer.Response.json(200, out);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response suggest(StubServer.Request r) throws Exception {
        List<String> typed = words(r.query.getOrDefault("q", ""));
        String data = StubServer.readData("catalogue/products.json");
        Set<String> names = new LinkedHashSet<>();
        if (!typed.isEmpty() && data != null) {
            for (Map<String, Object> p : (List<Map<String, Object>>) Json.parseObject(data).get("products")) {
                for (String candidate : List.of(String.valueOf(p.get("name")), String.valueOf(p.get("subcategory")))) {
                    boolean all = true;
                    for (String t : typed) {
                        boolean found = false;
                        for (String w : words(candidate)) found |= w.startsWith(t);
                        all &= found;
                    }
                    if (all) names.add(candidate);
                }
            }
        }
        List<Object> items = new ArrayList<>();
        for (String n : names) items.add(map("name", n));
        return StubServer.Response.json(200, map("data", map("items", items)));
    }

    private static StubServer.Response image(StubServer.Request r) {
        StubServer.Response moved = new StubServer.Response(302, "text/plain", new byte[0]);
        moved.headers.put("Location", StubServer.baseUrl() + "/images/" + r.params.getOrDefault("folder", "product") + "/" + r.param("name"));
        return moved;
    }

    /** A catalogue product as a search result tile. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> product(Map<String, Object> p) {
        List<Map<String, Object>> colours = (List<Map<String, Object>>) p.get("colours");
        double price = number(p, "price");
        Object was = p.get("wasPrice");
        Map<String, Object> m = map("pid", p.get("productNo"), "skuid", p.get("productNo") + "01",
                "title", p.get("name"), "reviews", p.get("rating"), "reviewsCount", p.get("reviewCount"),
                "priceText", money(price), "onSale", was != null,
                "thumbImage", "product/" + colours.get(0).get("image") + ".jpg",
                "multipleColours", colours.size() > 1);
        if (was != null) {
            m.put("wasPriceText", money(((Number) was).doubleValue()));
            m.put("savePriceText", money(((Number) was).doubleValue() - price));
        }
        return m;
    }

    private static boolean matchesWords(Map<String, Object> p, List<String> words) {
        List<String> own = words(p.get("name") + " " + p.get("category") + " " + p.get("subcategory") + " " + String.join(" ", values(p, "colour")));
        for (String w : words) {
            boolean found = false;
            for (String o : own) found |= stem(o).equals(stem(w));
            if (!found) return false;
        }
        return true;
    }

    private static boolean matchesPath(Map<String, Object> p, List<String> segments) {
        if (segments.size() > 0 && !segments.get(0).equals(String.valueOf(p.get("category")).toLowerCase(Locale.ROOT))) return false;
        return segments.size() < 2 || segments.get(1).equals(String.valueOf(p.get("subcategory")).toLowerCase(Locale.ROOT));
    }

    /** Every selected group but except holds one of the product's values. */
    private static boolean matchesFilters(Map<String, Object> p, Map<String, Set<String>> selected, String except) {
        for (Map.Entry<String, Set<String>> e : selected.entrySet()) {
            if (e.getKey().equals(except)) continue;
            boolean any = false;
            for (String v : values(p, e.getKey())) any |= e.getValue().contains(v);
            if (!any) return false;
        }
        return true;
    }

    /** The product's values of a filter group: its subcategory, its colour names, its sizes. */
    @SuppressWarnings("unchecked")
    private static List<String> values(Map<String, Object> p, String group) {
        Set<String> out = new LinkedHashSet<>();
        if (group.equals("category")) out.add(String.valueOf(p.get("subcategory")));
        for (Map<String, Object> c : (List<Map<String, Object>>) p.get("colours")) {
            if (group.equals("colour")) out.add(String.valueOf(c.get("name")));
            if (group.equals("size")) {
                for (Map<String, Object> s : (List<Map<String, Object>>) c.get("sizes")) out.add(String.valueOf(s.get("size")));
            }
        }
        return new ArrayList<>(out);
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    private static String stem(String w) {
        if (w.endsWith("ses") || w.endsWith("xes") || w.endsWith("shes") || w.endsWith("ches")) return w.substring(0, w.length() - 2);
        if (w.endsWith("s") && !w.endsWith("ss") && w.length() > 3) return w.substring(0, w.length() - 1);
        return w;
    }

    private static String url(String path, Map<String, String> params) {
        StringBuilder b = new StringBuilder(path);
        char sep = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return b.toString();
    }

    private static double number(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
