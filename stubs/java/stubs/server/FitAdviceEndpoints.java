// Stand-in server (stubs/): the fit advice service (ZaldeNex) behind the product page's fit advice
// screen (screens/zaldenex/ZaldenexViewActivity, remote config zaldenex_fit_url).
//   GET /fitadvice/app?styleId=&colorId=&availableSizes=   the fit page (fitadvice/app.html): a form
//                                                           for the shopper's measurements
//   GET /fitadvice/recommend?styleId=&colorId=&availableSizes=&bust=&waist=&hips=&chest=
//       the size for the measurements, from the size chart of the style's catalogue subcategory
//       (fitadvice/charts.json): the smallest chart size whose every measurement is at least the
//       shopper's, then the first size from there on that is offered (availableSizes, ':'-separated,
//       else the catalogue colour's sizes in stock). Answers {"style", "color", "size", "fittingSize"};
//       400 {"message"} without a measurement the chart needs, 404 for a style without a chart,
//       422 when no offered size fits.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FitAdviceEndpoints {

    private FitAdviceEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/fitadvice/app", r -> new StubServer.Response(200, "text/html; charset=utf-8",
                StubServer.expand(StubServer.readData("fitadvice/app.html"), Map.of()).getBytes(StandardCharsets.UTF_8)));
        StubServer.route("GET", "/fitadvice/recommend", FitAdviceEndpoints::recommend);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response recommend(StubServer.Request r) throws Exception {
        String style = r.query.getOrDefault("styleId", "");
        Map<String, Object> product = product(style.length() >= 5 ? style.substring(0, 5) : style);
        Map<String, Object> chart = product == null ? null : chart((String) product.get("subcategory"));
        if (chart == null) return message(404, "No fit advice for style " + style);
        List<String> measurements = (List<String>) chart.get("measurements");
        Map<String, Double> shopper = new LinkedHashMap<>();
        for (String m : measurements) {
            try {
                shopper.put(m, Double.parseDouble(r.query.getOrDefault(m, "")));
            } catch (NumberFormatException e) {
                return message(400, "Enter your " + String.join(", ", measurements) + " in cm");
            }
        }
        String colour = r.query.getOrDefault("colorId", "");
        List<String> offered = offered(product, colour, r.query.get("availableSizes"));
        String fitting = null;
        String size = null;
        for (Map<String, Object> row : (List<Map<String, Object>>) chart.get("sizes")) {
            boolean fits = true;
            for (String m : measurements) fits &= ((Number) row.get(m)).doubleValue() >= shopper.get(m);
            if (fits && fitting == null) fitting = (String) row.get("size");
            if (fitting != null && offered.contains((String) row.get("size"))) {
                size = (String) row.get("size");
                break;
            }
        }
        if (size == null) return message(422, "No size of this style fits these measurements");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("style", product.get("productNo"));
        answer.put("color", colour);
        answer.put("size", size);
        answer.put("fittingSize", fitting);
        return StubServer.Response.json(200, answer);
    }

    /** The sizes offered: the page's availableSizes, else the catalogue colour's sizes in stock. */
    @SuppressWarnings("unchecked")
    private static List<String> offered(Map<String, Object> product, String colour, String availableSizes) {
        if (availableSizes != null && !availableSizes.isEmpty()) return Arrays.asList(availableSizes.split(":"));
        List<String> sizes = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) product.get("colours")) {
            if (!colour.isEmpty() && !colour.equalsIgnoreCase((String) c.get("name"))) continue;
            for (Map<String, Object> s : (List<Map<String, Object>>) c.get("sizes")) {
                if (((Number) s.get("stock")).longValue() > 0) sizes.add((String) s.get("size"));
            }
        }
        return sizes;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> product(String productNo) throws Exception {
        Map<String, Object> catalogue = Json.parseObject(StubServer.readData("catalogue/products.json"));
        for (Map<String, Object> p : (List<Map<String, Object>>) catalogue.get("products")) {
            if (productNo.equalsIgnoreCase((String) p.get("productNo"))) return p;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> chart(String subcategory) throws Exception {
        Map<String, Object> data = Json.parseObject(StubServer.readData("fitadvice/charts.json"));
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("charts")) {
            if (((List<String>) c.get("subcategories")).contains(subcategory)) return c;
        }
        return null;
    }

    private static StubServer.Response message(int status, String text) {
        return StubServer.Response.json(status, Map.of("message", text));
    }
}
