// Stand-in server (stubs/): the credit wrapper service behind the mobile gateway, called by
// cardapi/CreditApi (usecases/PaymentUseCases.getCreditWrapper) for the make-a-payment screens and
// checkout's pay-by-credit option. The accounts are server-data/credit/accounts.json, keyed by the
// account reference the signed-in user's access token carries (AccountEndpoints' JWT, sub).
//   GET /gateway/{env}/credit-wrapper-service/credit-details   the Bearer user's credit details
// The answer is the CreditDetailsResponse shape: customerIdentifier, customerDetails,
// agreementDetails (balance and outstandingBalance = the account's balance, availableToSpend =
// credit limit less balance, outstandingInstalment = the balance times the instalment rate, at
// least the minimum instalment and at most the balance, maximumPaymentAmount = the balance) and
// statementDetails (expectedPayment, paymentDueDate). No signed-in user answers 401; a user
// without a credit account answers 404 {"code": "NO_CREDIT_ACCOUNT", "message"}. A make-a-payment card
// payment that PaymentEndpoints authorises is taken off the balance (pay; a test reads balance(accountRef)).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CreditEndpoints {

    /** Payments made onto each account (by accountRef) while the server runs; a balance is its data less these. */
    private static final Map<String, BigDecimal> PAYMENTS = new LinkedHashMap<>();

    private CreditEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/gateway/{env}/credit-wrapper-service/credit-details", CreditEndpoints::details);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response details(StubServer.Request request) throws Exception {
        TokenEndpoints.Issued issued = TokenEndpoints.check(request);
        String accountRef = issued == null ? null : accountRef(issued.token);
        if (accountRef == null) return StubServer.Response.error(401, "unauthorized", "no signed-in user");
        Map<String, Object> account = null;
        for (Object o : (List<Object>) Json.parseObject(StubServer.readData("credit/accounts.json")).get("accounts")) {
            if (accountRef.equals(((Map<String, Object>) o).get("accountRef"))) account = (Map<String, Object>) o;
        }
        if (account == null) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("code", "NO_CREDIT_ACCOUNT");
            none.put("message", "No credit account for " + accountRef);
            return StubServer.Response.json(404, none);
        }
        BigDecimal limit = decimal(account.get("creditLimit"));
        BigDecimal balance = balance(accountRef, account);
        BigDecimal instalment = balance.multiply(decimal(account.get("instalmentRate"))).setScale(2, RoundingMode.HALF_UP)
                .max(decimal(account.get("minimumInstalment"))).min(balance);

        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("statementPref", account.get("statementPref"));
        customer.put("bankruptcyCode", 0);
        customer.put("cashIndicator", false);
        customer.put("upsellEligible", false);
        Map<String, Object> agreement = new LinkedHashMap<>();
        agreement.put("agreementStaus", "ACTIVE");
        agreement.put("creditWithdrawn", false);
        agreement.put("purchaseOnHold", false);
        agreement.put("creditLimit", limit.intValue());
        agreement.put("balance", balance);
        agreement.put("availableToSpend", limit.subtract(balance).max(BigDecimal.ZERO));
        agreement.put("arrearsAmount", decimal(account.get("arrearsAmount")));
        agreement.put("arrearsStatus", decimal(account.get("arrearsAmount")).signum() > 0 ? "IN_ARREARS" : "NO_ARREARS");
        agreement.put("outstandingInstalment", instalment);
        agreement.put("outstandingBalance", balance);
        agreement.put("maximumPaymentAmount", balance);
        agreement.put("lastPaymentDate", account.get("lastPaymentDate"));
        agreement.put("lastPaymentValue", account.get("lastPaymentValue"));
        Map<String, Object> statement = new LinkedHashMap<>();
        statement.put("statementClosingBalance", balance);
        statement.put("expectedPayment", instalment);
        statement.put("paymentDueDate", account.get("paymentDueDate"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customerIdentifier", account.get("customerIdentifier"));
        body.put("customerDetails", customer);
        body.put("agreementDetails", agreement);
        body.put("statementDetails", statement);
        return StubServer.Response.json(200, body);
    }

    /** The balance of an account: its balance in accounts.json less the payments made on it since the server started. */
    @SuppressWarnings("unchecked")
    public static BigDecimal balance(String accountRef) throws Exception {
        for (Object o : (List<Object>) Json.parseObject(StubServer.readData("credit/accounts.json")).get("accounts")) {
            if (accountRef.equals(((Map<String, Object>) o).get("accountRef"))) return balance(accountRef, (Map<String, Object>) o);
        }
        return null;
    }

    private static BigDecimal balance(String accountRef, Map<String, Object> account) {
        synchronized (PAYMENTS) {
            return decimal(account.get("balance")).subtract(PAYMENTS.getOrDefault(accountRef, BigDecimal.ZERO));
        }
    }

    /** An authorised payment onto the account of a sign-in access token (make a payment); false without one. */
    static boolean pay(String token, BigDecimal amount) {
        String accountRef = accountRef(token);
        if (accountRef == null) return false;
        synchronized (PAYMENTS) {
            PAYMENTS.merge(accountRef, amount, BigDecimal::add);
        }
        return true;
    }

    /** The account reference (sub) of a sign-in access token (a JWT), or null for any other token. */
    static String accountRef(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            Object sub = Json.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).get("sub");
            return sub == null ? null : String.valueOf(sub);
        } catch (RuntimeException notJwt) {
            return null;
        }
    }

    private static BigDecimal decimal(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }
}
