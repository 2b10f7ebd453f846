// Stand-in server (stubs/): the address management service behind the mobile gateway
// (mobileGatewayConfig path /gateway/{env}/, address4/AddressService via address3/AddressService)
// and the address lookup (Loqate; remote config addressLookupConfig, path /loqate/).
// The address book is the signed-in user's (the accountRef, sub, of the Bearer sign-in token; 401
// otherwise): first the account address from auth/users.json (no label, addressType ACCOUNT), then
// the saved addresses, which start from address/addresses.json and change in memory.
//   GET  /gateway/{env}/address-management-service/address            the list (GetCustomerAddressesResponse)
//   POST /gateway/{env}/address-management-service/address            add {addressLabel, addressFormat, recipient, addressDetails}
//   PUT  /gateway/{env}/address-management-service/address            change {addressId, ...}; 404 for an unknown id
//   POST /gateway/{env}/address-management-service/jdwAddressFields   {flatId, houseNumber, houseName, postCode}:
//       county, country and PAF match of address/postcodes.json
// A missing recipient, first line, town, postcode or address type answers 400 {"code": "MISSING_FIELD"}.
//   GET /loqate/Find/v1.10/json3.ws?Text=&Container=&Key=      a postcode (container, Type Postcode) or its
//       addresses (Type Address) from address/postcodes.json; with Container, that postcode's addresses
//   GET /loqate/Retrieve/v1.00/json3.ws?Id=&Key=               one address in full
// Without a Key, Loqate answers its error shape (Items: Error 2, Unknown key).
// A test reads a user's saved addresses with addresses(accountRef).
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AddressEndpoints {

    private static final String BASE = "/gateway/{env}/address-management-service/";
    private static final String[] REQUIRED = {"addressLine1", "town", "postCode", "addressType"};
    /** The saved addresses by account reference, once read from the data file. */
    private static final Map<String, List<Map<String, Object>>> BOOKS = new LinkedHashMap<>();
    private static int nextId = 1;

    private AddressEndpoints() {
    }

    static void register() {
        StubServer.route("GET", BASE + "address", r -> call(r, (ref, book) -> {
            List<Object> all = new ArrayList<>();
            Map<String, Object> account = accountAddress(ref);
            if (account != null) all.add(account);
            all.addAll(book);
            return StubServer.Response.json(200, all);
        }));
        StubServer.route("POST", BASE + "address", r -> call(r, (ref, book) -> {
            Map<String, Object> address = checked(r.json());
            if (address == null) return missing();
            address.put("addressId", String.format(Locale.ROOT, "%011d", 90000000000L + nextId++));
            book.add(address);
            return StubServer.Response.json(200, address);
        }));
        StubServer.route("PUT", BASE + "address", r -> call(r, (ref, book) -> {
            Map<String, Object> address = checked(r.json());
            if (address == null) return missing();
            for (int i = 0; i < book.size(); i++) {
                if (book.get(i).get("addressId").equals(address.get("addressId"))) {
                    book.set(i, address);
                    return StubServer.Response.json(200, address);
                }
            }
            return failure(404, "ADDRESS_NOT_FOUND", "No address " + address.get("addressId"));
        }));
        StubServer.route("POST", BASE + "jdwAddressFields", r -> call(r, (ref, book) -> {
            Map<String, Object> postcode = postcode(String.valueOf(r.json().get("postCode")));
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("county", postcode == null ? null : postcode.get("county"));
            fields.put("countryName", "United Kingdom");
            fields.put("countryIso", "GB");
            fields.put("pafCountryCode", "E");
            fields.put("isPAFMatched", postcode != null);
            return StubServer.Response.json(200, fields);
        }));
        StubServer.route("GET", "/loqate/Find/v1.10/json3.ws", AddressEndpoints::find);
        StubServer.route("GET", "/loqate/Retrieve/v1.00/json3.ws", AddressEndpoints::retrieve);
    }

    /** The user's saved addresses (a copy), as the service holds them now. */
    public static List<Map<String, Object>> addresses(String accountRef) throws Exception {
        synchronized (BOOKS) {
            return new ArrayList<>(book(accountRef));
        }
    }

    private interface Work {
        StubServer.Response run(String accountRef, List<Map<String, Object>> book) throws Exception;
    }

    private static StubServer.Response call(StubServer.Request request, Work work) throws Exception {
        TokenEndpoints.Issued issued = TokenEndpoints.check(request);
        String ref = issued == null ? null : CreditEndpoints.accountRef(issued.token);
        if (ref == null) return failure(401, "UNAUTHORIZED", "no signed-in user");
        synchronized (BOOKS) {
            return work.run(ref, book(ref));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> book(String ref) throws Exception {
        if (!BOOKS.containsKey(ref)) {
            Map<String, Object> accounts = (Map<String, Object>) Json.parseObject(StubServer.readData("address/addresses.json")).get("accounts");
            List<Map<String, Object>> saved = new ArrayList<>();
            for (Object o : (List<Object>) accounts.getOrDefault(ref, new ArrayList<>())) saved.add((Map<String, Object>) o);
            BOOKS.put(ref, saved);
        }
        return BOOKS.get(ref);
    }

    /** The request's address when its recipient and required details are there, else null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> checked(Map<String, Object> body) {
        Object details = body.get("addressDetails");
        if (blank(body.get("recipient")) || !(details instanceof Map)) return null;
        for (String field : REQUIRED) if (blank(((Map<String, Object>) details).get(field))) return null;
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("addressId", body.get("addressId"));
        address.put("addressLabel", body.get("addressLabel"));
        address.put("addressFormat", body.get("addressFormat"));
        address.put("recipient", body.get("recipient"));
        address.put("addressDetails", details);
        return address;
    }

    private static boolean blank(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    private static StubServer.Response missing() {
        return failure(400, "MISSING_FIELD", "recipient, addressLine1, town, postCode and addressType are required");
    }

    private static StubServer.Response failure(int status, String code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return StubServer.Response.json(status, body);
    }

    /** The user's account address from auth/users.json, unlabelled as the service gives it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> accountAddress(String ref) throws Exception {
        for (Object o : (List<Object>) Json.parseObject(StubServer.readData("auth/users.json")).get("users")) {
            Map<String, Object> user = (Map<String, Object>) o;
            if (!ref.equals(user.get("accountRef"))) continue;
            Map<String, Object> details = (Map<String, Object>) user.get("details");
            Map<String, Object> home = (Map<String, Object>) details.get("accountAddress");
            Map<String, Object> postcode = postcode(String.valueOf(home.get("postcode")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("flatId", home.get("flatNumber"));
            d.put("houseNo", home.get("houseNumberAndSuffix"));
            d.put("addressLine1", home.get("addressLine1"));
            d.put("town", home.get("town"));
            d.put("county", postcode == null ? null : postcode.get("county"));
            d.put("postCode", home.get("postcode"));
            d.put("countryIso", home.get("isoCountryCode"));
            d.put("addressType", "ACCOUNT");
            d.put("isTPA", false);
            d.put("isDefaultDeliveryAddress", true);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("recipient", details.get("firstname") + " " + details.get("lastname"));
            a.put("addressDetails", d);
            return a;
        }
        return null;
    }

    // ---- address lookup (Loqate) ----

    private static String squash(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> postcodes() throws Exception {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : (List<Object>) Json.parseObject(StubServer.readData("address/postcodes.json")).get("postcodes")) all.add((Map<String, Object>) o);
        return all;
    }

    private static Map<String, Object> postcode(String text) throws Exception {
        for (Map<String, Object> p : postcodes()) if (squash((String) p.get("postcode")).equals(squash(text))) return p;
        return null;
    }

    private static StubServer.Response loqateError(String error, String description) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Error", error);
        item.put("Description", description);
        item.put("Cause", description);
        item.put("Resolution", "Check the request.");
        return StubServer.Response.json(200, Map.of("Items", List.of(item)));
    }

    private static Map<String, Object> findItem(String id, String type, String text, String description) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", id);
        item.put("Type", type);
        item.put("Text", text);
        item.put("Highlight", "");
        item.put("Description", description);
        return item;
    }

    /** A postcode matching the text becomes a container; within a container, its addresses. */
    @SuppressWarnings("unchecked")
    private static StubServer.Response find(StubServer.Request r) throws Exception {
        if (blank(r.query.get("Key"))) return loqateError("2", "Unknown key");
        String container = r.query.get("Container");
        String text = squash(r.query.get("Text"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : postcodes()) {
            String code = (String) p.get("postcode");
            String place = p.get("town") + ", " + code;
            if (!blank(container)) {
                if (!container.equals("PC|" + code)) continue;
                for (Object n : (List<Object>) p.get("numbers")) {
                    items.add(findItem("AD|" + code + "|" + n, "Address", n + " " + p.get("street"), place));
                }
            } else if (!text.isEmpty() && squash(code).startsWith(text)) {
                items.add(findItem("PC|" + code, "Postcode", code, ((List<Object>) p.get("numbers")).size() + " Addresses"));
            } else if (!text.isEmpty() && squash((String) p.get("street")).contains(text)) {
                for (Object n : (List<Object>) p.get("numbers")) {
                    items.add(findItem("AD|" + code + "|" + n, "Address", n + " " + p.get("street"), place));
                }
            }
        }
        return StubServer.Response.json(200, Map.of("Items", items));
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response retrieve(StubServer.Request r) throws Exception {
        if (blank(r.query.get("Key"))) return loqateError("2", "Unknown key");
        String[] id = String.valueOf(r.query.get("Id")).split("\\|");
        Map<String, Object> p = id.length == 3 && id[0].equals("AD") ? postcode(id[1]) : null;
        if (p == null || !((List<Object>) p.get("numbers")).contains(id[2])) return loqateError("1001", "Id Invalid");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("Id", r.query.get("Id"));
        a.put("DomesticId", id[1] + id[2]);
        a.put("Label", id[2] + " " + p.get("street") + "\n" + p.get("town") + "\n" + id[1]);
        a.put("SubBuilding", "");
        a.put("BuildingNumber", id[2]);
        a.put("BuildingName", "");
        a.put("Company", "");
        a.put("Line1", id[2] + " " + p.get("street"));
        a.put("Line2", "");
        a.put("Line3", "");
        a.put("Street", p.get("street"));
        a.put("District", p.get("district"));
        a.put("City", p.get("town"));
        a.put("AdminAreaName", p.get("county"));
        a.put("Province", p.get("county"));
        a.put("PostalCode", id[1]);
        a.put("CountryIso2", "GB");
        a.put("CountryIso3", "GBR");
        a.put("CountryName", "United Kingdom");
        return StubServer.Response.json(200, Map.of("Items", List.of(a)));
    }
}
