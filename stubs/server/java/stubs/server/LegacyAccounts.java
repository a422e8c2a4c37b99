/*
 * Stand-in backend (see StubServer), institution/portal API, signed in (portal-scoped, OAuth
 * token): accounts and their transactions and scheduled deposits, board plans, PIN and password,
 * cards lost/found, low-balance alerts, profile e-mail for photo submission. XML as AccountsApi,
 * CardApi and WidgetApi read it; JSON (kotlinx @SerialName keys) for AccountsJsonApi and
 * SubmitPhotoApi.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Http.Xml;
import stubs.server.State.Account;
import stubs.server.State.BoardPlan;
import stubs.server.State.Card;
import stubs.server.State.LowBalance;
import stubs.server.State.ScheduledDeposit;
import stubs.server.State.User;

final class LegacyAccounts {
    private LegacyAccounts() {
    }

    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static void register(StubServer s) {
        String p = LegacySite.P;
        s.route("GET", p + "accounts", LegacyAccounts::accounts);
        s.route("GET", p + "account/([^/]+)/transactions", LegacyAccounts::transactions);
        s.route("GET", p + "account/([^/]+)/scheduleddeposits", LegacyAccounts::scheduledDeposits);
        s.route("GET", p + "scheduleddeposit/([^/]+)", LegacyAccounts::depositDetail);
        s.route("DELETE", p + "scheduleddeposit/([^/]+)", LegacyAccounts::cancelDeposit);
        s.route("GET", p + "boardplans", LegacyAccounts::boardPlans);
        s.route("GET", p + "boardplan/([^/]+)/balance", LegacyAccounts::boardPlanBalance);
        s.route("GET", p + "boardplan/([^/]+)/transaction", LegacyAccounts::boardPlanTransactions);
        s.route("POST", p + "credentials/pin", LegacyAccounts::changePin);
        s.route("POST", p + "credentials/password", LegacyAccounts::changePassword);
        s.route("GET", p + "cards", LegacyAccounts::cards);
        s.route("POST", p + "card", LegacyAccounts::updateCard);
        s.route("GET", p + "json/lowbalanceaccounts", (r, st) -> Res.json(lowBalanceList(st, member(r, st))));
        s.route("POST", p + "json/lowbalanceaccounts", LegacyAccounts::updateLowBalance);
        s.route("GET", p + "json/profileinformation", LegacyAccounts::profile);
        s.route("POST", p + "json/profileinformation", LegacyAccounts::addEmail);
    }

    /** A registered user's session; unregistered users have no accounts to reach. */
    static User member(Req r, State st) {
        User u = LegacySite.user(r, st);
        if (!u.registered) {
            throw Http.sp(403, "1200", "The user is not registered with the transaction system.");
        }
        return u;
    }

    static Account account(User u, String id) {
        for (Account a : u.accounts) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw Http.sp(404, "1201", "Account " + id + " does not exist.");
    }

    static String money(BigDecimal value, int scale) {
        return value.setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---- accounts ----

    private static Res accounts(Req r, State st) {
        User u = member(r, st);
        Xml x = new Xml("AccountList").open("Accounts");
        for (Account a : u.accounts) {
            x.open("Account").leaf("AccountId", a.id).leaf("Balance", money(a.balance, a.currencyScale))
                    .leaf("AccountName", a.name).leaf("OwnershipType", a.ownershipType)
                    .leaf("IsoAlphabeticCurrencyCode", a.currency).leaf("CreditLimit", money(a.creditLimit, a.currencyScale))
                    .leaf("DepositMinimum", money(a.depositMin, a.currencyScale))
                    .leaf("DepositMaximum", money(a.depositMax, a.currencyScale))
                    .leaf("CurrencyScale", a.currencyScale).leaf("DepositAllowed", a.depositAllowed ? "TRUE" : "FALSE")
                    .close();
        }
        return Res.xml(x.done());
    }

    private static Res transactions(Req r, State st) {
        Account a = account(member(r, st), r.group(2));
        List<State.Transaction> list = new ArrayList<>(a.transactions);
        list.sort(Comparator.comparing((State.Transaction t) -> t.date).reversed());
        Xml x = new Xml("TransactionList").open("Transactions");
        for (State.Transaction t : list) {
            x.open("Transaction").leaf("IsoAlphabeticCurrencyCode", a.currency)
                    .leaf("Amount", money(t.amount, a.currencyScale)).leaf("RetailTranDateTime", t.date)
                    .leaf("Location", t.location).close();
        }
        return Res.xml(x.done());
    }

    private static Res scheduledDeposits(Req r, State st) {
        User u = member(r, st);
        Account a = account(u, r.group(2));
        Xml x = new Xml("ScheduledDepositList").open("ScheduledDeposits");
        for (ScheduledDeposit d : a.scheduledDeposits) {
            x.open("ScheduledDeposit").leaf("JobInstanceStateText", d.state)
                    .leaf("DepositAmount", money(d.amount, a.currencyScale))
                    .leaf("CurrencyIsoAlphabeticCode", a.currency).leaf("NextExecutionDateTime", d.next)
                    .leaf("PaymentMethodFriendlyName", paymentMethodName(u, d.paymentMethod))
                    .leaf("Id", d.id).leaf("JobId", d.jobId).close();
        }
        return Res.xml(x.done());
    }

    private static String paymentMethodName(User u, String id) {
        State.PaymentMethod m = paymentMethod(u, id);
        return m == null ? "" : m.name;
    }

    static State.PaymentMethod paymentMethod(User u, String id) {
        for (State.PaymentMethod m : u.paymentMethods) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** A scheduled deposit by its id (GET) or by its job id (DELETE cancels the job). */
    private static Object[] findDeposit(User u, String id, boolean byJob) {
        for (Account a : u.accounts) {
            for (ScheduledDeposit d : a.scheduledDeposits) {
                if ((byJob ? d.jobId : d.id).equals(id)) {
                    return new Object[] {a, d};
                }
            }
        }
        throw Http.sp(404, "1202", "Scheduled deposit " + id + " does not exist.");
    }

    private static Res depositDetail(Req r, State st) {
        User u = member(r, st);
        Object[] found = findDeposit(u, r.group(2), false);
        Account a = (Account) found[0];
        ScheduledDeposit d = (ScheduledDeposit) found[1];
        State.PaymentMethod m = paymentMethod(u, d.paymentMethod);
        return Res.xml(new Xml("DepositDetail").leaf("JobInstanceStateText", d.state)
                .leaf("DepositAmount", money(d.amount, a.currencyScale)).leaf("IsoAlphabeticCode", a.currency)
                .leaf("NextExecutionDateTime", d.next).leaf("PaymentMethodFriendlyName", m == null ? "" : m.name)
                .leaf("PaymentMethodNumberPart", m == null ? "" : m.last4).done());
    }

    private static Res cancelDeposit(Req r, State st) {
        User u = member(r, st);
        Object[] found = findDeposit(u, r.group(2), true);
        ((Account) found[0]).scheduledDeposits.remove((ScheduledDeposit) found[1]);
        return Res.empty(200);
    }

    // ---- board plans ----

    private static BoardPlan boardPlan(User u, String id) {
        for (BoardPlan b : u.boardPlans) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw Http.sp(404, "1203", "Board plan " + id + " does not exist.");
    }

    private static Res boardPlans(Req r, State st) {
        User u = member(r, st);
        Xml x = new Xml("BoardPlanList").open("BoardPlans");
        for (BoardPlan b : u.boardPlans) {
            x.open("BoardPlan").leaf("IsActive", b.active ? "T" : "F").leaf("BoardPlanName", b.name)
                    .leaf("BoardPlanId", b.id).leaf("ActiveFrom", b.activeFrom).leaf("ActiveTo", b.activeTo).close();
        }
        return Res.xml(x.done());
    }

    private static Res boardPlanBalance(Req r, State st) {
        BoardPlan b = boardPlan(member(r, st), r.group(2));
        Xml x = new Xml("BoardPlanBalance")
                .open("WeekBalance").leaf("Balance", b.week).close()
                .open("MonthBalance").leaf("Balance", b.month).close()
                .open("SemQtrBalance").leaf("Balance", b.semesterOrQuarter).close()
                .open("YearBalance").leaf("Balance", b.year).close()
                .open("CustBoardPlanDayPeriodBalance");
        for (State.Period p : b.periods) {
            x.open("TSCustBoardPlanDayPeriodBalanceItem").leaf("DayOfWeek", p.day).leaf("Period", p.period)
                    .open("Regular").leaf("Balance", p.regular).close()
                    .open("Guest").leaf("Balance", p.guest).close().close();
        }
        x.close().open("DayBalance");
        for (int meals : b.days) {
            x.open("DayBalance").leaf("Balance", meals).close();
        }
        return Res.xml(x.done());
    }

    private static Res boardPlanTransactions(Req r, State st) {
        BoardPlan b = boardPlan(member(r, st), r.group(2));
        Xml x = new Xml("BoardTransactionList").open("BoardTransactions");
        for (State.BoardTransaction t : b.transactions) {
            x.open("BoardTransaction").leaf("ActualDateTime", t.date).leaf("Location", t.location)
                    .leaf("BoardUseTypeName", t.useType).leaf("CountUsed", t.count).close();
        }
        return Res.xml(x.done());
    }

    // ---- PIN and password ----

    /** A wrong current PIN answers HTTP 500, the status the app reads as an incorrect PIN. */
    private static Res changePin(Req r, State st) {
        User u = member(r, st);
        String current = r.xmlText("PinNumber");
        String next = r.xmlText("NewPinNumber");
        if (current == null || !current.equals(u.pin)) {
            throw Http.sp(500, "1300", "The current PIN is incorrect.");
        }
        if (next == null || !next.matches("\\d{4}")) {
            throw Http.sp(400, "1301", "The new PIN must be 4 digits.");
        }
        u.pin = next;
        return Res.empty(200);
    }

    /** Answers a PasswordStatus: wrong current, already used, too short, or Success. */
    private static Res changePassword(Req r, State st) {
        User u = LegacySite.user(r, st);
        String username = r.xmlText("UserName");
        if (username != null && !username.equalsIgnoreCase(u.username)) {
            throw Http.sp(400, "1302", "The credentials are not the signed-in user's.");
        }
        String current = r.xmlText("Password");
        String next = r.xmlText("NewPassword");
        String status;
        if (current == null || !current.equals(u.password)) {
            status = "OldPasswordDidNotMatch";
        } else if (next == null || next.length() < u.portalRef.institution.minPasswordLength) {
            status = "NewPasswordTooShort";
        } else if (next.equals(u.password) || u.previousPasswords.contains(next)) {
            status = "NewPasswordBeenUsed";
        } else {
            u.previousPasswords.add(u.password);
            u.password = next;
            u.mustChangePassword = false;
            status = "Success";
        }
        return Res.xml(new Xml("PasswordStatus").leaf("Status", status).done());
    }

    // ---- cards ----

    private static Res cards(Req r, State st) {
        User u = member(r, st);
        Xml x = new Xml("CardList").open("Cards");
        for (Card c : u.cards) {
            x.open("Card").leaf("CardNumber", c.number).leaf("Lost", c.lost).leaf("DeviceType", c.deviceType).close();
        }
        return Res.xml(x.done());
    }

    /** Marks a card lost or found, as far as the institution offers it. */
    private static Res updateCard(Req r, State st) {
        User u = member(r, st);
        String number = r.xmlText("CardNumber");
        String lost = r.xmlText("Lost");
        if (number == null || lost == null) {
            throw Http.sp(400, "1400", "CardNumber and Lost are required.");
        }
        boolean markLost = Boolean.parseBoolean(lost);
        List<String> features = u.portalRef.institution.features;
        if (!features.contains(markLost ? "lostCard" : "foundCard")) {
            throw Http.sp(403, "1401", "The institution does not allow marking cards " + (markLost ? "lost." : "found."));
        }
        for (Card c : u.cards) {
            if (c.number.equals(number)) {
                c.lost = markLost;
                return Res.empty(200);
            }
        }
        throw Http.sp(404, "1402", "Card " + number + " does not exist.");
    }

    // ---- low-balance alerts ----

    static Map<String, Object> lowBalanceList(State st, User u) {
        List<Object> accounts = new ArrayList<>();
        for (Account a : u.accounts) {
            if (a.lowBalance != null) {
                accounts.add(lowBalanceJson(st, a));
            }
        }
        return Map.of("Accounts", accounts);
    }

    private static Map<String, Object> lowBalanceJson(State st, Account a) {
        LowBalance lb = a.lowBalance;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AccountName", a.name);
        m.put("AccountId", a.id);
        m.put("AlertAmount", lb.alertAmount);
        m.put("SmsAllowed", lb.smsAllowed);
        m.put("SmsNotifications", lb.sms);
        m.put("EmailNotifications", lb.emails);
        m.put("IsoAlphabeticCurrencyCode", a.currency);
        m.put("CurrencyScale", a.currencyScale);
        m.put("SvAccountId", lb.svAccountId);
        m.put("SvAccountGuid", lb.svAccountGuid);
        m.put("TopOffActionAllowed", lb.topOffAllowed);
        if (lb.topOffPaymentMethod != null) {
            Map<String, Object> topOff = new LinkedHashMap<>();
            topOff.put("SavedPaymentMethod", lb.topOffPaymentMethod);
            topOff.put("TopOffAmount", lb.topOffAmount);
            topOff.put("TopOffAlertAmount", lb.alertAmount);
            m.put("TopOffAction", topOff);
        } else {
            m.put("TopOffAction", null);
        }
        m.put("DepositMaximum", a.depositMax);
        m.put("DepositMinimum", a.depositMin);
        List<Object> states = new ArrayList<>();
        for (String number : lb.sms) {
            states.add(Map.of("PhoneNumber", number, "State",
                    st.blockedSmsNumbers.contains(digits(number)) ? "Blocked" : "Good"));
        }
        m.put("SmsPhoneNumberStates", states);
        return m;
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /**
     * Stores the alerts of the accounts sent. Bad input answers HTTP 400; a text number that has
     * blocked messages is kept but the answer's Code is 21610 with the number's state Blocked.
     */
    private static Res updateLowBalance(Req r, State st) {
        User u = member(r, st);
        JsonObject body = r.json(false);
        if (!body.has("Accounts") || !body.get("Accounts").isJsonArray()) {
            throw Http.sp(400, "1500", "Accounts is required.");
        }
        List<String> toNumbers = new ArrayList<>();
        boolean blocked = false;
        for (JsonElement e : body.getAsJsonArray("Accounts")) {
            JsonObject j = e.getAsJsonObject();
            Account a = account(u, string(j, "AccountId"));
            LowBalance lb = a.lowBalance;
            if (lb == null) {
                throw Http.sp(400, "1501", "Account " + a.id + " takes no low-balance alerts.");
            }
            BigDecimal alert = j.has("AlertAmount") ? j.get("AlertAmount").getAsBigDecimal() : BigDecimal.ZERO;
            if (alert.signum() < 0) {
                throw Http.sp(400, "1502", "The alert amount must not be negative.");
            }
            List<String> emails = strings(j.get("EmailNotifications"));
            for (String email : emails) {
                if (!EMAIL.matcher(email).matches()) {
                    throw Http.sp(400, "1503", email + " is not a valid e-mail address.");
                }
            }
            List<String> sms = strings(j.get("SmsNotifications"));
            if (!sms.isEmpty() && !lb.smsAllowed) {
                throw Http.sp(400, "1504", "Text alerts are not available for this account.");
            }
            for (String number : sms) {
                if (digits(number).length() < 10) {
                    throw Http.sp(400, "1505", number + " is not a valid phone number.");
                }
                blocked |= st.blockedSmsNumbers.contains(digits(number));
            }
            String topOffMethod = null;
            BigDecimal topOffAmount = null;
            if (j.has("TopOffAction") && j.get("TopOffAction").isJsonObject()) {
                JsonObject t = j.getAsJsonObject("TopOffAction");
                if (!lb.topOffAllowed) {
                    throw Http.sp(400, "1506", "Auto-add is not available for this account.");
                }
                topOffMethod = string(t, "SavedPaymentMethod");
                if (paymentMethod(u, topOffMethod) == null) {
                    throw Http.sp(400, "1507", "Payment method " + topOffMethod + " does not exist.");
                }
                topOffAmount = t.get("TopOffAmount").getAsBigDecimal();
                if (topOffAmount.compareTo(a.depositMin) < 0 || topOffAmount.compareTo(a.depositMax) > 0) {
                    throw Http.sp(400, "1508", "The auto-add amount is outside the deposit limits.");
                }
            }
            lb.alertAmount = alert;
            lb.emails = emails;
            lb.sms = sms;
            lb.topOffPaymentMethod = topOffMethod;
            lb.topOffAmount = topOffAmount;
            toNumbers.addAll(sms);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", blocked ? "21610" : "Success");
        m.put("FromPhoneNumber", st.smsFromNumber);
        m.put("Message", blocked
                ? "A number has blocked text messages from " + st.smsFromNumber + ". Text START to that number to receive alerts."
                : "Your low balance alerts were saved.");
        m.put("ToPhoneNumbers", toNumbers);
        return Res.json(m);
    }

    static String string(JsonObject j, String key) {
        JsonElement e = j.get(key);
        if (e == null || e.isJsonNull()) {
            throw Http.sp(400, "1000", key + " is required.");
        }
        return e.getAsString();
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                list.add(item.getAsString().trim());
            }
        }
        return list;
    }

    // ---- profile (submit photo) ----

    private static Res profile(Req r, State st) {
        User u = member(r, st);
        Map<String, Object> m = new LinkedHashMap<>();
        if (!u.portalRef.institution.features.contains("photoUpload")) {
            m.put("LinkError", "NotAvailable");
            m.put("LinkErrorText", "Photo submission is not available at this institution.");
        } else if (u.email == null) {
            m.put("LinkError", "NoEmail");
        } else {
            m.put("OnlinePhotoAccessLink", r.base + "photo/" + u.customerId);
        }
        return Res.json(m);
    }

    private static Res addEmail(Req r, State st) {
        User u = member(r, st);
        String email = string(r.json(false), "EmailAddress").trim();
        if (!EMAIL.matcher(email).matches()) {
            throw Http.sp(400, "1600", email + " is not a valid e-mail address.");
        }
        u.email = email;
        return Res.json(Map.of("EmailAddress", email));
    }
}
