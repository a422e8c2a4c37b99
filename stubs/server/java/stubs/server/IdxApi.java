/*
 * Stand-in backend (see StubServer), IDX API (JSON as the app's Gson models read it): institutions
 * and sites with their organisations, cardholder mapping, site features, theme, accounts,
 * transactions, credentials lost/found, barcode, ID photo submission, and the mobile-credential
 * service (authorization, wallets, device credentials, photo, enrolment, retirement). Calls need
 * "Authorization: Bearer <JWT>" whose payload (standard Base64 JSON, not verified) names a known
 * identity (sub, else customer_id) and an exp in the future; HTTP 401 otherwise.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.State.IdxAccount;
import stubs.server.State.IdxCredential;
import stubs.server.State.IdxInstitution;
import stubs.server.State.IdxMobileCredential;
import stubs.server.State.IdxSite;
import stubs.server.State.IdxUser;

final class IdxApi {
    private IdxApi() {
    }

    /** Site-scoped paths (group 1 institution slug, group 2 site slug). */
    static final String SITE = "/accounts/v3/institutions/([^/]+)/sites/([^/]+)/";

    private static final String MC = "/privilege/mc/";

    static void register(StubServer s) {
        s.route("GET", "/accounts/v3/sites/institutions", IdxApi::institutions);
        s.route("GET", "/accounts/v3/institutions/([^/]+)/sites", IdxApi::sites);
        s.route("PUT", "/accounts/v3/institutions/([^/]+)/user", IdxApi::cardholderMapping);
        s.route("GET", "/accounts/v3/institutions/([^/]+)/users/transactions", IdxApi::transactions);
        s.route("GET", SITE + "theme", IdxApi::theme);
        s.route("GET", SITE + "settings/mobile", IdxApi::settings);
        s.route("GET", SITE + "users/accounts", IdxApi::accounts);
        s.route("GET", SITE + "users/credentials", IdxApi::credentials);
        s.route("PUT", SITE + "users/credentials/([^/]+)", IdxApi::markCredential);
        s.route("GET", SITE + "users/barcodes", IdxApi::barcode);
        s.route("GET", SITE + "users/onlinephotosubmission", IdxApi::photoUrl);
        s.route("POST", SITE + "users/onlinephotosubmission", IdxApi::photoEmail);
        s.route("GET", MC + "v2/user/authorization/verify", IdxApi::verify);
        s.route("POST", MC + "android/v2/fetch/authorized/walletproviders", IdxApi::walletProviders);
        s.route("GET", MC + "v2/user/credentials/devices/([^/]+)", IdxApi::deviceCredentials);
        s.route("GET", MC + "v2/user/images/([^/]+)", IdxApi::image);
        s.route("POST", MC + "android/v2/devices/enroll/gpay", (r, st) -> enroll(r, st, "google"));
        s.route("POST", MC + "android/v2/devices/enroll/android", (r, st) -> enroll(r, st, "samsung"));
        s.route("POST", MC + "v2/user/credentials/([^/]+)/cardholder/retire", IdxApi::retire);
        s.route("GET", "/images/banner/([^/]+)\\.png", IdxApi::banner);
        s.route("GET", "/photo/([^/]+)", (r, st) ->
                Res.html(200, "<html><body><h1>Submit your ID photo</h1><input type=\"file\" id=\"photo\"></body></html>"));
    }

    // ---- identity ----

    /** The identity of the request's bearer JWT; HTTP 401 when missing, expired or unknown. */
    static IdxUser user(Req r, State st) {
        String token = r.bearer();
        JsonObject claims = token == null ? null : claims(token);
        if (claims == null) {
            throw Http.idx(401, "unauthorized", "A valid bearer token is required.");
        }
        if (!claims.has("exp") || claims.get("exp").getAsLong() <= State.now()) {
            throw Http.idx(401, "tokenExpired", "The bearer token has expired.");
        }
        IdxUser u = st.idxUser(text(claims, "sub"), text(claims, "customer_id"));
        if (u == null) {
            throw Http.idx(401, "unauthorized", "The token's identity is unknown.");
        }
        return u;
    }

    private static JsonObject claims(String jwt) {
        // Only the payload segment is decoded. The JWT header and signature are never checked, so
        // any well-formed token whose claims name a known identity and a future exp is accepted. A
        // service that accepts JWTs verifies the signature against the issuer's key before it
        // trusts sub, customer_id or exp.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        String payload = parts[1].replace('-', '+').replace('_', '/');
        while (payload.length() % 4 != 0) {
            payload += "=";
        }
        try {
            return JsonParser.parseString(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The user's institution, which the path (group 1) must name. */
    static IdxInstitution institution(Req r, State st, IdxUser u) {
        IdxInstitution i = st.idxInstitutionBySlug(r.group(1));
        if (i == null) {
            throw Http.idx(404, "resourceNotFound", "Institution " + r.group(1) + " does not exist.");
        }
        if (!i.slug.equalsIgnoreCase(u.institution)) {
            throw Http.idx(403, "forbidden", "The user does not belong to institution " + r.group(1) + ".");
        }
        if (!u.cardholder) {
            throw Http.idx(404, "resourceNotFound", "No cardholder matches this user.");
        }
        return i;
    }

    /** The site of the path (group 2) in the user's institution. */
    static IdxSite site(Req r, State st, IdxUser u) {
        IdxInstitution i = institution(r, st, u);
        for (IdxSite s : i.sites) {
            if (s.slug.equalsIgnoreCase(r.group(2))) {
                return s;
            }
        }
        throw Http.idx(404, "resourceNotFound", "Site " + r.group(2) + " does not exist.");
    }

    static String currency(State st, IdxUser u) {
        return st.idxInstitutionBySlug(u.institution).currencyCode;
    }

    static IdxAccount account(IdxUser u, String id) {
        for (IdxAccount a : u.accounts) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw Http.idx(404, "resourceNotFound", "Account " + id + " does not exist.");
    }

    /** The user's institution for a mobile-credential call (Institution-ID header). */
    private static IdxInstitution mcInstitution(Req r, State st, IdxUser u) {
        String id = r.header("Institution-ID");
        IdxInstitution i = id == null ? null : st.idxInstitutionById(id.trim());
        if (i == null || !i.slug.equalsIgnoreCase(u.institution)) {
            throw Http.idx(403, "forbidden", "Institution-ID does not name the user's institution.");
        }
        if (!u.cardholder) {
            throw Http.idx(404, "resourceNotFound", "No cardholder matches this user.");
        }
        return i;
    }

    private static IdxSite userSite(State st, IdxUser u) {
        for (IdxSite s : st.idxInstitutionBySlug(u.institution).sites) {
            if (s.slug.equalsIgnoreCase(u.site)) {
                return s;
            }
        }
        throw new IllegalStateException("seed: IDX user " + u.sub + " names unknown site " + u.site);
    }

    // ---- institutions, sites, mapping, settings ----

    private static boolean offered(IdxSite s, Req r) {
        String status = r.query.get("siteStatus");
        String auth = r.query.get("siteUserAuthenticationEnabled");
        return (status == null || (status.equalsIgnoreCase("LIVE") == s.live))
                && (auth == null || Boolean.parseBoolean(auth) == s.userAuthentication);
    }

    private static Res institutions(Req r, State st) {
        List<Object> list = new ArrayList<>();
        for (IdxInstitution i : st.idx.institutions) {
            if (i.sites.stream().anyMatch(s -> offered(s, r))) {
                list.add(Map.of("id", i.id, "name", i.name, "slug", i.slug));
            }
        }
        return Res.json(Map.of("institutions", list));
    }

    private static Res sites(Req r, State st) {
        IdxInstitution i = st.idxInstitutionBySlug(r.group(1));
        if (i == null) {
            throw Http.idx(404, "resourceNotFound", "Institution " + r.group(1) + " does not exist.");
        }
        List<Object> list = new ArrayList<>();
        for (IdxSite s : i.sites) {
            if (!s.live) {
                continue;
            }
            List<Object> orgs = new ArrayList<>();
            for (State.IdxOrganization o : s.organizations) {
                Map<String, Object> org = new LinkedHashMap<>();
                org.put("id", o.id);
                org.put("name", o.name);
                org.put("isTransactOwned", o.isTransactOwned);
                org.put("idpKey", o.idpKey);
                orgs.add(org);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("institutionId", i.id);
            m.put("name", s.name);
            m.put("description", s.description);
            m.put("slug", s.slug);
            m.put("userOrganizations", orgs);
            list.add(m);
        }
        return Res.json(Map.of("sites", list));
    }

    /** Links the signed-in identity to its cardholder record; 404 when there is none. */
    private static Res cardholderMapping(Req r, State st) {
        IdxUser u = user(r, st);
        institution(r, st, u);
        return Res.empty(204);
    }

    private static Map<String, Object> colors(IdxSite s) {
        return Map.of("colors", new LinkedHashMap<>(s.colors));
    }

    private static Res theme(Req r, State st) {
        IdxUser u = user(r, st);
        IdxSite s = site(r, st, u);
        IdxInstitution i = institution(r, st, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("institutionSlug", i.slug);
        m.put("siteSlug", s.slug);
        m.put("institutionName", i.name);
        m.put("siteName", s.name);
        m.put("siteBannerImageURL", r.base + "images/banner/" + s.id + ".png");
        m.put("theme", colors(s));
        return Res.json(m);
    }

    private static Res settings(Req r, State st) {
        IdxUser u = user(r, st);
        IdxSite s = site(r, st, u);
        IdxInstitution i = institution(r, st, u);
        Map<String, Object> institution = new LinkedHashMap<>();
        institution.put("id", i.id);
        institution.put("businessDayStartTime", i.businessDayStartTime);
        institution.put("currencyCode", i.currencyCode);
        institution.put("slug", i.slug);
        institution.put("timeZone", i.timeZone);
        Map<String, Object> site = new LinkedHashMap<>();
        site.put("id", s.id);
        site.put("bannerImageURL", r.base + "images/banner/" + s.id + ".png");
        site.put("slug", s.slug);
        site.put("theme", colors(s));
        Map<String, Object> features = new LinkedHashMap<>();
        for (String f : List.of("depositAllowed", "mobileCredentialIosEnabled", "mobileCredentialAndroidEnabled",
                "onlinePhotoSubmissionEnabled", "storedValueMealPlansEnabled")) {
            features.put(f, Boolean.TRUE.equals(s.features.get(f)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("institution", institution);
        m.put("site", site);
        m.put("features", features);
        return Res.json(m);
    }

    private static Res banner(Req r, State st) {
        for (IdxInstitution i : st.idx.institutions) {
            for (IdxSite s : i.sites) {
                if (s.id.equals(r.group(1))) {
                    return new Res(200, "image/png", Images.png(s.bannerColor, 320, 96));
                }
            }
        }
        return Res.empty(404);
    }

    // ---- accounts and transactions ----

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Res accounts(Req r, State st) {
        IdxUser u = user(r, st);
        site(r, st, u);
        String currency = currency(st, u);
        List<Object> list = new ArrayList<>();
        for (IdxAccount a : u.accounts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("accountTypeId", a.accountTypeId);
            m.put("displayName", a.displayName);
            m.put("icon", a.icon);
            m.put("hint", a.hint);
            m.put("isFavorite", a.isFavorite);
            m.put("priority", a.priority);
            m.put("status", a.status);
            m.put("depositAllowed", a.depositAllowed);
            m.put("accountTypeClassification", a.classification);
            if ("STORED_VALUE".equals(a.classification)) {
                Map<String, Object> sv = new LinkedHashMap<>();
                sv.put("type", a.storedValueType);
                sv.put("currencyCode", currency);
                sv.put("creditLimitAmount", money(a.creditLimit));
                sv.put("balance", money(a.balance));
                m.put("storedValue", sv);
            } else {
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("balance", a.count);
                count.put("startDateTime", a.startDateTime);
                count.put("endDateTime", a.endDateTime);
                count.put("mealPlanId", a.mealPlanId);
                count.put("mealPlanName", a.mealPlanName);
                m.put("count", count);
            }
            list.add(m);
        }
        return Res.json(Map.of("accounts", list));
    }

    /**
     * The account's transactions, newest first, each with the balance after it (worked back from
     * the current balance).
     */
    private static Res transactions(Req r, State st) {
        IdxUser u = user(r, st);
        institution(r, st, u);
        String accountId = r.query.get("accountId");
        if (accountId == null) {
            throw Http.idx(400, "invalidParameter", "accountId is required.");
        }
        IdxAccount a = account(u, accountId);
        boolean meals = !"STORED_VALUE".equals(a.classification);
        List<State.IdxTransaction> sorted = new ArrayList<>(a.transactions);
        sorted.sort(Comparator.comparing((State.IdxTransaction t) -> t.postDateTime).reversed());
        BigDecimal running = meals ? BigDecimal.valueOf(a.count) : a.balance;
        List<Object> list = new ArrayList<>();
        for (State.IdxTransaction t : sorted) {
            boolean credit = "CREDIT".equals(t.debitCredit);
            String balance = meals ? running.toPlainString() : money(running);
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("accountBalance", balance);
            sub.put("accountTypeName", a.displayName);
            sub.put("cashEquivalenceAmount", null);
            sub.put("cashEquivalenceAvailable", null);
            sub.put("cashEquivalenceForfeitedAmount", null);
            sub.put("cashEquivalenceTransaction", false);
            sub.put("countBalance", meals ? balance : null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountBalance", balance);
            m.put("accountTypeName", a.displayName);
            m.put("accounts", List.of(sub));
            m.put("amount", meals ? t.amount.toPlainString() : money(t.amount));
            m.put("cashEquivalenceTransaction", false);
            m.put("count", meals ? t.amount.intValue() : null);
            m.put("countBalance", meals ? running.intValue() : null);
            m.put("credentialIcon", t.credentialTypeName == null ? null : "card");
            m.put("credentialTypeName", t.credentialTypeName);
            m.put("currencyCode", meals ? null : currency(st, u));
            m.put("debitCredit", t.debitCredit);
            m.put("description", t.description);
            m.put("issuerType", t.credentialTypeName == null ? null : "CARD");
            m.put("postDateTime", t.postDateTime);
            m.put("result", "APPROVED");
            m.put("transactionIcon", t.transactionIcon == null ? (credit ? "deposit" : "purchase") : t.transactionIcon);
            m.put("transactionId", t.id);
            list.add(m);
            running = credit ? running.subtract(t.amount) : running.add(t.amount);
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("limit", Math.max(list.size(), 50));
        paging.put("offset", 0);
        paging.put("total", list.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paging", paging);
        m.put("transactions", list);
        return Res.json(m);
    }

    // ---- credentials, barcode, photo ----

    private static Map<String, Object> credentialJson(IdxCredential c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("type", c.type);
        m.put("icon", c.icon);
        m.put("cardholderLostFlag", "LOST".equals(c.overallStatus));
        m.put("overallStatus", c.overallStatus);
        m.put("activationDateTime", c.activationDateTime);
        m.put("expirationDateTime", c.expirationDateTime);
        m.put("lastActiveDateTime", c.lastActiveDateTime);
        m.put("priority", c.priority);
        m.put("setCardHolderStateLost", c.setCardHolderStateLost);
        m.put("setCardHolderStateFound", c.setCardHolderStateFound);
        List<Object> numbers = new ArrayList<>();
        for (int n = 0; n < c.cardNumbers.size(); n++) {
            numbers.add(Map.of("id", c.id + "-" + n, "displayValue", c.cardNumbers.get(n)));
        }
        m.put("cardNumbers", numbers);
        return m;
    }

    private static Res credentials(Req r, State st) {
        IdxUser u = user(r, st);
        site(r, st, u);
        List<Object> list = new ArrayList<>();
        for (IdxCredential c : u.credentials) {
            list.add(credentialJson(c));
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("offset", 0);
        paging.put("limit", Math.max(list.size(), 50));
        paging.put("total", list.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("credentials", list);
        m.put("paging", paging);
        return Res.json(m);
    }

    /** Marks a credential lost (ACTIVE -> LOST) or found (LOST -> ACTIVE) as far as it allows. */
    private static Res markCredential(Req r, State st) {
        IdxUser u = user(r, st);
        site(r, st, u);
        IdxCredential c = null;
        for (IdxCredential x : u.credentials) {
            if (x.id.equals(r.group(3))) {
                c = x;
            }
        }
        if (c == null) {
            throw Http.idx(404, "resourceNotFound", "Credential " + r.group(3) + " does not exist.");
        }
        String action = text(r.json(true), "action");
        if ("MARK_LOST".equals(action)) {
            if (!"ACTIVE".equals(c.overallStatus) || !c.setCardHolderStateLost) {
                throw Http.idx(422, "resourceOperationNotAllowed", "This credential can't be marked lost.");
            }
            c.overallStatus = "LOST";
        } else if ("MARK_FOUND".equals(action)) {
            if (!"LOST".equals(c.overallStatus) || !c.setCardHolderStateFound) {
                throw Http.idx(422, "resourceOperationNotAllowed", "This credential can't be marked found.");
            }
            c.overallStatus = "ACTIVE";
        } else {
            throw Http.idx(400, "invalidParameter", "action must be MARK_LOST or MARK_FOUND.");
        }
        return Res.json(credentialJson(c));
    }

    private static Res barcode(Req r, State st) {
        IdxUser u = user(r, st);
        site(r, st, u);
        if (u.barcodeValue == null) {
            throw Http.idx(404, "resourceNotFound", "The user has no barcode.");
        }
        return Res.json(Map.of("format", u.barcodeFormat, "value", u.barcodeValue));
    }

    private static Res photoUrl(Req r, State st) {
        IdxUser u = user(r, st);
        IdxSite s = site(r, st, u);
        if (!Boolean.TRUE.equals(s.features.get("onlinePhotoSubmissionEnabled"))) {
            throw Http.idx(422, "resourceInvalidConfiguration", "Photo submission is not set up for this site.");
        }
        if (u.email == null) {
            throw Http.idx(422, "resourceOperationNotAllowed", "An e-mail address is required first.");
        }
        return Res.json(Map.of("onlinePhotoSubmissionLoginURL", r.base + "photo/" + u.customerId));
    }

    private static Res photoEmail(Req r, State st) {
        IdxUser u = user(r, st);
        IdxSite s = site(r, st, u);
        if (!Boolean.TRUE.equals(s.features.get("onlinePhotoSubmissionEnabled"))) {
            throw Http.idx(422, "resourceInvalidConfiguration", "Photo submission is not set up for this site.");
        }
        String email = text(r.json(true), "email");
        if (email == null || !LegacyAccounts.EMAIL.matcher(email.trim()).matches()) {
            throw Http.idx(400, "invalidParameter", "email is not a valid e-mail address.");
        }
        for (IdxUser other : st.idx.users) {
            if (other != u && email.trim().equalsIgnoreCase(other.email)) {
                throw Http.idx(422, "relationshipAlreadyExists", "The e-mail address belongs to another user.");
            }
        }
        u.email = email.trim();
        return Res.json(Map.of("onlinePhotoSubmissionURL", r.base + "photo/" + u.customerId));
    }

    // ---- mobile credentials ----

    private static boolean live(IdxMobileCredential c) {
        return !"retired".equals(c.state);
    }

    private static Res verify(Req r, State st) {
        IdxUser u = user(r, st);
        IdxInstitution i = mcInstitution(r, st, u);
        IdxSite s = userSite(st, u);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("customerId", u.customerUUID);
        summary.put("firstName", u.name);
        summary.put("lastName", u.familyName);
        summary.put("middleName", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("publicPartnerId", i.id);
        m.put("authorized", Boolean.TRUE.equals(s.features.get("mobileCredentialAndroidEnabled")) && u.mobileCredentialsAuthorized);
        m.put("platform", "android");
        m.put("customerSummary", summary);
        m.put("errors", null);
        return Res.json(m);
    }

    private static Res walletProviders(Req r, State st) {
        IdxUser u = user(r, st);
        mcInstitution(r, st, u);
        JsonObject body = r.json(true);
        JsonElement info = body.get("deviceInfo");
        String country = info != null && info.isJsonObject() ? text(info.getAsJsonObject(), "deviceCountryIsoCode") : null;
        boolean served = country == null || country.isEmpty() || st.walletCountries.contains(country.toUpperCase());
        List<Object> list = new ArrayList<>();
        for (State.WalletProvider w : st.walletProviders) {
            list.add(LegacyCampusId.provider(w, served, true));
        }
        return Res.json(Map.of("walletOemProviders", list));
    }

    private static String imageId(IdxUser u) {
        return "img-" + u.customerId;
    }

    private static String imageBase64(IdxUser u) {
        return Images.pngBase64(u.imageColor, 48, 48);
    }

    /** The credential owner and the live credentials of that device. */
    private static Res deviceCredentials(Req r, State st) {
        IdxUser u = user(r, st);
        mcInstitution(r, st, u);
        String deviceId = r.group(1);
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("customerId", u.customerUUID);
        owner.put("firstName", u.name);
        owner.put("lastName", u.familyName);
        owner.put("referenceText", u.referenceText);
        owner.put("cardDesignName", u.cardDesignName);
        owner.put("imageId", imageId(u));
        owner.put("imageHash", Images.sha1(imageBase64(u)));
        List<Object> list = new ArrayList<>();
        for (IdxMobileCredential c : u.mobileCredentials) {
            if (live(c) && c.deviceId.equalsIgnoreCase(deviceId)) {
                list.add(mobileCredentialJson(c));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("credentialOwner", owner);
        m.put("mobileCredentials", list);
        return Res.json(m);
    }

    private static Map<String, Object> mobileCredentialJson(IdxMobileCredential c) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardNumber", c.cardNumber);
        card.put("cardNumberExpiryDateTime", c.expiryDateTime);
        card.put("cardNumberIssueDateTime", c.issueDateTime);
        card.put("cardNumberStatus", "ACTIVE");
        card.put("isPrimaryCard", true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("spProductReference", "SPR-" + c.oemType.toUpperCase());
        m.put("deviceType", c.deviceType.toLowerCase(java.util.Locale.ROOT));
        m.put("oemType", c.oemType);
        m.put("virtualCardSerialNumberType", "DESFIRE");
        m.put("mobileCredentialId", c.mobileCredentialId);
        m.put("deviceId", c.deviceId);
        m.put("devicePlatform", "android");
        m.put("mobileCredentialState", Map.of("id", LegacyCampusId.STATUS_IDS.getOrDefault(c.state, ""), "name", c.state));
        m.put("card", card);
        m.put("defaultDesignId", "design-1");
        m.put("virtualCardSerialNumber", c.virtualCardSerialNumber);
        m.put("obfuscatedCardNumber", c.obfuscatedCardNumber);
        m.put("mobileCredentialDesign", Map.of("backofCardText", c.backOfCardText == null ? "" : c.backOfCardText));
        return m;
    }

    /** The owner's photo as Base64 text; 304 when If-None-Match already names it. */
    private static Res image(Req r, State st) {
        IdxUser u = user(r, st);
        mcInstitution(r, st, u);
        if (!r.group(1).equals(imageId(u))) {
            throw Http.idx(404, "resourceNotFound", "Image " + r.group(1) + " does not exist.");
        }
        String base64 = imageBase64(u);
        String hash = Images.sha1(base64);
        if (hash.equals(r.header("If-None-Match"))) {
            return Res.empty(304).header("ETag", hash);
        }
        return Res.text(200, base64).header("ETag", hash);
    }

    /**
     * Enrols the device for a wallet: a new provisioned credential, answered with the digitization
     * reference and terms. 403 for another customer, 422 when not enabled, 409 (code 6102) when the
     * device already has one.
     */
    private static Res enroll(Req r, State st, String oemType) {
        IdxUser u = user(r, st);
        mcInstitution(r, st, u);
        JsonObject body = r.json(true);
        JsonElement dataElement = body.get("jsonData");
        if (dataElement == null || !dataElement.isJsonObject() || text(body, "nonce") == null) {
            throw Http.idx(400, "invalidRequestBody", "nonce and jsonData are required.");
        }
        JsonObject data = dataElement.getAsJsonObject();
        String deviceId = text(data, "appDeviceId");
        if (deviceId == null) {
            throw Http.idx(400, "invalidParameter", "jsonData.appDeviceId is required.");
        }
        if (!String.valueOf(u.customerUUID).equals(text(data, "customerId"))) {
            throw Http.idx(403, "forbidden", "The customer is not the signed-in user.");
        }
        if (!Boolean.TRUE.equals(userSite(st, u).features.get("mobileCredentialAndroidEnabled")) || !u.mobileCredentialsAuthorized) {
            throw Http.idx(422, "6110", "Mobile credentials are not enabled for this user.");
        }
        String type = text(data, "deviceType");
        String deviceType = type != null && (type.equalsIgnoreCase("watch") || type.equalsIgnoreCase("wearable")) ? "Watch" : "Phone";
        for (IdxMobileCredential c : u.mobileCredentials) {
            if (live(c) && c.deviceId.equalsIgnoreCase(deviceId) && c.deviceType.equals(deviceType)) {
                throw Http.idx(409, "6102", "This device already has a mobile credential.");
            }
        }
        IdxMobileCredential c = new IdxMobileCredential();
        c.mobileCredentialId = State.newId();
        c.deviceId = deviceId;
        c.deviceType = deviceType;
        c.oemType = oemType;
        c.state = "provisioned";
        c.cardNumber = u.customerNumber;
        c.virtualCardSerialNumber = String.valueOf(Math.abs(c.mobileCredentialId.hashCode()));
        c.obfuscatedCardNumber = "****" + u.customerNumber.substring(Math.max(0, u.customerNumber.length() - 4));
        c.backOfCardText = st.idxInstitutionBySlug(u.institution).name + " campus ID";
        c.issueDateTime = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString();
        c.expiryDateTime = "2030-06-30T00:00:00Z";
        u.mobileCredentials.add(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("digitizationReference", "DR-" + c.mobileCredentialId);
        m.put("termsAndConditions", "By adding your campus ID to your wallet you agree to the institution's "
                + "terms of use for mobile credentials.");
        return Res.json(m);
    }

    private static Res retire(Req r, State st) {
        IdxUser u = user(r, st);
        mcInstitution(r, st, u);
        JsonObject body = r.json(true);
        if (!String.valueOf(u.customerUUID).equals(text(body, "customerId"))) {
            throw Http.idx(403, "forbidden", "The customer is not the signed-in user.");
        }
        for (IdxMobileCredential c : u.mobileCredentials) {
            if (c.mobileCredentialId.equals(r.group(1)) && live(c)) {
                c.state = "retired";
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("issuanceType", "MOBILE");
                value.put("value", c.virtualCardSerialNumber);
                value.put("retiredFlag", true);
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("platform", "android");
                device.put("wallet", c.oemType);
                device.put("type", c.deviceType);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("credentialId", c.mobileCredentialId);
                m.put("mobileCredentialId", c.mobileCredentialId);
                m.put("enabled", false);
                m.put("canUserEnable", false);
                m.put("credentialValues", List.of(value));
                m.put("mobileCredentialDevice", device);
                m.put("credentialIssuerType", text(body, "credentialIssuerType"));
                return Res.json(Map.of("credentials", List.of(m)));
            }
        }
        throw Http.idx(404, "resourceNotFound", "Mobile credential " + r.group(1) + " does not exist.");
    }
}
