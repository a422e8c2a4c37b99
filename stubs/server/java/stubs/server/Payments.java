/*
 * Stand-in backend (see StubServer), money in: saved payment methods and their fee, a deposit with
 * a saved method, a deposit with a new card (json/mobilecarddeposit hands out the gateway URL and
 * credentials, the card is charged at the payment gateway stand-in with a <Txn> request, then
 * json/mobilecarddepositcomplete credits the account and may save the card), and the IDX payment
 * session, its hosted payment page and its status.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Http.Xml;
import stubs.server.State.Account;
import stubs.server.State.CardDeposit;
import stubs.server.State.IdxAccount;
import stubs.server.State.IdxUser;
import stubs.server.State.Institution;
import stubs.server.State.PaymentMethod;
import stubs.server.State.PaymentSession;
import stubs.server.State.User;

final class Payments {
    private Payments() {
    }

    static final String FIXED_PRICE = "Fixed Price";
    static final String PERCENTAGE = "Transaction Percentage";

    static void register(StubServer s) {
        String p = LegacySite.P;
        s.route("GET", p + "savedpaymentmethods", Payments::savedPaymentMethods);
        s.route("DELETE", p + "savedpaymentmethods/([^/]+)", Payments::deletePaymentMethod);
        s.route("POST", p + "deposit", Payments::deposit);
        s.route("POST", p + "json/mobilecarddeposit", Payments::beginCardDeposit);
        s.route("POST", "/gateway/pxpost", Payments::gateway);
        s.route("POST", p + "json/mobilecarddepositcomplete", Payments::completeCardDeposit);

        String site = IdxApi.SITE;
        s.route("GET", site + "payments/sessions", Payments::idxSession);
        s.route("GET", site + "payments/transactions/([^/]+)", Payments::idxSessionStatus);
        s.route("GET", "/payments/([^/]+)", Payments::paymentPage);
        s.route("POST", "/payments/([^/]+)", Payments::paymentPage);
        s.route("POST", "/payments/([^/]+)/pay", Payments::paymentPagePay);
        s.route("GET", "/payments/([^/]+)/receipt", Payments::receiptPage);
        s.route("GET", "/accounts/([^/]+)/deposit-money", (r, st) ->
                Res.html(200, "<html><body><h1>Deposit cancelled</h1></body></html>"));
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
    }

    /** The fee the institution charges on a deposit, rounded half up to the account's scale. */
    static BigDecimal fee(Institution i, BigDecimal amount, int scale) {
        BigDecimal fee;
        if (FIXED_PRICE.equals(i.feeType)) {
            fee = i.feeFixedPrice;
        } else if (PERCENTAGE.equals(i.feeType)) {
            fee = amount.multiply(i.feePercentage);
        } else {
            fee = BigDecimal.ZERO;
        }
        return fee.setScale(scale, RoundingMode.HALF_UP);
    }

    // ---- saved payment methods ----

    private static Res savedPaymentMethods(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        Institution i = u.portalRef.institution;
        Xml x = new Xml("SavedPaymentMethodResponse").open("SavedPaymentMethods");
        for (PaymentMethod m : u.paymentMethods) {
            x.open("SavedPaymentMethod").leaf("ReferenceId", m.id).leaf("InstrumentTypeIdentificationMethod", m.type)
                    .leaf("PaymentMethodNumberPart", m.last4).leaf("PaymentMethodFriendlyName", m.name)
                    .leaf("DefaultPaymentMethod", m.isDefault ? "TRUE" : "FALSE").close();
        }
        x.close();
        if (i.feeType != null) {
            x.open("ApplePayFeeItem").leaf("TypeName", i.feeType).leaf("FixedPrice", i.feeFixedPrice.toPlainString())
                    .leaf("TransactionPercentage", i.feePercentage.toPlainString()).close();
        }
        return Res.xml(x.done());
    }

    private static Res deletePaymentMethod(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        PaymentMethod m = LegacyAccounts.paymentMethod(u, r.group(2));
        if (m == null) {
            throw Http.sp(404, "1700", "Payment method " + r.group(2) + " does not exist.");
        }
        u.paymentMethods.remove(m);
        for (Account a : u.accounts) {
            a.scheduledDeposits.removeIf(d -> m.id.equals(d.paymentMethod));
            if (a.lowBalance != null && m.id.equals(a.lowBalance.topOffPaymentMethod)) {
                a.lowBalance.topOffPaymentMethod = null;
                a.lowBalance.topOffAmount = null;
            }
        }
        return Res.empty(200);
    }

    // ---- deposits ----

    /** Checks a deposit's account, amount and fee; the account it goes to. */
    private static Account checkDeposit(User u, String accountId, BigDecimal amount, BigDecimal fee) {
        Institution i = u.portalRef.institution;
        if (!i.features.contains("deposits")) {
            throw Http.sp(403, "1710", "Deposits are not available at this institution.");
        }
        Account a = LegacyAccounts.account(u, accountId);
        if (!a.depositAllowed) {
            throw Http.sp(400, "1711", "Deposits to " + a.name + " are not allowed.");
        }
        if (amount == null || amount.compareTo(a.depositMin) < 0 || amount.compareTo(a.depositMax) > 0) {
            throw Http.sp(400, "1712", "The amount must be between " + a.depositMin.toPlainString()
                    + " and " + a.depositMax.toPlainString() + ".");
        }
        BigDecimal expected = fee(i, amount, a.currencyScale);
        if (fee == null || fee.setScale(a.currencyScale, RoundingMode.HALF_UP).compareTo(expected) != 0) {
            throw Http.sp(400, "1713", "The fee must be " + expected.toPlainString() + ".");
        }
        return a;
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void credit(Account a, BigDecimal amount, String location) {
        a.balance = a.balance.add(amount);
        State.Transaction t = new State.Transaction();
        t.id = State.newId();
        t.amount = amount;
        t.date = now();
        t.location = location;
        a.transactions.add(t);
    }

    private static Res deposit(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        Account a = checkDeposit(u, r.xmlText("AccountId"), decimal(r.xmlText("Amount")), decimal(r.xmlText("FeeAmount")));
        PaymentMethod m = LegacyAccounts.paymentMethod(u, r.xmlText("ReferenceId"));
        if (m == null) {
            throw Http.sp(404, "1700", "The payment method does not exist.");
        }
        BigDecimal amount = decimal(r.xmlText("Amount"));
        credit(a, amount, "Mobile deposit (" + m.type + " " + m.last4 + ")");
        String transactionId = State.newId();
        return Res.xml(new Xml("DepositReceipt").leaf("TransactionId", transactionId).leaf("AccountId", a.id)
                .leaf("Balance", LegacyAccounts.money(a.balance, a.currencyScale)).done());
    }

    private static Res beginCardDeposit(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        JsonObject body = r.json(false);
        JsonElement deposit = body.get("mobileCardDeposit");
        if (deposit == null || !deposit.isJsonObject()) {
            throw Http.sp(400, "1000", "mobileCardDeposit is required.");
        }
        JsonObject d = deposit.getAsJsonObject();
        JsonElement account = d.get("Account");
        String accountId = account != null && account.isJsonObject()
                ? LegacyAccounts.string(account.getAsJsonObject(), "AccountId") : null;
        BigDecimal amount = d.has("Amount") ? d.get("Amount").getAsBigDecimal() : null;
        BigDecimal fee = d.has("FeeAmount") ? d.get("FeeAmount").getAsBigDecimal() : null;
        Account a = checkDeposit(u, accountId, amount, fee);
        CardDeposit c = new CardDeposit();
        c.internalId = State.newId();
        c.externalId = Long.toHexString(System.nanoTime()).toUpperCase();
        c.gatewayUser = "eaccounts-" + u.portalRef.institution.id;
        c.gatewayPassword = State.newId().substring(0, 12);
        c.user = u;
        c.account = a;
        c.amount = amount.setScale(a.currencyScale, RoundingMode.HALF_UP);
        c.fee = fee.setScale(a.currencyScale, RoundingMode.HALF_UP);
        st.cardDeposits.put(c.internalId, c);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ApiUrl", r.base + "gateway/pxpost");
        result.put("ExternalTransactionId", c.externalId);
        result.put("InternalTransactionId", c.internalId);
        result.put("Username", c.gatewayUser);
        result.put("Password", c.gatewayPassword);
        return Res.json(Map.of("MobileCardDepositBeginResult", result));
    }

    /**
     * The payment gateway: authorises the <Txn> of a begun card deposit. The card is approved when
     * its number passes the Luhn check, the expiry (MMYY) has not passed and the CVC has 3-4 digits.
     */
    private static Res gateway(Req r, State st) {
        String txnId = r.xmlText("TxnId");
        CardDeposit c = null;
        for (CardDeposit d : st.cardDeposits.values()) {
            if (d.externalId.equals(txnId)) {
                c = d;
            }
        }
        if (c == null || !c.gatewayUser.equals(r.xmlText("PostUsername")) || !c.gatewayPassword.equals(r.xmlText("PostPassword"))) {
            return gatewayAnswer(false, "AG", "INVALID CREDENTIALS OR TRANSACTION", txnId);
        }
        String expectedAmount = c.amount.add(c.fee).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (!expectedAmount.equals(r.xmlText("Amount"))) {
            return gatewayAnswer(false, "AD", "AMOUNT DOES NOT MATCH", txnId);
        }
        String number = r.xmlText("CardNumber");
        // Approval rests only on the format checks below, and no card is charged, unlike a real
        // card gateway, which asks the card issuer to authorise the amount. For example,
        // 4111111111111111 passes the Luhn sum (30), so it is approved with any MMYY not yet past
        // and a Cvc2 of 3 or 4 digits.
        boolean ok = luhn(number) && expiryValid(r.xmlText("DateExpiry"))
                && r.xmlText("Cvc2") != null && r.xmlText("Cvc2").matches("\\d{3,4}");
        c.approved = ok;
        if (ok) {
            c.cardType = cardType(number);
            c.cardLast4 = number.substring(number.length() - 4);
        }
        return ok ? gatewayAnswer(true, "00", "APPROVED", txnId) : gatewayAnswer(false, "05", "DECLINED", txnId);
    }

    private static Res gatewayAnswer(boolean success, String code, String text, String txnId) {
        return Res.xml(new Xml("Txn").openWith("Transaction", "success", success ? "1" : "0")
                .leaf("Authorized", success ? "1" : "0").leaf("ReCo", code).leaf("TxnRef", txnId).close()
                .leaf("ReCo", code).leaf("ResponseText", text).leaf("Success", success ? "1" : "0")
                .leaf("TxnRef", txnId).done());
    }

    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean expiryValid(String mmyy) {
        if (mmyy == null || !mmyy.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(mmyy.substring(0, 2));
        int year = 2000 + Integer.parseInt(mmyy.substring(2));
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        return month >= 1 && month <= 12 && (year > now.getYear() || (year == now.getYear() && month >= now.getMonthValue()));
    }

    static String cardType(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return "American Express";
        }
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "Mastercard";
        }
        return "Card";
    }

    /** Credits a card deposit the gateway approved, and saves the card when it has a name. */
    private static Res completeCardDeposit(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        JsonElement complete = r.json(false).get("mobileCardDepositComplete");
        if (complete == null || !complete.isJsonObject()) {
            throw Http.sp(400, "1000", "mobileCardDepositComplete is required.");
        }
        JsonObject j = complete.getAsJsonObject();
        CardDeposit c = st.cardDeposits.get(LegacyAccounts.string(j, "InternalTransactionId"));
        if (c == null || c.user != u || !c.externalId.equals(LegacyAccounts.string(j, "ExternalTransactionId"))) {
            throw Http.sp(404, "1720", "The card deposit does not exist.");
        }
        if (c.completed) {
            throw Http.sp(400, "1721", "The card deposit is already complete.");
        }
        if (!Boolean.TRUE.equals(c.approved)) {
            throw Http.sp(400, "1722", "The payment was not approved.");
        }
        c.completed = true;
        credit(c.account, c.amount, "Mobile deposit (" + c.cardType + " " + c.cardLast4 + ")");
        JsonElement name = j.get("PaymentMethodFriendlyName");
        if (name != null && !name.isJsonNull()) {
            PaymentMethod m = new PaymentMethod();
            m.id = State.newId();
            m.type = c.cardType;
            m.last4 = c.cardLast4;
            m.name = name.getAsString();
            m.isDefault = j.has("MakeDefaultIndicator") && "T".equals(j.get("MakeDefaultIndicator").getAsString());
            if (m.isDefault) {
                u.paymentMethods.forEach(other -> other.isDefault = false);
            }
            u.paymentMethods.add(m);
        }
        return Res.json(Map.of("MobileCardDepositCompleteResult", Map.of("Balance", c.account.balance)));
    }

    // ---- IDX payments ----

    /** Opens a payment session for an amount (at least 1.00, two decimals) to a stored-value account. */
    private static Res idxSession(Req r, State st) {
        IdxUser u = IdxApi.user(r, st);
        State.IdxSite site = IdxApi.site(r, st, u);
        if (!Boolean.TRUE.equals(site.features.get("depositAllowed"))) {
            throw Http.idx(422, "resourceInvalidConfiguration", "Deposits are not enabled for this site.");
        }
        IdxAccount a = IdxApi.account(u, r.query.get("accountId"));
        if (!"STORED_VALUE".equals(a.classification) || !a.depositAllowed) {
            throw Http.idx(422, "resourceOperationNotAllowed", "Deposits to this account are not allowed.");
        }
        String amountText = r.query.get("amount");
        BigDecimal amount = amountText != null && amountText.matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(amountText) : null;
        if (amount == null || amount.compareTo(BigDecimal.ONE) < 0) {
            throw Http.idx(400, "invalidParameter", "amount must be a number of at least 1.00 with two decimals at most.");
        }
        PaymentSession p = new PaymentSession();
        p.id = State.newId();
        p.user = u;
        p.account = a;
        p.amount = amount.setScale(2, RoundingMode.HALF_UP);
        st.paymentSessions.put(p.id, p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sessionId", p.id);
        m.put("amount", p.amount.toPlainString());
        m.put("accountId", a.id);
        return Res.json(m);
    }

    private static Res idxSessionStatus(Req r, State st) {
        IdxUser u = IdxApi.user(r, st);
        IdxApi.site(r, st, u);
        PaymentSession p = st.paymentSessions.get(r.group(3));
        if (p == null || p.user != u) {
            throw Http.idx(404, "resourceNotFound", "Payment session " + r.group(3) + " does not exist.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountTypeName", p.account.displayName);
        m.put("accountBalance", p.account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("amount", p.amount.toPlainString());
        m.put("currencyCode", IdxApi.currency(st, u));
        m.put("idxReferenceId", p.id);
        m.put("paymentsTransactionNumber", p.paymentsTransactionNumber);
        m.put("sessionId", p.id);
        m.put("transactionId", p.transactionId);
        m.put("transactionState", p.state);
        m.put("customerId", u.customerId);
        return Res.json(m);
    }

    /**
     * Charges the card of a payment session and deposits the amount. False when the card is
     * declined. When the deposit can't be made (deposits closed, or the balance would pass the
     * account's maximum) the session ends DEPOSIT_FAILED, else SUCCESS.
     */
    static boolean payIdxSession(State st, String sessionId, String cardNumber) {
        PaymentSession p = st.paymentSessions.get(sessionId);
        if (p == null || !"IN_PROGRESS".equals(p.state)) {
            throw new IllegalStateException("no open payment session " + sessionId);
        }
        String number = cardNumber == null ? "" : cardNumber.replace(" ", "");
        // No card is charged here: any number that passes the Luhn check once spaces are removed
        // counts as paid, whereas a real payment service has the card issuer authorise the charge.
        // A number that fails the check returns false and leaves the session IN_PROGRESS.
        if (!luhn(number)) {
            return false;
        }
        p.paymentsTransactionNumber = "PT" + Long.toHexString(System.nanoTime()).toUpperCase();
        IdxAccount a = p.account;
        BigDecimal after = a.balance.add(p.amount);
        if (!a.depositAllowed || (a.maxBalance != null && after.compareTo(a.maxBalance) > 0)) {
            p.state = "DEPOSIT_FAILED";
            return true;
        }
        a.balance = after;
        State.IdxTransaction t = new State.IdxTransaction();
        t.id = State.newId();
        t.amount = p.amount;
        t.debitCredit = "CREDIT";
        t.description = "Online deposit (" + cardType(number) + " " + number.substring(number.length() - 4) + ")";
        t.postDateTime = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        t.credentialTypeName = null;
        t.transactionIcon = "deposit";
        a.transactions.add(t);
        p.transactionId = t.id;
        p.state = "SUCCESS";
        return true;
    }

    private static PaymentSession session(State st, String id) {
        PaymentSession p = st.paymentSessions.get(id);
        if (p == null) {
            throw new Http.ApiException(Res.html(404, "<html><body><h1>Unknown payment session</h1></body></html>"));
        }
        return p;
    }

    /** The hosted payment page: amount, account and a card form; a cancel link back to the account. */
    private static Res paymentPage(Req r, State st) {
        return paymentForm(r, session(st, r.group(1)), r.query.containsKey("declined") ? "The card was declined." : null);
    }

    private static Res paymentForm(Req r, PaymentSession p, String error) {
        if (!"IN_PROGRESS".equals(p.state)) {
            return Res.redirect(r.base + "payments/" + p.id + "/receipt");
        }
        String html = "<html><body><h1>Add money</h1>"
                + "<p>" + Http.escape(p.account.displayName) + ": $" + p.amount.toPlainString() + "</p>"
                + (error == null ? "" : "<p id=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + r.base + "payments/" + p.id + "/pay\">"
                + "<label>Card number <input name=\"cardNumber\" id=\"cardNumber\"></label>"
                + "<button type=\"submit\" id=\"pay\">Pay</button></form>"
                + "<a id=\"cancel\" href=\"" + r.base + "accounts/" + p.account.id + "/deposit-money\">Cancel</a>"
                + "</body></html>";
        return Res.html(200, html);
    }

    private static Res paymentPagePay(Req r, State st) {
        PaymentSession p = session(st, r.group(1));
        if (!"IN_PROGRESS".equals(p.state)) {
            return Res.redirect(r.base + "payments/" + p.id + "/receipt");
        }
        if (!payIdxSession(st, p.id, r.form("cardNumber"))) {
            return Res.redirect(r.base + "payments/" + p.id + "?declined=1");
        }
        return Res.redirect(r.base + "payments/" + p.id + "/receipt");
    }

    private static Res receiptPage(Req r, State st) {
        PaymentSession p = session(st, r.group(1));
        String text = "SUCCESS".equals(p.state) ? "Payment received" : "IN_PROGRESS".equals(p.state)
                ? "Payment not made" : "Payment received, the deposit failed";
        return Res.html(200, "<html><body><h1>" + text + "</h1><p>$" + p.amount.toPlainString() + "</p></body></html>");
    }
}
