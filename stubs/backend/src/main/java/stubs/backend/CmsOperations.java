// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Refusal;
import stubs.backend.Operation.Reply;

/**
 * CMS collections: cms/{getCmsMerchantList, getCmsMerchantDetails, getCmsAmount,
 * sendOtp, verifyOtp}. Each CMS merchant (a lender) keeps a book of loan accounts with the amount
 * due. getCmsAmount looks the account of the agent's form (form_data: Base64 JSON of postKey →
 * value) up and opens a collection under a new cms_unique_id; sendOtp checks the agent's PIN and the
 * wallet and texts an OTP to the agent; verifyOtp settles it: the wallet pays the amount, the due
 * drops, and the collection is logged (CMS) for the receipt.
 * A merchant that collects on its own page (redirect_flag) answers getCmsAmount with the page's
 * address (api_params_iframe.adminUrl, an outside host: this server serves a plain page under
 * cmspartner/) and logs the collection as PENDING; the page settles it when the agent confirms.
 * POS terminals: posactivation/{getPosDetailForMerchant, checkSerialNo, posActivate,
 * getDeviceTypeManual}: a stock of terminals by serial number; activating one gives it a terminal
 * id under the agent and shows in the agent's device list; device manuals are PDFs served under
 * posfiles/.
 */
final class CmsOperations {

    /** A loan account in a merchant's book. */
    static final class Account {
        final String number;
        final String customer;
        final String mobile;
        BigDecimal due;

        Account(String number, String customer, String mobile, String due) {
            this.number = number;
            this.customer = customer;
            this.mobile = mobile;
            this.due = new BigDecimal(due);
        }
    }

    /** A CMS merchant: ids, names, whether it collects on its own page, and its book. */
    static final class Merchant {
        final int onBoardingId;
        final String name;
        final String legalName;
        final int clientId;
        final int cmsMaUserId;
        final int cmsUserId;
        final boolean partnerPage;
        final Map<String, Account> book = new LinkedHashMap<>();

        Merchant(int onBoardingId, String name, String legalName, int clientId, int cmsMaUserId, int cmsUserId,
                 boolean partnerPage) {
            this.onBoardingId = onBoardingId;
            this.name = name;
            this.legalName = legalName;
            this.clientId = clientId;
            this.cmsMaUserId = cmsMaUserId;
            this.cmsUserId = cmsUserId;
            this.partnerPage = partnerPage;
        }
    }

    /** A collection opened by getCmsAmount. */
    static final class Collection {
        final String uniqueId;
        final User user;
        final Merchant merchant;
        final Account account;
        String orderId;
        String otp;
        int attempts;
        String mobile;
        BigDecimal amount;
        TransactionLog.Txn txn;

        Collection(String uniqueId, User user, Merchant merchant, Account account) {
            this.uniqueId = uniqueId;
            this.user = user;
            this.merchant = merchant;
            this.account = account;
        }
    }

    static final class Cms {
        final List<Merchant> merchants = new ArrayList<>();
        final Map<String, Collection> collections = new LinkedHashMap<>();
    }

    private static final Map<BackendState, Cms> STATES = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    static final String LOAN_KEY = "loan_account_no";

    private CmsOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("cms", "getCmsMerchantList", CmsOperations::merchantList);
        routes.api("cms", "getCmsMerchantDetails", CmsOperations::merchantDetails);
        routes.api("cms", "getCmsAmount", CmsOperations::amount);
        routes.api("cms", "sendOtp", CmsOperations::sendOtp);
        routes.api("cms", "verifyOtp", CmsOperations::verifyOtp);
        routes.api("posactivation", "getPosDetailForMerchant", CmsOperations::activeDevices);
        routes.api("posactivation", "checkSerialNo", CmsOperations::checkSerial);
        routes.api("posactivation", "posActivate", CmsOperations::activate);
        routes.api("posactivation", "getDeviceTypeManual", CmsOperations::manuals);
    }

    static Cms of(BackendState state) {
        return STATES.computeIfAbsent(state, s -> {
            Cms cms = new Cms();
            Merchant finance = new Merchant(101, "Sahayog Finance", "Sahayog Finance Pvt Ltd", 11, 5001, 6001, false);
            finance.book.put("LN1001", new Account("LN1001", "Suresh Patil", "9822011111", "2500.00"));
            finance.book.put("LN1002", new Account("LN1002", "Anita Deshmukh", "9822022222", "1200.00"));
            Merchant microCredit = new Merchant(102, "Pragati Micro Credit", "Pragati Micro Credit Ltd", 12, 5002, 6002, true);
            microCredit.book.put("PM2001", new Account("PM2001", "Rahul Jadhav", "9822033333", "800.00"));
            cms.merchants.add(finance);
            cms.merchants.add(microCredit);
            return cms;
        });
    }

    static Reply merchantList(Call call) {
        call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Merchant m : of(call.state).merchants) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_cms_merchant_on_boarding_id", m.onBoardingId);
            row.put("merchant_name", m.name);
            row.put("merchant_legal_name", m.legalName);
            row.put("client_id", m.clientId);
            row.put("cms_ma_user_id", m.cmsMaUserId);
            row.put("cms_userid", m.cmsUserId);
            row.put("merchant_type", m.partnerPage ? "IFRAME" : "NATIVE");
            rows.add(row);
        }
        return Reply.ok("Success", Map.of("merchantList", rows));
    }

    static Merchant merchant(Call call) {
        Long id = call.query.number("ma_cms_merchant_on_boarding_id");
        Long cmsUser = call.query.number("cms_ma_user_id");
        for (Merchant m : of(call.state).merchants) {
            if ((id != null && m.onBoardingId == id) || (id == null && cmsUser != null && m.cmsMaUserId == cmsUser)) return m;
        }
        throw new Refusal(Reply.fail("Merchant not found"));
    }

    static Reply merchantDetails(Call call) {
        call.sessionUser();
        Merchant m = merchant(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ma_cms_merchant_on_boarding_id", m.onBoardingId);
        data.put("merchant_name", m.name);
        data.put("merchant_legal_name", m.legalName);
        data.put("pan", "AAACS" + m.onBoardingId + "K");
        data.put("gst_number", "");
        data.put("email", "collections@" + m.name.toLowerCase().replaceAll("[^a-z]", "") + ".example");
        data.put("mobile", "022" + (40000000 + m.onBoardingId));
        data.put("cms_ma_user_id", m.cmsMaUserId);
        data.put("cms_userid", m.cmsUserId);
        data.put("bank_name", "State Bank of India");
        data.put("account_name", m.legalName);
        data.put("account_no", "3000" + m.onBoardingId + "00");
        data.put("ifsc_code", "SBIN0000300");
        data.put("company_reg_no", "");
        data.put("contact_name", "Collections desk");
        data.put("gst_state_name", "Maharashtra");
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(field(1, "Loan account number", LOAN_KEY, "AN", "4", "12"));
        data.put("api_params_json", fields);
        data.put("api_params", GSON.toJson(fields));
        return Reply.ok("Success", data);
    }

    private static Map<String, Object> field(int id, String label, String postKey, String type, String min, String max) {
        Map<String, Object> validation = new LinkedHashMap<>();
        validation.put("min", min);
        validation.put("max", max);
        validation.put("minValue", "");
        validation.put("maxValue", "");
        validation.put("regex", "");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(id));
        f.put("formId", "1");
        f.put("parentId", "0");
        f.put("orderId", String.valueOf(id));
        f.put("identifier", postKey);
        f.put("name", postKey);
        f.put("label", label);
        f.put("subLabel", "");
        f.put("postKey", postKey);
        f.put("type", type);
        f.put("isDynamic", "N");
        f.put("isRequired", "Y");
        f.put("isEditable", true);
        f.put("isVisible", true);
        f.put("fieldLayout", "");
        f.put("actionUrl", "");
        f.put("url", "");
        f.put("ddvalue", new ArrayList<>());
        f.put("validation", validation);
        f.put("value", "");
        return f;
    }

    /** The agent's form (form_data, Base64 JSON) → the account's due; opens a collection. */
    static Reply amount(Call call) {
        User user = call.sessionUser();
        Merchant m = merchant(call);
        JsonObject form;
        try {
            String raw = new String(Base64.getMimeDecoder().decode(call.arg("form_data")), StandardCharsets.UTF_8);
            form = JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("Invalid form details");
        }
        String loan = form.has(LOAN_KEY) ? form.get(LOAN_KEY).getAsString().trim().toUpperCase() : "";
        Account account = m.book.get(loan);
        if (account == null) return Reply.fail("Loan account " + loan + " not found with " + m.name);
        if (account.due.signum() <= 0) return Reply.fail("No amount is due on loan account " + loan);
        Cms cms = of(call.state);
        String uniqueId = "CMS" + (700000 + cms.collections.size() + 1);
        Collection c = new Collection(uniqueId, user, m, account);
        c.amount = account.due;
        c.mobile = call.arg("mobile_number");
        cms.collections.put(uniqueId, c);
        List<Map<String, Object>> view = new ArrayList<>();
        view.add(Map.of("label", "Customer name", "value", account.customer));
        view.add(Map.of("label", "Loan account number", "value", account.number));
        view.add(Map.of("label", "Amount due", "value", account.due.toPlainString()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ma_cms_merchant_on_boarding_id", m.onBoardingId);
        data.put("merchant_legal_name", m.legalName);
        data.put("api_params", GSON.toJson(Map.of(LOAN_KEY, account.number)));
        // The amount to collect: the due, which the agent may lower (a part payment).
        Map<String, Object> amountField = field(3, "Amount", "amount", "N", "1", "7");
        amountField.put("value", account.due.stripTrailingZeros().toPlainString());
        data.put("api_params_json", List.of(amountField));
        data.put("api_params_view", GSON.toJson(view));
        data.put("api_params_view_json", view);
        data.put("cms_unique_id", uniqueId);
        data.put("redirect_flag", m.partnerPage);
        if (m.partnerPage) {
            c.txn = TransactionLog.record(call.state, user, null, "CMS", account.due.toPlainString(), TransactionLog.PENDING,
                    account.mobile, m.name, "CMS collection " + account.number + " for " + m.name, null);
            c.orderId = c.txn.orderId;
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("adminUrl", call.baseUrl + "cmspartner/index.html");
            frame.put("baseUrl", call.baseUrl + "cmspartner/");
            frame.put("iframeUrl", call.baseUrl + "cmspartner/index.html");
            frame.put("balance", user.balance().toPlainString());
            frame.put("ma_transaction_master_id", c.txn.id);
            frame.put("partnerId", String.valueOf(m.clientId));
            frame.put("partnerTxnId", c.orderId);
            frame.put("posting", "Y");
            frame.put("salt", uniqueId);
            frame.put("sendOtp", "N");
            frame.put("verifyOtp", "N");
            data.put("api_params_iframe", frame);
        }
        return Reply.ok("Success", data);
    }

    /** The PIN step: checks the PIN and the wallet, then texts the agent an OTP. */
    static Reply sendOtp(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Collection c = of(call.state).collections.get(call.arg("cms_unique_id"));
        if (c == null || c.user != user) {
            return Reply.fail("Collection not found. Please start again.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.arg("amount"));
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.compareTo(c.account.due) > 0) {
            return Reply.fail("Enter an amount between Rs 1 and Rs " + c.account.due.toPlainString());
        }
        c.amount = amount;
        if (user.balance().compareTo(c.amount) < 0) return Reply.fail("Insufficient balance");
        if (c.orderId == null) c.orderId = "CMSO" + c.uniqueId.substring(3) + (100 + RANDOM.nextInt(900));
        c.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.attempts = 0;
        call.state.send(user.mobile, c.otp + " is the OTP to collect Rs " + c.amount.toPlainString() + " for "
                + c.merchant.name + ". Do not share it with anyone.");
        return Reply.ok("OTP sent to your registered mobile number " + BackendState.masked(user.mobile),
                Map.of("aggregator_order_id", c.orderId));
    }

    /** The OTP step: settles the collection from the wallet. */
    static Reply verifyOtp(Call call) {
        User user = call.sessionUser();
        String orderId = call.arg("aggregator_order_id");
        Collection c = null;
        for (Collection each : of(call.state).collections.values()) {
            if (orderId != null && orderId.equals(each.orderId) && each.user == user && each.otp != null) c = each;
        }
        if (c == null) return Reply.fail("OTP request not found. Please start again.");
        if (!c.otp.equals(call.arg("otp"))) {
            if (++c.attempts >= 3) {
                c.otp = null;
                return Reply.fail("Too many wrong OTPs. Please start again.");
            }
            return Reply.fail("Invalid OTP");
        }
        c.otp = null;
        if (user.balance().compareTo(c.amount) < 0) return Reply.fail("Insufficient balance");
        TransactionLog.Txn txn = settle(call.state, c);
        of(call.state).collections.remove(c.uniqueId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contact_name", c.account.customer);
        data.put("mobile", c.mobile == null ? c.account.mobile : c.mobile);
        data.put("merchant_name", c.merchant.name);
        data.put("amount", c.amount.toPlainString());
        data.put("transaction_charge", 0);
        data.put("aggregator_order_id", txn.orderId);
        data.put("transaction_status", txn.status);
        data.put("transaction_time", txn.addedOn());
        data.put("api_params", GSON.toJson(Map.of(LOAN_KEY, c.account.number)));
        return Reply.ok("Collection successful", data);
    }

    /** Pays the collection from the agent's wallet, lowers the due and logs it (CMS). */
    static TransactionLog.Txn settle(BackendState state, Collection c) {
        c.account.due = c.account.due.subtract(c.amount).max(BigDecimal.ZERO);
        String description = "CMS collection " + c.account.number + " for " + c.merchant.name;
        if (c.txn != null) {
            c.txn.status = TransactionLog.SUCCESS;
            c.txn.entry = new BackendState.Entry(LocalDate.now(), c.amount.negate().toPlainString(), description);
            c.user.ledger.add(c.txn.entry);
            return c.txn;
        }
        c.txn = TransactionLog.record(state, c.user, c.orderId, "CMS", c.amount.toPlainString(), TransactionLog.SUCCESS,
                c.account.mobile, c.merchant.name, description, c.amount.negate().toPlainString());
        return c.txn;
    }

    /**
     * The CMS partner's page (an outside host): index.html shows the collection the app posted
     * (data = Base64 of the encrypted "partnerId=…&salt=…&partnerTxnId=…" form); "collect" pays it.
     */
    static void serve(HttpExchange ex, String path, BackendState state) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = formFields(form);
        String html;
        int code = 200;
        if (path.startsWith("index.html")) {
            Collection c = null;
            try {
                String plain = PayloadCipher.decrypt(BackendServer.setting("cipher.default"),
                        new String(Base64.getMimeDecoder().decode(rawData(form)), StandardCharsets.UTF_8));
                c = of(state).collections.get(formFields(plain).get("salt"));
            } catch (Exception e) {
                c = null;
            }
            html = c == null ? "<p>No collection found.</p>"
                    : "<p>" + c.merchant.name + ": loan " + c.account.number + " (" + c.account.customer + "), amount Rs "
                    + c.amount.toPlainString() + "</p><form method=\"post\" action=\"collect\"><input type=\"hidden\" name=\"id\" value=\""
                    + c.uniqueId + "\"><button type=\"submit\">Collect</button></form>";
        } else if (path.startsWith("collect")) {
            Collection c = of(state).collections.get(fields.get("id"));
            if (c == null || c.txn == null || !TransactionLog.PENDING.equals(c.txn.status)) {
                html = "<p>No pending collection.</p>";
            } else if (c.user.balance().compareTo(c.amount) < 0) {
                c.txn.status = TransactionLog.FAILED;
                html = "<p>Collection failed: insufficient balance.</p>";
            } else {
                settle(state, c);
                of(state).collections.remove(c.uniqueId);
                html = "<p>Collection of Rs " + c.amount.toPlainString() + " successful. Order " + c.orderId + "</p>";
            }
        } else {
            code = 404;
            html = "<p>not found</p>";
        }
        byte[] body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>CMS partner</title></head><body>"
                + "<h1>CMS partner (stand-in page)</h1>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        BackendServer.send(ex, code, "text/html; charset=utf-8", body);
    }

    /** The posted data value as sent (Base64, not URL-encoded by the app). */
    private static String rawData(String form) {
        for (String pair : form.split("&")) {
            if (pair.startsWith("data=")) {
                String v = pair.substring(5);
                return v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v;
            }
        }
        return "";
    }

    static Map<String, String> formFields(String form) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- POS terminals ----

    /** A terminal in stock: serial and type; activation gives it an agent and a terminal id. */
    static final class Terminal {
        final String serial;
        final String deviceType;
        User user;
        String terminalId;
        LocalDate activated;

        Terminal(String serial, String deviceType) {
            this.serial = serial;
            this.deviceType = deviceType;
        }
    }

    static final String[] DEVICE_TYPES = {"PAX A910", "Morefun MF919"};
    private static final Map<BackendState, Map<String, Terminal>> TERMINALS = Collections.synchronizedMap(new IdentityHashMap<>());

    static Map<String, Terminal> terminals(BackendState state) {
        return TERMINALS.computeIfAbsent(state, s -> {
            Map<String, Terminal> stock = new LinkedHashMap<>();
            for (int i = 1; i <= 3; i++) stock.put("PAX10000" + i, new Terminal("PAX10000" + i, DEVICE_TYPES[0]));
            for (int i = 1; i <= 2; i++) stock.put("MF50000" + i, new Terminal("MF50000" + i, DEVICE_TYPES[1]));
            return stock;
        });
    }

    static String manualUrl(Call call, String deviceType) {
        return call.baseUrl + "posfiles/" + deviceType.toLowerCase().replace(' ', '-') + ".pdf";
    }

    static Reply activeDevices(Call call) {
        User user = call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Terminal t : terminals(call.state).values()) {
            if (t.user != user) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("device_type", t.deviceType);
            row.put("pos_serial_no", t.serial);
            row.put("renreren_mid", String.valueOf(user.mid));
            row.put("renreren_tid", t.terminalId);
            row.put("activation_date", t.activated.toString());
            rows.add(row);
        }
        return Reply.ok(rows.isEmpty() ? "No active devices" : "Success", Map.of("posMerchantDetails", rows));
    }

    static Terminal terminal(Call call) {
        String serial = call.arg("serial_no");
        Terminal t = serial == null ? null : terminals(call.state).get(serial.trim().toUpperCase());
        if (t == null) throw new Refusal(Reply.fail("Invalid serial number"));
        if (t.user != null) throw new Refusal(Reply.fail("Device " + t.serial + " is already activated"));
        return t;
    }

    static Reply checkSerial(Call call) {
        call.sessionUser();
        Terminal t = terminal(call);
        return Reply.ok("Device found", Map.of("device_type", t.deviceType, "serial_no", t.serial));
    }

    static Reply activate(Call call) {
        User user = call.sessionUser();
        Terminal t = terminal(call);
        t.user = user;
        t.activated = LocalDate.now();
        long count = terminals(call.state).values().stream().filter(x -> x.user != null).count();
        t.terminalId = String.format("RT%06d", count);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("terminalid", t.terminalId);
        data.put("device_type", t.deviceType);
        data.put("serial_no", t.serial);
        data.put("file_path", manualUrl(call, t.deviceType));
        data.put("steps_description", "Switch the device on, open the payments app and log in with terminal id "
                + t.terminalId + ".");
        data.put("merchant_id", String.valueOf(user.mid));
        return Reply.ok("Device activated successfully", data);
    }

    static Reply manuals(Call call) {
        call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String type : DEVICE_TYPES) rows.add(Map.of("device_type", type, "file_path", manualUrl(call, type)));
        return Reply.ok("Success", Map.of("deviceManualUrl", rows));
    }

    /** posfiles/<device>.pdf: a one-page PDF manual of the device type. */
    static void serveManual(HttpExchange ex, String path) throws IOException {
        String type = null;
        for (String t : DEVICE_TYPES) if (path.equals(t.toLowerCase().replace(' ', '-') + ".pdf")) type = t;
        if (type == null) {
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            BackendServer.send(ex, 200, "application/pdf", ProfileOperations.pdf(
                    type + " user manual: switch on, log in with your terminal id, accept card payments."));
        }
    }
}
