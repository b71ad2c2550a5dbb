package backend;

import static backend.ParkingBackend.CURRENCY;
import static backend.ParkingBackend.json;
import static backend.ParkingBackend.money;
import static backend.ParkingBackend.on;
import static backend.ParkingBackend.text;
import static backend.ParkingBackend.time;

import backend.ParkingBackend.Access;
import backend.ParkingBackend.Fail;
import backend.ParkingBackend.Reply;
import backend.ParkingBackend.Request;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The web part of the back-end stand-in: the web sign-in that turns a customer's access token into
 * a web token, and the PDF reports that the web token opens (a parking ticket, an e-purse's
 * operations), written as plain one-page PDF documents.
 */
final class Reports {

    private static final Map<String, Accounts.Customer> webTokens = new HashMap<>();

    private Reports() {
    }

    static void reset() {
        webTokens.clear();
    }

    /** A one-page PDF with one line of text for each line given (Latin-1; other characters become "?"). */
    static Reply pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static List<String> ticket(Parking.Order order) {
        return List.of("Parking ticket " + order.id, "Zone " + order.zone.number() + " " + order.zone.name() + ", " + order.zone.street(),
                "Vehicle " + java.util.Objects.toString(text(order.car, "plate"), ""), "Start " + time(order.start), "End " + String.valueOf(time(order.end)),
                "Status " + order.status, "Amount " + CURRENCY + " " + money(order.amount));
    }

    private static List<String> operations(JsonObject account, String type) {
        List<String> lines = new ArrayList<>();
        lines.add("E-purse " + text(account, "uid") + ", balance " + CURRENCY + " " + new java.math.BigDecimal(text(account, "data", "balance")).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        for (JsonObject operation : EPurse.operations(text(account, "uid"), type)) {
            lines.add(text(operation, "dateAdded") + "  " + text(operation, "type") + "  " + CURRENCY + " " + text(operation, "amount")
                    + "  " + text(operation, "data", "order", "id"));
        }
        return lines;
    }

    static void routes() {
        on("POST", "/customer/login", Access.OPEN, request -> {
            Accounts.Customer customer = Accounts.byAccessToken(request.header("X-MPP-Public-AccessToken"));
            if (customer == null) throw new Fail(401, "Unknown access token");
            String token = UUID.randomUUID().toString();
            webTokens.put(token, customer);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return json(answer);
        });
        on("GET", "/order/pdf", Access.OPEN, (Request request) -> {
            Accounts.Customer customer = webTokens.get(String.valueOf(request.header("x-authorization-token")));
            if (customer == null) throw new Fail(401, "Unknown web token");
            if (request.param("orderId") != null) return pdf(ticket(Parking.order(customer, request.param("orderId"))));
            String uid = request.param("uid");
            JsonObject account = uid == null ? null : Accounts.paymentAccounts.get(uid);
            if (account == null || !customer.uuid.equals(Accounts.paymentAccountOwners.get(uid))) throw new Fail(404, "No report");
            return pdf(operations(account, request.param("type")));
        });
    }
}
