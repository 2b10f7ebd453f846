// Stand-in server (stubs/): the credit service behind the mobile gateway, called by credit5/CreditApi
// (CreditRepository2) for the credit application (CreditApplicationActivity). Every call needs a
// signed-in user's Bearer token (the applicant is the access token's sub, as in CreditEndpoints).
// The rule, the offer and the documents are server-data/credit/applications.json.
//   POST /gateway/{env}/credit-service/credit/credit-check       the check: FAIL when the applicant
//        has lived at the current address fewer than minimumMonthsAtCurrentAddress months, gives a
//        previous address whose postcode is in declinedPostcodes, or has a bag worth more than the
//        offer's credit limit; PASS otherwise. Either way the answer carries the offer's terms.
//   PUT  /gateway/{env}/credit-service/credit/accept-agreement   accepts the agreement of the
//        applicant's last passed check (same periodInterestRate and status); 409 otherwise
//   POST /gateway/{env}/credit-service/document/{kind}/{format}  kind explanation|agreement|pcci,
//        format html|pdf: the kind's template with the request's fields filled in
//   GET  /credit-documents/{name}                                the documents' snippets and pages
//        (remote config credit_document_urls)
// A test reads the outcome with check(accountRef) and agreement(accountRef).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CreditApplicationEndpoints {

    private static final String BASE = "/gateway/{env}/credit-service/";
    private static final Map<String, Map<String, Object>> CHECKS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> AGREEMENTS = new ConcurrentHashMap<>();

    private CreditApplicationEndpoints() {
    }

    static void register() {
        StubServer.route("POST", BASE + "credit/credit-check", CreditApplicationEndpoints::check);
        StubServer.route("PUT", BASE + "credit/accept-agreement", CreditApplicationEndpoints::accept);
        StubServer.route("POST", BASE + "document/{kind}/{format}", CreditApplicationEndpoints::document);
        StubServer.route("GET", "/credit-documents/{name}", CreditApplicationEndpoints::page);
    }

    /** The applicant's last check answer, or null. */
    public static Map<String, Object> check(String accountRef) {
        return CHECKS.get(accountRef);
    }

    /** The applicant's accepted agreement (creditLimit, automaticCreditIncreases), or null. */
    public static Map<String, Object> agreement(String accountRef) {
        return AGREEMENTS.get(accountRef);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data() throws Exception {
        return Json.parseObject(StubServer.readData("credit/applications.json"));
    }

    private static String applicant(StubServer.Request request) {
        TokenEndpoints.Issued issued = TokenEndpoints.check(request);
        return issued == null ? null : CreditEndpoints.accountRef(issued.token);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response check(StubServer.Request request) throws Exception {
        String accountRef = applicant(request);
        if (accountRef == null) return StubServer.Response.error(401, "unauthorized", "no signed-in user");
        Map<String, Object> data = data();
        Map<String, Object> body = request.json();
        Map<String, Object> offer = (Map<String, Object>) data.get("offer");
        Map<String, Object> time = (Map<String, Object>) body.get("timeAtCurrentAddress");
        Map<String, Object> previous = (Map<String, Object>) body.get("previousAddress");
        Map<String, Object> cart = (Map<String, Object>) body.get("cart");
        if (time == null || cart == null) return StubServer.Response.error(400, "bad_request", "timeAtCurrentAddress and cart are required");
        int months = ((Number) time.get("years")).intValue() * 12 + ((Number) time.get("months")).intValue();
        boolean declined = months < ((Number) data.get("minimumMonthsAtCurrentAddress")).intValue()
                || previous != null && ((List<Object>) data.get("declinedPostcodes")).stream()
                        .anyMatch(p -> postcode(p).equals(postcode(previous.get("postcode"))))
                || new BigDecimal(String.valueOf(cart.get("totalCartAmount"))).compareTo(new BigDecimal(String.valueOf(offer.get("creditLimit")))) > 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("customerAccountId", accountRef);
        for (String key : List.of("creditLimit", "costOfCredit", "periodInterestRate", "annualInterestRate", "variableApr")) {
            answer.put(key, String.valueOf(offer.get(key)));
        }
        answer.put("creditCheckStatus", declined ? "FAIL" : "PASS");
        CHECKS.put(accountRef, answer);
        return StubServer.Response.json(200, answer);
    }

    private static StubServer.Response accept(StubServer.Request request) throws Exception {
        String accountRef = applicant(request);
        if (accountRef == null) return StubServer.Response.error(401, "unauthorized", "no signed-in user");
        Map<String, Object> body = request.json();
        Map<String, Object> check = CHECKS.get(accountRef);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (check == null || "FAIL".equals(check.get("creditCheckStatus"))
                || !check.get("creditCheckStatus").equals(body.get("creditCheckStatus"))
                || !check.get("periodInterestRate").equals(body.get("periodInterestRate"))) {
            answer.put("code", "NO_PASSED_CHECK");
            answer.put("message", "No passed credit check with these terms for " + accountRef);
            return StubServer.Response.json(409, answer);
        }
        Map<String, Object> agreement = new LinkedHashMap<>();
        agreement.put("creditLimit", check.get("creditLimit"));
        agreement.put("automaticCreditIncreases", Boolean.TRUE.equals(body.get("hasOptedForAutomaticCreditIncreases")));
        AGREEMENTS.put(accountRef, agreement);
        answer.put("message", "Credit account opened for " + accountRef + " with a limit of " + check.get("creditLimit"));
        return StubServer.Response.json(200, answer);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response document(StubServer.Request request) throws Exception {
        if (applicant(request) == null) return StubServer.Response.error(401, "unauthorized", "no signed-in user");
        Object template = ((Map<String, Object>) data().get("templates")).get(request.param("kind"));
        String format = request.param("format");
        if (template == null || !format.equals("html") && !format.equals("pdf")) return StubServer.Response.error(404, "not_found", request.path);
        Map<String, String> vars = new LinkedHashMap<>();
        flatten(request.json(), vars);
        String html = StubServer.expand(String.valueOf(template), vars);
        if (format.equals("html")) return new StubServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return new StubServer.Response(200, "application/pdf", pdf(html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim()));
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response page(StubServer.Request request) throws Exception {
        Object text = ((Map<String, Object>) data().get("documents")).get(request.param("name"));
        if (text == null) return StubServer.Response.error(404, "not_found", request.path);
        return new StubServer.Response(200, "text/html; charset=utf-8", String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    /** The request's fields by name; an address object becomes one line of its parts. */
    @SuppressWarnings("unchecked")
    private static void flatten(Map<String, Object> json, Map<String, String> vars) {
        for (Map.Entry<String, Object> e : json.entrySet()) {
            if (e.getValue() instanceof Map && e.getKey().endsWith("Address")) {
                StringBuilder line = new StringBuilder();
                for (Object part : ((Map<String, Object>) e.getValue()).values()) {
                    if (part != null && !String.valueOf(part).isEmpty()) line.append(line.length() > 0 ? ", " : "").append(part);
                }
                vars.put(e.getKey(), line.toString());
            } else if (e.getValue() instanceof Map) {
                flatten((Map<String, Object>) e.getValue(), vars);
            } else {
                vars.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private static String postcode(Object value) {
        return value == null ? "" : String.valueOf(value).replace(" ", "").toUpperCase();
    }

    /** A one-page PDF showing the text. */
    private static byte[] pdf(String text) {
        String shown = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 10 Tf 36 800 Td (" + shown + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
