package backend;

import static backend.ParkingBackend.json;
import static backend.ParkingBackend.on;

import backend.ParkingBackend.Access;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The Facebook Graph API part of the back-end stand-in: Facebook's service can't be reached, so
 * the served client (facebook-login) is answered here. A user signed in at Facebook gets an access
 * token ({@link #signIn}); "me" answers the fields asked of that token's user.
 */
public final class Facebook {

    private static final Map<String, JsonObject> users = new HashMap<>();

    private Facebook() {
    }

    static void reset() {
        users.clear();
    }

    /** Signs a Facebook user in, as Facebook's login page would, and returns the access token it grants. */
    public static String signIn(String id, String firstName, String lastName) {
        synchronized (ParkingBackend.class) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("first_name", firstName);
            user.addProperty("last_name", lastName);
            String token = UUID.randomUUID().toString();
            users.put(token, user);
            return token;
        }
    }

    /**
     * Points the client's https://graph.* requests at this server (over http); every other
     * address keeps the JVM's own handler. Once per JVM: a URL handler factory can't be replaced.
     */
    public static synchronized void routeGraphHere() throws IOException {
        if (System.getProperty("backend.graph") != null) return;
        URL jdkHttps = new URL("https://graph.facebook.com/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return openConnection(url, null);
            }

            @Override
            protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                if (url.getHost().startsWith("graph.")) {
                    return new GraphConnection(url, (HttpURLConnection) new URL(ParkingBackend.url() + url.getFile().substring(1)).openConnection());
                }
                URL target = new URL(jdkHttps, url.toExternalForm());
                return proxy == null ? target.openConnection() : target.openConnection(proxy);
            }
        });
        System.setProperty("backend.graph", "routed");
    }

    /**
     * The connection to this server, as Android's connections behave: the client asks every request
     * to stream, which the JDK's connection refuses for a GET; here the body is sent whole.
     */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection http;

        GraphConnection(URL url, HttpURLConnection http) {
            super(url);
            this.http = http;
        }

        @Override
        public void setChunkedStreamingMode(int chunkLength) {
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            http.setRequestMethod(method);
        }

        @Override
        public String getRequestMethod() {
            return http.getRequestMethod();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            http.setRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return http.getRequestProperty(key);
        }

        @Override
        public void setDoOutput(boolean doOutput) {
            http.setDoOutput(doOutput);
        }

        @Override
        public void setConnectTimeout(int timeout) {
            http.setConnectTimeout(timeout);
        }

        @Override
        public void setReadTimeout(int timeout) {
            http.setReadTimeout(timeout);
        }

        @Override
        public void connect() throws IOException {
            http.connect();
        }

        @Override
        public void disconnect() {
            http.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return http.getOutputStream();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return http.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return http.getErrorStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            return http.getResponseCode();
        }

        @Override
        public String getHeaderField(String name) {
            return http.getHeaderField(name);
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return http.getHeaderFields();
        }
    }

    static void routes() {
        on("GET", "/v[0-9.]+/me", Access.OPEN, request -> {
            JsonObject user = users.get(request.param("access_token"));
            if (user == null) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid OAuth access token.");
                error.addProperty("type", "OAuthException");
                error.addProperty("code", 190);
                JsonObject answer = new JsonObject();
                answer.add("error", error);
                return json(400, answer);
            }
            JsonObject answer = new JsonObject();
            String fields = request.param("fields");
            for (String field : (fields == null ? "id" : fields).split(",")) {
                if (user.has(field.trim())) answer.add(field.trim(), user.get(field.trim()));
            }
            return json(answer);
        });
    }
}
