package backend;

import static backend.ParkingBackend.json;
import static backend.ParkingBackend.on;
import static backend.ParkingBackend.text;

import backend.ParkingBackend.Access;
import backend.ParkingBackend.Fail;
import backend.ParkingBackend.Request;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bookmarks part of the back-end stand-in: a customer saves a bought order as a bookmark
 * (Bookmark's JSON: the zone, vehicle, duration and payment account of that order) and buys it
 * again from the bookmark, with the bookmark's vehicle or another one.
 */
final class Bookmarks {

    private record Saved(String owner, JsonObject bookmark, Parking.Order order) {
    }

    private static final Map<String, Saved> bookmarks = new LinkedHashMap<>();

    private Bookmarks() {
    }

    static void reset() {
        bookmarks.clear();
    }

    private static Saved saved(Request request, String id) {
        Saved saved = bookmarks.get(id);
        if (saved == null || !saved.owner.equals(request.user().uuid)) throw new Fail(404, "No bookmark " + id);
        return saved;
    }

    static void routes() {
        on("POST", "tm:/customer/v2/([^/]+)/bookmark", Access.USER, request -> {
            Accounts.Customer customer = Accounts.own(request, request.path[0]);
            JsonObject sent = request.jsonObject();
            Parking.Order order = Parking.order(customer, String.valueOf(text(sent, "orderId")));
            if (!"confirmed".equals(order.status) && !"stopped".equals(order.status)) throw new Fail(409, "Order " + order.id + " is not bought");
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("plate", text(order.car, "plate"));
            vehicle.addProperty("category", text(order.car, "category"));
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("id", "BM" + Accounts.nextId());
            bookmark.addProperty("type", order.bought == null ? "startStop" : "hourly");
            bookmark.addProperty("userType", order.userType);
            bookmark.add("vehicle", vehicle);
            bookmark.addProperty("parkCode", Parking.PARK_FACILITY);
            bookmark.addProperty("posNumber", order.zone.number());
            bookmark.addProperty("posLabel", order.zone.name());
            bookmark.addProperty("city", "Hong Kong");
            bookmark.addProperty("paymentAccountUid", order.paymentAccount);
            bookmark.addProperty("duration", order.bought == null ? null : order.bought.toString());
            bookmark.addProperty("label", text(sent, "label") != null ? text(sent, "label") : order.zone.name());
            bookmarks.put(text(bookmark, "id"), new Saved(customer.uuid, bookmark, order));
            return json(201, bookmark);
        });
        on("POST", "tm:/customer/v2/([^/]+)/bookmark/([^/]+)/order", Access.USER, request -> {
            Accounts.Customer customer = Accounts.own(request, request.path[0]);
            Saved saved = saved(request, request.path[1]);
            JsonObject sent = request.body.isBlank() ? new JsonObject() : request.jsonObject();
            JsonObject car = sent.has("vehicle") && sent.get("vehicle").isJsonObject() ? sent.getAsJsonObject("vehicle") : saved.order.car;
            Parking.Order order = Parking.create(customer.uuid, saved.order.zone, car, saved.order.userType, saved.order.bought);
            order.paymentAccount = saved.order.paymentAccount;
            return json(201, Parking.confirmation(order));
        });
    }
}
