// Stand-in server (stubs/): the delivery info service behind the mobile gateway
// (paymentcard/DeliveryDetailsService, path delivery-info-service/) and the delivery speeds the
// cart offers (CartEndpoints' delivery-speed sub-path and its answer), from
// cart/delivery-speeds.json: standard in "days" working days (no Sundays), next day (express) at a
// charge (its order cut-off is the cutoff text), not to the listed postcode areas, and nominated days (from
// "fromDays" on, "slots" days, each in the listed periods) at a charge.
//   GET /gateway/{env}/delivery-info-service/delivery-details   {standardDeliveryDate} (yyyy-MM-dd)
//   GET /gateway/{env}/delivery-info-service/cutoff             {expressDeliveryText}
package stubs.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeliveryEndpoints {

    private static final String BASE = "/gateway/{env}/delivery-info-service/";

    private DeliveryEndpoints() {
    }

    static void register() {
        StubServer.route("GET", BASE + "delivery-details", r -> call(r, () -> Map.of("standardDeliveryDate", standardDate().toString())));
        StubServer.route("GET", BASE + "cutoff", r -> call(r, () -> Map.of("expressDeliveryText", speed("express").get("text"))));
    }

    private interface Work {
        Object run() throws Exception;
    }

    private static StubServer.Response call(StubServer.Request request, Work work) throws Exception {
        if (TokenEndpoints.check(request) == null) {
            return StubServer.Response.error(401, "unauthorized", "missing or expired token");
        }
        return StubServer.Response.json(200, work.run());
    }

    /** One speed's settings ("standard", "express" or "nominated"). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> speed(String name) throws Exception {
        String text = StubServer.readData("cart/delivery-speeds.json");
        if (text == null) throw new IllegalStateException("cart/delivery-speeds.json is missing");
        return (Map<String, Object>) Json.parseObject(text).get(name);
    }

    /** The day after days delivery days from today, Sundays not counted. */
    static LocalDate afterDays(long days) {
        LocalDate day = LocalDate.now();
        for (long i = 0; i < days; ) {
            day = day.plusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SUNDAY) i++;
        }
        return day;
    }

    static LocalDate standardDate() throws Exception {
        return afterDays(((Number) speed("standard").get("days")).longValue());
    }

    /** Whether next day delivery reaches this postcode. */
    @SuppressWarnings("unchecked")
    static boolean expressReaches(String postcode) throws Exception {
        if (postcode == null) return false;
        for (Object area : (List<Object>) speed("express").get("noExpressPostcodes")) {
            if (postcode.toUpperCase().startsWith(String.valueOf(area))) return false;
        }
        return true;
    }

    /** The nominated days on offer, as the cart's nominatedDaySlots {date, servicePeriod, available}. */
    @SuppressWarnings("unchecked")
    static List<Object> nominatedSlots() throws Exception {
        Map<String, Object> nominated = speed("nominated");
        List<Object> slots = new ArrayList<>();
        LocalDate day = afterDays(((Number) nominated.get("fromDays")).longValue());
        for (int i = 0; i < ((Number) nominated.get("slots")).intValue(); i++, day = day.plusDays(day.getDayOfWeek() == DayOfWeek.SATURDAY ? 2 : 1)) {
            for (Object period : (List<Object>) nominated.get("periods")) {
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("date", day.toString());
                slot.put("servicePeriod", period);
                slot.put("available", true);
                slots.add(slot);
            }
        }
        return slots;
    }
}
