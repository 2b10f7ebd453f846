// Stand-in server (stubs/): the parcel-shop search of click and collect (parcelshop/ParcelShopService,
// on the checkout Retrofit: the mobile gateway), from collect/stores.json. A postcode is placed by
// its district (the postcode less its last three characters) at the district's centre; the shops
// offering the asked service and location type within maxDistanceKm of that point (or of the given
// coordinates) answer nearest first, at most maxResult, with their distance in km and opening hours.
//   GET /gateway/{env}/parcelshops?services=&locationTypes=SHOP&maxResult=&countryCode=GB&postcode=
//   GET /gateway/{env}/parcelshops?services=&locationTypes=SHOP&maxResult=&latitude=&longitude=
// Without an apikey header, or with a postcode outside the listed districts, it answers the
// service's error list [{errorId, errorType, status, errorDetail}]. CartEndpoints' click-to-collect
// sub-path reads a shop by id (store) and the collection charge (charge).
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ParcelShopEndpoints {

    private ParcelShopEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/gateway/{env}/parcelshops", ParcelShopEndpoints::search);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response search(StubServer.Request r) throws Exception {
        String key = r.header("apikey");
        if (key == null || key.trim().isEmpty()) return failure(401, "UNAUTHORIZED", "An apikey is required");
        Map<String, Object> data = data();
        double[] from;
        String postcode = r.query.get("postcode");
        if (postcode != null) {
            if (r.query.get("countryCode") != null && !"GB".equalsIgnoreCase(r.query.get("countryCode"))) {
                return failure(400, "VALIDATION", "Country " + r.query.get("countryCode") + " is not served");
            }
            String compact = postcode.replace(" ", "").toUpperCase();
            List<Object> centre = compact.length() > 3 ? (List<Object>) ((Map<String, Object>) data.get("districts")).get(compact.substring(0, compact.length() - 3)) : null;
            if (centre == null) return failure(400, "VALIDATION", "Postcode " + postcode + " could not be found");
            from = new double[]{((Number) centre.get(0)).doubleValue(), ((Number) centre.get(1)).doubleValue()};
        } else {
            try {
                from = new double[]{Double.parseDouble(r.query.get("latitude")), Double.parseDouble(r.query.get("longitude"))};
            } catch (RuntimeException e) {
                return failure(400, "VALIDATION", "A postcode or latitude and longitude are required");
            }
        }
        String service = r.query.get("services"), type = r.query.getOrDefault("locationTypes", "SHOP");
        int max = r.query.get("maxResult") == null ? 10 : Integer.parseInt(r.query.get("maxResult"));
        double within = ((Number) data.get("maxDistanceKm")).doubleValue();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : (List<Object>) data.get("stores")) {
            Map<String, Object> store = (Map<String, Object>) o;
            if (service != null && !((List<Object>) store.get("services")).contains(service)) continue;
            if (!"SHOP".equals(type)) continue;
            Map<String, Object> at = (Map<String, Object>) store.get("location");
            double km = distanceKm(from, ((Number) at.get("latitude")).doubleValue(), ((Number) at.get("longitude")).doubleValue());
            if (km > within) continue;
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("parcelShopId", store.get("parcelShopId"));
            shop.put("description", store.get("description"));
            shop.put("address", store.get("address"));
            shop.put("location", at);
            shop.put("locationType", "SHOP");
            shop.put("distance", Math.round(km * 100) / 100.0);
            List<Object> hours = new ArrayList<>();
            for (Map.Entry<String, Object> day : ((Map<String, Object>) store.get("hours")).entrySet()) {
                List<Object> times = (List<Object>) day.getValue();
                hours.add(Map.of("dayOfWeek", day.getKey(), "openTime", times.get(0), "closeTime", times.get(1)));
            }
            shop.put("businessHours", hours);
            found.add(shop);
        }
        found.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        return StubServer.Response.json(200, new ArrayList<>(found.subList(0, Math.min(max, found.size()))));
    }

    /** Great-circle distance in km from a point to latitude, longitude. */
    private static double distanceKm(double[] from, double latitude, double longitude) {
        double dLat = Math.toRadians(latitude - from[0]), dLon = Math.toRadians(longitude - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static StubServer.Response failure(int status, String type, String detail) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorId", UUID.randomUUID().toString());
        error.put("errorType", type);
        error.put("status", status);
        error.put("errorDetail", detail);
        return StubServer.Response.json(status, List.of(error));
    }

    private static Map<String, Object> data() throws Exception {
        String text = StubServer.readData("collect/stores.json");
        if (text == null) throw new IllegalStateException("collect/stores.json is missing");
        return Json.parseObject(text);
    }

    /** The shop with this id from collect/stores.json, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> store(String parcelShopId) throws Exception {
        for (Object o : (List<Object>) data().get("stores")) {
            if (((Map<String, Object>) o).get("parcelShopId").equals(parcelShopId)) return (Map<String, Object>) o;
        }
        return null;
    }

    /** What the cart charges for click and collect. */
    static BigDecimal charge() throws Exception {
        return new BigDecimal(String.valueOf(data().get("charge")));
    }
}
