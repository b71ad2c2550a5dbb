package backend;

import static backend.ParkingBackend.CURRENCY;
import static backend.ParkingBackend.ZONE;
import static backend.ParkingBackend.empty;
import static backend.ParkingBackend.json;
import static backend.ParkingBackend.money;
import static backend.ParkingBackend.on;
import static backend.ParkingBackend.text;
import static backend.ParkingBackend.time;

import backend.ParkingBackend.Access;
import backend.ParkingBackend.Fail;
import backend.ParkingBackend.Reply;
import backend.ParkingBackend.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The parking part of the back-end stand-in: the seed data (the trademark, its deployment country,
 * parking zones around Central Hong Kong with their metered spaces and hourly rates), the search of
 * zones, tariffs, orders from creation to stop, the history and its search fields, notes, the QR
 * codes of the spaces, the HK change feeds and the occupancy computed from the ongoing orders.
 */
final class Parking {

    static final String PARK_FACILITY = "1";
    static final Duration STEP = Duration.ofMinutes(15);
    static final Duration LONGEST = Duration.ofHours(2);
    private static final Pattern ISO_DURATION = Pattern.compile("P(T(\\d+H)?(\\d+M)?(\\d+S)?|\\d+D(T(\\d+H)?(\\d+M)?)?)");

    /** A metered space; its vehicle type is the app's: A (any car), C (coach) or G (goods vehicle). */
    record Space(String id, String spaceId, double latitude, double longitude, String vehicleType) {
    }

    /** A parking zone: its pay point (the app's POS) has the zone's number, hourly rate and spaces. */
    record Zone(String number, String name, String chineseName, String street, double latitude, double longitude,
                BigDecimal hourlyRate, List<Space> spaces) {
    }

    static final List<Zone> ZONES = List.of(
            zone("101", "Central", "中環", "Des Voeux Road Central", 22.2819, 114.1586, "24"),
            zone("102", "Wan Chai", "灣仔", "Hennessy Road", 22.2783, 114.1747, "16"),
            zone("103", "Tsim Sha Tsui", "尖沙咀", "Nathan Road", 22.2988, 114.1722, "20"));

    /** An order: a parking session in a zone, for a bought duration or, without one, until stopped. */
    static final class Order {
        final String id;
        final String owner;
        Zone zone;
        JsonObject car;
        String userType;
        OffsetDateTime start;
        OffsetDateTime end;
        Duration bought;
        String status = "created";
        BigDecimal amount = BigDecimal.ZERO;
        String paymentAccount;
        String note;
        String noteCategory;
        String transaction;

        Order(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }

        boolean isOngoing(OffsetDateTime now) {
            return "confirmed".equals(status) && !start.isAfter(now) && (end == null || end.isAfter(now));
        }
    }

    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static OffsetDateTime seeded;

    private Parking() {
    }

    static void reset() {
        orders.clear();
        seeded = ParkingBackend.now();
    }

    private static Zone zone(String number, String name, String chineseName, String street, double lat, double lng, String rate) {
        List<Space> spaces = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            spaces.add(new Space(number + "-" + i, "SP" + number + "0" + i, lat + i * 0.0002, lng + i * 0.0002, "ACG".substring(i - 1, i)));
        }
        return new Zone(number, name, chineseName, street, lat, lng, new BigDecimal(rate), spaces);
    }

    static Zone zone(String number) {
        return ZONES.stream().filter(z -> z.number.equals(number)).findFirst().orElseThrow(() -> new Fail(404, "No zone " + number));
    }

    // ================================================================================================
    // Seed answers
    // ================================================================================================

    static JsonObject trademark() {
        JsonObject country = new JsonObject();
        country.addProperty("countryCode", ParkingBackend.COUNTRY);
        country.addProperty("currency", CURRENCY);
        country.addProperty("phone", "+852");
        country.addProperty("occupancyEnabled", true);
        country.addProperty("outSmsActive", true);
        JsonArray countries = new JsonArray();
        countries.add(country);
        JsonObject trademark = new JsonObject();
        trademark.addProperty("name", ParkingBackend.TRADEMARK);
        trademark.add("deploymentCountries", countries);
        return trademark;
    }

    static JsonObject appVersions() {
        JsonObject versions = new JsonObject();
        versions.addProperty("minimumVersion", "1.0.0");
        versions.addProperty("latestVersion", "1.4.1");
        versions.addProperty("pushSystem", "BATCH");
        return versions;
    }

    static JsonObject pos(Zone zone) {
        JsonObject address = new JsonObject();
        address.addProperty("street", zone.street);
        address.addProperty("city", "Hong Kong");
        address.addProperty("country", ParkingBackend.COUNTRY);
        JsonObject pos = new JsonObject();
        pos.addProperty("id", zone.number);
        pos.addProperty("number", zone.number);
        pos.addProperty("name", zone.name);
        pos.addProperty("alternateName", zone.chineseName);
        pos.addProperty("class", "onstreet");
        pos.addProperty("latitude", zone.latitude);
        pos.addProperty("longitude", zone.longitude);
        pos.addProperty("parkFacilityId", PARK_FACILITY);
        pos.addProperty("parkCode", Integer.parseInt(PARK_FACILITY));
        pos.addProperty("city", "Hong Kong");
        pos.addProperty("pricing", CURRENCY + " " + money(zone.hourlyRate) + " / h");
        pos.addProperty("duration", LONGEST.toString());
        // The charge of one step: its length and its price.
        pos.addProperty("paymentUnit", price(zone, STEP).stripTrailingZeros().toPlainString());
        pos.addProperty("timeUnit", STEP.toString());
        pos.addProperty("startStop", true);
        pos.addProperty("occupied", free(zone) == 0);
        pos.add("address", address);
        return pos;
    }

    // ================================================================================================
    // Prices
    // ================================================================================================

    /** The price of a duration in the zone: its hourly rate for each begun step. */
    static BigDecimal price(Zone zone, Duration duration) {
        long steps = (duration.getSeconds() + STEP.getSeconds() - 1) / STEP.getSeconds();
        BigDecimal minutes = BigDecimal.valueOf(steps * STEP.toMinutes());
        return zone.hourlyRate.multiply(minutes).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    }

    /** The steps on sale after what was already bought (initial): each duration and its price. */
    static JsonObject tariff(Zone zone, Duration initial) {
        JsonArray steps = new JsonArray();
        for (Duration d = STEP; initial.plus(d).compareTo(LONGEST) <= 0; d = d.plus(STEP)) {
            JsonObject step = new JsonObject();
            step.addProperty("duration", d.toString());
            step.addProperty("amount", price(zone, initial.plus(d)).subtract(price(zone, initial)).doubleValue());
            steps.add(step);
        }
        JsonObject tariff = new JsonObject();
        tariff.add("tariffSteps", steps);
        tariff.addProperty("endTimeExpertModeActive", false);
        tariff.addProperty("endTimeExpertModeMax", LONGEST.minus(initial).toString());
        tariff.addProperty("timezone", ZONE.getId());
        return tariff;
    }

    static Duration duration(String text) {
        if (text == null) return null;
        Matcher matcher = ISO_DURATION.matcher(text);
        return matcher.find() ? Duration.parse(matcher.group()) : null;
    }

    static OffsetDateTime dateTime(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(ZONE).toOffsetDateTime();
        } catch (RuntimeException e) {
            return LocalDateTime.parse(text).atZone(ZONE).toOffsetDateTime();
        }
    }

    // ================================================================================================
    // Orders
    // ================================================================================================

    static Order order(Request request, String id) {
        return order(request.user(), id);
    }

    static Order order(Accounts.Customer owner, String id) {
        Order order = orders.get(id);
        if (order == null || !order.owner.equals(owner.uuid)) throw new Fail(404, "No order " + id);
        return order;
    }

    /** A new order of the customer's, created and not paid yet, for the duration (none: until stopped). */
    static Order create(String owner, Zone zone, JsonObject car, String userType, Duration bought) {
        Order order = new Order("OR" + Accounts.nextId(), owner);
        order.zone = zone;
        order.car = car;
        order.userType = userType;
        order.start = ParkingBackend.now();
        order.bought = bought;
        order.end = bought == null ? null : order.start.plus(bought);
        order.amount = bought == null ? BigDecimal.ZERO : price(zone, bought);
        orders.put(order.id, order);
        return order;
    }

    /**
     * A scanned QR code (a space id, or an address ending with one): the customer's ongoing order
     * in that zone, else the zone (its number) and the space, for a new order there.
     */
    private static JsonObject linkQrCode(Request request) {
        String code = String.valueOf(text(request.jsonObject(), "qrCode")).replaceFirst("/$", "").replaceFirst(".*/", "");
        OffsetDateTime now = ParkingBackend.now();
        for (Zone zone : ZONES) {
            for (Space space : zone.spaces) {
                if (!space.spaceId.equalsIgnoreCase(code)) continue;
                JsonObject answer = new JsonObject();
                orders.values().stream().filter(o -> o.owner.equals(request.user().uuid) && o.zone == zone && o.isOngoing(now))
                        .findFirst().ifPresent(o -> answer.addProperty("orderId", o.id));
                answer.addProperty("pos", zone.number);
                answer.addProperty("spaceId", space.spaceId);
                return answer;
            }
        }
        throw new Fail(404, "Unknown QR code");
    }

    /** What the customer's bought sessions can be searched by: their vehicles, the facility and the payment accounts. */
    private static JsonObject searchFields(Request request) {
        Accounts.Customer user = Accounts.own(request, String.valueOf(request.param("customer")));
        Map<String, JsonObject> cars = new LinkedHashMap<>();
        Map<String, JsonObject> accounts = new LinkedHashMap<>();
        JsonArray facilities = new JsonArray();
        for (Order order : orders.values()) {
            if (!order.owner.equals(user.uuid) || !inMode(order, null, ParkingBackend.now())) continue;
            JsonObject car = new JsonObject();
            car.addProperty("plate", text(order.car, "plate"));
            car.addProperty("label", text(order.car, "label"));
            cars.put(text(order.car, "plate"), car);
            JsonObject account = order.paymentAccount == null ? null : Accounts.paymentAccounts.get(order.paymentAccount);
            if (account != null) {
                JsonObject used = new JsonObject();
                used.addProperty("uid", order.paymentAccount);
                used.addProperty("maskedPANNumber", text(account, "data", "maskedPANNumber"));
                used.addProperty("recipientName", text(account, "data", "recipientName"));
                used.addProperty("paymentMethod", text(account, "data", "psp"));
                accounts.put(order.paymentAccount, used);
            }
            if (facilities.isEmpty()) {
                JsonObject facility = new JsonObject();
                facility.addProperty("id", PARK_FACILITY);
                facility.addProperty("name", "Hong Kong");
                facilities.add(facility);
            }
        }
        JsonObject data = new JsonObject();
        data.add("car", ParkingBackend.GSON.toJsonTree(cars.values()));
        data.add("parkFacility", facilities);
        data.add("paymentAccount", ParkingBackend.GSON.toJsonTree(accounts.values()));
        JsonObject fields = new JsonObject();
        fields.add("data", data);
        return fields;
    }

    /** Reads the order the app sends (the form field "order", the app's Order as JSON) into the order. */
    private static void fill(Order order, Request request) {
        JsonObject sent = JsonParser.parseString(request.param("order")).getAsJsonObject();
        String number = text(sent, "area", "zoneNumber");
        String url = text(sent, "area", "pndUrl");
        if (number == null && url != null) number = url.replaceFirst("/$", "").replaceFirst(".*/", "");
        order.zone = zone(String.valueOf(number));
        order.car = sent.has("car") && sent.get("car").isJsonObject() ? sent.getAsJsonObject("car") : new JsonObject();
        order.userType = text(sent, "userTypeId");
        OffsetDateTime start = dateTime(text(sent, "startTime") != null ? text(sent, "startTime") : request.param("startTime"));
        order.start = start != null ? start : ParkingBackend.now();
        order.bought = duration(text(sent, "duration") != null ? text(sent, "duration") : request.param("duration"));
        if (order.bought != null && order.bought.compareTo(LONGEST) > 0) throw new Fail(400, "max_end_time reached");
        order.end = order.bought == null ? null : order.start.plus(order.bought);
        order.amount = order.bought == null ? BigDecimal.ZERO : price(order.zone, order.bought);
    }

    /**
     * Takes a payment for the order: from the customer's e-purse when the payment account named is
     * one (refused beyond its balance), else by card through the billing stand-in (unpaid unless set).
     */
    private static void pay(Request request, Order order, BigDecimal amount) {
        String uid = request.param("paymentAccountUid");
        if (uid == null && request.body.trim().startsWith("{")) uid = text(request.jsonObject(), "paymentAccountUid");
        if (uid == null) uid = order.paymentAccount;
        JsonObject account = uid == null ? null : Accounts.paymentAccounts.get(uid);
        if (account != null && Accounts.isEPurse(account) && request.user().uuid.equals(Accounts.paymentAccountOwners.get(uid))) {
            EPurse.debit(account, amount, order.id, true);
        } else if (!Billing.isPaid()) {
            throw new Fail(402, "unpaid");
        }
        order.paymentAccount = uid;
        order.transaction = "TR" + Accounts.nextId();
    }

    private static void stop(Request request, Order order) {
        if (!"confirmed".equals(order.status)) throw new Fail(409, "Order " + order.id + " is " + order.status);
        OffsetDateTime now = ParkingBackend.now();
        if (order.end == null || order.end.isAfter(now)) order.end = now.isBefore(order.start) ? order.start : now;
        if (order.bought == null) {
            BigDecimal amount = price(order.zone, Duration.between(order.start, order.end));
            JsonObject account = order.paymentAccount == null ? null : Accounts.paymentAccounts.get(order.paymentAccount);
            if (account != null && Accounts.isEPurse(account)) EPurse.debit(account, amount.subtract(order.amount), order.id, false);
            order.amount = amount;
        }
        order.status = "stopped";
    }

    private static void extend(Request request, Order order) {
        String sent = request.param("duration");
        if (sent == null) sent = request.param("order");
        if (sent == null) sent = request.body;
        Duration more = duration(sent);
        if (more == null || order.bought == null || !order.isOngoing(ParkingBackend.now())) throw new Fail(400, "Not extendable");
        Duration total = order.bought.plus(more);
        if (total.compareTo(LONGEST) > 0) throw new Fail(400, "max_end_time reached");
        BigDecimal extra = price(order.zone, total).subtract(order.amount);
        pay(request, order, extra);
        order.bought = total;
        order.end = order.start.plus(total);
        order.amount = order.amount.add(extra);
    }

    private static Duration elapsed(Order order) {
        OffsetDateTime end = order.end != null ? order.end : ParkingBackend.now();
        return end.isBefore(order.start) ? Duration.ZERO : Duration.between(order.start, end);
    }

    static JsonObject confirmation(Order order) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("class", "onstreet");
        ticket.addProperty("posLocation", order.zone.name);
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("orderId", order.id);
        json.addProperty("status", order.status);
        json.addProperty("city", "Hong Kong");
        json.addProperty("vehiclePlate", text(order.car, "plate"));
        json.addProperty("vehicleCategory", text(order.car, "category"));
        json.addProperty("currency", CURRENCY);
        json.addProperty("amount", money(order.amount));
        json.addProperty("totalAmount", money(order.amount));
        json.addProperty("parkingAmount", money(order.amount));
        json.addProperty("note", order.note);
        json.addProperty("parkFacility", PARK_FACILITY);
        json.addProperty("productType", order.bought == null ? "startStop" : "hourly");
        json.addProperty("timeZone", ZONE.getId());
        json.addProperty("startDate", time(order.start));
        json.addProperty("endDate", time(order.end));
        json.addProperty("duration", (order.bought != null ? order.bought : elapsed(order)).toString());
        json.addProperty("renewable", false);
        json.addProperty("isExtendable", order.bought != null);
        json.add("parkingTicket", ticket);
        JsonObject lastTicket = new JsonObject();
        lastTicket.addProperty("space", order.zone.number);
        json.add("lastParkingTicketOrder", lastTicket);
        if (order.transaction != null) {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", order.transaction);
            json.add("lastTransaction", transaction);
        }
        return json;
    }

    private static String esc(Object value) {
        return String.valueOf(value == null ? "" : value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String span(String name, Object value) {
        return value == null ? "" : "<span itemprop=\"" + name + "\">" + esc(value) + "</span>";
    }

    /** The order as the XHTML entry that the app's OrderConfirmationInitializer reads. */
    static String entry(Order order, Request request) {
        StringBuilder methods = new StringBuilder();
        for (JsonObject account : Accounts.paymentAccountsOf(request.user())) {
            methods.append("<li class=\"").append(esc(text(account, "type"))).append("\" psp=\"").append(esc(text(account, "data", "psp")))
                    .append("\" status=\"").append(esc(text(account, "status"))).append("\" uid=\"").append(esc(text(account, "uid")))
                    .append(Accounts.isEPurse(account) ? "\" balance=\"" + esc(text(account, "data", "balance")) : "").append("\"/>");
        }
        String url = ParkingBackend.url() + "tm/" + ParkingBackend.TRADEMARK + "/parkFacility/v1/" + PARK_FACILITY;
        return "<entry><title>" + esc(order.id) + "</title><content><div>" + span("platform", "mpp")
                + "<div itemtype=\"http://parkeon.com/Order\" status=\"" + esc(order.status) + "\">"
                + "<div itemtype=\"http://parkeon.com/ParkingTicketOrder\" class=\"" + (order.bought == null ? "startStop" : "hourly") + "\">"
                + span("city", "Hong Kong") + span("country", ParkingBackend.COUNTRY) + span("usertype", order.userType)
                + span("posNumber", order.zone.number) + span("posLabel", order.zone.name) + span("posAlternateName", order.zone.chineseName)
                + span("posAddress", order.zone.street)
                + "<a class=\"parkFacility\" href=\"" + esc(url) + "\">" + PARK_FACILITY + "</a>"
                + "<a class=\"pos\">" + esc(url + "/PoS/v1/" + order.zone.number + "/") + "</a>"
                + "<div itemprop=\"geo\"><meta itemprop=\"latitude\" content=\"" + order.zone.latitude + "\"/>"
                + "<meta itemprop=\"longitude\" content=\"" + order.zone.longitude + "\"/></div>"
                + "<div itemprop=\"vehicle\">" + span("plate", text(order.car, "plate")) + span("country", text(order.car, "countryPlate"))
                + span("label", text(order.car, "label")) + span("category", text(order.car, "category")) + "</div></div>"
                + "<div itemtype=\"http://parkeon.com/ParkingTicketResponse\">" + span("timezone", ZONE.getId())
                + span("startTime", time(order.start)) + span("endTime", time(order.end))
                + span("duration", (order.bought != null ? order.bought : elapsed(order)).toString())
                + span("paidDuration", order.bought == null ? null : order.bought.toString()) + span("currency", CURRENCY)
                + span("totalAmount", money(order.amount)) + span("newTotalAmount", money(order.amount))
                + span("parkingAmount", money(order.amount)) + span("tariffName", order.zone.name)
                + span("isExtendable", order.bought != null) + span("isRenewable", false)
                + "<ul itemprop=\"paymentMethods\">" + methods + "</ul></div>"
                + (order.transaction == null ? "" : "<div itemtype=\"http://parkeon.com/Transaction\" id=\"" + order.transaction + "\"/>")
                + "</div><div itemtype=\"http://parkeon.com/ParkingTicket\">" + span("note", order.note)
                + span("totalAmount", money(order.amount)) + "</div></div></content></entry>";
    }

    private static Reply answer(Request request, Order order) {
        return request.wantsXml() ? ParkingBackend.xml(entry(order, request)) : json(confirmation(order));
    }

    /** One session as the order search lists it. */
    private static JsonObject historyItem(Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("id", order.id);
        item.addProperty("pndLabel", order.zone.name);
        item.addProperty("pndNumber", order.zone.number);
        item.addProperty("startDateTime", time(order.start));
        item.addProperty("endDateTime", time(order.end));
        item.addProperty("duration", (order.bought != null ? order.bought : elapsed(order)).toString());
        item.addProperty("status", order.status);
        item.addProperty("amount", money(order.amount));
        item.addProperty("currency", CURRENCY);
        item.addProperty("vehiclePlate", text(order.car, "plate"));
        item.addProperty("isExtendable", order.bought != null);
        return item;
    }

    private static boolean inMode(Order order, String mode, OffsetDateTime now) {
        boolean bought = "confirmed".equals(order.status) || "stopped".equals(order.status);
        return switch (String.valueOf(mode)) {
            case "active" -> order.isOngoing(now);
            case "upcoming" -> "confirmed".equals(order.status) && order.start.isAfter(now);
            case "past" -> bought && !order.isOngoing(now) && !order.start.isAfter(now);
            default -> bought;
        };
    }

    // ================================================================================================
    // Zones, occupancy and the HK feeds
    // ================================================================================================

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The zones the search parameters ask for, nearest first when a location is given. */
    private static List<JsonObject> search(Request request) {
        String latitude = request.param("latitude");
        String longitude = request.param("longitude");
        String distance = request.param("distance");
        List<Zone> found = new ArrayList<>();
        for (Zone zone : ZONES) {
            String number = request.param("posNumber");
            String parkCode = request.param("parkCode");
            String cls = request.param("class");
            String country = request.param("country");
            if (number != null && !number.equals(zone.number) || parkCode != null && !parkCode.equals(PARK_FACILITY)
                    || cls != null && !cls.equalsIgnoreCase("onstreet") || country != null && !country.equalsIgnoreCase(ParkingBackend.COUNTRY)) {
                continue;
            }
            if (latitude != null && longitude != null && distance != null) {
                double limit = Double.parseDouble(distance);
                if (limit <= 100) limit *= 1000;
                if (metres(Double.parseDouble(latitude), Double.parseDouble(longitude), zone.latitude, zone.longitude) > limit) continue;
            }
            found.add(zone);
        }
        if (latitude != null && longitude != null) {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            found.sort(Comparator.comparingDouble(z -> metres(lat, lng, z.latitude, z.longitude)));
        }
        List<JsonObject> poses = new ArrayList<>();
        found.forEach(zone -> poses.add(pos(zone)));
        return poses;
    }

    private static long taken(Zone zone) {
        OffsetDateTime now = ParkingBackend.now();
        return orders.values().stream().filter(o -> o.zone == zone && o.isOngoing(now)).count();
    }

    static int free(Zone zone) {
        return (int) Math.max(0, zone.spaces.size() - taken(zone));
    }

    private static boolean inBounds(Request request, double latitude, double longitude) {
        String ne = request.param("ne_lat");
        if (ne == null) return true;
        return latitude <= Double.parseDouble(ne) && latitude >= Double.parseDouble(request.param("sw_lat"))
                && longitude <= Double.parseDouble(request.param("ne_lng")) && longitude >= Double.parseDouble(request.param("sw_lng"));
    }

    private static Instant since(Request request) {
        try {
            return Instant.parse(request.param("timestamp"));
        } catch (RuntimeException e) {
            return Instant.EPOCH;
        }
    }

    private static Reply zip(String name, String lines) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(lines.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    static void routes() {
        // Zones (the app's POS) and their park facility.
        on("GET", "tm:/search/pos", Access.OPEN, request -> json(search(request)));
        on("GET", "tm:/search/pos/grouping", Access.OPEN, request -> {
            JsonObject result = new JsonObject();
            result.add("poses", ParkingBackend.GSON.toJsonTree(search(request)));
            result.add("groups", new JsonArray());
            return json(result);
        });
        on("GET", "tm:/search/parkFacility", Access.OPEN, request -> {
            JsonObject facility = new JsonObject();
            facility.addProperty("id", PARK_FACILITY);
            facility.addProperty("parkCode", Integer.parseInt(PARK_FACILITY));
            facility.addProperty("country", ParkingBackend.COUNTRY);
            facility.addProperty("timezone", ZONE.getId());
            facility.addProperty("name", "Hong Kong");
            facility.addProperty("latitude", ZONES.get(0).latitude);
            facility.addProperty("longitude", ZONES.get(0).longitude);
            facility.addProperty("radius", 5000.0);
            facility.addProperty("currency", CURRENCY);
            return json(List.of(facility));
        });
        // The HK map asks a meter by its space's id: the answer is its zone's pay point.
        on("GET", "tm:/parkFacility/v1/([^/]+)/PoS/v1/([^/]+)", Access.OPEN, request -> {
            JsonObject pos = pos(ZONES.stream().filter(z -> z.spaces.stream().anyMatch(s -> s.id.equals(request.path[1])))
                    .findFirst().orElseGet(() -> zone(request.path[1])));
            ZONES.stream().flatMap(z -> z.spaces.stream()).filter(s -> s.id.equals(request.path[1])).findFirst()
                    .ifPresent(space -> pos.addProperty("vehicleType", space.vehicleType));
            return json(pos);
        });
        on("GET", "tm:/parkFacility/v1/([^/]+)/PoS/v1/([^/]+)/spaces", Access.OPEN, request -> {
            JsonObject spaces = new JsonObject();
            spaces.add("spaces", ParkingBackend.GSON.toJsonTree(zone(request.path[1]).spaces.stream().map(Space::spaceId).toList()));
            return json(spaces);
        });
        on("GET", "tm:/parkFacility/v1/([^/]+)/PoS/v1/([^/]+)/tariff_steps", Access.OPEN, request -> {
            Duration initial = duration(request.param("initialDuration"));
            return json(tariff(zone(request.path[1]), initial == null ? Duration.ZERO : initial));
        });
        on("GET", "tm:/parkFacility/v1/([^/]+)/PoS/v1/([^/]+)/all_options", Access.OPEN, request -> {
            JsonObject userType = new JsonObject();
            userType.addProperty("id", "standard");
            userType.addProperty("name", "Standard");
            userType.addProperty("payByAdvanceActive", false);
            userType.addProperty("codesServiceActive", false);
            userType.add("tariff", tariff(zone(request.path[1]), Duration.ZERO));
            JsonObject options = new JsonObject();
            OffsetDateTime start = dateTime(request.param("startTime"));
            options.addProperty("startTime", time(start != null ? start : ParkingBackend.now()));
            options.addProperty("timezone", ZONE.getId());
            options.add("userTypes", ParkingBackend.GSON.toJsonTree(List.of(userType)));
            return json(options);
        });

        // Orders: create, confirm (payment), extend, stop, the history and notes.
        on("POST", "tm:/order/v1", Access.USER, request -> {
            if ("LinkQRcodeSession".equals(request.param("action"))) return json(linkQrCode(request));
            if (request.param("order") == null) return EPurse.createTopUp(request);
            if (!"create".equals(request.param("action"))) throw new Fail(400, "Unknown action");
            Order order = new Order("OR" + Accounts.nextId(), request.user().uuid);
            fill(order, request);
            orders.put(order.id, order);
            return answer(request, order);
        });
        on("POST", "tm:/order/v[12]/([^/]+)", Access.USER, request -> {
            if (EPurse.isTopUp(request.path[0])) return EPurse.confirmTopUp(request);
            Order order = order(request, request.path[0]);
            String action = String.valueOf(request.param("action"));
            switch (action) {
                case "create" -> {
                    if (!"created".equals(order.status)) throw new Fail(409, "Order " + order.id + " is " + order.status);
                    fill(order, request);
                }
                case "confirm" -> {
                    if (!"created".equals(order.status)) throw new Fail(409, "Order " + order.id + " is " + order.status);
                    if (order.bought == null && request.body.trim().startsWith("{")) {
                        order.bought = duration(text(request.jsonObject(), "duration"));
                        if (order.bought != null) {
                            order.end = order.start.plus(order.bought);
                            order.amount = price(order.zone, order.bought);
                        }
                    }
                    pay(request, order, order.amount);
                    order.status = "confirmed";
                }
                case "extend" -> extend(request, order);
                case "stop", "terminate" -> stop(request, order);
                case "cancel" -> order.status = "cancelled";
                case "modify" -> {
                    JsonObject sent = JsonParser.parseString(String.valueOf(request.param("order"))).getAsJsonObject();
                    if (sent.has("car")) order.car = sent.getAsJsonObject("car");
                }
                default -> throw new Fail(400, "Unknown action " + action);
            }
            return answer(request, order);
        });
        on("GET", "tm:/order/v1/([^/]+)", Access.USER, request -> answer(request, order(request, request.path[0])));
        on("GET", "tm:/search/order/fields", Access.USER, request -> json(searchFields(request)));
        on("GET", "tm:/search/order", Access.USER, request -> {
            OffsetDateTime now = ParkingBackend.now();
            List<JsonObject> found = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.owner.equals(request.user().uuid) && inMode(order, request.param("mode"), now)) found.add(0, historyItem(order));
            }
            return ParkingBackend.page(request, found);
        });
        on("GET", "tm:/order/v1/([^/]+)/note", Access.USER, request -> {
            Order order = order(request, request.path[0]);
            if (order.note == null && order.noteCategory == null) throw new Fail(404, "No note");
            JsonObject note = new JsonObject();
            note.addProperty("note", "purpose".equals(request.param("class")) ? order.noteCategory : order.note);
            return json(note);
        });
        on("PUT", "tm:/order/v1/([^/]+)/note", Access.USER, request -> {
            Order order = order(request, request.path[0]);
            String text = text(request.jsonObject(), "note");
            if ("purpose".equals(request.param("class"))) order.noteCategory = text;
            else order.note = text;
            JsonObject note = new JsonObject();
            note.addProperty("note", text);
            return json(note);
        });
        on("DELETE", "tm:/order/v1/([^/]+)/note", Access.USER, request -> {
            order(request, request.path[0]).note = null;
            return empty(204);
        });

        // Hong Kong: the change feeds (JSON since a time, or everything as a zip) and the occupancy.
        on("GET", "tm:/parkFacility/v1/download/pos", Access.OPEN, request -> {
            if (request.param("timestamp") == null) {
                StringBuilder lines = new StringBuilder();
                for (Zone zone : ZONES) {
                    for (Space space : zone.spaces) {
                        lines.append(String.join(",", space.id, zone.number, space.spaceId, String.valueOf(space.latitude),
                                String.valueOf(space.longitude), zone.number, space.vehicleType, "active")).append('\n');
                    }
                }
                return zip("pos.csv", lines.toString());
            }
            JsonArray update = new JsonArray();
            if (seeded.toInstant().isAfter(since(request))) {
                for (Zone zone : ZONES) {
                    for (Space space : zone.spaces) {
                        JsonObject pos = new JsonObject();
                        pos.addProperty("pos_id", space.id);
                        pos.addProperty("park_facility_id", Long.parseLong(zone.number));
                        pos.addProperty("pos_latitude", space.latitude);
                        pos.addProperty("pos_longitude", space.longitude);
                        pos.addProperty("space_id", space.spaceId);
                        pos.addProperty("zone_number", zone.number);
                        pos.addProperty("vehicle_type", space.vehicleType);
                        pos.addProperty("status", "active");
                        update.add(pos);
                    }
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("pos_list_for_update", update);
            changes.add("pos_list_for_delete", new JsonArray());
            return json(changes);
        });
        on("GET", "tm:/parkFacility/v1/download/zone", Access.OPEN, request -> {
            if (request.param("timestamp") == null) {
                StringBuilder lines = new StringBuilder();
                for (Zone zone : ZONES) {
                    lines.append(String.join(",", zone.number, String.valueOf(zone.latitude), String.valueOf(zone.longitude),
                            zone.name, zone.chineseName)).append('\n');
                }
                return zip("zone.csv", lines.toString());
            }
            JsonArray list = new JsonArray();
            if (seeded.toInstant().isAfter(since(request))) {
                for (Zone zone : ZONES) {
                    JsonObject row = new JsonObject();
                    row.addProperty("zone_number", zone.number);
                    row.addProperty("center_latitude", zone.latitude);
                    row.addProperty("center_longitude", zone.longitude);
                    row.addProperty("zone_name", zone.name);
                    row.addProperty("chinese_name", zone.chineseName);
                    list.add(row);
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("parking_zones_list", list);
            return json(changes);
        });
        on("GET", "tm:/occupancy/pos", Access.OPEN, request -> {
            JsonArray list = new JsonArray();
            for (Zone zone : ZONES) {
                long taken = taken(zone);
                for (Space space : zone.spaces) {
                    if (!inBounds(request, space.latitude, space.longitude)) continue;
                    boolean occupied = zone.spaces.indexOf(space) < taken;
                    JsonObject row = new JsonObject();
                    row.addProperty("space_id", space.spaceId);
                    row.addProperty("is_occupied", occupied);
                    row.addProperty("status", occupied ? "occupied" : "free");
                    list.add(row);
                }
            }
            return json(list);
        });
        on("GET", "tm:/occupancy/zone", Access.OPEN, request -> {
            JsonArray list = new JsonArray();
            for (Zone zone : ZONES) {
                if (!inBounds(request, zone.latitude, zone.longitude)) continue;
                int total = zone.spaces.size();
                int free = free(zone);
                JsonObject row = new JsonObject();
                row.addProperty("zone_number", zone.number);
                row.addProperty("total", total);
                row.addProperty("free", free);
                row.addProperty("color", free == 0 ? "red" : free * 2 < total ? "orange" : "green");
                row.addProperty("size", total < 10 ? "small" : "big");
                list.add(row);
            }
            return json(list);
        });
    }
}
