/*
 * Stand-in for the app's backend servers, which can't be had here: the institution/portal API
 * (XML and JSON, OAuth 1.0a signed: institutions, service portals, sign-in, accounts, board plans,
 * cards, payment methods, deposits, alerts, campus ID), the payment gateway a deposit with a new
 * card is charged at, the IDX API (JSON, bearer JWTs: sites, accounts, credentials, mobile
 * credentials, wallets, payments) and its hosted payment page. One HTTP server on 127.0.0.1; the
 * app reaches it through its base-URL setting (LauncherActivity's IDX_BASE extra), portal calls go
 * to the portal URLs it hands out: <baseUrl>portal/<portalId>/.
 *
 * State lives in memory (State), loaded from a seed file (stubs/server/seed.json). Written from
 * the app's Retrofit interfaces and models; OAuth signatures are not checked, tokens are.
 *
 * Start alone: java -cp <classes>:<gson jar> stubs.server.StubServer [port] [seed]
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Http.ApiException;
import stubs.server.Http.Req;
import stubs.server.Http.Res;

public final class StubServer {

    /** One endpoint: method, path pattern (groups are the path parameters), handler. */
    interface Handler {
        Res handle(Req req, State state);
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    private record Failure(String method, Pattern path, int status) {
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path seed;
    private final List<Route> routes = new ArrayList<>();
    private final List<Failure> failures = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private State state;

    private StubServer(HttpServer http, Path seed) throws IOException {
        this.http = http;
        this.seed = seed;
        this.state = State.load(seed);
        LegacySite.register(this);
        LegacyAccounts.register(this);
        LegacyCampusId.register(this);
        Payments.register(this);
        IdxApi.register(this);
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the state of the seed file. */
    public static StubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, seed);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/", the value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- hooks for tests ----

    /** Back to the seed: state, tokens, sessions, pending failures and the request log. */
    public synchronized void reset() {
        try {
            state = State.load(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        failures.clear();
        requestLog.clear();
    }

    /**
     * The next request whose method (null = any) and path (regular expression, searched in the
     * path without query) match answers with this status and an error body in its API's format.
     */
    public synchronized void failNext(String method, String pathRegex, int status) {
        failures.add(new Failure(method, Pattern.compile(pathRegex, Pattern.CASE_INSENSITIVE), status));
    }

    /**
     * Sets the versions the minimum-supported-version check compares against: below minimum the
     * status is Retire (kill switch), below recommended RetirePending, else Active.
     */
    public synchronized void setVersionPolicy(String minimum, String recommended) {
        state.versions.minimum = minimum;
        state.versions.recommended = recommended;
    }

    /** Makes every issued access token expire (calls then get HTTP 400, refreshuser still works). */
    public synchronized void expireAccessTokens() {
        state.accessTokens.values().forEach(s -> s.expiresAt = 0);
    }

    /** Makes every issued refresh token expire (refreshuser then answers HTTP 400). */
    public synchronized void expireRefreshTokens() {
        state.refreshTokens.values().forEach(s -> s.expiresAt = 0);
    }

    /**
     * The IDX identities of the seed as the MSAL stand-in takes them
     * (PublicClientApplication.configureIdentities): organisation idp key -> token claims.
     */
    public synchronized Map<String, Map<String, Object>> idxIdentities() {
        Map<String, Map<String, Object>> identities = new LinkedHashMap<>();
        for (State.IdxUser u : state.idx.users) {
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("sub", u.sub);
            claims.put("customer_id", u.customerId);
            claims.put("customer_number", u.customerNumber);
            claims.put("name", u.name);
            claims.put("family_name", u.familyName);
            if (u.email != null) {
                claims.put("email", u.email);
            }
            claims.put("idp", u.idp);
            claims.put("issuerUserId", u.sub);
            identities.put(u.idp, claims);
        }
        return identities;
    }

    /**
     * Pays an IDX payment session as its payment page does when the card form is sent; false when
     * the card is declined (the session stays IN_PROGRESS).
     */
    public synchronized boolean payIdxSession(String sessionId, String cardNumber) {
        return Payments.payIdxSession(state, sessionId, cardNumber);
    }

    /** Allows or stops deposits to an IDX account (in the seed only Campus Cash takes deposits). */
    public synchronized void setIdxDepositAllowed(String accountId, boolean allowed) {
        for (State.IdxUser u : state.idx.users) {
            for (State.IdxAccount a : u.accounts) {
                if (a.id.equals(accountId)) {
                    a.depositAllowed = allowed;
                }
            }
        }
    }

    /** The TOTP code an authenticator app shows now for that legacy user's MFA secret. */
    public synchronized String totpFor(String username) {
        for (State.User u : state.users) {
            if (u.username.equalsIgnoreCase(username) && u.mfaSecret != null) {
                return Totp.code(u.mfaSecret, System.currentTimeMillis() / 1000L);
            }
        }
        throw new IllegalArgumentException("no MFA user " + username);
    }

    /** "METHOD /path?query" of every request served since start or reset. */
    public synchronized List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requestLog));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/seed.json");
        StubServer server = start(port, seed);
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex, Pattern.CASE_INSENSITIVE), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Res res;
        try {
            res = answer(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.text(500, "stub server error: " + e);
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (res.type != null) {
            exchange.getResponseHeaders().set("Content-Type", res.type);
        }
        boolean noBody = res.body.length == 0 || res.status == 304 || res.status == 204;
        exchange.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(res.body);
            }
        }
        exchange.close();
    }

    private synchronized Res answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requestLog.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Req req = new Req(method, path, Http.parseQuery(rawQuery), exchange.getRequestHeaders(), body, baseUrl());

        for (Iterator<Failure> it = failures.iterator(); it.hasNext(); ) {
            Failure f = it.next();
            if ((f.method == null || f.method.equalsIgnoreCase(method)) && f.path.matcher(path).find()) {
                it.remove();
                return isIdxPath(path)
                        ? Res.idxError(f.status, "serviceUnavailable", "The service failed (HTTP " + f.status + ").")
                        : Res.spError(f.status, "9999", "The service failed (HTTP " + f.status + ").");
            }
        }

        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(method)) {
                continue;
            }
            req.match = m;
            try {
                return r.handler.handle(req, state);
            } catch (ApiException e) {
                return e.res;
            }
        }
        int status = pathKnown ? 405 : 404;
        return isIdxPath(path)
                ? Res.idxError(status, "resourceNotFound", "No endpoint " + method + " " + path)
                : Res.spError(status, "1404", "No endpoint " + method + " " + path);
    }

    private static boolean isIdxPath(String path) {
        return path.startsWith("/accounts/v3/") || path.startsWith("/privilege/");
    }
}
