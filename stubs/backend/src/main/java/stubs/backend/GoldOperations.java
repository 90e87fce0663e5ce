// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Refusal;
import stubs.backend.Operation.Reply;
import stubs.backend.StepsOperations.OtpOrder;
import stubs.backend.TransactionLog.Txn;
import static stubs.backend.Values.money;
import static stubs.backend.Values.num;
import static stubs.backend.Values.blank;
import static stubs.backend.Values.orEmpty;

/**
 * Digital gold on the stand-in: customers by mobile number (login by OTP; a new one
 * registers, stays PENDING until the PAN document is attached, then ACTIVE), live buy and sell
 * rates quoted with a rate id valid for five minutes, buy by amount or grams and sell by grams at
 * the quoted rate (PIN checked; the agent's wallet pays for a buy and is credited by a sell; the
 * customer's grams move), passbook, order details and invoice PDFs.
 * <p>Paths are those of api2.GoldApi: goldcustomer and gold. Files live under goldfiles/: the KYC
 * document is PUT to goldfiles/kyc/&lt;uploadId&gt; (the uploadUrl handed out), invoices are
 * goldfiles/invoices/&lt;orderId&gt;.pdf.
 */
final class GoldOperations {
    static final BigDecimal BUY_RATE = new BigDecimal("6250.00");
    static final BigDecimal SELL_RATE = new BigDecimal("6050.00");
    static final BigDecimal TAX_PERCENT = new BigDecimal("1.5");
    private static final Map<BackendState, Gold> STATES = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static final class Customer {
        final String extCustomerId;
        final Map<String, Object> fields = new LinkedHashMap<>();
        String status = "PENDING";
        BigDecimal grams = BigDecimal.ZERO.setScale(4);

        Customer(String extCustomerId) {
            this.extCustomerId = extCustomerId;
        }

        String mobile() {
            return String.valueOf(fields.get("mobile"));
        }
    }

    static final class Quote {
        final String rateId;
        final String rateType;
        final BigDecimal rate;
        final LocalDateTime validUntil;

        Quote(String rateId, String rateType, BigDecimal rate, LocalDateTime validUntil) {
            this.rateId = rateId;
            this.rateType = rateType;
            this.rate = rate;
            this.validUntil = validUntil;
        }
    }

    static final class Order {
        final String orderId;
        final Customer customer;
        final User user;
        final String type;
        final String mode;
        final BigDecimal grams;
        final BigDecimal rate;
        final BigDecimal value;
        final BigDecimal tax;
        final BigDecimal total;
        final Txn txn;

        Order(String orderId, Customer customer, User user, String type, String mode, BigDecimal grams, BigDecimal rate,
              BigDecimal value, BigDecimal tax, BigDecimal total, Txn txn) {
            this.orderId = orderId;
            this.customer = customer;
            this.user = user;
            this.type = type;
            this.mode = mode;
            this.grams = grams;
            this.rate = rate;
            this.value = value;
            this.tax = tax;
            this.total = total;
            this.txn = txn;
        }
    }

    static final class Gold {
        final Map<String, Customer> customers = new LinkedHashMap<>();
        final Map<String, Quote> quotes = new LinkedHashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<String, byte[]> documents = new LinkedHashMap<>();
        int next = 1;
    }

    private GoldOperations() {
    }

    static Gold gold(BackendState state) {
        return STATES.computeIfAbsent(state, s -> {
            Gold g = new Gold();
            Customer c = new Customer("GC" + (50000 + g.next++));
            put(c, "Meena Joshi", "1990-04-12", "FEMALE", "9012345678", "meena@example.com");
            c.fields.put("documentId", "ABCPJ1234K");
            c.fields.put("documentType", "PAN");
            c.status = "ACTIVE";
            c.grams = new BigDecimal("1.2500");
            g.customers.put(c.extCustomerId, c);
            return g;
        });
    }

    private static void put(Customer c, String name, String dob, String gender, String mobile, String email) {
        c.fields.put("customerName", name);
        c.fields.put("dob", dob);
        c.fields.put("gender", gender);
        c.fields.put("mobile", mobile);
        c.fields.put("email", email);
    }

    static void register(BackendServer.Routes routes) {
        routes.api("goldcustomer", "sendOtp", GoldOperations::sendOtp);
        routes.api("goldcustomer", "resendOtp", StepsOperations::resendOtp);
        routes.api("goldcustomer", "verifyOtp", GoldOperations::verifyOtp);
        routes.api("goldcustomer", "getGoldCustomerDetails", GoldOperations::customerDetails);
        routes.api("goldcustomer", "addCustomers", GoldOperations::saveCustomer);
        routes.api("goldcustomer", "updateCustomers", GoldOperations::saveCustomer);
        routes.api("goldcustomer", "validateUpiAddress", GoldOperations::validateUpi);
        routes.api("goldcustomer", "uploadCustomerDoc", GoldOperations::uploadDoc);
        routes.api("gold", "getBullionDetails", GoldOperations::bullion);
        routes.api("gold", "getEstimateGoldCost", GoldOperations::estimateBuy);
        routes.api("gold", "getEstimateGoldCostForSell", GoldOperations::estimateSell);
        routes.api("gold", "buyGoldOrder", GoldOperations::buy);
        routes.api("gold", "sellGoldOrder", GoldOperations::sell);
        routes.api("gold", "getGoldFloatBalance", GoldOperations::balance);
        routes.api("gold", "getPassbookData", GoldOperations::passbook);
        routes.api("gold", "getOrderDetails", GoldOperations::orderDetails);
        routes.api("gold", "getCustomerInvoiceUrl", GoldOperations::invoice);
        // Choices the gold registration and the DMT beneficiary forms load (MerchantApi, path profile).
        routes.api("profile", "getRelationships", GoldOperations::relationships);
        routes.api("profile", "getDocumentType", GoldOperations::documentTypes);
    }

    /** Relationship choices for a transaction type (DMT beneficiary; GOLD nominee or guardian). */
    static Reply relationships(Call call) {
        call.sessionUser();
        String type = orEmpty(call.arg("transaction_type")).toUpperCase();
        List<String> names = new ArrayList<>(List.of("Father", "Mother", "Spouse", "Son", "Daughter", "Brother", "Sister"));
        if (type.equals("DMT")) names.addAll(List.of("Friend", "Self", "Other"));
        List<Object> rows = new ArrayList<>();
        for (String n : names) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", n.toUpperCase());
            row.put("label", n);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return Reply.ok("Success", data);
    }

    /** KYC document types a customer may upload (the gold KYC takes a PAN card). */
    static Reply documentTypes(Call call) {
        call.sessionUser();
        List<Object> rows = new ArrayList<>();
        String[][] types = {{"PAN", "PAN Card", "10", "10", "[A-Z]{5}[0-9]{4}[A-Z]"}};
        for (String[] t : types) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", t[0]);
            row.put("label", t[1]);
            row.put("maxLength", Integer.parseInt(t[2]));
            row.put("minLength", Integer.parseInt(t[3]));
            row.put("RegExp", t[4]);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return Reply.ok("Success", data);
    }

    // ---- login ----

    static Reply sendOtp(Call call) {
        User user = call.sessionUser();
        String mobile = call.arg("mobile");
        if (mobile == null || !mobile.trim().matches("[6-9]\\d{9}")) return Reply.fail("Please enter a valid mobile number");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("mobile", mobile.trim());
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "digital gold login of " + mobile.trim(), details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", order.orderId);
        return Reply.ok("OTP sent to " + BackendState.masked(user.mobile), data);
    }

    static Reply verifyOtp(Call call) {
        User user = call.sessionUser();
        OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
        String mobile = String.valueOf(order.details.get("mobile"));
        Customer c = byMobile(call.state, mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", order.orderId);
        data.put("userStatus", c == null ? "NOTEXISTS" : c.status);
        Map<String, Object> details = c == null ? new LinkedHashMap<>() : customerRow(c);
        if (c == null) {
            details.put("mobile", mobile);
            details.put("ma_gold_customer_id", "");
        }
        data.put("customerDetails", details);
        return Reply.ok("OTP verified", data);
    }

    // ---- registration ----

    static Reply customerDetails(Call call) {
        call.sessionUser();
        Customer c = customer(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerData", customerRow(c));
        return Reply.ok("Success", data);
    }

    /** addCustomers/updateCustomers: details (and bank, UPI, nominee or guardian), or the KYC document. */
    static Reply saveCustomer(Call call) {
        call.sessionUser();
        Gold g = gold(call.state);
        String ext = call.arg("extCustomerId");
        Customer c = ext == null || ext.isEmpty() ? null : g.customers.get(ext);
        if (call.query.args.containsKey("documentUploadid")) {
            if (c == null) return Reply.fail("Customer not found");
            String upload = call.arg("documentUploadid");
            if (!g.documents.containsKey(upload)) return Reply.fail("Please upload the PAN card first");
            String pan = call.arg("documentId");
            if (pan == null || !pan.trim().toUpperCase().matches("[A-Z]{5}\\d{4}[A-Z]")) return Reply.fail("Please enter a valid PAN");
            c.fields.put("documentId", pan.trim().toUpperCase());
            c.fields.put("documentType", orEmpty(call.arg("documentType")));
            c.status = "ACTIVE";
        } else {
            String name = call.arg("customerName");
            String mobile = call.arg("mobile");
            if (blank(name) || blank(mobile) || blank(call.arg("dob"))) return Reply.fail("Please enter the customer's details");
            if (c == null) {
                c = byMobile(call.state, mobile.trim());
                if (c != null) return Reply.fail("A gold account already exists for " + mobile.trim());
                c = new Customer("GC" + (50000 + g.next++));
                g.customers.put(c.extCustomerId, c);
            }
            for (String f : new String[]{"customerName", "dob", "gender", "email", "mobile", "addressLineOne", "addressLineTwo",
                    "addressLineThree", "accountNumber", "ifsc", "accountName", "bankName", "branchName", "upiAddress",
                    "nomineeName", "nomineeMobile", "nomineeRelation", "guardianName", "guardianMobile", "guardianRelation"}) {
                String v = call.arg(f);
                if (v != null && !"null".equals(v)) c.fields.put(f, v.trim());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerData", customerRow(c));
        return Reply.ok("Customer saved", data);
    }

    static Reply validateUpi(Call call) {
        call.sessionUser();
        String vpa = orEmpty(call.arg("upiAddress")).trim();
        boolean valid = vpa.matches("[A-Za-z0-9._-]{2,}@[A-Za-z][A-Za-z0-9.]+");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isValid", valid);
        String name = null;
        if (valid) {
            for (Customer c : gold(call.state).customers.values()) {
                if (vpa.startsWith(c.mobile() + "@")) name = String.valueOf(c.fields.get("customerName"));
            }
        }
        data.put("customerName", valid ? (name == null ? vpa.substring(0, vpa.indexOf('@')).toUpperCase() : name) : "");
        return valid ? Reply.ok("UPI address verified", data) : Reply.fail("Invalid UPI address");
    }

    /** Hands out an upload URL on this server for the KYC document (PUT there). */
    static Reply uploadDoc(Call call) {
        call.sessionUser();
        Customer c = customer(call);
        Gold g = gold(call.state);
        String uploadId = "KYC" + c.extCustomerId + "-" + (g.next++);
        g.documents.put(uploadId, null);
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("uploadId", uploadId);
        upload.put("uploadUrl", call.baseUrl + "goldfiles/kyc/" + uploadId);
        upload.put("fetchUrl", call.baseUrl + "goldfiles/kyc/" + uploadId);
        upload.put("validForSeconds", 600);
        upload.put("ContentType", "application/octet-stream");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadList", upload);
        return Reply.ok("Success", data);
    }

    // ---- rates, buy and sell ----

    static Reply bullion(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call);
        String rateType = orEmpty(call.arg("rateType")).toUpperCase();
        Quote q = quote(call.state, rateType.contains("SELL") ? "SELL" : "BUY");
        Map<String, Object> d = bullionRow(q);
        d.put("ratePerGm", q.rate.toPlainString());
        d.put("extCustomerId", c.extCustomerId);
        d.put("customerName", c.fields.get("customerName"));
        d.put("customerMobile", c.mobile());
        d.put("extAgentId", String.valueOf(user.mid));
        d.put("availableBalance", c.grams.toPlainString());
        d.put("goldMinAmount", "100");
        d.put("minGoldWeight", "0.0100");
        d.put("customerBankName", c.fields.get("bankName"));
        d.put("customerBranchName", c.fields.get("branchName"));
        d.put("customerAccountName", c.fields.get("accountName"));
        d.put("customerAccountNumber", c.fields.get("accountNumber"));
        d.put("customerBankIfsc", c.fields.get("ifsc"));
        d.put("customerUpiAddress", c.fields.get("upiAddress"));
        Map<String, Object> taxes = new LinkedHashMap<>();
        taxes.put("sTaxName", "SGST");
        taxes.put("sTaxPercent", TAX_PERCENT.toPlainString());
        taxes.put("sTaxCode", "SGST");
        taxes.put("cTaxName", "CGST");
        taxes.put("cTaxPercent", TAX_PERCENT.toPlainString());
        taxes.put("cTaxCode", "CGST");
        d.put("taxRates", taxes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bullionRateDetails", d);
        return Reply.ok("Success", data);
    }

    static Reply estimateBuy(Call call) {
        User user = call.sessionUser();
        Customer c = active(call);
        Quote q = quoted(call);
        BigDecimal[] b = buyAmounts(call, q);
        Map<String, Object> d = bullionRow(q);
        d.put("weightInGrams", b[0].toPlainString());
        d.put("ratePerGram", q.rate.toPlainString());
        d.put("amountToBuy", b[1].toPlainString());
        d.put("actualAmount", b[1].toPlainString());
        d.put("totalGstTaxRate", b[2].toPlainString());
        d.put("amountPayable", b[3].toPlainString());
        d.put("buyTypeValue", orEmpty(call.arg("buyType")));
        d.put("rateTypeValue", "BUY");
        d.put("sTaxNameVal", "SGST");
        d.put("sTaxPercentVal", TAX_PERCENT.toPlainString());
        d.put("sTaxCodeVal", "SGST");
        d.put("cTaxNameVal", "CGST");
        d.put("cTaxCodeVal", "CGST");
        d.put("cTaxPercentVal", TAX_PERCENT.toPlainString());
        d.put("extCustomerId", c.extCustomerId);
        d.put("customerName", c.fields.get("customerName"));
        d.put("customerMobile", c.mobile());
        d.put("extAgentId", String.valueOf(user.mid));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("estimationBuyDetails", d);
        return Reply.ok("Success", data);
    }

    static Reply estimateSell(Call call) {
        call.sessionUser();
        Customer c = active(call);
        Quote q = quoted(call);
        BigDecimal grams = grams(call.arg("weightInGrams"));
        if (grams.compareTo(c.grams) > 0) return Reply.fail("The customer holds only " + c.grams.toPlainString() + " g of gold");
        Map<String, Object> d = bullionRow(q);
        d.put("ratePerGram", q.rate.toPlainString());
        d.put("amountPayable", grams.multiply(q.rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("extCustomerId", c.extCustomerId);
        d.put("rateTypeValue", "SELL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("estimationSellDetails", d);
        return Reply.ok("Success", data);
    }

    /** Buys at the quoted rate: the wallet pays the amount with GST, the customer gets the grams. */
    static Reply buy(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Customer c = active(call);
        Quote q = quoted(call);
        BigDecimal[] b = buyAmounts(call, q);
        if (b[3].compareTo(user.balance()) > 0) return Reply.fail("Insufficient balance");
        Order o = order(call, user, c, "BUY", orEmpty(call.arg("buyTypeValue")), b[0], q.rate, b[1], b[2], b[3]);
        c.grams = c.grams.add(b[0]);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("transaction_id", o.orderId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("buyOrderResponse", r);
        return Reply.ok("Bought " + b[0].toPlainString() + " g of gold", data);
    }

    /** Sells grams at the quoted rate: the wallet is credited, the customer's grams go down. */
    static Reply sell(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Customer c = active(call);
        Quote q = quoted(call);
        BigDecimal grams = grams(call.arg("weightInGrams"));
        if (grams.compareTo(c.grams) > 0) return Reply.fail("The customer holds only " + c.grams.toPlainString() + " g of gold");
        BigDecimal value = grams.multiply(q.rate).setScale(2, RoundingMode.HALF_UP);
        Order o = order(call, user, c, "SELL", orEmpty(call.arg("sellType")), grams, q.rate, value, BigDecimal.ZERO, value);
        c.grams = c.grams.subtract(grams);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("transaction_id", o.orderId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sellOrderResponse", r);
        return Reply.ok("Sold " + grams.toPlainString() + " g of gold", data);
    }

    static Reply balance(Call call) {
        User user = call.sessionUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goldFloatBalance", HomeOperations.amount(user.balance()));
        return Reply.ok("Success", data);
    }

    // ---- passbook, order details, invoice ----

    static Reply passbook(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call);
        long offset = num(call, "offset", 0);
        long limit = num(call, "limit", 20);
        List<Order> mine = new ArrayList<>();
        for (Order o : gold(call.state).orders.values()) if (o.customer == c) mine.add(0, o);
        List<Object> rows = new ArrayList<>();
        for (int i = (int) offset; i < mine.size() && rows.size() < limit; i++) {
            Order o = mine.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_user_id", user.mid);
            row.put("userid", user.userId);
            row.put("buy_type", o.mode);
            row.put("ext_customer_id", c.extCustomerId);
            row.put("transaction_type", o.type);
            row.put("transaction_status", "SUCCESS");
            row.put("gold_weight_in_grams", o.grams.toPlainString());
            row.put("createdon", o.txn.addedOn());
            row.put("orderid", o.orderId);
            row.put("gold_order_id", o.orderId);
            row.put("gold_order_no", o.orderId);
            row.put("total_amount", o.total.toPlainString());
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("passbookList", rows);
        data.put("nextFlag", offset + rows.size() < mine.size());
        return Reply.ok("Success", data);
    }

    static Reply orderDetails(Call call) {
        call.sessionUser();
        Order o = orderOf(call);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.orderId);
        d.put("ordernumber", o.orderId);
        d.put("status", "SUCCESS");
        d.put("weightInGm", o.grams.toPlainString());
        d.put("requestDate", o.txn.addedOn());
        d.put("rateInrPerGm", o.rate.toPlainString());
        d.put("orderTotalValueInr", o.total.toPlainString());
        d.put("type", o.type);
        d.put("sellType", "SELL".equals(o.type) ? o.mode : "");
        d.put("payoutMode", "SELL".equals(o.type) ? "CASH" : "");
        d.put("buyType", "BUY".equals(o.type) ? o.mode : "");
        d.put("bullionTotal", o.value.toPlainString());
        d.put("completiondate", o.txn.addedOn());
        d.put("marketSellRate", SELL_RATE.toPlainString());
        d.put("taxInvoiceDate", o.txn.time.format(DAY));
        d.put("taxInvoiceNumber", "INV" + o.orderId);
        d.put("advancerecipt", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderDetails", d);
        return Reply.ok("Success", data);
    }

    static Reply invoice(Call call) {
        call.sessionUser();
        Order o = orderOf(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerInvoiceUrl", call.baseUrl + "goldfiles/invoices/" + o.orderId + ".pdf");
        return Reply.ok("Success", data);
    }

    /** goldfiles/kyc/&lt;uploadId&gt; (PUT stores the document, GET returns it) and goldfiles/invoices/&lt;orderId&gt;.pdf. */
    static void serve(HttpExchange ex, String path, BackendState state) throws IOException {
        byte[] body = null;
        String type = "application/octet-stream";
        int code = 200;
        synchronized (state) {
            Gold g = gold(state);
            if (path.startsWith("kyc/")) {
                String id = path.substring(4);
                if (g.documents.containsKey(id) && "PUT".equals(ex.getRequestMethod())) {
                    g.documents.put(id, ex.getRequestBody().readAllBytes());
                    // Answered as the main API's plain envelope (FileUploadApi reads ResultData<String>).
                    type = "application/json";
                    body = ("{\"status\":{\"status\":\"200\",\"action\":\"1000\"},\"message\":\"File upload success\","
                            + "\"data\":\"File upload success\"}").getBytes(StandardCharsets.UTF_8);
                } else if (g.documents.get(id) != null) {
                    body = g.documents.get(id);
                }
            } else if (path.startsWith("invoices/") && path.endsWith(".pdf")) {
                Order o = g.orders.get(path.substring(9, path.length() - 4));
                if (o != null) {
                    type = "application/pdf";
                    body = ProfileOperations.pdf("Tax Invoice INV" + o.orderId, "Date: " + o.txn.addedOn(),
                            "Customer: " + o.customer.fields.get("customerName") + " (" + o.customer.extCustomerId + ")",
                            "Order: " + o.type + " " + o.grams.toPlainString() + " g 24K gold 99.9",
                            "Rate per gram: " + o.rate.toPlainString(), "Value: " + o.value.toPlainString(),
                            "GST: " + o.tax.toPlainString(), "Total: " + o.total.toPlainString(),
                            "Agent: " + o.user.merchantName);
                }
            }
        }
        if (body == null) {
            code = 404;
            type = "text/plain; charset=utf-8";
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
        }
        BackendServer.send(ex, code, type, body);
    }

    /**
     * The web portal's transaction-history download (portal/api/downloadGoldTransactionHistoryAPI?date_from&date_to&extCustomerId,
     * dates dd/MM/yyyy): a PDF of the customer's orders in that range.
     */
    static void portal(HttpExchange ex, String path, BackendState state) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        byte[] body = null;
        synchronized (state) {
            Customer c = gold(state).customers.get(q.get("extCustomerId"));
            if (path.equals("api/downloadGoldTransactionHistoryAPI") && c != null) {
                DateTimeFormatter in = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                java.time.LocalDate from = java.time.LocalDate.parse(q.getOrDefault("date_from", ""), in);
                java.time.LocalDate to = java.time.LocalDate.parse(q.getOrDefault("date_to", ""), in);
                List<String> lines = new ArrayList<>(List.of("Gold transaction history " + q.get("date_from") + " - " + q.get("date_to"),
                        "Customer: " + c.fields.get("customerName") + " (" + c.extCustomerId + ")"));
                for (Order o : gold(state).orders.values()) {
                    java.time.LocalDate day = o.txn.time.toLocalDate();
                    if (o.customer == c && !day.isBefore(from) && !day.isAfter(to)) {
                        lines.add(o.txn.addedOn() + "  " + o.orderId + "  " + o.type + "  " + o.grams.toPlainString() + " g  " + o.total.toPlainString());
                    }
                }
                lines.add("Holding: " + c.grams.toPlainString() + " g");
                body = ProfileOperations.pdf(lines.toArray(new String[0]));
            }
        }
        byte[] out = body != null ? body : ("not found: " + path).getBytes(StandardCharsets.UTF_8);
        BackendServer.send(ex, body != null ? 200 : 404, body != null ? "application/pdf" : "text/plain; charset=utf-8", out);
    }

    // ---- helpers ----

    private static Order order(Call call, User user, Customer c, String type, String mode, BigDecimal grams,
                               BigDecimal rate, BigDecimal value, BigDecimal tax, BigDecimal total) {
        String delta = "BUY".equals(type) ? total.negate().toPlainString() : total.toPlainString();
        Txn txn = TransactionLog.record(call.state, user, "GOLD", total.toPlainString(), TransactionLog.SUCCESS, c.mobile(),
                "", "Gold " + type.toLowerCase() + " " + grams.toPlainString() + " g for " + c.fields.get("customerName"), delta);
        Order o = new Order(txn.orderId, c, user, type, mode, grams, rate, value, tax, total, txn);
        gold(call.state).orders.put(o.orderId, o);
        return o;
    }

    /** [grams, value, GST, payable] of a buy by amount (amountToBuy) or by grams (weightInGrams). */
    private static BigDecimal[] buyAmounts(Call call, Quote q) {
        boolean byAmount = orEmpty(call.arg("buyType")).toUpperCase().contains("AMOUNT")
                || orEmpty(call.arg("buyTypeValue")).contains("FixedAmount");
        BigDecimal grams;
        BigDecimal value;
        if (byAmount) {
            value = money(call.arg("amountToBuy"));
            if (value.compareTo(new BigDecimal("100")) < 0) throw new Refusal(Reply.fail("Minimum amount is 100"));
            grams = value.divide(q.rate, 4, RoundingMode.DOWN);
        } else {
            grams = grams(call.arg("weightInGrams"));
            value = grams.multiply(q.rate).setScale(2, RoundingMode.HALF_UP);
        }
        BigDecimal tax = value.multiply(TAX_PERCENT.multiply(new BigDecimal("2"))).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{grams, value, tax, value.add(tax)};
    }

    private static Quote quote(BackendState state, String rateType) {
        Gold g = gold(state);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Quote q : g.quotes.values()) if (q.rateType.equals(rateType) && q.validUntil.isAfter(now.plusSeconds(30))) return q;
        Quote q = new Quote("RT" + rateType.charAt(0) + (1000 + g.next++), rateType,
                "SELL".equals(rateType) ? SELL_RATE : BUY_RATE, now.plusMinutes(5));
        g.quotes.put(q.rateId, q);
        return q;
    }

    /** The quote the call names by rateId; refused once it expired. */
    private static Quote quoted(Call call) {
        Quote q = gold(call.state).quotes.get(orEmpty(call.arg("rateId")).trim());
        if (q == null) throw new Refusal(Reply.fail("Rate not found. Please refresh the rate."));
        if (q.validUntil.isBefore(LocalDateTime.now())) throw new Refusal(Reply.fail("The rate has expired. Please refresh the rate."));
        return q;
    }

    private static Map<String, Object> bullionRow(Quote q) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bullionId", "1");
        d.put("bullionName", "Gold 24K");
        d.put("bullionShortName", "GOLD");
        d.put("purityDisplayValue", "24K 99.9");
        d.put("purityValue", "999");
        d.put("rateType", q.rateType);
        d.put("rateId", q.rateId);
        d.put("validUntil", q.validUntil.toString().replace('T', ' '));
        return d;
    }

    private static Map<String, Object> customerRow(Customer c) {
        Map<String, Object> row = new LinkedHashMap<>();
        String[][] names = {{"customerName", "customer_name"}, {"addressLineOne", "address_line_one"},
                {"addressLineTwo", "address_line_two"}, {"addressLineThree", "address_line_three"},
                {"bankName", "bank_name"}, {"accountName", "account_name"}, {"accountNumber", "account_no"},
                {"ifsc", "ifsc_code"}, {"branchName", "branch_name"}, {"upiAddress", "upi_address"},
                {"nomineeName", "nominee_name"}, {"nomineeMobile", "nominee_mobile"}, {"nomineeRelation", "nominee_relation"},
                {"guardianName", "guardian_name"}, {"guardianMobile", "guardian_mobile"}, {"guardianRelation", "guardian_relation"}};
        for (String[] n : names) {
            Object v = c.fields.getOrDefault(n[0], "");
            row.put(n[0], v);
            row.put(n[1], v);
        }
        for (String f : new String[]{"dob", "gender", "mobile", "email", "documentId", "documentType"}) {
            row.put(f, c.fields.getOrDefault(f, ""));
        }
        row.put("ma_gold_customer_id", c.extCustomerId.substring(2));
        row.put("extCustomerId", c.extCustomerId);
        row.put("ext_customer_id", c.extCustomerId);
        row.put("user_status", c.status);
        row.put("extAgentId", "");
        row.put("extBranchId", "");
        return row;
    }

    private static Customer customer(Call call) {
        Customer c = gold(call.state).customers.get(orEmpty(call.arg("extCustomerId")).trim());
        if (c == null) throw new Refusal(Reply.fail("Gold customer not found"));
        return c;
    }

    private static Customer active(Call call) {
        Customer c = customer(call);
        if (!"ACTIVE".equals(c.status)) throw new Refusal(Reply.fail("Please complete the customer's KYC first"));
        return c;
    }

    private static Customer byMobile(BackendState state, String mobile) {
        for (Customer c : gold(state).customers.values()) if (mobile.equals(c.mobile())) return c;
        return null;
    }

    private static Order orderOf(Call call) {
        Order o = gold(call.state).orders.get(orEmpty(call.arg("orderId")).trim());
        String ext = call.arg("extCustomerId");
        if (o == null || o.user != call.sessionUser() || (ext != null && !o.customer.extCustomerId.equals(ext.trim()))) {
            throw new Refusal(Reply.fail("Order not found"));
        }
        return o;
    }

    private static BigDecimal grams(String text) {
        try {
            BigDecimal g = new BigDecimal(orEmpty(text).trim()).setScale(4, RoundingMode.DOWN);
            if (g.signum() <= 0) throw new NumberFormatException();
            return g;
        } catch (NumberFormatException e) {
            throw new Refusal(Reply.fail("Please enter a valid weight in grams"));
        }
    }
}
