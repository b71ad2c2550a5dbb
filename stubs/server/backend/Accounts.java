/*
 * Keeps every customer, token, code and payment account in static maps that the route handlers
 * registered by routes() share and that reset() empties, with vehicle ids and payment-account uids
 * both drawn from one counter. The public lookups lock on ParkingBackend.class before reading.
 * Handlers find the caller through request.user() and own(), which refuses a path naming another
 * customer. A customer entry is rebuilt on each read as a deep copy of the stored JSON, with its
 * payment methods derived from the customer's payment accounts. makeDefault keeps the default flag
 * on the item it is given and clears it on the other items in the list it is handed.
 */
package backend;

import static backend.ParkingBackend.empty;
import static backend.ParkingBackend.json;
import static backend.ParkingBackend.on;
import static backend.ParkingBackend.text;

import backend.ParkingBackend.Access;
import backend.ParkingBackend.Fail;
import backend.ParkingBackend.Reply;
import backend.ParkingBackend.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The accounts part of the back-end stand-in: customers (sign-up, sign-in with a token or basic
 * auth, verification codes, password reset, the customer entry), their vehicles and their payment
 * accounts. Codes can't be mailed here: each is printed and kept for {@link #verificationCode}.
 */
public final class Accounts {

    /** A customer: the entry as sent (CustomerModel's JSON), its password and vehicles. */
    static final class Customer {
        final String uuid;
        String password;
        JsonObject data;
        final List<JsonObject> vehicles = new ArrayList<>();

        Customer(String uuid, JsonObject data, String password) {
            this.uuid = uuid;
            this.data = data;
            this.password = password;
        }

        String login() {
            return text(data, "login");
        }

        boolean isKnownAs(String identifier) {
            return identifier != null && (identifier.equals(uuid) || identifier.equalsIgnoreCase(login())
                    || identifier.equalsIgnoreCase(text(data, "person", "email")) || identifier.equals(text(data, "person", "telephone")));
        }
    }

    private static final Map<String, Customer> customers = new LinkedHashMap<>();
    private static final Map<String, Customer> accessTokens = new HashMap<>();
    private static final Map<String, Customer> refreshTokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    /** Payment accounts (PaymentMethodModel's JSON) by uid, and the uuid of each one's customer. */
    static final Map<String, JsonObject> paymentAccounts = new LinkedHashMap<>();
    static final Map<String, String> paymentAccountOwners = new HashMap<>();
    /** The kinds of payment account offered: a bank card (paid through the billing stand-in), the e-purse and a direct debit. */
    static final List<String> OFFERED = List.of("bankCard", "ePurse", "directDebit");
    /** The reference of the PSP that the legal entity collects direct debits through. */
    static final String DIRECT_DEBIT_PSP = "DD-" + ParkingBackend.COUNTRY;
    private static final Random random = new Random();
    private static int lastId;

    private Accounts() {
    }

    static void reset() {
        customers.clear();
        accessTokens.clear();
        refreshTokens.clear();
        codes.clear();
        paymentAccounts.clear();
        paymentAccountOwners.clear();
        lastId = 0;
    }

    static int nextId() {
        return ++lastId;
    }

    /** The last code sent to this email or phone number (what the customer would receive), or null. */
    public static String verificationCode(String identifier) {
        synchronized (ParkingBackend.class) {
            return codes.get(identifier);
        }
    }

    /** The entry of the customer known by this identifier (what the app last sent, with its payment methods), or null. */
    public static JsonObject customer(String identifier) {
        synchronized (ParkingBackend.class) {
            Customer customer = find(identifier);
            return customer == null ? null : entry(customer);
        }
    }

    /** The password of the customer known by this identifier, or null. */
    public static String password(String identifier) {
        synchronized (ParkingBackend.class) {
            Customer customer = find(identifier);
            return customer == null ? null : customer.password;
        }
    }

    /** The payment accounts of the customer known by this identifier, as stored. */
    public static JsonArray paymentAccounts(String identifier) {
        synchronized (ParkingBackend.class) {
            JsonArray accounts = new JsonArray();
            paymentAccountsOf(find(identifier)).forEach(account -> accounts.add(account.deepCopy()));
            return accounts;
        }
    }

    static Customer find(String identifier) {
        return customers.values().stream().filter(c -> c.isKnownAs(identifier)).findFirst().orElse(null);
    }

    /**
     * The customer of an Authorization header: a user token, or basic auth with a customer's login
     * and password. The app's own credentials give none. Where a customer is required, an unknown
     * token or wrong password is refused with 401 (the app then refreshes its token).
     */
    static Customer authorize(String authorization, boolean required) {
        Customer customer = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            customer = accessTokens.get(authorization.substring(7).trim());
        } else if (authorization != null && authorization.startsWith("Basic ") && !authorization.endsWith(ParkingBackend.DEFAULT_CREDENTIALS)) {
            String credentials;
            try {
                credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = "";
            }
            int colon = credentials.indexOf(':');
            Customer known = colon < 0 ? null : find(credentials.substring(0, colon));
            if (known != null && credentials.substring(colon + 1).equals(known.password)) customer = known;
        }
        if (required && customer == null) throw new Fail(401, "Not signed in");
        return customer;
    }

    /** The customer an access token was granted to, or null. */
    static Customer byAccessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /** The signed-in customer, who must be the one the path names ("*": the signed-in one). */
    static Customer own(Request request, String id) {
        Customer user = request.user();
        if (!"*".equals(id) && !user.isKnownAs(id)) throw new Fail(403, "Not your account");
        return user;
    }

    private static JsonObject tokens(Customer customer) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, customer);
        refreshTokens.put(refresh, customer);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", 3600);
        return tokens;
    }

    private static Reply sendCode(String identifier) {
        if (identifier == null || identifier.isBlank()) throw new Fail(400, "No identifier");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(identifier, code);
        System.out.println("backend: verification code for " + identifier + ": " + code);
        return empty(204);
    }

    /** Uses up a code sent to the identifier (or, without identifier, any code equal to it). */
    private static String checkCode(String identifier, String code) {
        String match = identifier != null ? identifier
                : codes.entrySet().stream().filter(e -> e.getValue().equals(code)).map(Map.Entry::getKey).findFirst().orElse(null);
        if (match == null || code == null || !code.equals(codes.get(match))) throw new Fail(400, "Wrong code");
        codes.remove(match);
        return match;
    }

    /** The customer entry, with the payment methods computed from the customer's payment accounts. */
    private static JsonObject entry(Customer customer) {
        JsonObject entry = customer.data.deepCopy();
        entry.add("paymentMethods", paymentMethods(customer));
        return entry;
    }

    private static Reply customer(Customer customer) {
        return json(entry(customer));
    }

    /**
     * The payment methods as the customer entry lists them (PaymentMethod's JSON): each payment
     * account, available, then each kind offered here that the customer has no account of yet.
     */
    static JsonArray paymentMethods(Customer customer) {
        JsonArray methods = new JsonArray();
        List<String> held = new ArrayList<>();
        for (JsonObject account : paymentAccountsOf(customer)) {
            String psp = text(account, "data", "psp") != null ? text(account, "data", "psp") : text(account, "type");
            held.add(psp);
            JsonObject method = method(text(account, "type"), psp, "available");
            method.addProperty("uuid", text(account, "uid"));
            method.addProperty("isDefaultAccount", account.get("default").getAsBoolean());
            method.addProperty("cardType", text(account, "data", "cardType"));
            method.addProperty("maskedPanNumber", text(account, "data", "maskedPANNumber"));
            if (isEPurse(account)) method.addProperty("balance", Double.parseDouble(text(account, "data", "balance")));
            methods.add(method);
        }
        for (String kind : OFFERED) {
            if (!held.contains(kind)) methods.add(method(kind, kind, "missing_token"));
        }
        return methods;
    }

    private static JsonObject method(String cls, String psp, String status) {
        JsonObject method = new JsonObject();
        method.addProperty("className", cls);
        method.addProperty("psp", psp);
        method.addProperty("id", psp);
        method.addProperty("status", status);
        return method;
    }

    private static Reply signUp(Request request) {
        if (request.header("X-MPP-Google-AccessToken") != null || request.header("X-MPP-Facebook-AccessToken") != null) {
            throw new Fail(401, "The social sign-in service can't be reached");
        }
        JsonObject data = request.jsonObject();
        String login = text(data, "login");
        if (login == null || login.isBlank()) login = text(data, "person", "email");
        if (login == null || login.isBlank()) login = text(data, "person", "telephone");
        if (login == null || login.isBlank()) throw new Fail(400, "No login");
        if (find(login) != null) throw new Fail(409, "Field '" + (login.contains("@") ? "email" : "telephone") + "' already used");
        Customer customer = new Customer(UUID.randomUUID().toString(), data, request.header("X-MPP-New-Password"));
        data.addProperty("uuid", customer.uuid);
        data.addProperty("login", login);
        if (!data.has("person")) data.add("person", new JsonObject());
        // Every account has its reminder settings (the MPP block); a new one starts with the defaults.
        if (!data.has("mppReminderModel")) data.add("mppReminderModel", new JsonObject());
        String parent = request.param("parent");
        if (parent != null) data.addProperty("parent", parent);
        customers.put(customer.uuid, customer);
        return json(201, entry(customer));
    }

    private static JsonObject vehicle(Customer customer, String id) {
        return customer.vehicles.stream().filter(v -> id.equals(text(v, "id"))).findFirst()
                .orElseThrow(() -> new Fail(404, "No vehicle " + id));
    }

    private static void makeDefault(List<JsonObject> items, JsonObject chosen) {
        items.forEach(item -> item.addProperty("default", item == chosen));
    }

    static List<JsonObject> paymentAccountsOf(Customer customer) {
        List<JsonObject> list = new ArrayList<>();
        paymentAccounts.forEach((uid, account) -> {
            if (customer.uuid.equals(paymentAccountOwners.get(uid))) list.add(account);
        });
        return list;
    }

    static JsonObject paymentAccount(Request request, String uid) {
        JsonObject account = paymentAccounts.get(uid);
        if (account == null || !request.user().uuid.equals(paymentAccountOwners.get(uid))) throw new Fail(404, "No payment account " + uid);
        return account;
    }

    static boolean isEPurse(JsonObject account) {
        return "ePurse".equals(text(account, "type")) || "ePurse".equals(text(account, "data", "psp"));
    }

    private static Reply createPaymentAccount(Request request) {
        Customer user = request.user();
        JsonObject account = request.jsonObject();
        String uid = "PA" + nextId();
        account.addProperty("uid", uid);
        account.addProperty("status", "VALID");
        if (!account.has("data")) account.add("data", new JsonObject());
        JsonObject data = account.getAsJsonObject("data");
        if (isEPurse(account)) {
            if (!data.has("balance")) data.addProperty("balance", 0.0);
            if (!data.has("recipient")) data.addProperty("recipient", EPurse.TOP_UP_POS);
            if (!data.has("deletable")) data.addProperty("deletable", true);
            if (!data.has("autoRechargeable")) data.addProperty("autoRechargeable", true);
            data.addProperty("currency", ParkingBackend.CURRENCY);
        }
        List<JsonObject> accounts = paymentAccountsOf(user);
        paymentAccounts.put(uid, account);
        paymentAccountOwners.put(uid, user.uuid);
        if (accounts.isEmpty() || account.has("default") && account.get("default").getAsBoolean()) {
            accounts.add(account);
            makeDefault(accounts, account);
        } else {
            account.addProperty("default", false);
        }
        if (account.has("validatePaymentMode") && account.get("validatePaymentMode").getAsBoolean()) {
            // The mandate is checked on the bank's page, which sends the customer back to the return address.
            account.addProperty("redirectUrl", ParkingBackend.url() + "bank/" + uid);
            account.addProperty("returnUrl", ParkingBackend.url() + "bank/" + uid + "/return");
        }
        return json(201, account);
    }

    static void routes() {
        // Sign-in: tokens for a login and password, or for a refresh token.
        on("POST", "tm:/auth/token", Access.OPEN, request -> {
            String grant = String.valueOf(request.param("grant_type"));
            Customer customer;
            if (grant.equals("password")) {
                customer = find(request.param("username"));
                if (customer == null || !String.valueOf(request.param("password")).equals(customer.password)) {
                    return ParkingBackend.error(400, "invalid_grant");
                }
            } else if (grant.equals("refresh_token")) {
                customer = refreshTokens.remove(String.valueOf(request.param("refresh_token")));
                if (customer == null || !customers.containsKey(customer.uuid)) return ParkingBackend.error(401, "invalid_grant");
            } else {
                return ParkingBackend.error(400, "unsupported_grant_type");
            }
            return json(201, tokens(customer));
        });

        // Sign-up and the customer entry.
        on("PUT", "tm:/customer/v2", Access.OPEN, Accounts::signUp);
        on("HEAD", "tm:/customer/v2", Access.OPEN, request -> empty(404));
        // Whether an account uses this identifier: 200 when one does, 204 when none does.
        on("HEAD", "tm:/customer/v2/\\*", Access.OPEN, request -> empty(find(request.param("identifier")) != null ? 200 : 204));
        on("GET", "tm:/customer/v2/\\*", Access.USER, request -> customer(own(request, String.valueOf(request.param("identifier") == null ? "*" : request.param("identifier")))));
        on("POST", "tm:/customer/v2/\\*", Access.OPEN, request -> {
            if (!"resetPassword".equals(request.param("action"))) throw new Fail(400, "Unknown action");
            if (find(request.param("identifier")) == null) throw new Fail(404, "No such customer");
            sendCode(request.param("identifier"));
            return json(new JsonObject());
        });
        on("GET", "tm:/customer/v2/([^/]+)", Access.USER, request -> customer(own(request, request.path[0])));
        on("PUT", "tm:/customer/v2/([^/]+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            JsonObject data = request.jsonObject();
            data.addProperty("uuid", customer.uuid);
            if (text(data, "login") == null) data.addProperty("login", customer.login());
            customer.data = data;
            return customer(customer);
        });
        on("PATCH", "tm:/customer/v2/([^/]+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            ParkingBackend.patch(customer.data, request.json().getAsJsonArray());
            customer.data.addProperty("uuid", customer.uuid);
            return customer(customer);
        });
        on("DELETE", "tm:/customer/v2/([^/]+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            customers.remove(customer.uuid);
            accessTokens.values().removeIf(c -> c == customer);
            refreshTokens.values().removeIf(c -> c == customer);
            paymentAccountsOf(customer).forEach(a -> paymentAccounts.remove(text(a, "uid")));
            return empty(204);
        });
        on("POST", "tm:/customer/v2/([^/]+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            String newPassword = request.header("X-MPP-New-Password");
            if (newPassword == null) throw new Fail(400, "Unknown action " + request.param("action"));
            String oldPassword = request.header("X-MPP-Old-Password");
            if (customer.password != null && !customer.password.equals(oldPassword)) throw new Fail(403, "Wrong password");
            customer.password = newPassword;
            return customer(customer);
        });

        // Verification codes and password reset.
        on("GET", "tm:/customer/v2/([^/]+)/verification/code", Access.OPEN, request -> sendCode(request.param("identifier")));
        on("POST", "tm:/customer/v2/([^/]+)/verification", Access.OPEN, request -> {
            String token = request.param("token");
            checkCode(request.param("identifier"), token != null ? token : request.param("code"));
            return empty(204);
        });
        on("GET", "tm:/customer/v2/\\*/password/reset", Access.OPEN, request -> {
            if (find(request.param("identifier")) == null) throw new Fail(404, "No such customer");
            return sendCode(request.param("identifier"));
        });
        on("POST", "tm:/customer/v2/\\*/password/reset", Access.OPEN, request -> {
            String token = request.param("token");
            String identifier = checkCode(request.param("identifier"), token != null ? token : request.param("code"));
            Customer customer = find(identifier);
            String newPassword = request.header("X-MPP-New-Password");
            if (customer == null || newPassword == null) throw new Fail(400, "No customer or password");
            customer.password = newPassword;
            return empty(204);
        });

        // Vehicles.
        on("GET", "tm:/customer/v2/([^/]+)/vehicle", Access.USER, request -> {
            String keyword = request.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vehicle : own(request, request.path[0]).vehicles) {
                String words = (text(vehicle, "plate") + " " + text(vehicle, "label")).toLowerCase();
                if (keyword == null || words.contains(keyword.toLowerCase())) found.add(vehicle);
            }
            return ParkingBackend.page(request, found);
        });
        on("GET", "tm:/customer/v2/([^/]+)/vehicle/search", Access.USER, request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vehicle : own(request, request.path[0]).vehicles) {
                if (String.valueOf(request.param("plate")).equalsIgnoreCase(text(vehicle, "plate"))
                        && String.valueOf(request.param("country-plate")).equalsIgnoreCase(text(vehicle, "countryPlate"))) {
                    found.add(vehicle);
                }
            }
            return json(found);
        });
        on("POST", "tm:/customer/v2/([^/]+)/vehicle", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            JsonObject vehicle = request.jsonObject();
            vehicle.addProperty("id", nextId());
            customer.vehicles.add(vehicle);
            if (customer.vehicles.size() == 1 || vehicle.has("default") && vehicle.get("default").getAsBoolean()) {
                makeDefault(customer.vehicles, vehicle);
            } else {
                vehicle.addProperty("default", false);
            }
            return json(201, vehicle);
        });
        on("POST", "tm:/customer/v2/([^/]+)/vehicle/default", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            JsonObject vehicle = vehicle(customer, text(request.jsonObject(), "id"));
            makeDefault(customer.vehicles, vehicle);
            return json(vehicle);
        });
        on("PUT", "tm:/customer/v2/([^/]+)/vehicle/sort", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement id : request.json().getAsJsonArray()) sorted.add(vehicle(customer, id.getAsString()));
            customer.vehicles.removeAll(sorted);
            sorted.addAll(customer.vehicles);
            customer.vehicles.clear();
            customer.vehicles.addAll(sorted);
            return empty(204);
        });
        on("PUT", "tm:/customer/v2/([^/]+)/vehicle/(\\d+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            JsonObject old = vehicle(customer, request.path[1]);
            JsonObject vehicle = request.jsonObject();
            vehicle.addProperty("id", Integer.parseInt(request.path[1]));
            customer.vehicles.set(customer.vehicles.indexOf(old), vehicle);
            if (!vehicle.has("default")) vehicle.add("default", old.get("default"));
            if (vehicle.get("default").getAsBoolean()) makeDefault(customer.vehicles, vehicle);
            return json(vehicle);
        });
        on("DELETE", "tm:/customer/v2/([^/]+)/vehicle/(\\d+)", Access.USER, request -> {
            Customer customer = own(request, request.path[0]);
            JsonObject vehicle = vehicle(customer, request.path[1]);
            customer.vehicles.remove(vehicle);
            if (vehicle.get("default").getAsBoolean() && !customer.vehicles.isEmpty()) makeDefault(customer.vehicles, customer.vehicles.get(0));
            return empty(204);
        });

        // Payment accounts, one of them the default.
        on("GET", "tm:/paymentAccount/v1", Access.USER, request -> {
            Customer customer = own(request, String.valueOf(request.param("customerId")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject account : paymentAccountsOf(customer)) {
                String cls = request.param("class");
                String recipient = request.param("recipient");
                if ((cls == null || cls.equalsIgnoreCase(text(account, "type")))
                        && (recipient == null || recipient.equals(text(account, "data", "recipient")))) {
                    found.add(account);
                }
            }
            return json(found);
        });
        on("GET", "tm:/paymentAccount/v1/([^/]+)", Access.USER, request -> json(paymentAccount(request, request.path[0])));
        on("POST", "tm:/paymentAccount/v1", Access.USER, Accounts::createPaymentAccount);
        on("POST", "tm:/paymentAccount/v1/createWithValidation", Access.USER, Accounts::createPaymentAccount);
        // Direct debit: the legal entity of the country (who collects the debits, how a mandate is
        // checked and for how much) and the PSP it names.
        on("GET", "tm:/legalEntity/v1/([^/]+)", Access.USER, request -> {
            if (!ParkingBackend.COUNTRY.equals(request.path[0])) throw new Fail(404, "No legal entity in " + request.path[0]);
            JsonObject entity = new JsonObject();
            entity.addProperty("id", ParkingBackend.COUNTRY);
            entity.addProperty("currency", ParkingBackend.CURRENCY);
            entity.addProperty("defaultPSPReferenceForDirectDebit", DIRECT_DEBIT_PSP);
            entity.addProperty("directDebitValidationMethod", "sofort");
            entity.addProperty("directDebitValidationAmount", "0.01");
            return json(entity);
        });
        on("GET", "tm:/PSP/([^/]+)", Access.OPEN, request -> {
            if (!DIRECT_DEBIT_PSP.equals(request.path[0])) throw new Fail(404, "No PSP " + request.path[0]);
            JsonObject psp = new JsonObject();
            psp.addProperty("reference", DIRECT_DEBIT_PSP);
            psp.addProperty("psp", "directDebit");
            return json(psp);
        });
        on("PATCH", "tm:/paymentAccount/v1/([^/]+)", Access.USER, request -> {
            JsonObject account = paymentAccount(request, request.path[0]);
            JsonArray operations = request.json().getAsJsonArray();
            ParkingBackend.patch(account, operations);
            account.addProperty("uid", request.path[0]);
            if (account.has("default") && account.get("default").getAsBoolean()) makeDefault(paymentAccountsOf(request.user()), account);
            return json(account);
        });
        on("DELETE", "tm:/paymentAccount/v1/([^/]+)", Access.USER, request -> {
            JsonObject account = paymentAccount(request, request.path[0]);
            paymentAccounts.remove(request.path[0]);
            List<JsonObject> rest = paymentAccountsOf(request.user());
            if (account.get("default").getAsBoolean() && !rest.isEmpty()) makeDefault(rest, rest.get(0));
            return empty(204);
        });
    }
}
