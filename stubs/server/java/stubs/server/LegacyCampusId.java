/*
 * Stand-in backend (see StubServer), institution/portal API, campus ID mobile credentials:
 * authorization check, the credentials of a device (GetCredentialResponse XML), device enrolment
 * for a wallet (EnrollDeviceRequestJson/ResponseJson), retiring one or all credentials (signed in,
 * and signed out through the base URL with the device id as proof), and the wallets a device may
 * use (WalletProvidersResponseJson).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Http.Xml;
import stubs.server.State.Institution;
import stubs.server.State.MobileCredential;
import stubs.server.State.User;

final class LegacyCampusId {
    private LegacyCampusId() {
    }

    /** Credential states -> the state ids the app reads (CampusIdStatus). */
    static final Map<String, String> STATUS_IDS = new LinkedHashMap<>();

    static {
        STATUS_IDS.put("authorized", "46859e36-4922-4cca-b3b9-adac8789880c");
        STATUS_IDS.put("provisioned", "9ff66b73-4f58-4fe4-b884-c47f88d6a425");
        STATUS_IDS.put("suspended", "4e07f4e1-014a-4ada-b117-8d644e1ecbf0");
        STATUS_IDS.put("retired", "63edce48-b689-4aa8-aeb6-e6c204e623f3");
        STATUS_IDS.put("provisioningPending", "c482e457-7062-4140-920c-317b006b28e3");
        STATUS_IDS.put("suspendPending", "6a3ec90e-9dce-4f22-81ef-3c541aacdb5e");
        STATUS_IDS.put("resumePending", "6971e248-aa10-42fa-8261-b791ff6e121b");
        STATUS_IDS.put("retirePending", "2885c5fa-9123-474a-9984-e194ef1d81a1");
    }

    private static final String MC = "institution/mobileCredentials/";

    static void register(StubServer s) {
        String p = LegacySite.P + MC;
        s.route("GET", p + "verifyauthorization/platform/android", LegacyCampusId::verifyAuthorization);
        s.route("POST", p + "android/enrollDevice", LegacyCampusId::enrollDevice);
        s.route("POST", p + "android/allowedwallets", LegacyCampusId::allowedWallets);
        s.route("POST", p + "users/retirements", LegacyCampusId::retireAll);
        s.route("GET", p + "android/([^/]+)", LegacyCampusId::credentials);
        s.route("POST", p + "([^/]+)/retirements", LegacyCampusId::retire);
        s.route("POST", "/" + MC + "([^/]+)/retirements", LegacyCampusId::retireSignedOut);
    }

    private static boolean live(MobileCredential c) {
        return !"retired".equals(c.status);
    }

    private static Res verifyAuthorization(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        Institution i = u.portalRef.institution;
        return Res.xml(new Xml("VerifyAuthorizationResponse").leaf("Authorized", i.mobileCredentials)
                .leaf("CustomerId", u.customerId).leaf("PublicPartnerId", i.publicPartnerId).done());
    }

    /** The user's live credentials on that device; HTTP 404 with code 3015 when there are none. */
    private static Res credentials(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        String deviceId = r.group(2);
        List<MobileCredential> found = new ArrayList<>();
        for (MobileCredential c : u.mobileCredentials) {
            if (live(c) && c.deviceId.equalsIgnoreCase(deviceId)) {
                found.add(c);
            }
        }
        if (found.isEmpty()) {
            throw Http.sp(404, "3015", "No mobile credential exists for this device.");
        }
        Xml x = new Xml("GetCredentialResponse").open("CredentialOwner")
                .leaf("CustomerFirstName", u.firstName).leaf("CustomerLastName", u.lastName)
                .leaf("CustomerImage", Images.pngBase64(u.imageColor, 48, 48))
                .leaf("CustomerMobileCredentialReferenceText", u.referenceText).close()
                .open("MobileCredentials");
        for (MobileCredential c : found) {
            x.open("AndroidMobileCredential").open("MobileCredentialDesign")
                    .leaf("BackofCardText", c.backOfCardText).leaf("BarCodeType", c.barCodeType)
                    .leaf("BarCodeValue", c.barCodeValue).leaf("BarCodeMessage", c.barCodeMessage).close()
                    .leaf("ObfuscatedCardNumber", c.obfuscatedCardNumber).leaf("MobileCredentialId", c.id)
                    .leaf("DeviceType", c.deviceType).leaf("OemType", c.oemType)
                    .leaf("CredentialType", c.credentialType)
                    .open("MobileCredentialState").leaf("Id", STATUS_IDS.getOrDefault(c.status, "")).close()
                    .leaf("CardNumberExpiration", c.expires).leaf("VirtualCardNumber", c.virtualCardNumber).close();
        }
        return Res.xml(x.done());
    }

    /**
     * Enrols the device: a new credential for the user on it, answered with the digitization
     * reference and the wallet's terms. Business failures are 200 answers with Errors (codes the app
     * maps): 6110 not enabled, 6102 the device already has one, 6114 too many devices, 6003 the
     * customer is not the signed-in one.
     */
    private static Res enrollDevice(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        Institution i = u.portalRef.institution;
        JsonObject body = r.json(false);
        if (!body.has("nonce") || !body.has("jsonData") || !body.get("jsonData").isJsonObject()) {
            throw Http.sp(400, "1000", "nonce and jsonData are required.");
        }
        JsonObject data = body.getAsJsonObject("jsonData");
        String deviceId = LegacyAccounts.string(data, "bbeaAppDeviceId").toUpperCase();
        String customerId = LegacyAccounts.string(data, "customerId");
        String deviceType = data.has("deviceType") && !data.get("deviceType").isJsonNull()
                ? data.get("deviceType").getAsString() : "phone";
        String oemType = data.has("oemType") && !data.get("oemType").isJsonNull()
                ? data.get("oemType").getAsString().toLowerCase() : "google";
        String credentialDeviceType = deviceType.equalsIgnoreCase("watch") ? "Watch" : "Phone";
        if (!customerId.equals(u.customerId)) {
            return enrollError(6003, "The customer is not the signed-in user.");
        }
        if (!i.mobileCredentials || !i.wallets.contains(oemType)) {
            return enrollError(6110, "Mobile credentials are not enabled for this wallet.");
        }
        List<String> devices = new ArrayList<>();
        for (MobileCredential c : u.mobileCredentials) {
            if (!live(c)) {
                continue;
            }
            if (c.deviceId.equalsIgnoreCase(deviceId) && c.deviceType.equalsIgnoreCase(credentialDeviceType)) {
                return enrollError(6102, "This device already has a mobile credential.");
            }
            String key = c.deviceId + "/" + c.deviceType;
            if (!devices.contains(key)) {
                devices.add(key);
            }
        }
        if (devices.size() >= i.maxMobileCredentialDevices) {
            return enrollError(6114, "The device limit for mobile credentials is reached.");
        }
        MobileCredential c = new MobileCredential();
        c.id = State.newId();
        c.deviceId = deviceId;
        c.deviceType = credentialDeviceType;
        c.oemType = oemType;
        c.status = "provisioned";
        String number = u.cards.isEmpty() ? u.customerId : u.cards.get(0).number;
        c.obfuscatedCardNumber = "****" + number.substring(Math.max(0, number.length() - 4));
        c.virtualCardNumber = String.valueOf(Math.abs(c.id.hashCode()));
        c.expires = "2030-06-30T00:00:00+0000";
        c.backOfCardText = i.name + " campus ID";
        u.mobileCredentials.add(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("DigitizationReference", "DR-" + c.id);
        m.put("TermsAndConditions", "By adding your " + i.name + " campus ID to your wallet you agree to the "
                + "institution's terms of use for mobile credentials.");
        return Res.json(m);
    }

    private static Res enrollError(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("Code", code);
        error.put("Message", message);
        return Res.json(Map.of("Errors", List.of(error)));
    }

    private static Res retireResponse() {
        return Res.xml(new Xml("MobileCredentialRetireResponse").leaf("IsDeleted", true).done());
    }

    /** Retires one credential of the signed-in user; the body names the device asking. */
    private static Res retire(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        retireCredential(u, r.group(2), r.xmlText("DeviceId"));
        return retireResponse();
    }

    /** The same without a session (after sign-out): the device id must be the credential's. */
    private static Res retireSignedOut(Req r, State st) {
        String deviceId = r.xmlText("DeviceId");
        for (User u : st.users) {
            for (MobileCredential c : u.mobileCredentials) {
                if (c.id.equals(r.group(1)) && live(c)) {
                    if (deviceId == null || !deviceId.equalsIgnoreCase(c.deviceId)) {
                        throw Http.sp(403, "3016", "The credential does not belong to this device.");
                    }
                    retireCredential(u, c.id, deviceId);
                    return retireResponse();
                }
            }
        }
        throw Http.sp(404, "3015", "The mobile credential does not exist.");
    }

    private static void retireCredential(User u, String credentialId, String deviceId) {
        if (deviceId == null) {
            throw Http.sp(400, "1000", "DeviceId is required.");
        }
        for (MobileCredential c : u.mobileCredentials) {
            if (c.id.equals(credentialId) && live(c)) {
                c.status = "retired";
                return;
            }
        }
        throw Http.sp(404, "3015", "The mobile credential does not exist.");
    }

    private static Res retireAll(Req r, State st) {
        User u = LegacyAccounts.member(r, st);
        String customerId = r.xmlText("CustomerId");
        if (customerId == null || !customerId.equals(u.customerId)) {
            throw Http.sp(403, "3017", "The customer is not the signed-in user.");
        }
        for (MobileCredential c : u.mobileCredentials) {
            c.status = "retired";
        }
        return retireResponse();
    }

    /** The wallets of the institution; a device of a country not served may use none. */
    private static Res allowedWallets(Req r, State st) {
        User u = LegacySite.user(r, st);
        JsonObject body = r.json(false);
        String country = body.has("deviceCountryIsoCode") ? body.get("deviceCountryIsoCode").getAsString() : "";
        boolean countryServed = country.isEmpty() || st.walletCountries.contains(country.toUpperCase());
        List<Object> providers = new ArrayList<>();
        for (State.WalletProvider w : st.walletProviders) {
            if (!u.portalRef.institution.wallets.contains(w.oemType)) {
                continue;
            }
            Map<String, Object> m = provider(w, countryServed, false);
            providers.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("walletOemProviders", providers);
        m.put("errors", null);
        return Res.json(m);
    }

    /**
     * One wallet provider as both APIs write it (the IDX one names the view-in-wallet resource
     * viewInWalletTextResource).
     */
    static Map<String, Object> provider(State.WalletProvider w, boolean allowed, boolean idx) {
        List<Object> devices = new ArrayList<>();
        for (State.WalletDevice d : w.devices) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("deviceType", d.deviceType);
            device.put("oemDeviceType", d.oemDeviceType);
            device.put("isAllowed", d.isAllowed && allowed);
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("walletPackageName", d.walletPackageName);
            app.put("walletName", d.walletName);
            app.put("walletInstallUri", d.walletInstallUri);
            device.put("walletApplication", app);
            devices.add(device);
        }
        List<Object> buttons = new ArrayList<>();
        for (State.WalletButton b : w.buttons) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("contentId", b.contentId);
            button.put("contentType", "image/png");
            button.put("content", Images.pngBase64(b.color, b.label, 240, 64));
            button.put("theme", b.theme);
            button.put("isPrimary", b.isPrimary);
            button.put("isCondensed", b.isCondensed);
            buttons.add(button);
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("contentId", w.oemId + "-view");
        view.put("contentType", "text/plain");
        view.put("content", w.viewInWalletText);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("oemId", w.oemId);
        m.put("oemType", w.oemType);
        m.put("devices", devices);
        m.put("addToWalletButtonResources", buttons);
        m.put(idx ? "viewInWalletTextResource" : "viewInWalletResource", view);
        return m;
    }
}
