/*
 * Stand-in backend (see StubServer), institution/portal API, not signed in: institutions, service
 * portals, portal features and resources, the minimum supported version, and sign-in (password,
 * SAML pages with optional MFA, timed password, refresh token). XML as the app's SimpleXML models
 * read it (NonAuthSiteApi, SiteApi; UserXml, MFAUserXml, PortalList, InstitutionList, ...).
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Http.Xml;
import stubs.server.State.IdentityService;
import stubs.server.State.Institution;
import stubs.server.State.Portal;
import stubs.server.State.Session;
import stubs.server.State.User;

final class LegacySite {
    private LegacySite() {
    }

    /** Portal-scoped paths: /portal/<portalId>/... (group 1 is the portal id). */
    static final String P = "/portal/([^/]+)/";

    /** Feature names of the seed -> the feature ids the app reads (InstitutionFeatureTransformer). */
    static final Map<String, String> FEATURE_IDS = new LinkedHashMap<>();

    static {
        FEATURE_IDS.put("lostCard", "31f8dd39-797d-40ac-893a-c11630530f12");
        FEATURE_IDS.put("foundCard", "7182bbac-5ad7-49a5-8824-7a519cc38844");
        FEATURE_IDS.put("photoUpload", "b3f928f5-ff5c-456d-872e-03f41baa81e2");
        FEATURE_IDS.put("deposits", "28bafaac-3dc1-4fd1-867d-71ec12603c8c");
        FEATURE_IDS.put("savedPayments", "4a36c8c4-c284-4c43-9a29-ea69fc63c4de");
        FEATURE_IDS.put("addPaymentMethod", "598e0e96-2fd2-44e6-94a8-ade94af4e881");
        FEATURE_IDS.put("changePin", "dc8092b9-3049-4dc0-b936-211cf50d9e27");
        FEATURE_IDS.put("boardPlans", "45fb851f-5cf7-4730-9e22-bd04fd7b769e");
        FEATURE_IDS.put("mobileCredential", "22d115ef-4136-42b5-a9e6-cd166aa547c6");
    }

    static final int MFA_ATTEMPTS = 3;

    static void register(StubServer s) {
        s.route("GET", "/institutions", LegacySite::institutions);
        s.route("GET", "/institution/([^/]+)/serviceportals", (r, st) -> portals(r, institution(r, st).portals.toArray(new Portal[0])));
        s.route("GET", "/ServicePortalInformation/([^/]+)", (r, st) -> portals(r, portal(r, st)));
        s.route("GET", "/institution/minimumsupportedversion/([^/]+)", LegacySite::versionInfo);
        s.route("GET", P + "features", LegacySite::features);
        s.route("GET", P + "mobile/android/resources", LegacySite::resources);
        s.route("POST", P + "authenticateuser", LegacySite::authenticate);
        s.route("POST", P + "refreshuser", LegacySite::refresh);
        s.route("POST", P + "authenticatetimedpassword", LegacySite::timedPassword);
        s.route("GET", P + "([^/]+)/SAML2AuthenticationRequest", (r, st) -> samlPage(r, st, false, null));
        s.route("GET", P + "([^/]+)/Saml2MfaRequest", (r, st) -> samlPage(r, st, true, null));
        s.route("POST", P + "([^/]+)/Saml2/Post", LegacySite::samlPost);
    }

    // ---- shared look-ups ----

    static Institution institution(Req r, State st) {
        Institution i = st.institution(r.group(1));
        if (i == null) {
            throw Http.sp(404, "1100", "Institution " + r.group(1) + " does not exist.");
        }
        return i;
    }

    /** The portal of the path (group 1). */
    static Portal portal(Req r, State st) {
        Portal p = st.portal(r.group(1));
        if (p == null) {
            throw Http.sp(404, "1101", "Service portal " + r.group(1) + " does not exist.");
        }
        return p;
    }

    static String portalUrl(Req r, Portal p) {
        return r.base + "portal/" + p.id + "/";
    }

    /**
     * The signed-in user of a portal call: the session of the request's oauth_token. An unknown or
     * expired token gets HTTP 400, which the app reads as an expired session.
     */
    static User user(Req r, State st) {
        Portal p = portal(r, st);
        String token = r.oauthToken();
        Session s = token == null ? null : st.accessTokens.get(token);
        if (s == null || s.expiresAt < State.now()) {
            throw Http.sp(400, "1002", "The access token is missing, unknown or expired.");
        }
        if (s.user.portalRef != p) {
            throw Http.sp(400, "1003", "The access token was not issued for this portal.");
        }
        return s.user;
    }

    // ---- institutions and portals ----

    private static Res institutions(Req r, State st) {
        Xml x = new Xml("InstitutionList").open("Institutions");
        for (Institution i : st.institutions) {
            x.open("Institution").leaf("InstitutionId", i.id).leaf("Name", i.name).leaf("ShortName", i.shortName).close();
        }
        return Res.xml(x.done());
    }

    private static Res portals(Req r, Portal... portals) {
        Xml x = new Xml("ServicePortalList").open("ServicePortals");
        for (Portal p : portals) {
            x.open("ServicePortal").leaf("Name", p.name).leaf("Url", portalUrl(r, p)).leaf("ServicePortalId", p.id)
                    .open("IdentityServiceList").open("IdentityServices");
            for (IdentityService s : p.identityServices) {
                x.open("IdentityService").leaf("IdentityServiceReferenceText", s.referenceText)
                        .leaf("IdentityServiceId", s.id).leaf("IdentityServiceType", s.type).close();
            }
            x.close().close().close();
        }
        return Res.xml(x.done());
    }

    private static Res features(Req r, State st) {
        Institution i = portal(r, st).institution;
        Xml x = new Xml("InstitutionFeatureList").open("Features");
        for (Map.Entry<String, String> f : FEATURE_IDS.entrySet()) {
            boolean on = f.getKey().equals("mobileCredential") ? i.mobileCredentials : i.features.contains(f.getKey());
            x.open("Feature").leaf("FeatureAvailable", on ? "TRUE" : "FALSE").leaf("FeatureId", f.getValue()).close();
        }
        return Res.xml(x.done());
    }

    /**
     * The portal's branding. The resource list travels as text that itself begins with "<![CDATA["
     * and ends with "]]>" (the app cuts those off before parsing it).
     */
    private static Res resources(Req r, State st) {
        Portal p = portal(r, st);
        Xml list = new Xml("ResourceList").open("ResourceItems");
        resourceItem(list, "AccentColor", "text/plain", p.accentColor);
        resourceItem(list, "DarkModeAccentColor", "text/plain", p.darkAccentColor);
        resourceItem(list, "FullLogo", "image/png", Images.pngBase64(p.logoColor, 96, 32));
        resourceItem(list, "DarkModeFullLogo", "image/png", Images.pngBase64(p.darkLogoColor, 96, 32));
        String text = "<![CDATA[" + list.done() + "]]>";
        return Res.xml(new Xml("Resources").leaf("ResoucesXml", text).done());
    }

    private static void resourceItem(Xml x, String name, String type, String value) {
        x.open("ResourceItem").leaf("Name", name).leaf("MimeType", type).leaf("Value", value).close();
    }

    // ---- kill switch ----

    private static Res versionInfo(Req r, State st) {
        State.Versions v = st.versions;
        String asked = r.group(1);
        Xml x = new Xml("VersionInfo");
        if (compareVersions(asked, v.minimum) < 0) {
            x.leaf("Status", "Retire").leaf("Url", v.storeUrl).open("Error")
                    .leaf("Title", v.retireTitle).leaf("Message", v.retireMessage).close();
        } else if (compareVersions(asked, v.recommended) < 0) {
            x.leaf("Status", "RetirePending").leaf("Url", v.storeUrl).open("Error")
                    .leaf("Title", v.pendingTitle).leaf("Message", v.pendingMessage).close();
        } else {
            x.leaf("Status", "Active");
        }
        return Res.xml(x.done());
    }

    /** Compares dotted version numbers part by part ("2026.3.1" > "2026.2.9"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length ? parseIntOrZero(pa[i]) : 0;
            int nb = i < pb.length ? parseIntOrZero(pb[i]) : 0;
            if (na != nb) {
                return Integer.compare(na, nb);
            }
        }
        return 0;
    }

    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- sign-in ----

    private static IdentityService identityService(Portal p, String id) {
        for (IdentityService s : p.identityServices) {
            if (s.id.equalsIgnoreCase(id)) {
                return s;
            }
        }
        return null;
    }

    /** The user of these credentials, or HTTP 403 (what the app shows as invalid credentials). */
    private static User checkPassword(State st, Portal p, IdentityService service, String username, String password) {
        User u = username == null ? null : st.user(p, username);
        if (u == null || !u.identityService.equalsIgnoreCase(service.id) || !u.password.equals(password)) {
            throw Http.sp(403, "1001", "The username or password is incorrect.");
        }
        return u;
    }

    private static Res authenticate(Req r, State st) {
        Portal p = portal(r, st);
        IdentityService service = identityService(p, r.xmlText("IdentityServiceId"));
        if (service == null) {
            throw Http.sp(400, "1102", "The identity service does not belong to this portal.");
        }
        if (service.isSaml()) {
            throw Http.sp(400, "1103", "This identity service signs in through its SAML page.");
        }
        User u = checkPassword(st, p, service, r.xmlText("UserName"), r.xmlText("Password"));
        return Res.xml(userXml(st, u, null));
    }

    /**
     * The UserXml of a signed-in user with new tokens. The refresh token passed in is handed back
     * (refreshuser); otherwise a new one is issued.
     */
    static String userXml(State st, User u, String refreshToken) {
        long now = State.now();
        String access = State.newId();
        st.accessTokens.put(access, new Session(u, now + State.ACCESS_TOKEN_SECONDS));
        if (refreshToken == null) {
            refreshToken = State.newId();
            st.refreshTokens.put(refreshToken, new Session(u, now + State.REFRESH_TOKEN_SECONDS));
        }
        return new Xml("User").leaf("UserName", u.username).leaf("AccessToken", access)
                .leaf("RefreshToken", refreshToken)
                .leaf("TransactionSystemRegistrationIndicator", u.registered)
                .leaf("MustChangePassword", u.mustChangePassword).done();
    }

    private static Res refresh(Req r, State st) {
        Portal p = portal(r, st);
        String token = r.xmlText("RefreshToken");
        Session s = token == null ? null : st.refreshTokens.get(token);
        if (s == null || s.expiresAt < State.now() || s.user.portalRef != p) {
            throw Http.sp(400, "1004", "The refresh token is unknown or has expired.");
        }
        return Res.xml(userXml(st, s.user, token));
    }

    // ---- SAML identity provider pages and MFA ----

    /**
     * The identity provider's sign-in page. The form posts to .../Saml2/Post, the page whose URL
     * the app recognises and whose text it reads as the sign-in result.
     */
    private static Res samlPage(Req r, State st, boolean mfa, String error) {
        Portal p = portal(r, st);
        IdentityService service = identityService(p, r.group(2));
        if (service == null || !service.isSaml()) {
            return Res.html(404, "<html><body><h1>Unknown identity service</h1></body></html>");
        }
        if (error == null && r.query.containsKey("error")) {
            error = "The username or password is incorrect.";
        }
        String html = "<html><head><title>" + Http.escape(p.name) + " sign in</title></head><body>"
                + "<h1>" + Http.escape(service.referenceText) + "</h1>"
                + (error == null ? "" : "<p id=\"error\">" + Http.escape(error) + "</p>")
                + "<form method=\"post\" action=\"Saml2/Post\">"
                + "<input type=\"hidden\" name=\"mode\" value=\"" + (mfa ? "mfa" : "plain") + "\">"
                + "<label>Username <input name=\"username\" id=\"username\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\" id=\"password\"></label>"
                + "<button type=\"submit\" id=\"signin\">Sign in</button></form></body></html>";
        return Res.html(200, html);
    }

    /**
     * Checks the form's credentials. Wrong ones go back to the sign-in page; right ones give a page
     * whose text is the UserXml, or for an MFA user signing in through the MFA request the
     * MFAUserXml (with the authenticator link when the user has not enrolled yet).
     */
    private static Res samlPost(Req r, State st) {
        Portal p = portal(r, st);
        IdentityService service = identityService(p, r.group(2));
        if (service == null || !service.isSaml()) {
            return Res.html(404, "<html><body><h1>Unknown identity service</h1></body></html>");
        }
        String username = r.form("username");
        User u = username == null ? null : st.user(p, username);
        if (u == null || !u.identityService.equalsIgnoreCase(service.id) || !u.password.equals(r.form("password"))) {
            String page = "mfa".equals(r.form("mode")) ? "Saml2MfaRequest" : "SAML2AuthenticationRequest";
            return Res.redirect(portalUrl(r, p) + service.id + "/" + page + "?error=1");
        }
        String xml;
        if ("mfa".equals(r.form("mode")) && u.mfaSecret != null) {
            String oneTimeToken = State.newId();
            st.mfaChallenges.put(oneTimeToken, new State.MfaChallenge(u, MFA_ATTEMPTS));
            xml = mfaXml(u, MFA_ATTEMPTS, oneTimeToken, !u.mfaEnrolled);
        } else {
            xml = userXml(st, u, null);
        }
        // Only the XML is on the page: the app reads the page's whole text.
        return Res.html(200, "<html><body>" + Http.escape(xml) + "</body></html>");
    }

    private static String mfaXml(User u, int attemptsLeft, String oneTimeToken, boolean withAuthenticator) {
        Xml x = new Xml("MFAUser");
        if (withAuthenticator) {
            x.leaf("AuthenticatorInformation", "otpauth://totp/" + u.portalRef.institution.shortName + ":" + u.username
                    + "?secret=" + u.mfaSecret + "&issuer=" + u.portalRef.institution.shortName);
        }
        return x.leaf("MfaAttemptsRemaining", attemptsLeft).leaf("OneTimeToken", oneTimeToken).done();
    }

    /**
     * The second MFA step: the one-time token of the SAML result with the authenticator's code.
     * A wrong code answers HTTP 401 with the MFAUserXml (attempts left, same token); after the last
     * attempt the token is gone.
     */
    private static Res timedPassword(Req r, State st) {
        Portal p = portal(r, st);
        String token = r.xmlText("OneTimeToken");
        State.MfaChallenge c = token == null ? null : st.mfaChallenges.get(token);
        if (c == null || c.user.portalRef != p) {
            throw Http.sp(400, "1005", "The one-time token is unknown or has expired.");
        }
        String code = r.xmlText("TimedPassword");
        if (code == null || !Totp.verify(c.user.mfaSecret, code)) {
            c.attemptsLeft--;
            if (c.attemptsLeft <= 0) {
                st.mfaChallenges.remove(token);
            }
            return Res.xml(401, mfaXml(c.user, Math.max(c.attemptsLeft, 0), token, false));
        }
        st.mfaChallenges.remove(token);
        c.user.mfaEnrolled = true;
        return Res.xml(userXml(st, c.user, null));
    }
}
