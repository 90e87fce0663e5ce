// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

/**
 * The agent's own account: profile details (also the support contacts), the transaction PIN set
 * or reset with security questions and an OTP (main API path "user"), and the merchant
 * certificate (third backend, "certificate-generate"), and the password changed when logged in
 * ("changepassword"; the one changed at login is SessionOperations').
 */
final class ProfileOperations {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MAX_OTP_ATTEMPTS = 3;
    /** How many questions an agent answers. */
    static final int QUESTIONS_REQUIRED = 2;
    /** The security questions offered to an agent without answers on record. */
    static final Map<Integer, String> QUESTIONS = new LinkedHashMap<>();

    static {
        QUESTIONS.put(1, "What is the name of your first school?");
        QUESTIONS.put(2, "What is your mother's maiden name?");
        QUESTIONS.put(3, "In which city were you born?");
        QUESTIONS.put(4, "What was the name of your first pet?");
        QUESTIONS.put(5, "What is your favourite food?");
    }

    /** What the stand-in keeps per agent beyond BackendState.User (dropped with the user on reset). */
    static final class Account {
        String address = "12, Station Road";
        String city = "Pune";
        String state = "Maharashtra";
        int pincode = 411001;
        String email;
        String pan = "ABCPS1234K";
        /** The agent's area and territory sales managers (name, mobile, email). */
        String[] asm = {"Rahul Verma", "9812300011", "rahul.verma@agents.example"};
        String[] tsm = {"Neha Joshi", "9812300022", "neha.joshi@agents.example"};
        String created = LocalDate.now().minusYears(1).toString();
        /** Question id to answer, once the agent has set them. */
        final Map<Integer, String> answers = new LinkedHashMap<>();
        /** PIN change orders waiting for their OTP, by order id. */
        final Map<String, PinOrder> pinOrders = new LinkedHashMap<>();
        /** The UPI address the agent's QR is activated for, or null. */
        String vpa;
        /** Notices for the inbox, newest last. */
        final List<String[]> notices = new ArrayList<>();
        /** Support tickets raised: number, subject, order id. */
        final List<String[]> tickets = new ArrayList<>();
        /** The last generated certificate (PDF). */
        byte[] certificate;
    }

    /** A new PIN waiting for the OTP sent to the agent's mobile. */
    static final class PinOrder {
        final String orderId;
        final String newPin;
        String otp;
        int attempts;

        PinOrder(String orderId, String newPin) {
            this.orderId = orderId;
            this.newPin = newPin;
        }
    }

    private static final Map<User, Account> ACCOUNTS = new WeakHashMap<>();
    private static int nextOrder = 1;

    private ProfileOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("profile", "getProfileDetails", ProfileOperations::profileDetails);
        routes.api("user", "getSecurityQuestionPin", ProfileOperations::securityQuestions);
        routes.api("user", "validateSecurityQuestionPin", ProfileOperations::validateAnswers);
        routes.api("user", "sendOtpForPin", ProfileOperations::sendOtpForPin);
        routes.api("user", "resentSecurityPinOtp", ProfileOperations::resendPinOtp);
        routes.api("user", "verifySecurityPinOtp", ProfileOperations::verifyPinOtp);
        routes.retaila("certificate-generate", ProfileOperations::generateCertificate);
        routes.api("changepassword", "changePassword", ProfileOperations::changePassword);
    }

    /** The logged-in agent's new password, taken by later logins once the current one matches. */
    static Reply changePassword(Call call) {
        User user = call.sessionUser();
        String newPassword = call.arg("new_password");
        if (!user.password.equals(call.arg("old_password"))) return Reply.fail("Current password is incorrect");
        if (newPassword == null || newPassword.length() < 6) return Reply.fail("New password must have at least 6 characters");
        if (!newPassword.equals(call.arg("confirm_password"))) return Reply.fail("New password and confirm password do not match");
        if (newPassword.equals(user.password)) return Reply.fail("New password must differ from the current password");
        user.password = newPassword;
        return Reply.ok("Password changed successfully", new LinkedHashMap<>());
    }

    /** The stand-in's extra state of an agent. */
    static Account account(User user) {
        return ACCOUNTS.computeIfAbsent(user, u -> {
            Account a = new Account();
            a.email = u.userName.toLowerCase() + "@agents.example";
            return a;
        });
    }

    /** Adds a notice to the agent's inbox. */
    static void notice(User user, String text) {
        account(user).notices.add(new String[]{LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text});
    }

    static Reply profileDetails(Call call) {
        User user = call.sessionUser();
        Account a = account(user);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("address", a.address);
        p.put("city", a.city);
        p.put("state", a.state);
        p.put("country", "India");
        p.put("pincode", a.pincode);
        p.put("created", a.created);
        p.put("email", a.email);
        p.put("mer_name", user.merchantName);
        p.put("mid", user.mid);
        p.put("user_id", user.userId);
        p.put("mobile", user.mobile);
        p.put("pan", a.pan);
        p.put("gst", null);
        p.put("user_type", user.userType);
        AddCreditOperations.distributor(call.state, user, p);
        p.put("username", user.userName);
        // The payment gateway credentials of the agent (collect money signs its orders with them).
        p.put("password", "gw" + user.mid + user.userId);
        p.put("secret", Integer.toHexString((user.userName + user.mid).hashCode()));
        p.put("esign_link", call.baseUrl + "files/agreements/" + user.mid + ".pdf");
        p.put("valid_upto", LocalDate.now().plusYears(1).toString());
        p.put("supportnumber", "18001234567");
        p.put("supportemail", "support@agents.example");
        p.put("supporttime", "9:00 AM to 7:00 PM (Mon-Sat)");
        p.put("show_qr_activation", a.vpa == null);
        p.put("asmname", a.asm[0]);
        p.put("asmmobile", a.asm[1]);
        p.put("asmemail", a.asm[2]);
        p.put("tsmname", a.tsm[0]);
        p.put("tsmmobile", a.tsm[1]);
        p.put("tsmemail", a.tsm[2]);
        p.put("logo", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("profileDetails", p);
        return Reply.ok("Profile details", data);
    }

    /** The questions to answer: the agent's own when set (a reset), else the whole list. */
    static Reply securityQuestions(Call call) {
        User user = call.sessionUser();
        Account a = account(user);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> q : QUESTIONS.entrySet()) {
            if (!a.answers.isEmpty() && !a.answers.containsKey(q.getKey())) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("question_id", q.getKey());
            item.put("question_title", q.getValue());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("secretQsRequired", a.answers.isEmpty() ? QUESTIONS_REQUIRED : a.answers.size());
        data.put("allow_new_pin", !user.pinSet);
        data.put("securityQuestionList", list);
        return Reply.ok("Security questions", data);
    }

    static Reply validateAnswers(Call call) {
        User user = call.sessionUser();
        answers(call, account(user));
        return Reply.ok("Security answers verified", new LinkedHashMap<>());
    }

    static Reply sendOtpForPin(Call call) {
        User user = call.sessionUser();
        String pin = call.arg("newPin");
        if (pin == null || !pin.matches("\\d{4}")) return Reply.fail("PIN must have 4 digits");
        if (!pin.equals(call.arg("confirmNewPin"))) return Reply.fail("PIN and confirm PIN do not match");
        if (pin.equals(user.pin)) return Reply.fail("New PIN must differ from the current PIN");
        PinOrder order = new PinOrder("PIN" + (100000 + nextOrder++), pin);
        account(user).pinOrders.put(order.orderId, order);
        sendOtp(call.state, user, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", order.orderId);
        return Reply.ok("OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
    }

    static Reply resendPinOtp(Call call) {
        User user = call.sessionUser();
        PinOrder order = account(user).pinOrders.get(String.valueOf(call.arg("orderid")));
        if (order == null) return Reply.fail("PIN request not found. Please start again.");
        order.attempts = 0;
        sendOtp(call.state, user, order);
        return Reply.ok("OTP resent to your registered mobile number " + BackendState.masked(user.mobile),
                new LinkedHashMap<>());
    }

    static Reply verifyPinOtp(Call call) {
        User user = call.sessionUser();
        Account a = account(user);
        PinOrder order = a.pinOrders.get(String.valueOf(call.arg("orderid")));
        if (order == null) return Reply.fail("PIN request not found. Please start again.");
        if (!order.newPin.equals(call.arg("newPin"))) return Reply.fail("PIN does not match the request");
        if (!order.otp.equals(call.arg("otp"))) {
            if (++order.attempts >= MAX_OTP_ATTEMPTS) {
                a.pinOrders.remove(order.orderId);
                return Reply.fail("Too many wrong OTPs. Please start again.");
            }
            return Reply.fail("Invalid OTP");
        }
        Map<Integer, String> answers = answers(call, a);
        a.pinOrders.remove(order.orderId);
        if (a.answers.isEmpty()) a.answers.putAll(answers);
        user.pin = order.newPin;
        user.pinSet = true;
        notice(user, "Your transaction PIN was changed on " + LocalDate.now() + ".");
        return Reply.ok("Transaction PIN set successfully", new LinkedHashMap<>());
    }

    /**
     * The answers of a call (security_answers: a JSON list of {question_id, secret_answer}),
     * checked: the required number of distinct offered questions, each answered; on a reset they
     * must match the answers on record.
     */
    private static Map<Integer, String> answers(Call call, Account a) {
        String text = call.arg("security_answers");
        JsonArray list;
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            list = e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null) throw new Operation.Refusal(Reply.fail("Please answer the security questions"));
        Map<Integer, String> out = new LinkedHashMap<>();
        for (JsonElement e : list) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            int id = o.has("question_id") ? o.get("question_id").getAsInt() : -1;
            String answer = o.has("secret_answer") ? o.get("secret_answer").getAsString().trim() : "";
            if (!QUESTIONS.containsKey(id)) throw new Operation.Refusal(Reply.fail("Unknown security question"));
            if (answer.length() < 2) throw new Operation.Refusal(Reply.fail("Please answer every security question"));
            if (out.put(id, answer) != null) throw new Operation.Refusal(Reply.fail("Please choose different questions"));
        }
        int required = a.answers.isEmpty() ? QUESTIONS_REQUIRED : a.answers.size();
        if (out.size() != required) {
            throw new Operation.Refusal(Reply.fail("Please answer " + required + " security questions"));
        }
        for (Map.Entry<Integer, String> given : out.entrySet()) {
            String known = a.answers.get(given.getKey());
            if (!a.answers.isEmpty() && (known == null || !known.equalsIgnoreCase(given.getValue()))) {
                throw new Operation.Refusal(Reply.fail("Security answers do not match our records"));
            }
        }
        return out;
    }

    private static void sendOtp(BackendState state, User user, PinOrder order) {
        order.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.send(user.mobile, order.otp + " is the OTP to set your transaction PIN. Do not share it with anyone.");
    }

    /** Third backend: {"ma_user_id"} -> {base_path, full_path}: a PDF certificate made for the agent. */
    static Reply generateCertificate(Call call) {
        String mid = call.arg("ma_user_id");
        User user = null;
        for (User u : call.state.users.values()) {
            if (String.valueOf(u.mid).equals(mid == null ? null : mid.trim())) user = u;
        }
        if (user == null) return Reply.error(500, "Merchant not found");
        Account a = account(user);
        String issued = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        a.certificate = pdf("Certificate of Authorisation",
                user.merchantName + " (merchant id " + user.mid + ")",
                "is an authorised banking agent, " + a.city + ", " + a.state + ".",
                "Issued on " + issued + ", valid up to " + LocalDate.now().plusYears(1) + ".");
        String base = "files/certificates/";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base_path", call.baseUrl + base);
        data.put("full_path", call.baseUrl + base + user.mid + ".pdf");
        return Reply.ok("Certificate generated", data);
    }

    /** The last certificate generated for the merchant id, or null (served under files/certificates/<mid>.pdf). */
    static byte[] certificate(BackendState state, String mid) {
        for (User u : state.users.values()) {
            if (String.valueOf(u.mid).equals(mid)) return account(u).certificate;
        }
        return null;
    }

    /** The agent's signed agreement (served under files/agreements/<mid>.pdf), or null. */
    static byte[] agreement(BackendState state, String mid) {
        for (User u : state.users.values()) {
            if (String.valueOf(u.mid).equals(mid)) {
                return pdf("Agent Agreement",
                        "Between the company and " + u.merchantName + " (merchant id " + u.mid + ").",
                        "Registered mobile " + BackendState.masked(u.mobile) + ", signed electronically on "
                                + account(u).created + ".");
            }
        }
        return null;
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 72 760 Td 20 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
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
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
