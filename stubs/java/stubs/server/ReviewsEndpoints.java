// Stand-in server (stubs/): the reviews service (Bazaarvoice Conversations API) at the remote-config
// value bazaarvoice_base_url ({{base}}/bazaarvoice/), called by oauth/ReviewsApi (the all-reviews
// screen) and reviewsapi/BazaarVoiceService (the product page's review summary). Reviews come from
// server-data/reviews/reviews.json, read on every call; a product is known when the shared
// catalogue (catalogue/products.json) holds it.
//   GET /bazaarvoice/data/reviews.json?apiversion=&passkey=&Filter=&Sort=&Include=&Stats=&Limit=&Offset=
// Filter (repeatable, all must hold): field:[op:]v1,v2 (any value) with fields ProductId, Rating,
// Id, IsRecommended, HasPhotos and ops eq (default), neq, lt, lte, gt, gte. Sort: field:asc|desc,...
// over SubmissionTime, Rating, Helpfulness (positive feedback), HasPhotos; newest first by default.
// Limit (1-100, default 10) and Offset page the sorted matches. Include=Products with Stats=Reviews
// adds Includes.Products.{id}.ReviewStatistics over all of a product's reviews (count, recommended
// count, average, RatingDistribution, SecondaryRatingsAverages). Parameter names ignore case.
// Answers the Conversations shape {Limit, Offset, TotalResults, Locale, HasErrors, Errors, Results,
// Includes}; a missing apiversion or passkey, or a bad filter or sort, answers HasErrors with an
// error code, as the service does.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ReviewsEndpoints {

    private static final String[] SECONDARY = {"Fit", "Quality", "Value"};

    private ReviewsEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/bazaarvoice/data/reviews.json", ReviewsEndpoints::reviews);
    }

    /** A refused request: the service answers 200 with HasErrors and the error's code. */
    private static final class Refused extends Exception {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response reviews(StubServer.Request r) throws Exception {
        int limit = 10;
        int offset = 0;
        try {
            if (blank(param(r, "apiversion"))) throw new Refused("ERROR_PARAM_MISSING_VERSION", "The API version is missing.");
            if (blank(param(r, "passkey"))) throw new Refused("ERROR_PARAM_INVALID_API_KEY", "The passkey provided is invalid.");
            limit = number(r, "Limit", 10, 1, 100);
            offset = number(r, "Offset", 0, 0, Integer.MAX_VALUE);
            String text = StubServer.readData("reviews/reviews.json");
            if (text == null) throw new IllegalStateException("reviews/reviews.json is missing");
            List<Map<String, Object>> all = (List<Map<String, Object>>) (List<?>) Json.parseObject(text).get("reviews");
            Map<String, Map<String, Object>> catalogue = ProductEndpoints.catalogue();
            List<Map<String, Object>> matches = new ArrayList<>();
            for (Map<String, Object> review : all) {
                if (!catalogue.containsKey(upper(review.get("productNo")))) continue;
                boolean keep = true;
                for (String filter : all(r, "Filter")) keep &= matches(review, filter);
                if (keep) matches.add(review);
            }
            matches.sort(order(param(r, "Sort")));
            List<Object> results = new ArrayList<>();
            Map<String, Object> products = new LinkedHashMap<>();
            boolean include = String.valueOf(param(r, "Include")).toLowerCase(Locale.ROOT).contains("products");
            for (Map<String, Object> review : matches.subList(Math.min(offset, matches.size()), Math.min(offset + limit, matches.size()))) {
                results.add(result(review));
                String no = upper(review.get("productNo"));
                if (include && !products.containsKey(no)) products.put(no, product(no, all));
            }
            Map<String, Object> includes = new LinkedHashMap<>();
            if (include) includes.put("Products", products);
            return answer(limit, offset, matches.size(), results, includes, List.of());
        } catch (Refused refused) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("Message", refused.getMessage());
            error.put("Code", refused.code);
            return answer(limit, offset, 0, List.of(), new LinkedHashMap<>(), List.of(error));
        }
    }

    private static StubServer.Response answer(int limit, int offset, int total, List<Object> results, Map<String, Object> includes, List<Object> errors) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Limit", limit);
        body.put("Offset", offset);
        body.put("TotalResults", total);
        body.put("Locale", "en_GB");
        body.put("HasErrors", !errors.isEmpty());
        body.put("Errors", errors);
        body.put("Results", results);
        body.put("Includes", includes);
        return StubServer.Response.json(200, body);
    }

    /** Whether the review meets one filter, field:[op:]v1,v2. */
    private static boolean matches(Map<String, Object> review, String filter) throws Refused {
        String[] parts = filter.split(":", 3);
        if (parts.length < 2) throw new Refused("ERROR_PARAM_INVALID_FILTER_ATTRIBUTE", "Invalid filter " + filter);
        String op = parts.length == 3 ? parts[1].toLowerCase(Locale.ROOT) : "eq";
        String values = parts.length == 3 ? parts[2] : parts[1];
        Object actual = field(review, parts[0]);
        if (actual == null) throw new Refused("ERROR_PARAM_INVALID_FILTER_ATTRIBUTE", "Invalid filter attribute " + parts[0]);
        boolean any = false;
        for (String value : values.split(",")) {
            int c = actual instanceof Number
                    ? Double.compare(((Number) actual).doubleValue(), parseNumber(value, filter))
                    : String.valueOf(actual).compareToIgnoreCase(value.trim());
            switch (op) {
                case "eq": any |= c == 0; break;
                case "neq": any |= c != 0; break;
                case "lt": any |= c < 0; break;
                case "lte": any |= c <= 0; break;
                case "gt": any |= c > 0; break;
                case "gte": any |= c >= 0; break;
                default: throw new Refused("ERROR_PARAM_INVALID_FILTER_ATTRIBUTE", "Invalid filter operator " + op);
            }
        }
        return any;
    }

    /** A filterable or sortable field of a review, or null when the service knows no such field. */
    private static Object field(Map<String, Object> review, String name) {
        switch (name.toLowerCase(Locale.ROOT)) {
            case "productid": return upper(review.get("productNo"));
            case "id": return review.get("id");
            case "rating": return review.get("rating");
            case "isrecommended": return String.valueOf(review.get("recommended"));
            case "hasphotos": return String.valueOf(!((List<?>) review.get("photos")).isEmpty());
            case "submissiontime": return review.get("submitted");
            case "helpfulness": return review.get("helpful");
            default: return null;
        }
    }

    /** The order of Sort=field:dir,...; newest first when none is given. */
    private static Comparator<Map<String, Object>> order(String sort) throws Refused {
        Comparator<Map<String, Object>> order = null;
        for (String part : blank(sort) ? new String[] {"SubmissionTime:desc"} : sort.split(",")) {
            String[] fd = part.trim().split(":");
            String name = fd[0];
            boolean desc = fd.length > 1 && fd[1].equalsIgnoreCase("desc");
            if (!List.of("submissiontime", "rating", "helpfulness", "hasphotos").contains(name.toLowerCase(Locale.ROOT))) {
                throw new Refused("ERROR_PARAM_INVALID_SORT_ATTRIBUTE", "Invalid sort attribute " + name);
            }
            Comparator<Map<String, Object>> one = (a, b) -> compare(field(a, name), field(b, name));
            if (desc) one = one.reversed();
            order = order == null ? one : order.thenComparing(one);
        }
        return order;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** One review in the service's Results shape. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> result(Map<String, Object> review) {
        long helpful = ((Number) review.get("helpful")).longValue();
        long unhelpful = ((Number) review.get("unhelpful")).longValue();
        List<Object> photos = new ArrayList<>();
        for (Object image : (List<Object>) review.get("photos")) {
            Map<String, Object> sizes = new LinkedHashMap<>();
            for (String size : new String[] {"thumbnail", "normal"}) {
                sizes.put(size, Map.of("Id", size, "Url", StubServer.baseUrl() + "/images/product/" + image + ".jpg"));
            }
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("Id", review.get("id") + "-" + image);
            photo.put("Caption", null);
            photo.put("Sizes", sizes);
            photos.add(photo);
        }
        Map<String, Object> secondary = new LinkedHashMap<>();
        for (String name : SECONDARY) {
            Object value = review.get(name.toLowerCase(Locale.ROOT));
            if (value == null) continue;
            Map<String, Object> rating = secondaryFields(name);
            rating.put("Value", value);
            secondary.put(name, rating);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", review.get("id"));
        m.put("ProductId", upper(review.get("productNo")));
        m.put("SourceClient", "nbrown");
        m.put("Rating", review.get("rating"));
        m.put("RatingRange", 5);
        m.put("ModerationStatus", "APPROVED");
        m.put("SubmissionTime", review.get("submitted"));
        m.put("ReviewText", review.get("text"));
        m.put("Title", review.get("title"));
        m.put("UserNickname", review.get("nickname"));
        m.put("UserLocation", review.get("location"));
        m.put("IsRecommended", review.get("recommended"));
        m.put("Photos", photos);
        m.put("TotalFeedbackCount", helpful + unhelpful);
        m.put("TotalNegativeFeedbackCount", unhelpful);
        m.put("TotalPositiveFeedbackCount", helpful);
        m.put("SecondaryRatings", secondary);
        m.put("IsSyndicated", false);
        m.put("Badges", new LinkedHashMap<>());
        return m;
    }

    /** Includes.Products.{no}: the product's review statistics over all its reviews. */
    private static Map<String, Object> product(String no, List<Map<String, Object>> all) {
        int count = 0;
        int recommended = 0;
        double sum = 0;
        int[] distribution = new int[6];
        Map<String, double[]> secondary = new LinkedHashMap<>();
        for (Map<String, Object> review : all) {
            if (!no.equals(upper(review.get("productNo")))) continue;
            int rating = ((Number) review.get("rating")).intValue();
            count++;
            sum += rating;
            distribution[rating]++;
            if (Boolean.TRUE.equals(review.get("recommended"))) recommended++;
            for (String name : SECONDARY) {
                Object value = review.get(name.toLowerCase(Locale.ROOT));
                if (value == null) continue;
                double[] s = secondary.computeIfAbsent(name, k -> new double[2]);
                s[0] += ((Number) value).doubleValue();
                s[1]++;
            }
        }
        List<Object> ratings = new ArrayList<>();
        for (int rating = 5; rating >= 1; rating--) {
            if (distribution[rating] > 0) ratings.add(Map.of("RatingValue", rating, "Count", distribution[rating]));
        }
        Map<String, Object> averages = new LinkedHashMap<>();
        for (Map.Entry<String, double[]> e : secondary.entrySet()) {
            Map<String, Object> average = secondaryFields(e.getKey());
            average.put("AverageRating", e.getValue()[0] / e.getValue()[1]);
            averages.put(e.getKey(), average);
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("TotalReviewCount", count);
        stats.put("RecommendedCount", recommended);
        stats.put("AverageOverallRating", count == 0 ? null : sum / count);
        stats.put("SecondaryRatingsAverages", averages);
        stats.put("RatingDistribution", ratings);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("Id", no);
        product.put("ReviewStatistics", stats);
        return product;
    }

    /** The fields a secondary rating and its average share. */
    private static Map<String, Object> secondaryFields(String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", name);
        m.put("Label", name);
        m.put("DisplayType", "Fit".equals(name) ? "SLIDER" : "NORMAL");
        m.put("ValueRange", 5);
        m.put("MinLabel", "Fit".equals(name) ? "Runs small" : null);
        m.put("MaxLabel", "Fit".equals(name) ? "Runs large" : null);
        m.put("ValueLabel", null);
        return m;
    }

    /** A query parameter by name, ignoring case (the service does). */
    private static String param(StubServer.Request r, String name) {
        List<String> values = all(r, name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    private static List<String> all(StubServer.Request r, String name) {
        List<String> values = new ArrayList<>();
        for (String key : r.query.keySet()) {
            if (key.equalsIgnoreCase(name)) values.addAll(r.queryAll(key));
        }
        return values;
    }

    private static int number(StubServer.Request r, String name, int missing, int min, int max) throws Refused {
        String value = param(r, name);
        if (blank(value)) return missing;
        int n = (int) parseNumber(value, name);
        if (n < min || n > max) throw new Refused("ERROR_PARAM_INVALID_LIMIT", name + " must be between " + min + " and " + max);
        return n;
    }

    private static double parseNumber(String value, String what) throws Refused {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Refused("ERROR_PARAM_INVALID_PARAMETERS", "Not a number in " + what + ": " + value);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String upper(Object o) {
        return String.valueOf(o).toUpperCase(Locale.ROOT);
    }
}
