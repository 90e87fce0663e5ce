// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

/**
 * The More tab and its neighbours: the notifications inbox (paged), UPI QR activation (VPA
 * check) and support tickets, which pass only with a human-check token of the reCAPTCHA
 * stand-in (stubs/android stubs.safetynet.SafetyNetStandIn).
 */
final class MoreOperations {
    /** How long a human-check token stays valid. */
    static final long TOKEN_TTL_MILLIS = 5 * 60 * 1000L;
    private static final Map<BackendState, Set<String>> USED_TOKENS = new WeakHashMap<>();
    private static int nextTicket = 1;

    private MoreOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("notice", "getNotice", MoreOperations::notices);
        routes.api("qr", "checkvpa", MoreOperations::checkVpa);
        routes.api("support", "addSupportTicket", MoreOperations::addSupportTicket);
    }

    /** The inbox, newest first: the agent's own notices, then the announcements; offset/limit page it. */
    static Reply notices(Call call) {
        User user = call.sessionUser();
        String addedOn = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        List<String[]> all = new ArrayList<>();
        List<String[]> own = ProfileOperations.account(user).notices;
        for (int i = own.size() - 1; i >= 0; i--) all.add(own.get(i));
        for (String text : call.state.announcements) all.add(new String[]{addedOn, text});
        Long offset = call.query.number("offset");
        Long limit = call.query.number("limit");
        int from = (int) Math.max(0, offset == null ? 0 : offset);
        int size = (int) Math.max(1, limit == null ? 10 : limit);
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("addedon", all.get(i)[0]);
            n.put("messageText", all.get(i)[1]);
            page.add(n);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("list", page);
        return Reply.ok(page.isEmpty() ? "No notifications" : "Notifications", data);
    }

    /** Activates the agent's UPI QR for a VPA (name@handle). */
    static Reply checkVpa(Call call) {
        User user = call.sessionUser();
        String vpa = call.arg("vpa");
        vpa = vpa == null ? "" : vpa.trim();
        if (!vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z][A-Za-z0-9.]{1,63}")) return Reply.fail("Invalid UPI ID " + vpa);
        ProfileOperations.Account a = ProfileOperations.account(user);
        if (vpa.equalsIgnoreCase(a.vpa)) return Reply.fail("UPI QR is already active for " + vpa);
        a.vpa = vpa;
        ProfileOperations.notice(user, "Your UPI QR was activated for " + vpa + ".");
        return Reply.ok("UPI QR activated for " + vpa, new LinkedHashMap<>());
    }

    static Reply addSupportTicket(Call call) {
        User user = call.sessionUser();
        if (!tokenValid(call.state, call.arg("token"))) return Reply.fail("Human verification failed. Please try again.");
        String subject = call.arg("subject");
        String description = call.arg("description");
        if (subject == null || subject.isBlank()) return Reply.fail("Please enter a subject");
        if (description == null || description.isBlank()) return Reply.fail("Please describe the issue");
        String orderId = call.arg("order_id");
        if ("null".equals(orderId) || orderId == null) orderId = "";
        String number = "TKT" + (10000 + nextTicket++);
        ProfileOperations.account(user).tickets.add(new String[]{number, subject.trim(), orderId});
        String about = orderId.isBlank() ? "" : " for order " + orderId;
        ProfileOperations.notice(user, "Support ticket " + number + " raised" + about + ": " + subject.trim());
        return Reply.ok("Ticket " + number + " raised" + about + ". Our team will contact you shortly.", new LinkedHashMap<>());
    }

    /**
     * Plain GET files the app opens from links in replies: files/certificates/<mid>.pdf (the last
     * generated certificate), files/agreements/<mid>.pdf (the signed agreement) and
     * docs/<name>.html (see page); 404 when there is none.
     */
    static void serve(HttpExchange ex, String service, String path, BackendState state) throws IOException {
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        if (service.equals("files") && path.startsWith("certificates/") && path.endsWith(".pdf")) {
            body = ProfileOperations.certificate(state, path.substring("certificates/".length(), path.length() - 4));
            type = "application/pdf";
        } else if (service.equals("files") && path.startsWith("agreements/") && path.endsWith(".pdf")) {
            body = ProfileOperations.agreement(state, path.substring("agreements/".length(), path.length() - 4));
            type = "application/pdf";
        } else if (service.equals("docs") && path.endsWith(".html")) {
            String html = page(state, path.substring(0, path.length() - 5));
            body = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        BackendServer.send(ex, type.startsWith("text/plain") ? 404 : 200, type, body);
    }

    /**
     * A web page the app opens (served under docs/<name>.html): the privacy policy and terms of the
     * More tab; null for any other name.
     */
    static String page(BackendState state, String name) {
        String title;
        String body;
        if (name.equals("privacy-policy")) {
            title = "Privacy Policy";
            body = "We collect the details needed to run your agent account and your customers' transactions, "
                    + "and share them only with the banks and partners that carry out those transactions.";
        } else if (name.equals("terms-and-conditions")) {
            title = "Terms and Conditions";
            body = "Agents must verify each customer, keep their transaction PIN secret and settle cash the same day.";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    /**
     * A token of the reCAPTCHA stand-in: siteKey.millis.sha256hex(siteKey.millis), at most
     * TOKEN_TTL_MILLIS old and used once.
     */
    static boolean tokenValid(BackendState state, String token) {
        if (token == null) return false;
        int last = token.lastIndexOf('.');
        int first = last <= 0 ? -1 : token.lastIndexOf('.', last - 1);
        if (first <= 0) return false;
        String signed = token.substring(0, last);
        long millis;
        try {
            millis = Long.parseLong(token.substring(first + 1, last));
        } catch (NumberFormatException e) {
            return false;
        }
        long age = System.currentTimeMillis() - millis;
        if (age < -60_000 || age > TOKEN_TTL_MILLIS) return false;
        if (!sha256(signed).equals(token.substring(last + 1))) return false;
        return USED_TOKENS.computeIfAbsent(state, s -> new HashSet<>()).add(token);
    }

    static String sha256(String text) {
        return Values.hex("SHA-256", text);
    }
}
