// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Refusal;
import stubs.backend.Operation.Reply;
import stubs.backend.TransactionLog.Txn;

/**
 * Recharges and bills:
 * <ul>
 * <li>recharge/{getOperatorDetails, getCircle, getBillerId, fetchRechargePlans, doRecharge}: the
 * operator of a mobile number (by its first digit), circles, the mobile and DTH billers, the
 * operator's plans; a recharge checks the PIN and takes the amount from the agent's wallet;</li>
 * <li>electricity/{getStates, getElectricityProviders, getBill, doElectricityPayment} and
 * bbpsinsurance/{getInsuranceProviders, fetchInsuranceDetails, doInsurancePayment}: the boards and
 * insurers with their input fields; a bill is looked up in the stand-in's bill book by provider and
 * consumer (or policy) number from form_data (Base64 JSON of postKey → value); paying it checks the
 * PIN, takes the amount from the wallet and clears the bill;</li>
 * <li>bbps/{getBillPaymentUtility, getBillPaymentProviders (paged), getBillerAvailability,
 * initMakePayment, doPointBankPayment}: the same bill book for every BBPS category; the bill fetched
 * by initMakePayment is held under the aggregator order id until doPointBankPayment pays it;</li>
 * <li>umang/{getUmangIframe, getUmangTransactionDetails}: the address of the government-services
 * page (an outside host; this server serves it under umang/, where availing a service logs a UMANG
 * transaction) and the agent's logged UMANG transactions between two dates.</li>
 * </ul>
 * Every payment is logged in {@link TransactionLog} (RECHARGE, BBPS, INSURANCE).
 */
final class BillsOperations {

    /** A bill waiting in the bill book. */
    static final class Bill {
        final String provider;
        final String consumer;
        final String customerName;
        final BigDecimal amount;
        final LocalDate dueDate;
        final String billNumber;
        boolean paid;

        Bill(String provider, String consumer, String customerName, String amount, LocalDate dueDate, String billNumber) {
            this.provider = provider;
            this.consumer = consumer;
            this.customerName = customerName;
            this.amount = new BigDecimal(amount);
            this.dueDate = dueDate;
            this.billNumber = billNumber;
        }
    }

    /** A biller: id, name, the utility it belongs to, the postKey of its consumer field. */
    static final class Biller {
        final int id;
        final String name;
        final String utility;
        final String state;
        final String fieldLabel;
        final String postKey;

        Biller(int id, String name, String utility, String state, String fieldLabel, String postKey) {
            this.id = id;
            this.name = name;
            this.utility = utility;
            this.state = state;
            this.fieldLabel = fieldLabel;
            this.postKey = postKey;
        }
    }

    /** The bill book and the fetched-but-unpaid BBPS bills of one server state. */
    private static final class Book {
        final Map<String, Bill> bills = new LinkedHashMap<>();
        final Map<String, Bill> fetched = new LinkedHashMap<>();
    }

    private static final Map<BackendState, Book> BOOKS = Collections.synchronizedMap(new IdentityHashMap<>());

    static final String[][] OPERATORS = {
            // opid, name, first digit of the numbers it serves
            {"1", "Airtel", "9"}, {"2", "Jio", "8"}, {"3", "Vi", "7"}, {"4", "BSNL", "6"}};
    static final String[][] DTH_OPERATORS = {{"11", "Tata Play"}, {"12", "Dish TV"}, {"13", "Airtel Digital TV"}, {"14", "Sun Direct"}};
    static final String[][] CIRCLES = {{"1", "Maharashtra"}, {"2", "Mumbai"}, {"3", "Karnataka"}, {"4", "Delhi NCR"}, {"5", "Gujarat"}};
    static final String[][] STATES = {{"27", "Maharashtra"}, {"29", "Karnataka"}, {"7", "Delhi"}};
    static final String[][] UTILITIES = {
            {"1", "Electricity"}, {"2", "Water"}, {"3", "Gas"}, {"4", "Broadband Postpaid"}, {"5", "Insurance"}};

    static final List<Biller> BILLERS = List.of(
            new Biller(1201, "Maharashtra State Electricity Distribution", "1", "27", "Consumer Number", "consumer_number"),
            new Biller(1202, "Tata Power Mumbai", "1", "27", "CA Number", "ca_number"),
            new Biller(2901, "Bangalore Electricity Supply", "1", "29", "Account ID", "account_id"),
            new Biller(701, "BSES Rajdhani Power", "1", "7", "CA Number", "ca_number"),
            new Biller(3101, "Municipal Corporation Water", "2", null, "Connection Number", "connection_number"),
            new Biller(3201, "Mahanagar Gas", "3", null, "BP Number", "bp_number"),
            new Biller(3301, "Airtel Broadband", "4", null, "Landline Number", "landline_number"),
            new Biller(501, "Life Insurance Corporation of India", "5", null, "Policy Number", "policy_number"));

    private BillsOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("recharge", "getOperatorDetails", BillsOperations::operatorDetails);
        routes.api("recharge", "getCircle", BillsOperations::circles);
        routes.api("recharge", "getBillerId", BillsOperations::rechargeBillers);
        routes.api("recharge", "fetchRechargePlans", BillsOperations::plans);
        routes.api("recharge", "doRecharge", BillsOperations::doRecharge);
        routes.api("electricity", "getStates", BillsOperations::states);
        routes.api("electricity", "getElectricityProviders", BillsOperations::electricityProviders);
        routes.api("electricity", "getBill", BillsOperations::electricityBill);
        routes.api("electricity", "doElectricityPayment", BillsOperations::electricityPay);
        routes.api("bbpsinsurance", "getInsuranceProviders", BillsOperations::insuranceProviders);
        routes.api("bbpsinsurance", "fetchInsuranceDetails", BillsOperations::insuranceDetails);
        routes.api("bbpsinsurance", "doInsurancePayment", BillsOperations::insurancePay);
        routes.api("bbps", "getBillPaymentUtility", BillsOperations::utilities);
        routes.api("bbps", "getBillPaymentProviders", BillsOperations::bbpsProviders);
        routes.api("bbps", "getBillerAvailability", BillsOperations::billerAvailability);
        routes.api("bbps", "initMakePayment", BillsOperations::initPayment);
        routes.api("bbps", "doPointBankPayment", BillsOperations::doBbpsPayment);
        routes.api("umang", "getUmangIframe", BillsOperations::umangPage);
        routes.api("umang", "getUmangTransactionDetails", BillsOperations::umangHistory);
    }

    /** The bill book of a state, seeded with a few unpaid bills on first use. */
    static Book book(BackendState state) {
        return BOOKS.computeIfAbsent(state, s -> {
            Book b = new Book();
            LocalDate due = LocalDate.now().plusDays(10);
            add(b, new Bill("1201", "123456789012", "Rajesh Kumar", "1450.00", due, "MSE" + 88120));
            add(b, new Bill("1202", "900000123", "Sunita Shah", "2210.50", due, "TPM" + 55301));
            add(b, new Bill("2901", "4401223344", "Anil Gowda", "980.00", due, "BES" + 10422));
            add(b, new Bill("701", "150012345", "Meena Arora", "1725.00", due, "BRP" + 30991));
            add(b, new Bill("3101", "W100234", "Rajesh Kumar", "640.00", due, "MCW" + 7021));
            add(b, new Bill("3201", "BP5500123", "Sunita Shah", "815.75", due, "MGL" + 6630));
            add(b, new Bill("3301", "02226001234", "Anil Gowda", "1179.00", due, "ABB" + 4120));
            add(b, new Bill("501", "987654321", "Rajesh Kumar", "2350.00", due, "LIC" + 987654));
            return b;
        });
    }

    private static void add(Book b, Bill bill) {
        b.bills.put(bill.provider + "/" + bill.consumer, bill);
    }

    // ---- mobile and DTH recharge ----

    static Reply operatorDetails(Call call) {
        call.sessionUser();
        String mobile = digits(call.arg("mobile"));
        String type = call.arg("type");
        if ("DTH".equalsIgnoreCase(type)) {
            if (mobile.length() < 8) return Reply.fail("Enter a valid subscriber id");
            String[] op = DTH_OPERATORS[(int) (Long.parseLong(mobile.substring(mobile.length() - 4)) % DTH_OPERATORS.length)];
            return Reply.ok("Success", Map.of("operatorDetails", List.of(operator(call, mobile, op[0], op[1], null))));
        }
        if (mobile.length() != 10) return Reply.fail("Enter a valid 10 digit mobile number");
        for (String[] op : OPERATORS) {
            if (mobile.startsWith(op[2])) {
                String[] circle = CIRCLES[(mobile.charAt(1) - '0') % CIRCLES.length];
                return Reply.ok("Success", Map.of("operatorDetails", List.of(operator(call, mobile, op[0], op[1], circle))));
            }
        }
        return Reply.fail("Operator not found for this mobile number");
    }

    private static Map<String, Object> operator(Call call, String mobile, String opid, String name, String[] circle) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status_id", 1);
        d.put("message", "Operator found");
        d.put("mobile", mobile);
        d.put("opname", name);
        d.put("opid", opid);
        d.put("circle", circle == null ? null : circle[1]);
        d.put("circleid", circle == null ? null : circle[0]);
        d.put("paymentamount_validation", "10-10000");
        d.put("biller_master_id", Integer.parseInt(opid) + 9000);
        d.put("logo_url", call.baseUrl + "icons/op" + opid + ".png");
        return d;
    }

    static Reply circles(Call call) {
        call.sessionUser();
        List<Object> list = new ArrayList<>();
        for (String[] c : CIRCLES) list.add(Map.of("circle_id", Integer.parseInt(c[0]), "circle_name", c[1]));
        return Reply.ok("Success", Map.of("circles", list));
    }

    static Reply rechargeBillers(Call call) {
        call.sessionUser();
        boolean dth = "DTH".equalsIgnoreCase(call.arg("type"));
        List<Object> list = new ArrayList<>();
        for (String[] op : dth ? DTH_OPERATORS : OPERATORS) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("BILLER_MASTER_ID", Integer.parseInt(op[0]) + 9000);
            b.put("opid", op[0]);
            b.put("BILLER_CATEGORY", dth ? "DTH" : "Mobile Prepaid");
            b.put("BILLER_SUB_CATEGORY", dth ? "DTH" : "Prepaid");
            b.put("BILLER_NAME", op[1]);
            b.put("BILLER_LOGO", call.baseUrl + "icons/op" + op[0] + ".png");
            b.put("STATUS", "ACTIVE");
            b.put("PAYMENTAMOUNT_VALIDATION", "10-10000");
            b.put("BILLER_TYPE", dth ? "DTH" : "MOBILE");
            list.add(b);
        }
        return Reply.ok("Success", Map.of("billers", list));
    }

    static Reply plans(Call call) {
        call.sessionUser();
        String opid = call.arg("opid");
        if (opid == null) opid = call.arg("operator_id");
        int seed = opid == null ? 1 : Math.max(1, digits(opid).isEmpty() ? 1 : Integer.parseInt(digits(opid)));
        String[][] data = {{"Popular", "239", "28 days", "1.5GB/day, unlimited calls"},
                {"Popular", "299", "28 days", "2GB/day, unlimited calls"},
                {"Data", "19", "1 day", "1GB data"},
                {"Data", "58", "Existing plan", "3GB data"},
                {"Validity", "719", "84 days", "1.5GB/day, unlimited calls"},
                {"Validity", "2999", "365 days", "2.5GB/day, unlimited calls"}};
        Map<String, List<Object>> byTitle = new LinkedHashMap<>();
        for (int i = 0; i < data.length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("rs", String.valueOf(Integer.parseInt(data[i][1]) + (seed - 1)));
            p.put("plan_name", data[i][0] + " " + data[i][1]);
            p.put("desc", data[i][3]);
            p.put("validity", data[i][2]);
            p.put("last_update", LocalDate.now().toString());
            p.put("id", String.valueOf(seed * 100 + i));
            byTitle.computeIfAbsent(data[i][0], k -> new ArrayList<>()).add(p);
        }
        List<Object> list = new ArrayList<>();
        byTitle.forEach((title, plans) -> list.add(Map.of("title", title, "plans", plans)));
        return Reply.ok("Success", Map.of("rechargePlans", list));
    }

    static Reply doRecharge(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("pin"));
        BigDecimal amount = Values.positive(call.arg("amount"));
        String mobile = digits(call.arg("mobile"));
        String biller = call.arg("BILLER_NAME");
        Txn txn = pay(call, user, call.arg("aggregator_order_id"), "RECHARGE", amount, mobile, biller,
                ("DTH".equalsIgnoreCase(call.arg("type")) ? "DTH recharge " : "Mobile recharge ") + mobile);
        Map<String, Object> data = receipt(user, txn, biller, "DTH".equalsIgnoreCase(call.arg("type")) ? "DTH" : "Mobile Prepaid");
        data.put("customer_name", null);
        data.put("plan_name", call.arg("plan_name"));
        data.put("plan_description", call.arg("plan_description"));
        return Reply.ok("Recharge of Rs " + HomeOperations.amount(amount) + " successful", data);
    }

    // ---- electricity ----

    static Reply states(Call call) {
        call.sessionUser();
        List<Object> list = new ArrayList<>();
        for (String[] s : STATES) list.add(Map.of("state_id", Integer.parseInt(s[0]), "state_name", s[1]));
        return Reply.ok("Success", Map.of("states", list));
    }

    static Reply electricityProviders(Call call) {
        call.sessionUser();
        String state = call.arg("state_id");
        List<Object> list = new ArrayList<>();
        for (Biller b : BILLERS) if ("1".equals(b.utility) && b.state.equals(state)) list.add(provider(call, b));
        if (list.isEmpty()) return Reply.fail("No electricity board found for this state");
        return Reply.ok("Success", Map.of("providers", list));
    }

    static Reply electricityBill(Call call) {
        call.sessionUser();
        Bill bill = bill(call, call.arg("provider_id"));
        return Reply.ok("Bill fetched", Map.of("billDetails", billFields(bill, "amount")));
    }

    static Reply electricityPay(Call call) {
        return payBill(call, "Electricity", bill -> "Electricity bill " + bill.billNumber, "Bill", true);
    }

    /**
     * Pays the bill of provider_id after the PIN check: the receipt of the service, with the
     * customer's name (and the agent's mobile where withMobile); what is paid names the answer.
     */
    private static Reply payBill(Call call, String service, Function<Bill, String> narration, String what,
                                 boolean withMobile) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("pin"));
        Bill bill = bill(call, call.arg("provider_id"));
        Biller biller = biller(bill.provider);
        Txn txn = pay(call, user, call.arg("aggregator_order_id"), "RECHARGE", bill.amount, bill.consumer, biller.name,
                narration.apply(bill));
        bill.paid = true;
        Map<String, Object> data = receipt(user, txn, biller.name, service);
        if (withMobile) data.put("mobile_number", user.mobile);
        data.put("customer_name", bill.customerName);
        return Reply.ok(what + " of Rs " + HomeOperations.amount(bill.amount) + " paid", data);
    }

    // ---- LIC premium ----

    static Reply insuranceProviders(Call call) {
        call.sessionUser();
        List<Object> list = new ArrayList<>();
        for (Biller b : BILLERS) if ("5".equals(b.utility)) list.add(provider(call, b));
        return Reply.ok("Success", Map.of("providers", list));
    }

    static Reply insuranceDetails(Call call) {
        call.sessionUser();
        Bill bill = bill(call, call.arg("provider_id"));
        return Reply.ok("Premium fetched", Map.of("insuranceDetails", billFields(bill, "net_amount")));
    }

    static Reply insurancePay(Call call) {
        return payBill(call, "Insurance", bill -> "Premium of policy " + bill.consumer, "Premium", false);
    }

    // ---- BBPS ----

    static Reply utilities(Call call) {
        call.sessionUser();
        List<Object> list = new ArrayList<>();
        for (String[] u : UTILITIES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", u[0]);
            m.put("value", u[1]);
            m.put("app_icon", call.baseUrl + "icons/utility" + u[0] + ".png");
            m.put("web_icon", call.baseUrl + "icons/utility" + u[0] + ".png");
            list.add(m);
        }
        return Reply.ok("Success", Map.of("utility_data", list));
    }

    static Reply bbpsProviders(Call call) {
        call.sessionUser();
        String utility = call.arg("utility_id");
        String name = call.arg("provider_name");
        // The app quotes its search text as is: no search arrives as the text "null".
        if ("null".equals(name)) name = null;
        Long limit = call.query.number("limit");
        Long offset = call.query.number("offset");
        List<Biller> found = new ArrayList<>();
        for (Biller b : BILLERS) {
            if (b.utility.equals(utility) && (name == null || name.isEmpty()
                    || b.name.toLowerCase().contains(name.toLowerCase()))) {
                found.add(b);
            }
        }
        int from = (int) Math.min(found.size(), offset == null ? 0 : offset);
        int to = (int) Math.min(found.size(), from + (limit == null ? 20 : limit));
        List<Object> page = new ArrayList<>();
        for (Biller b : found.subList(from, to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BILLER_MASTER_ID", String.valueOf(b.id));
            m.put("provider_name", b.name);
            m.put("provider_id", String.valueOf(b.id));
            m.put("fields_validation", "^[0-9A-Za-z]{5,15}$");
            m.put("biller_logo", call.baseUrl + "icons/biller" + b.id + ".png");
            m.put("biller_bill_copy", null);
            m.put("check_amount_req", "N");
            m.put("raw_fields", List.of(Map.of("name", b.fieldLabel, "validation", "^[0-9A-Za-z]{5,15}$",
                    "postKey", b.postKey, "type", "text")));
            m.put("utility_id", b.utility);
            m.put("partial_pay", "N");
            m.put("show_mobile", true);
            m.put("payment_methods", List.of(Map.of("autopay_allowed", "N", "min_limit", "1",
                    "paylater_allowed", "N", "payment_method", "Cash")));
            m.put("action_type", "FETCH");
            page.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("providers_data_json", page);
        data.put("providers_count", found.size());
        data.put("nextFlag", to < found.size());
        return Reply.ok("Success", data);
    }

    static Reply billerAvailability(Call call) {
        call.sessionUser();
        String id = call.arg("billerid");
        boolean known = biller(id) != null;
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("message", known ? "Biller is available" : "Biller not found");
        details.put("status", known ? "AVAILABLE" : "UNAVAILABLE");
        return Reply.ok("Success", Map.of("billerDetails", details));
    }

    static Reply initPayment(Call call) {
        call.sessionUser();
        Bill bill = bill(call, call.arg("provider_id"));
        String orderId = call.arg("aggregator_order_id");
        if (orderId == null || orderId.isEmpty()) return Reply.fail("Order id missing");
        Book book = book(call.state);
        book.fetched.put(orderId, bill);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("objectid", "OBJ" + bill.billNumber);
        json.put("billid", bill.billNumber);
        json.put("billstatus", "UNPAID");
        json.put("billnumber", bill.billNumber);
        json.put("billperiod", "MONTHLY");
        json.put("net_billamount", HomeOperations.amount(bill.amount));
        json.put("customer_name", bill.customerName);
        json.put("billduedate", bill.dueDate.toString());
        json.put("billamount", HomeOperations.amount(bill.amount));
        json.put("billdate", bill.dueDate.minusDays(20).toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aggregator_order_id", orderId);
        data.put("amount", HomeOperations.amount(bill.amount));
        data.put("surcharge", "0.00");
        data.put("makepayment_request_id", book.fetched.size());
        data.put("mobile_number", call.arg("mobile_number"));
        data.put("bill_response_json", json);
        data.put("doPayment", true);
        return Reply.ok("Bill fetched", data);
    }

    static Reply doBbpsPayment(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        String orderId = call.arg("aggregator_order_id");
        Bill bill = orderId == null ? null : book(call.state).fetched.get(orderId);
        if (bill == null) return Reply.fail("Please fetch the bill first");
        if (bill.paid) return Reply.fail("This bill is already paid");
        Biller biller = biller(bill.provider);
        Txn txn = pay(call, user, orderId, "BBPS", bill.amount, call.arg("mobile_number"), biller.name,
                "Bill " + bill.billNumber + " of " + bill.consumer);
        bill.paid = true;
        book(call.state).fetched.remove(orderId);
        Map<String, Object> data = receipt(user, txn, biller.name, utilityName(biller.utility));
        data.put("customer_mobile", call.arg("mobile_number"));
        data.put("transaction_type", "BBPS");
        return Reply.ok("Bill of Rs " + HomeOperations.amount(bill.amount) + " paid", data);
    }

    // ---- government services (UMANG) ----

    static Reply umangPage(Call call) {
        User user = call.sessionUser();
        return Reply.ok("Success", Map.of("umang_iframe_url", call.baseUrl + "umang/index.html?mid=" + user.mid));
    }

    static Reply umangHistory(Call call) {
        User user = call.sessionUser();
        LocalDate from = date(call.arg("datefrom"));
        LocalDate to = date(call.arg("dateto"));
        Long offset = call.query.number("offset");
        Long limit = call.query.number("limit");
        List<Txn> found = new ArrayList<>();
        for (Txn t : TransactionLog.of(call.state, user)) {
            LocalDate day = t.time.toLocalDate();
            if ("UMANG".equals(t.type) && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                found.add(t);
            }
        }
        int start = (int) Math.min(found.size(), offset == null ? 0 : offset);
        int end = (int) Math.min(found.size(), start + (limit == null ? 10 : limit));
        List<Object> rows = new ArrayList<>();
        for (Txn t : found.subList(start, end)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("merchant_name", user.merchantName);
            m.put("ma_assesstive_details_id", t.id);
            m.put("agent_mobile_no", user.mobile);
            m.put("service_name", t.description);
            m.put("department_name", t.bankName);
            m.put("txn_date_time", t.addedOn());
            m.put("reference_txn_id", t.orderId);
            m.put("transaction_type", t.type);
            m.put("status", t.status);
            rows.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextFlag", end < found.size());
        data.put("transactionList", rows);
        return Reply.ok("Success", data);
    }

    /** Services of the government-services page: name, department, fee (Rs). */
    static final String[][] UMANG_SERVICES = {
            {"Pension status", "EPFO", "0"}, {"Gas cylinder booking", "Ministry of Petroleum", "20"},
            {"Birth certificate copy", "Municipal Corporation", "50"}};

    /**
     * The government-services page (an outside host in the real app): index.html?mid=N lists the
     * services, each a form that POSTs avail?mid=N&service=i; availing one takes its fee from that
     * agent's wallet and logs a UMANG transaction (what getUmangTransactionDetails lists).
     */
    static void serve(HttpExchange ex, String path, BackendState state) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> args = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) args.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        User user = null;
        for (User u : state.users.values()) if (String.valueOf(u.mid).equals(args.get("mid"))) user = u;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Government services</title></head>"
                + "<body><h1>Government services</h1><p>Stand-in page of the government-services host.</p>");
        int code = 200;
        if (user == null) {
            code = 404;
            html.append("<p>Unknown agent</p>");
        } else if (path.startsWith("avail") && "POST".equals(ex.getRequestMethod())) {
            int i = args.containsKey("service") ? Integer.parseInt(args.get("service")) : -1;
            if (i < 0 || i >= UMANG_SERVICES.length) {
                code = 400;
                html.append("<p>Unknown service</p>");
            } else {
                BigDecimal fee = new BigDecimal(UMANG_SERVICES[i][2]);
                if (user.balance().compareTo(fee) < 0) {
                    html.append("<p>Insufficient balance</p>");
                } else {
                    Txn txn = TransactionLog.record(state, user, null, "UMANG", fee.toPlainString(), TransactionLog.SUCCESS,
                            user.mobile, UMANG_SERVICES[i][1], UMANG_SERVICES[i][0],
                            fee.signum() == 0 ? null : fee.negate().toPlainString());
                    html.append("<p>").append(UMANG_SERVICES[i][0]).append(" done, reference ").append(txn.orderId).append("</p>");
                }
            }
        } else if (path.startsWith("index.html")) {
            html.append("<ul>");
            for (int i = 0; i < UMANG_SERVICES.length; i++) {
                html.append("<li><form method=\"post\" action=\"avail?mid=").append(user.mid).append("&service=").append(i)
                        .append("\">").append(UMANG_SERVICES[i][0]).append(" (").append(UMANG_SERVICES[i][1])
                        .append(", Rs ").append(UMANG_SERVICES[i][2]).append(") <button>Avail</button></form></li>");
            }
            html.append("</ul>");
        } else {
            code = 404;
            html.append("<p>not found: ").append(path).append("</p>");
        }
        byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        BackendServer.send(ex, code, "text/html; charset=utf-8", body);
    }

    // ---- helpers ----

    /**
     * Takes a payment from the agent's wallet (refused when the balance is short) and logs it as
     * a successful transaction of the given type.
     */
    static Txn pay(Call call, User user, String orderId, String type, BigDecimal amount, String mobile,
                   String biller, String description) {
        if (user.balance().compareTo(amount) < 0) throw new Refusal(Reply.fail("Insufficient balance"));
        return TransactionLog.record(call.state, user, orderId, type, amount.toPlainString(), TransactionLog.SUCCESS,
                mobile, biller, description, amount.negate().toPlainString());
    }

    /** The reply fields every payment shares. */
    static Map<String, Object> receipt(User user, Txn txn, String provider, String utility) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_mobile", txn.mobile);
        data.put("amount", HomeOperations.amount(txn.amount));
        data.put("aggregator_order_id", txn.orderId);
        data.put("merchant_name", user.merchantName);
        data.put("merchant_mobile", user.mobile);
        data.put("transaction_time", txn.addedOn());
        data.put("transaction_status", txn.status);
        data.put("transaction_id", "TXN" + txn.id);
        data.put("ma_transaction_master_id", txn.id);
        data.put("provider_name", provider);
        data.put("utility_name", utility);
        data.put("transaction_charges", "0.00");
        data.put("transaction_amount", HomeOperations.amount(txn.amount));
        data.put("bill_response", null);
        return data;
    }

    /** A provider with its one input field (the consumer or policy number). */
    private static Map<String, Object> provider(Call call, Biller b) {
        Map<String, Object> field = new LinkedHashMap<>();
        field.put("label", b.fieldLabel);
        field.put("value", "");
        field.put("type", "text");
        field.put("isEditable", true);
        field.put("isVisible", true);
        field.put("validation", Map.of("min", 5, "max", 15, "regex", "^[0-9A-Za-z]{5,15}$"));
        field.put("postKey", b.postKey);
        field.put("isRequired", true);
        field.put("subLabel", "Enter " + b.fieldLabel);
        field.put("ddvalue", List.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("provider_id", b.id);
        m.put("provider_name", b.name);
        m.put("logo_url", call.baseUrl + "icons/biller" + b.id + ".png");
        m.put("fields", List.of(field));
        return m;
    }

    /** The unpaid bill of the provider for the consumer number in the call's form_data. */
    private static Bill bill(Call call, String providerId) {
        Biller biller = biller(providerId);
        if (biller == null) throw new Refusal(Reply.fail("Biller not found"));
        String consumer = formValue(call.arg("form_data"), biller.postKey);
        if (consumer == null || consumer.isEmpty()) throw new Refusal(Reply.fail("Enter the " + biller.fieldLabel));
        Bill bill = book(call.state).bills.get(biller.id + "/" + consumer.trim());
        if (bill == null) throw new Refusal(Reply.fail("No bill found for " + biller.fieldLabel + " " + consumer));
        if (bill.paid) throw new Refusal(Reply.fail("No bill due for " + biller.fieldLabel + " " + consumer));
        return bill;
    }

    /** The bill as the app's dynamic read-only fields. */
    private static List<Object> billFields(Bill bill, String amountKey) {
        List<Object> list = new ArrayList<>();
        list.add(field("Customer Name", bill.customerName, "customer_name"));
        list.add(field("Bill Number", bill.billNumber, "bill_number"));
        list.add(field("Due Date", bill.dueDate.toString(), "due_date"));
        list.add(field("Amount", HomeOperations.amount(bill.amount), amountKey));
        return list;
    }

    private static Map<String, Object> field(String label, String value, String postKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("label", label);
        m.put("value", value);
        m.put("type", "text");
        m.put("isEditable", false);
        m.put("isVisible", true);
        m.put("validation", null);
        m.put("postKey", postKey);
        m.put("isRequired", false);
        m.put("subLabel", null);
        return m;
    }

    /** A value of form_data: Base64 of a JSON object (postKey → value), or the JSON itself. */
    static String formValue(String formData, String key) {
        if (formData == null || formData.isEmpty()) return null;
        String json = formData.trim();
        if (!json.startsWith("{")) {
            try {
                json = new String(Base64.getMimeDecoder().decode(json), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) return null;
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(key);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Biller biller(String id) {
        for (Biller b : BILLERS) if (id != null && String.valueOf(b.id).equals(id.trim())) return b;
        return null;
    }

    private static String utilityName(String id) {
        for (String[] u : UTILITIES) if (u[0].equals(id)) return u[1];
        return "";
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
