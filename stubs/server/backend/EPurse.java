package backend;

import static backend.ParkingBackend.CURRENCY;
import static backend.ParkingBackend.ZONE;
import static backend.ParkingBackend.json;
import static backend.ParkingBackend.money;
import static backend.ParkingBackend.on;
import static backend.ParkingBackend.text;

import backend.ParkingBackend.Access;
import backend.ParkingBackend.Fail;
import backend.ParkingBackend.Reply;
import backend.ParkingBackend.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The e-purse part of the back-end stand-in: the balance of each e-purse payment account, its
 * operations (top-ups and parking payments) and the top-up orders, paid by card through the
 * billing stand-in.
 */
final class EPurse {

    /** The POS that top-ups are bought at: the recipient of every new e-purse. */
    static final String TOP_UP_POS = "TOPUP-1";
    /** The top-up amounts on offer, in hundredths (HKD 50 to 500); any amount between the first and last may be asked for. */
    static final int[] STEPS = {5000, 10000, 20000, 50000};

    private record TopUp(String id, String owner, String pos) {
    }

    private static final Map<String, TopUp> topUps = new LinkedHashMap<>();
    private static final List<JsonObject> operations = new ArrayList<>();

    private EPurse() {
    }

    static void reset() {
        topUps.clear();
        operations.clear();
    }

    static boolean isTopUp(String id) {
        return topUps.containsKey(id);
    }

    /** The balance in currency units; the account, like the operations, gives it in hundredths, as the app reads it. */
    private static BigDecimal balance(JsonObject account) {
        String balance = text(account, "data", "balance");
        return balance == null ? BigDecimal.ZERO : new BigDecimal(balance).movePointLeft(2);
    }

    private static BigDecimal hundredths(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP);
    }

    /**
     * Records an operation (EPurseOperationModel's JSON): its date in UTC as yyyy-MM-dd'T'HH:mm:ss'Z',
     * and its data: the transaction, the card that paid a top-up and the order it belongs to.
     */
    private static void record(JsonObject account, String type, BigDecimal amount, String orderId, JsonObject card) {
        account.getAsJsonObject("data").addProperty("balance", hundredths(balance(account).add(amount)).doubleValue());
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("uri", "tm/" + ParkingBackend.TRADEMARK + "/order/v1/" + orderId + "/");
        order.addProperty("platform", "mpp");
        JsonObject data = new JsonObject();
        data.addProperty("transactionId", "TR" + Accounts.nextId());
        data.addProperty("bankCardUid", card == null ? null : text(card, "uid"));
        data.addProperty("maskedPANNumber", card == null ? null : text(card, "data", "maskedPANNumber"));
        data.add("order", order);
        JsonObject operation = new JsonObject();
        operation.addProperty("id", "OP" + Accounts.nextId());
        operation.addProperty("paymentAccountUid", text(account, "uid"));
        operation.addProperty("type", type);
        operation.addProperty("amount", hundredths(amount).toPlainString());
        operation.addProperty("paymentType", type.equals("topUp") ? "card" : "ePurse");
        operation.addProperty("dateAdded", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        operation.addProperty("currency", CURRENCY);
        operation.addProperty("timezone", ZONE.getId());
        operation.add("data", data);
        operations.add(0, operation);
    }

    /** The operations of the e-purse, newest first, of the type asked for (none or empty: all). */
    static List<JsonObject> operations(String uid, String type) {
        return operations.stream()
                .filter(o -> uid.equals(text(o, "paymentAccountUid")) && (type == null || type.isEmpty() || type.equals(text(o, "type"))))
                .toList();
    }

    /** Pays a parking order from the e-purse; refused beyond the balance unless it is the end of a session. */
    static void debit(JsonObject account, BigDecimal amount, String orderId, boolean checked) {
        if (checked && amount.compareTo(balance(account)) > 0) throw new Fail(402, "Balance too low");
        if (amount.signum() != 0) record(account, "parking", amount.negate(), orderId, null);
    }

    private static JsonObject ePurse(Request request, String pos) {
        List<JsonObject> ePurses = Accounts.paymentAccountsOf(request.user()).stream().filter(Accounts::isEPurse).toList();
        return ePurses.stream().filter(a -> pos.equals(text(a, "data", "recipient"))).findFirst()
                .orElseGet(() -> ePurses.stream().findFirst().orElseThrow(() -> new Fail(404, "No e-purse")));
    }

    /** The methods a top-up can be paid with (PaymentMethodsTopUp's JSON): the customer's cards, else a new card. */
    private static JsonArray topUpMethods(Request request) {
        JsonArray methods = new JsonArray();
        for (JsonObject account : Accounts.paymentAccountsOf(request.user())) {
            if (Accounts.isEPurse(account)) continue;
            JsonObject method = new JsonObject();
            method.addProperty("class", text(account, "type"));
            method.addProperty("psp", text(account, "data", "psp"));
            method.addProperty("id", text(account, "data", "psp"));
            method.addProperty("status", "available");
            method.addProperty("uid", text(account, "uid"));
            method.addProperty("cardType", text(account, "data", "cardType"));
            method.addProperty("maskedPANNumber", text(account, "data", "maskedPANNumber"));
            method.add("default", account.get("default"));
            methods.add(method);
        }
        if (methods.isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("class", "bankCard");
            card.addProperty("psp", "bankCard");
            card.addProperty("id", "bankCard");
            card.addProperty("status", "missing_token");
            methods.add(card);
        }
        return methods;
    }

    /** The top-up order in the shape of CreateOrderTopUpRespModel. */
    private static JsonObject answer(Request request, TopUp topUp, String status, BigDecimal amount) {
        JsonObject account = ePurse(request, topUp.pos);
        JsonObject order = new JsonObject();
        order.addProperty("class", "topUp");
        order.addProperty("pos", topUp.pos);
        JsonObject response = new JsonObject();
        response.addProperty("class", "topUp");
        response.addProperty("uid", text(account, "uid"));
        response.addProperty("timezone", ZONE.getId());
        response.addProperty("timestamp", ParkingBackend.time(ParkingBackend.now()));
        response.addProperty("currency", CURRENCY);
        response.addProperty("topUpCustomAmountAllowed", true);
        response.addProperty("topUpAmount", amount.doubleValue());
        response.addProperty("topUpFee", 0.0);
        response.addProperty("totalAmount", amount.doubleValue());
        response.addProperty("city", "Hong Kong");
        JsonObject steps = new JsonObject();
        for (int step : STEPS) {
            JsonObject fee = new JsonObject();
            fee.addProperty("topUpFee", money(BigDecimal.ZERO));
            steps.add(String.valueOf(step), fee);
        }
        response.add("topUpSteps", steps);
        response.add("paymentMethods", topUpMethods(request));
        response.addProperty("suggestTokenization", false);
        response.add("transactions", new JsonObject());
        JsonObject item = new JsonObject();
        item.addProperty("channel", "android");
        item.addProperty("status", status);
        item.addProperty("id", topUp.id);
        item.add("TopUpOrder", order);
        item.add("TopUpOrderResponse", response);
        JsonArray orders = new JsonArray();
        orders.add(item);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("class", "topUp");
        ticket.addProperty("city", "Hong Kong");
        ticket.addProperty("topUpAmount", amount.intValue());
        ticket.addProperty("totalAmount", amount.intValue());
        ticket.addProperty("transientBalance", hundredths(balance(account)).doubleValue());
        ticket.addProperty("currency", CURRENCY);
        ticket.addProperty("timezone", ZONE.getId());
        JsonObject answer = new JsonObject();
        // The app confirms at this address (relative to its base URL) plus "?action=confirm".
        answer.addProperty("id", "tm/" + ParkingBackend.TRADEMARK + "/order/v1/" + topUp.id + "/");
        answer.addProperty("customer", request.user().uuid);
        answer.addProperty("platform", "mpp");
        answer.add("orders", orders);
        answer.add("parkingTicket", ticket);
        return answer;
    }

    static Reply createTopUp(Request request) {
        JsonObject sent = request.jsonObject();
        if (!"topUp".equals(text(sent, "class")) || !"create".equals(request.param("action"))) {
            throw new Fail(501, "Only parking and top-up orders are served");
        }
        String pos = text(sent, "pos") != null ? text(sent, "pos") : TOP_UP_POS;
        TopUp topUp = new TopUp("TU" + Accounts.nextId(), request.user().uuid, pos);
        ePurse(request, pos);
        topUps.put(topUp.id, topUp);
        return json(answer(request, topUp, "created", BigDecimal.ZERO));
    }

    /** Confirms a top-up: paid by card through the billing stand-in, then credited to the e-purse. */
    static Reply confirmTopUp(Request request) {
        TopUp topUp = topUps.get(request.path[0]);
        if (!topUp.owner.equals(request.user().uuid)) throw new Fail(404, "No order");
        if (!"confirm".equals(request.param("action"))) throw new Fail(400, "Unknown action");
        BigDecimal amount = new BigDecimal(String.valueOf(request.param("topUpAmount")));
        BigDecimal hundredths = amount.movePointRight(2);
        if (hundredths.compareTo(BigDecimal.valueOf(STEPS[0])) < 0 || hundredths.compareTo(BigDecimal.valueOf(STEPS[STEPS.length - 1])) > 0) {
            throw new Fail(400, "Amount out of range");
        }
        String uid = request.param("paymentAccountUid");
        JsonObject card = uid == null || !request.user().uuid.equals(Accounts.paymentAccountOwners.get(uid)) ? null : Accounts.paymentAccounts.get(uid);
        if (!Billing.isPaid()) throw new Fail(402, "unpaid");
        topUps.remove(topUp.id);
        record(ePurse(request, topUp.pos), "topUp", amount, topUp.id, card);
        return json(answer(request, topUp, "confirmed", amount));
    }

    static void routes() {
        on("GET", "tm:/paymentAccount/v1/([^/]+)/operation", Access.USER, request -> {
            Accounts.paymentAccount(request, request.path[0]);
            return ParkingBackend.page(request, operations(request.path[0], request.param("type")));
        });
    }
}
