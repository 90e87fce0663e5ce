// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;
import stubs.backend.TransactionLog.Txn;

/**
 * AEPS (Aadhaar-enabled payments): the bank lists, the order the app opens before a transaction
 * (initiateTransaction, getProfileDataForIndex) and doAepsTransaction on `aepstransaction` for
 * cash withdrawal (CW), balance enquiry (BE) and mini statement (MS). The customers' bank accounts
 * (by Aadhaar number) live here, per server state: a withdrawal takes the amount from the
 * customer's account, credits the agent's wallet and is logged in {@link TransactionLog}.
 */
final class AepsOperations {
    /** The seeded customer: Aadhaar, name, mobile, bank IIN, opening balance. */
    public static final String CUSTOMER_AADHAAR = "234567890124";
    public static final String CUSTOMER_NAME = "Ramesh Kumar";
    public static final String CUSTOMER_MOBILE = "9123456780";
    public static final String CUSTOMER_BALANCE = "12500.00";

    /** Issuer banks: IIN, name. */
    static final String[][] BANKS = {
            {"607094", "State Bank of India"}, {"607027", "Punjab National Bank"}, {"606985", "Bank of Baroda"},
            {"607396", "Canara Bank"}, {"607152", "HDFC Bank"}, {"607153", "Axis Bank"}};
    /** Partner (acquiring) banks the agent can route through: code, name. */
    static final String[][] PARTNERS = {{"FINO", "Fino Payments Bank"}, {"NSDL", "NSDL Payments Bank"},
            {"AIRTEL", "Airtel Payments Bank"}};

    private static final Gson GSON = new Gson();
    private static final Pattern AADHAAR = Pattern.compile("(?<!\\d)(\\d{12})(?!\\d)");

    /** A customer's account at an issuer bank. */
    static final class Account {
        final String aadhaar;
        final String name;
        final String mobile;
        final String iin;
        final List<String[]> entries = new ArrayList<>(); // date, mode, type (Cr/Dr), amount
        BigDecimal balance;

        Account(String aadhaar, String name, String mobile, String iin, String balance) {
            this.aadhaar = aadhaar;
            this.name = name;
            this.mobile = mobile;
            this.iin = iin;
            this.balance = new BigDecimal(balance);
        }

        void post(String mode, BigDecimal amount) {
            balance = balance.add(amount);
            entries.add(new String[]{LocalDateTime.now().toLocalDate().toString(), mode,
                    amount.signum() >= 0 ? "Cr" : "Dr", HomeOperations.amount(amount.abs())});
        }
    }

    /** An order opened by initiateTransaction. */
    static final class Order {
        final User user;
        final String amount;
        final String mobile;

        Order(User user, String amount, String mobile) {
            this.user = user;
            this.amount = amount;
            this.mobile = mobile;
        }
    }

    /** Per server state: customers by Aadhaar and open orders by order id. */
    static final class Bank {
        final Map<String, Account> accounts = new LinkedHashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        int rrn = 100200;
    }

    private static final Map<BackendState, Bank> BANK = Collections.synchronizedMap(new IdentityHashMap<>());

    private AepsOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("bankdetails", "getAepsBanklist", AepsOperations::bankList);
        routes.api("transaction", "getAepsPartnerBankList", AepsOperations::partnerBanks);
        routes.api("transaction", "initiateTransaction", AepsOperations::initiate);
        routes.api("profile", "getProfileDataForIndex", AepsOperations::profileForIndex);
        routes.api("aepstransaction", "doAepsTransaction", AepsOperations::transaction);
    }

    static Bank bank(BackendState state) {
        return BANK.computeIfAbsent(state, s -> {
            Bank b = new Bank();
            Account a = new Account(CUSTOMER_AADHAAR, CUSTOMER_NAME, CUSTOMER_MOBILE, "607094", "0");
            a.post("NEFT", new BigDecimal("10000.00"));
            a.post("UPI", new BigDecimal("3000.00"));
            a.post("POS", new BigDecimal("-500.00"));
            b.accounts.put(a.aadhaar, a);
            Account other = new Account("345678901236", "Sunita Devi", "9988776655", "607027", "0");
            other.post("CASH", new BigDecimal("850.00"));
            b.accounts.put(other.aadhaar, other);
            return b;
        });
    }

    static Reply bankList(Call call) {
        call.sessionUser();
        List<Object> banks = new ArrayList<>();
        for (int i = 0; i < BANKS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ma_aeps_bank_list_id", String.valueOf(i + 1));
            m.put("ma_bank_name", BANKS[i][1]);
            m.put("ma_iinno", BANKS[i][0]);
            m.put("bank_status", "Y");
            banks.add(m);
        }
        return Reply.ok("Bank list", Map.of("aeps_bank_list", banks));
    }

    static Reply partnerBanks(Call call) {
        call.sessionUser();
        List<Object> banks = new ArrayList<>();
        for (int i = 0; i < PARTNERS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bank_name", PARTNERS[i][1]);
            m.put("bank_code", PARTNERS[i][0]);
            m.put("priority", String.valueOf(i + 1));
            banks.add(m);
        }
        return Reply.ok("Partner bank list", Map.of("bankList", banks));
    }

    /** Opens an order (status INITIATED) that a later doAepsTransaction completes. */
    static Reply initiate(Call call) {
        User user = call.sessionUser();
        String orderId = call.arg("aggregator_order_id");
        if (orderId == null || orderId.isEmpty()) return Reply.fail("Order id missing");
        if (TransactionLog.find(call.state, orderId) != null || bank(call.state).orders.containsKey(orderId)) {
            return Reply.fail("Duplicate order id");
        }
        bank(call.state).orders.put(orderId, new Order(user, call.arg("amount"), call.arg("mobile_number")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", orderId);
        return Reply.ok("Transaction initiated", data);
    }

    /** The merchant details the app signs its AEPS request with. */
    static Reply profileForIndex(Call call) {
        User user = call.sessionUser();
        String orderId = call.arg("aggregator_order_id");
        Map<String, Object> p = new LinkedHashMap<>();
        Long amount = call.query.number("amount");
        p.put("amount", amount == null ? 0 : amount);
        p.put("buyerAddress", "");
        p.put("buyerCity", "");
        p.put("buyerCountry", "India");
        p.put("buyerEmail", user.userName + "@agents.example");
        p.put("buyerFirstName", user.merchantName);
        p.put("buyerLastName", "");
        p.put("buyerState", "");
        p.put("checksum", Integer.toHexString((user.userName + orderId).hashCode()));
        p.put("merchantId", String.valueOf(user.mid));
        p.put("orderid", orderId == null ? "" : orderId);
        p.put("password", "aeps-" + user.userId);
        p.put("privateKey", Integer.toHexString(user.userName.hashCode()));
        p.put("secret", "sk" + user.mid);
        p.put("uid", "");
        p.put("username", user.userName);
        p.put("mobile", user.mobile);
        return Reply.ok("Profile details", Map.of("profileDetails", p));
    }

    static Reply transaction(Call call) {
        User user = call.sessionUser();
        String type = call.arg("transactionType");
        if (!"CW".equals(type) && !"BE".equals(type) && !"MS".equals(type)) {
            return Reply.fail("Unknown AEPS transaction type " + type);
        }
        if (!hasPid(call.arg("captureResponse"))) return Reply.fail("Fingerprint data missing. Please capture again.");
        Bank bank = bank(call.state);
        String aadhaar = aadhaar(call);
        Account account = aadhaar == null ? null : bank.accounts.get(aadhaar);
        String orderId = call.arg("aggregator_order_id");
        String logType = "CW".equals(type) ? "AEPS" : "BE".equals(type) ? "AEPS_BAL_ENQ" : "AEPS_STMT";
        if (account == null) {
            TransactionLog.record(call.state, user, orderId, logType, amountArg(call), TransactionLog.FAILED,
                    call.arg("mobile_number"), "", "AEPS: Aadhaar not found", null);
            return Reply.fail("Invalid Aadhaar number. No bank account is linked to this Aadhaar.");
        }
        String bankName = bankName(account.iin);
        String rrn = String.valueOf(bank.rrn++) + (1000 + bank.rrn % 9000);
        Map<String, Object> data = new LinkedHashMap<>();
        switch (type) {
            case "CW": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(amountArg(call));
                } catch (NumberFormatException e) {
                    return Reply.fail("Invalid amount");
                }
                if (amount.signum() <= 0) return Reply.fail("Invalid amount");
                if (amount.compareTo(account.balance) > 0) {
                    TransactionLog.record(call.state, user, orderId, logType, amount.toPlainString(), TransactionLog.FAILED,
                            account.mobile, bankName, "AEPS cash withdrawal: insufficient balance", null);
                    return Reply.fail("Insufficient balance in customer's account");
                }
                account.post("AEPS", amount.negate());
                Order order = orderId == null ? null : bank.orders.remove(orderId);
                Txn t = TransactionLog.record(call.state, user, orderId, logType, amount.toPlainString(),
                        TransactionLog.SUCCESS, order != null && order.mobile != null ? order.mobile : account.mobile,
                        bankName, "AEPS cash withdrawal " + masked(account.aadhaar), amount.toPlainString());
                data.put("customer_name", account.name);
                data.put("customer_mobile", account.mobile);
                data.put("customer_aadhaar", masked(account.aadhaar));
                data.put("customer_virtualid", "");
                data.put("amount", HomeOperations.amount(amount));
                data.put("aggregator_order_id", t.orderId);
                data.put("merchant_name", user.merchantName);
                data.put("merchant_mobile", user.mobile);
                data.put("transaction_time", t.addedOn());
                data.put("transaction_status", "SUCCESS");
                data.put("transaction_reason", "Cash withdrawal successful");
                data.put("bank_name", bankName);
                data.put("bank_balance", HomeOperations.amount(account.balance));
                data.put("bank_rrn", rrn);
                return Reply.ok("Cash withdrawal successful", data);
            }
            case "BE": {
                TransactionLog.record(call.state, user, orderId, logType, "0", TransactionLog.SUCCESS, account.mobile,
                        bankName, "AEPS balance enquiry " + masked(account.aadhaar), null);
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("balanceAmount", HomeOperations.amount(account.balance));
                balance.put("bankRRN", rrn);
                Map<String, Object> enquiry = new LinkedHashMap<>();
                enquiry.put("data", balance);
                enquiry.put("message", "Balance enquiry successful");
                enquiry.put("status", true);
                enquiry.put("statusCode", 200);
                data.put("respcode", "1000");
                data.put("data", Base64.getEncoder().encodeToString(GSON.toJson(enquiry).getBytes(StandardCharsets.UTF_8)));
                return Reply.ok("Balance enquiry successful", data);
            }
            default: {
                Txn t = TransactionLog.record(call.state, user, orderId, logType, "0", TransactionLog.SUCCESS,
                        account.mobile, bankName, "AEPS mini statement " + masked(account.aadhaar), null);
                List<Object> records = new ArrayList<>();
                for (int i = account.entries.size() - 1; i >= 0 && records.size() < 10; i--) {
                    String[] e = account.entries.get(i);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("Date", e[0]);
                    r.put("Mode", e[1]);
                    r.put("Type", e[2]);
                    r.put("Amount", e[3]);
                    records.add(r);
                }
                data.put("rrn", rrn);
                data.put("uidaiAuthCode", Integer.toHexString(rrn.hashCode()));
                data.put("terminalId", "T" + user.mid);
                data.put("orderid", t.orderId);
                data.put("bank_balance", HomeOperations.amount(account.balance));
                data.put("customer_name", account.name);
                data.put("customer_mobile", account.mobile);
                data.put("customer_aadhaar", masked(account.aadhaar));
                data.put("transaction_time", t.addedOn());
                data.put("bank_name", bankName);
                data.put("structure_type", true);
                data.put("lastrecord_unstructured", null);
                data.put("lastrecord", records);
                return Reply.ok("Mini statement", data);
            }
        }
    }

    /** The customer's Aadhaar: the first 12-digit number among the customer fields of the request. */
    private static String aadhaar(Call call) {
        for (String key : new String[]{"customer_aadhaar", "cardnumberORUID", "customer_name", "mobile_number", "mobileNumber"}) {
            String v = call.arg(key);
            if (v == null) continue;
            if ("cardnumberORUID".equals(key)) v = decode(v);
            Matcher m = AADHAAR.matcher(v);
            if (m.find()) return m.group(1);
        }
        return null;
    }

    /** Whether the capture response carries the RD service's PID block (base64 of the app's JSON of it). */
    private static boolean hasPid(String captureResponse) {
        String json = decode(captureResponse);
        if (json.isEmpty()) return false;
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has("PidData") || o.has("Piddata") || o.has("errCode");
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String decode(String base64) {
        if (base64 == null || base64.isEmpty()) return "";
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }

    private static String amountArg(Call call) {
        String a = call.arg("amount");
        if (a == null || a.isEmpty()) a = call.arg("transactionAmount");
        return a == null || a.isEmpty() ? "0" : a.trim();
    }

    private static String bankName(String iin) {
        for (String[] b : BANKS) if (b[0].equals(iin)) return b[1];
        return iin;
    }

    static String masked(String aadhaar) {
        return "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4);
    }
}
