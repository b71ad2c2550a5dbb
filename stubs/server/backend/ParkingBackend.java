package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A stand-in for the parking back end that the app's REST clients call (RestApi, RestApiHK and the
 * e-purse ApiInterface): the real server can't be had, so this one keeps its state in memory and
 * computes its answers from what it is sent. It listens on 127.0.0.1 only.
 *
 * Tests call {@link #start(int)} once per JVM (0 takes any free port), point the app at
 * {@link #url()} and call {@link #reset()} between tests; {@link #main} runs it on the port of the
 * app's api_url. Paths under tm/&lt;trademark&gt;/ are served for any trademark name; the seed data
 * (one trademark, one deployment country, zones and tariffs in Hong Kong) is in {@link Parking}.
 */
public final class ParkingBackend {

    static final Gson GSON = new Gson();
    static final String TRADEMARK = "td.gov.hk";
    static final String COUNTRY = "HK";
    static final String CURRENCY = "HKD";
    static final ZoneId ZONE = ZoneId.of("Asia/Hong_Kong");
    static final String DEFAULT_CREDENTIALS = "YW1qky9gIYmbAWFuVV3t";

    private static final Pattern TM_PATH = Pattern.compile("^/tm/[^/]+(/.*)?$");
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;

    private ParkingBackend() {
    }

    /** What a route needs of the caller: nothing, or a signed-in customer. */
    enum Access { OPEN, USER }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private record Route(String method, Pattern path, Access access, Handler handler) {
    }

    /** An answer: status, content type and body (null for none). */
    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        Reply(int status, String type, byte[] body) {
            this(status, type, body, Map.of());
        }
    }

    /** A refusal, answered with its status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path groups, query and form parameters, body and the signed-in customer. */
    static final class Request {
        final String method;
        final String[] path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final Headers headers;
        final Accounts.Customer user;

        Request(String method, String[] path, Map<String, String> query, Map<String, String> form, String body,
                Headers headers, Accounts.Customer user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.headers = headers;
            this.user = user;
        }

        /** A query parameter, else a form field. */
        String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        boolean wantsXml() {
            String accept = header("Accept");
            return accept != null && accept.contains("xml");
        }

        JsonElement json() {
            if (body.isBlank()) throw new Fail(400, "Body expected");
            return JsonParser.parseString(body);
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new Fail(400, "JSON object expected");
            return json.getAsJsonObject();
        }

        Accounts.Customer user() {
            if (user == null) throw new Fail(401, "Not signed in");
            return user;
        }
    }

    // ================================================================================================
    // Life cycle
    // ================================================================================================

    /** Starts the server on 127.0.0.1 (port 0: any free port) unless it runs already; returns url(). */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            if (ROUTES.isEmpty()) {
                routes();
                Accounts.routes();
                Parking.routes();
                EPurse.routes();
                Transit.routes();
                Reports.routes();
                Bookmarks.routes();
                Facebook.routes();
            }
            reset();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ParkingBackend::exchange);
            server.start();
        }
        return url();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base address the app's api_url stands for, ending with "/". */
    public static synchronized String url() {
        if (server == null) throw new IllegalStateException("Not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets all customers, orders and payments, and restores the seed data; card payments become unpaid. */
    public static void reset() {
        synchronized (ParkingBackend.class) {
            Accounts.reset();
            Parking.reset();
            EPurse.reset();
            Transit.reset();
            Reports.reset();
            Bookmarks.reset();
            Facebook.reset();
            Billing.setPaid(false);
        }
    }

    /** A session the customer known by login has bought in the zone, from now for the duration; returns its id. */
    public static String ongoingOrder(String login, String zoneNumber, java.time.Duration bought) {
        synchronized (ParkingBackend.class) {
            JsonObject car = new JsonObject();
            car.addProperty("plate", "AB1234");
            Parking.Order order = Parking.create(Accounts.find(login).uuid, Parking.zone(zoneNumber), car, "standard", bought);
            order.status = "confirmed";
            return order.id;
        }
    }

    /**
     * Runs the server until killed, on the port given as argument, else on the port of api_url in
     * the strings file given as argument (default src/main/res/values/strings_data.xml).
     */
    public static void main(String[] args) throws Exception {
        String arg = args.length > 0 ? args[0] : "src/main/res/values/strings_data.xml";
        int port = arg.matches("\\d+") ? Integer.parseInt(arg) : apiUrlPort(new File(arg));
        System.out.println("Parking back end stand-in at " + start(port));
    }

    private static int apiUrlPort(File strings) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(strings).getElementsByTagName("string");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            if ("api_url".equals(element.getAttribute("name"))) return URI.create(element.getTextContent().trim()).getPort();
        }
        throw new IllegalArgumentException("No api_url in " + strings);
    }

    // ================================================================================================
    // Router
    // ================================================================================================

    /**
     * Adds a route. Paths under tm/&lt;trademark&gt;/ are written "tm:" plus the rest, others as
     * they are; both without the trailing slash. Groups of the pattern become the request's path.
     */
    static void on(String method, String path, Access access, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(path), access, handler));
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (ParkingBackend.class) {
                reply = dispatch(exchange);
            }
        } catch (Fail e) {
            reply = error(e.status, e.getMessage());
        } catch (Exception e) {
            reply = error(400, String.valueOf(e));
        }
        if (reply.status >= 400) System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().add("Content-Type", reply.type);
        reply.headers.forEach(exchange.getResponseHeaders()::add);
        boolean noBody = reply.body == null || reply.status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Reply dispatch(HttpExchange exchange) throws Exception {
        String raw = exchange.getRequestURI().getRawPath();
        Matcher tm = TM_PATH.matcher(raw);
        String path = tm.matches() ? "tm:" + (tm.group(1) == null ? "" : tm.group(1)) : raw;
        path = URLDecoder.decode(path.endsWith("/") ? path.substring(0, path.length() - 1) : path, StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            String[] groups = new String[matcher.groupCount()];
            for (int i = 0; i < groups.length; i++) groups[i] = matcher.group(i + 1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = contentType.contains("form-urlencoded") ? decode(body) : Map.of();
            Headers headers = exchange.getRequestHeaders();
            Accounts.Customer user = Accounts.authorize(headers.getFirst("Authorization"), route.access == Access.USER);
            return route.handler.handle(new Request(method, groups, decode(exchange.getRequestURI().getRawQuery()), form, body, headers, user));
        }
        return error(pathKnown ? 405 : 404, "No " + method + " " + raw);
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    // ================================================================================================
    // Answers
    // ================================================================================================

    static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(Object value) {
        return json(200, value);
    }

    static Reply xml(String text) {
        return new Reply(200, "application/xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply empty(int status) {
        return new Reply(status, "text/plain", null);
    }

    /** A refusal in the parking server's form that the app reads (ParkeonApiError): &lt;error&gt;text&lt;/error&gt;. */
    static Reply error(int status, String message) {
        return new Reply(status, "application/xml; charset=utf-8", ("<error>" + message + "</error>").getBytes(StandardCharsets.UTF_8));
    }

    /** A page (1-based) of the list, with the page headers the app reads. */
    static Reply page(Request request, List<?> items) {
        int count = intParam(request, "count", Math.max(items.size(), 1));
        int page = intParam(request, "page", 1);
        int pages = Math.max(1, (items.size() + count - 1) / count);
        List<?> slice = items.subList(Math.min(items.size(), (page - 1) * count), Math.min(items.size(), page * count));
        Reply reply = json(new ArrayList<>(slice));
        return new Reply(reply.status, reply.type, reply.body,
                Map.of("X-Total-Pages", String.valueOf(pages), "X-Current-Page", String.valueOf(page)));
    }

    static int intParam(Request request, String name, int fallback) {
        String value = request.param(name);
        return value == null || !value.matches("\\d+") ? fallback : Integer.parseInt(value);
    }

    // ================================================================================================
    // Shared formats
    // ================================================================================================

    static String time(OffsetDateTime time) {
        return time == null ? null : time.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static OffsetDateTime now() {
        return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String basic(String login, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /** Applies a JSON Patch (add, replace, remove) to the object. */
    static void patch(JsonObject target, JsonArray operations) {
        for (JsonElement element : operations) {
            JsonObject operation = element.getAsJsonObject();
            String[] keys = operation.get("path").getAsString().replaceFirst("^/", "").split("/");
            JsonObject parent = target;
            for (int i = 0; i < keys.length - 1; i++) {
                if (!parent.has(keys[i]) || !parent.get(keys[i]).isJsonObject()) parent.add(keys[i], new JsonObject());
                parent = parent.getAsJsonObject(keys[i]);
            }
            String key = keys[keys.length - 1];
            if ("remove".equals(operation.get("op").getAsString())) parent.remove(key);
            else parent.add(key, operation.get("value"));
        }
    }

    static String text(JsonObject object, String... path) {
        JsonElement element = object;
        for (String key : path) {
            if (element == null || !element.isJsonObject()) return null;
            element = element.getAsJsonObject().get(key);
        }
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    // ================================================================================================
    // The trademark and the app versions
    // ================================================================================================

    private static void routes() {
        on("GET", "tm:", Access.OPEN, request -> json(Parking.trademark()));
        on("GET", "tm:/versions/android", Access.OPEN, request -> json(Parking.appVersions()));
        on("GET", "/translate/countries", Access.OPEN, request -> {
            JsonArray countries = new JsonArray();
            for (JsonElement country : Parking.trademark().getAsJsonArray("deploymentCountries")) {
                String code = request.param("country");
                if (code == null || code.equalsIgnoreCase(text(country.getAsJsonObject(), "countryCode"))) countries.add(country);
            }
            return json(countries);
        });
    }
}
