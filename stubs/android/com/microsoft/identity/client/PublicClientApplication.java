/*
 * Stand-in for MSAL's PublicClientApplication (Microsoft identity sign-in library with an Azure B2C
 * sign-in service behind it; neither can be had here). Only the members com.zalritor.transactauth
 * calls.
 *
 * What it does instead of the browser sign-in: a run configures the identities that can sign in
 * (configureIdentities: domain hint -> the identity's token claims). An interactive acquireToken
 * signs in the identity whose domain hint is passed as the "domain_hint" query parameter (the first
 * configured identity when no hint is passed) and puts its account into one account cache shared by
 * every application instance of the process (the CW and MC managers). Silent requests issue a new
 * token for a cached account. Tokens are unsigned JWTs: header.payload. with standard Base64 JSON;
 * the payload holds the identity's claims plus exp (one hour on, unless the identity sets it), iat,
 * iss (authority), aud (client_id of the raw config) and scp (the requested scopes).
 * Every callback is posted on the main looper.
 *
 * Settings (static): configureIdentities(Map), setCancelInteractiveSignIn(boolean), reset().
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalServiceException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    private static final long TOKEN_LIFETIME_SECONDS = 3600L;

    /** Domain hint -> claims of the identity that signs in with it, in the order configured. */
    private static final Map<String, Map<String, Object>> IDENTITIES = new LinkedHashMap<>();
    /** The account cache shared by all application instances: account id -> account. */
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static boolean cancelInteractiveSignIn = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String clientId;

    private PublicClientApplication(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets the identities that can sign in: domain hint (e.g. the organisation's idp key) -> the
     * claims of its tokens ("sub", "customer_id", "customer_number", "name", "family_name",
     * "email", "idp", "issuerUserId", optionally "exp"). Replaces earlier settings.
     */
    public static synchronized void configureIdentities(Map<String, Map<String, Object>> identities) {
        IDENTITIES.clear();
        IDENTITIES.putAll(identities);
    }

    /** When true, interactive sign-ins end in onCancel, as when the user closes the sign-in page. */
    public static synchronized void setCancelInteractiveSignIn(boolean cancel) {
        cancelInteractiveSignIn = cancel;
    }

    /** Forgets the identities, the cached accounts and the cancel setting. */
    public static synchronized void reset() {
        IDENTITIES.clear();
        ACCOUNTS.clear();
        cancelInteractiveSignIn = false;
    }

    /**
     * Reads client_id from the raw MSAL configuration and hands the application to the listener.
     */
    public static void createMultipleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            final IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(bytes.toString("UTF-8"));
            final PublicClientApplication application =
                    new PublicClientApplication(config.optString("client_id", ""));
            MAIN.post(() -> listener.onCreated(application));
        } catch (Exception e) {
            final MsalClientException error = new MsalClientException("invalid_configuration",
                    "Could not read the configuration: " + e);
            MAIN.post(() -> listener.onError(error));
        }
    }

    @Override
    public void getAccounts(final IPublicClientApplication.LoadAccountsCallback callback) {
        final List<IAccount> accounts;
        synchronized (PublicClientApplication.class) {
            accounts = new ArrayList<>(ACCOUNTS.values());
        }
        MAIN.post(() -> callback.onTaskCompleted(accounts));
    }

    @Override
    public void removeAccount(IAccount account, final RemoveAccountCallback callback) {
        if (account == null) {
            MAIN.post(() -> callback.onError(
                    new MsalClientException("invalid_parameter", "The account is null")));
            return;
        }
        synchronized (PublicClientApplication.class) {
            ACCOUNTS.remove(account.getId());
        }
        MAIN.post(callback::onRemoved);
    }

    @Override
    public void acquireToken(final AcquireTokenParameters parameters) {
        final AuthenticationCallback callback = parameters.callback;
        String domainHint = null;
        for (Map.Entry<String, String> entry : parameters.extraQueryStringParameters) {
            if ("domain_hint".equals(entry.getKey())) {
                domainHint = entry.getValue();
            }
        }
        final Account account;
        synchronized (PublicClientApplication.class) {
            if (cancelInteractiveSignIn) {
                MAIN.post(callback::onCancel);
                return;
            }
            Map<String, Object> claims = null;
            if (domainHint != null) {
                claims = IDENTITIES.get(domainHint);
            } else if (!IDENTITIES.isEmpty()) {
                claims = IDENTITIES.values().iterator().next();
            }
            if (claims == null) {
                final MsalServiceException error = new MsalServiceException("access_denied",
                        "No identity can sign in with domain hint " + domainHint);
                MAIN.post(() -> callback.onError(error));
                return;
            }
            account = new Account(claims);
            ACCOUNTS.put(account.getId(), account);
        }
        final IAuthenticationResult result =
                new Result(issueToken(account, parameters.authority, parameters.scopes), account);
        MAIN.post(() -> callback.onSuccess(result));
    }

    @Override
    public void acquireTokenSilentAsync(final AcquireTokenSilentParameters parameters) {
        final AuthenticationCallback callback = parameters.callback;
        final Account account;
        synchronized (PublicClientApplication.class) {
            account = parameters.account == null ? null : ACCOUNTS.get(parameters.account.getId());
        }
        if (account == null) {
            final MsalClientException error = new MsalClientException("no_account_found",
                    "The account is not signed in on this device");
            MAIN.post(() -> callback.onError(error));
            return;
        }
        final IAuthenticationResult result =
                new Result(issueToken(account, parameters.authority, parameters.scopes), account);
        MAIN.post(() -> callback.onSuccess(result));
    }

    private String issueToken(Account account, String authority, List<String> scopes) {
        try {
            long now = System.currentTimeMillis() / 1000L;
            JSONObject payload = new JSONObject();
            payload.put("exp", now + TOKEN_LIFETIME_SECONDS);
            for (Map.Entry<String, ?> claim : account.claims.entrySet()) {
                payload.put(claim.getKey(), claim.getValue());
            }
            payload.put("iat", now);
            payload.put("iss", authority == null ? "" : authority);
            payload.put("aud", clientId);
            payload.put("scp", scopes == null ? "" : TextUtils.join(" ", scopes));
            String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
            return encode(header) + "." + encode(payload.toString()) + ".";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A cached account; its id is the identity's "sub" claim (else "customer_id"). */
    private static final class Account implements IAccount {
        final Map<String, Object> claims;

        Account(Map<String, Object> claims) {
            this.claims = Collections.unmodifiableMap(new LinkedHashMap<>(claims));
        }

        @Override
        public String getId() {
            Object id = claims.get("sub");
            if (id == null) {
                id = claims.get("customer_id");
            }
            return id == null ? "" : id.toString();
        }

        @Override
        public Map<String, ?> getClaims() {
            return claims;
        }
    }

    private static final class Result implements IAuthenticationResult {
        private final String accessToken;
        private final IAccount account;

        Result(String accessToken, IAccount account) {
            this.accessToken = accessToken;
            this.account = account;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public IAccount getAccount() {
            return account;
        }
    }
}
