/*
 * Stand-in backend (see StubServer): the request and response types the route handlers share,
 * the two error formats the app parses (TransactSPError XML for the institution/portal API, the
 * {"errors":[...]} JSON of the IDX API) and a small XML writer.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

final class Http {
    private Http() {
    }

    /** Writes nulls, because the kotlinx-serialization models need nullable keys to be present. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Pattern OAUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final String body;
        /** "http://127.0.0.1:port/" */
        final String base;
        Matcher match;
        private Document xml;
        private JsonObject json;
        private Map<String, String> form;

        Req(String method, String path, Map<String, String> query, Headers headers, String body, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        String group(int i) {
            return match.group(i);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The oauth_token of an OAuth 1.0a signed request (Authorization header, else query). */
        String oauthToken() {
            // Only the oauth_token value is taken from the header, and the request is otherwise
            // unchecked: the signature, nonce and timestamp are ignored. An OAuth 1.0a provider
            // verifies that signature against the consumer and token secrets before it accepts the
            // token.
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("OAuth ")) {
                Matcher m = OAUTH_PARAM.matcher(auth);
                while (m.find()) {
                    if (m.group(1).equals("oauth_token")) {
                        return decode(m.group(2));
                    }
                }
            }
            return query.get("oauth_token");
        }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        String bearer() {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return auth.substring(7).trim();
            }
            return null;
        }

        /** Text of the first element of that name anywhere in the XML body, or null. */
        String xmlText(String element) {
            if (xml == null) {
                try {
                    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                    f.setNamespaceAware(false);
                    xml = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new ApiException(Res.spError(400, "1000", "The request body is not valid XML."));
                }
            }
            NodeList nodes = xml.getElementsByTagName(element);
            return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        }

        /** The JSON body as an object; 400 in the given area's format when it is not one. */
        JsonObject json(boolean idx) {
            if (json == null) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (Exception e) {
                    throw new ApiException(idx
                            ? Res.idxError(400, "invalidRequestBody", "The request body is not a JSON object.")
                            : Res.spError(400, "1000", "The request body is not a JSON object."));
                }
            }
            return json;
        }

        /** Fields of an application/x-www-form-urlencoded body, falling back to the query. */
        String form(String name) {
            if (form == null) {
                form = parseQuery(body);
            }
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }
    }

    /** One response. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Res xml(int status, String xml) {
            return new Res(status, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Res xml(String xml) {
            return xml(200, xml);
        }

        static Res json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res json(Object value) {
            return json(200, value);
        }

        static Res html(int status, String html) {
            return new Res(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String text) {
            return new Res(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res empty(int status) {
            return new Res(status, null, new byte[0]);
        }

        static Res redirect(String location) {
            return empty(303).header("Location", location);
        }

        /** The institution/portal API's error body (BBErrorBody). */
        static Res spError(int status, String code, String message) {
            return xml(status, new Xml("TransactSPError").leaf("Code", code).leaf("Message", message).done());
        }

        /** The IDX API's error body. */
        static Res idxError(int status, String code, String message) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("errorCode", code);
            error.put("errorMessage", message);
            return json(status, Map.of("errors", List.of(error)));
        }
    }

    /** Thrown by handlers to answer with an error at once. */
    static final class ApiException extends RuntimeException {
        final Res res;

        ApiException(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    static ApiException sp(int status, String code, String message) {
        return new ApiException(Res.spError(status, code, message));
    }

    static ApiException idx(int status, String code, String message) {
        return new ApiException(Res.idxError(status, code, message));
    }

    /** A small XML writer: nested elements opened and closed in order, leaves escaped. */
    static final class Xml {
        private final StringBuilder out = new StringBuilder();
        private final List<String> open = new ArrayList<>();

        Xml(String root) {
            open(root);
        }

        Xml open(String name) {
            out.append('<').append(name).append('>');
            open.add(name);
            return this;
        }

        Xml openWith(String name, String attribute, String value) {
            out.append('<').append(name).append(' ').append(attribute).append("=\"").append(escape(value)).append("\">");
            open.add(name);
            return this;
        }

        Xml close() {
            out.append("</").append(open.remove(open.size() - 1)).append('>');
            return this;
        }

        Xml leaf(String name, Object value) {
            if (value == null) {
                return this;
            }
            out.append('<').append(name).append('>').append(escape(String.valueOf(value)))
                    .append("</").append(name).append('>');
            return this;
        }

        String done() {
            while (!open.isEmpty()) {
                close();
            }
            return out.toString();
        }
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<' -> b.append("&lt;");
                case '>' -> b.append("&gt;");
                case '&' -> b.append("&amp;");
                case '"' -> b.append("&quot;");
                default -> b.append(c);
            }
        }
        return b.toString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(decode(k), decode(v));
        }
        return map;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
