package backend;

import static backend.ParkingBackend.json;
import static backend.ParkingBackend.on;

import backend.ParkingBackend.Access;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The EasyTick part of the back-end stand-in: accounts at third-party transit services. A
 * registration keeps the values typed for the service's parameters; a log-in succeeds when every
 * value it sends matches one registered account of that service, and answers a session token.
 */
final class Transit {

    private record Account(String service, Map<String, String> values) {
    }

    private static final List<Account> accounts = new ArrayList<>();

    private Transit() {
    }

    static void reset() {
        accounts.clear();
    }

    private static Map<String, String> values(JsonObject body) {
        Map<String, String> values = new LinkedHashMap<>();
        body.entrySet().forEach(e -> values.put(e.getKey(), e.getValue().getAsString()));
        return values;
    }

    /** The service's refusal: its message in JSON, as the app's ticketing connection reads it. */
    private static ParkingBackend.Reply refusal(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return json(status, error);
    }

    static void routes() {
        on("POST", "/easytick/operators/([^/]+)/services/([^/]+)/register", Access.OPEN, request -> {
            String service = request.path[0] + "/" + request.path[1];
            Map<String, String> values = values(request.jsonObject());
            if (values.values().stream().anyMatch(String::isBlank)) return refusal(400, "Every field must be filled");
            accounts.add(new Account(service, values));
            return new ParkingBackend.Reply(200, "text/plain", "OK".getBytes());
        });
        on("POST", "/easytick/operators/([^/]+)/services/([^/]+)/login", Access.OPEN, request -> {
            String service = request.path[0] + "/" + request.path[1];
            Map<String, String> values = values(request.jsonObject());
            boolean known = accounts.stream().anyMatch(a -> a.service.equals(service)
                    && values.entrySet().stream().allMatch(e -> e.getValue().equals(a.values.get(e.getKey()))));
            if (!known) return refusal(401, "Unknown login or wrong password");
            JsonObject answer = new JsonObject();
            answer.addProperty("token", UUID.randomUUID().toString());
            return json(answer);
        });
    }
}
