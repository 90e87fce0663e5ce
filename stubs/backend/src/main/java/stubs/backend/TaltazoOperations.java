// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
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
import stubs.backend.TransactionLog.Txn;

/**
 * FASTag, all on path taltazo: checkTagStatus and brilaVex (recharge of a tag
 * found by vehicle number; PIN checked, the amount leaves the agent's wallet and lands on the tag),
 * and the issue of a new tag: requestOTP / verifyOTP (the code is texted to the customer's
 * mobile), getCustomerDetails / checkCustomer (customers by mobile number), customerOnboard (a new
 * customer), getStates, checkBarcode (a free tag of the stand-in's stock), productList,
 * fetchAmount (the product's fees) and issueTagV2 (PIN checked, the fees leave the wallet, the tag
 * is bound to the vehicle). Both payments are logged as TALTAZO (the module the app asks receipts for).
 */
final class TaltazoOperations {
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Customer {
        final int masterId;
        final int customerId;
        final String mobile;
        String firstName;
        String middleName;
        String lastName;
        String gender;
        String dob;
        String email;
        String address1;
        String address2;
        String state;
        String pincode;
        String type;
        int rcUploads;

        Customer(int masterId, String mobile) {
            this.masterId = masterId;
            this.customerId = 70000 + masterId;
            this.mobile = mobile;
        }

        String name() {
            return String.join(" ", firstName == null ? "" : firstName, lastName == null ? "" : lastName).trim();
        }
    }

    static final class Tag {
        final String tagId;
        final String barcode;
        final String tvc;
        String vrn;
        Customer customer;
        String vehicleClass;
        String regDate; // the vehicle's registration date, as its issue request sent it
        BigDecimal balance = BigDecimal.ZERO;

        Tag(String tagId, String barcode, String tvc) {
            this.tagId = tagId;
            this.barcode = barcode;
            this.tvc = tvc;
        }
    }

    private static final class Otp {
        final String mobile;
        final String requestNumber;
        String code;
        boolean verified;

        Otp(String mobile, String requestNumber) {
            this.mobile = mobile;
            this.requestNumber = requestNumber;
        }
    }

    private static final class Store {
        final List<Customer> customers = new ArrayList<>();
        final List<Tag> tags = new ArrayList<>();
        final Map<String, Otp> otps = new LinkedHashMap<>();
    }

    private static final Map<BackendState, Store> STORES = Collections.synchronizedMap(new IdentityHashMap<>());

    /** Products: master id, vehicle class, name, tvc, issue fee, security deposit, minimum balance. */
    static final String[][] PRODUCTS = {
            {"1", "VC4", "Car / Jeep / Van", "4", "100", "200", "150"},
            {"2", "VC5", "Light Commercial Vehicle", "5", "100", "250", "200"},
            {"3", "VC7", "Bus / Truck", "7", "100", "300", "300"}};
    static final String[][] STATES = {{"27", "Maharashtra", "MH"}, {"29", "Karnataka", "KA"}, {"7", "Delhi", "DL"}};

    private TaltazoOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("taltazo", "checkTagStatus", TaltazoOperations::tagStatus);
        routes.api("taltazo", "brilaVex", TaltazoOperations::recharge);
        routes.api("taltazo", "requestOTP", TaltazoOperations::requestOtp);
        routes.api("taltazo", "verifyOTP", TaltazoOperations::verifyOtp);
        routes.api("taltazo", "getCustomerDetails", TaltazoOperations::customerDetails);
        routes.api("taltazo", "checkCustomer", TaltazoOperations::customerDetails);
        routes.api("taltazo", "customerOnboard", TaltazoOperations::onboard);
        routes.api("taltazo", "getStates", TaltazoOperations::states);
        routes.api("taltazo", "checkBarcode", TaltazoOperations::barcode);
        routes.api("taltazo", "productList", TaltazoOperations::products);
        routes.api("taltazo", "fetchAmount", TaltazoOperations::amount);
        routes.api("taltazo", "issueTagV2", TaltazoOperations::issue);
        routes.retaila("idfc-taltazo/rc-pdf-upload", TaltazoOperations::rcUpload);
    }

    /** The FASTag store of a state: one customer with an active tag and three unissued tags. */
    static Store store(BackendState state) {
        return STORES.computeIfAbsent(state, s -> {
            Store st = new Store();
            Customer c = new Customer(1, "9822012345");
            c.firstName = "Ramesh";
            c.lastName = "Patil";
            c.gender = "M";
            c.dob = "12/05/1984"; // the app reads dd/MM/yyyy
            c.state = "Maharashtra";
            c.pincode = "411001";
            c.address1 = "12 MG Road, Pune";
            c.type = "INDIVIDUAL";
            st.customers.add(c);
            Tag active = new Tag("34161FA820328EE8", "608268-001-0000001", "4");
            active.vrn = "MH12AB1234";
            active.customer = c;
            active.vehicleClass = "VC4";
            active.regDate = "2021-07-09";
            active.balance = new BigDecimal("320.00");
            st.tags.add(active);
            for (int i = 2; i <= 4; i++) {
                st.tags.add(new Tag("34161FA82032" + String.format("%04X", 0x8EE8 + i), "608268-001-000000" + i, "4"));
            }
            return st;
        });
    }

    // ---- recharge ----

    static Reply tagStatus(Call call) {
        call.sessionUser();
        Tag tag = byVrn(call, call.arg("vrn"));
        Map<String, Object> data = tagData(tag);
        return Reply.ok("Success", data);
    }

    static Reply recharge(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Tag tag = byVrn(call, call.arg("vrn_number"));
        String tagId = call.arg("tagid");
        if (tagId != null && !tagId.isEmpty() && !tagId.equals(tag.tagId)) return Reply.fail("Tag does not match the vehicle");
        BigDecimal amount = Values.positive(call.arg("amount"));
        BigDecimal before = tag.balance;
        Txn txn = BillsOperations.pay(call, user, call.arg("aggregator_order_id"), "TALTAZO", amount,
                tag.customer.mobile, "FASTag", "FASTag recharge " + tag.vrn);
        tag.balance = tag.balance.add(amount);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_name", tag.customer.name());
        data.put("customer_mobile", tag.customer.mobile);
        data.put("bank_name", "FASTag");
        data.put("aggregator_order_id", txn.orderId);
        data.put("initial_bal", HomeOperations.amount(before));
        data.put("tagId", tag.tagId);
        data.put("transaction_time", txn.addedOn());
        data.put("transaction_reason", null);
        data.put("transaction_status", txn.status);
        data.put("vrn", tag.vrn);
        data.put("ma_transaction_master_id", txn.id);
        return Reply.ok("FASTag recharged with Rs " + HomeOperations.amount(amount), data);
    }

    // ---- issue ----

    static Reply requestOtp(Call call) {
        call.sessionUser();
        String mobile = BillsOperations.digits(call.arg("mobile_number"));
        if (mobile.length() != 10) return Reply.fail("Enter a valid 10 digit mobile number");
        Store st = store(call.state);
        String txnNumber = "FT" + (100000 + st.otps.size() + 1);
        Otp otp = new Otp(mobile, "RQ" + (500000 + st.otps.size() + 1));
        otp.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        st.otps.put(txnNumber, otp);
        call.state.send(mobile, otp.code + " is the OTP to issue your FASTag. Do not share it with anyone.");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("txn_number", txnNumber);
        data.put("request_number", otp.requestNumber);
        return Reply.ok("OTP sent to " + BackendState.masked(mobile), data);
    }

    static Reply verifyOtp(Call call) {
        call.sessionUser();
        Otp otp = store(call.state).otps.get(call.arg("txn_number"));
        if (otp == null || !otp.requestNumber.equals(call.arg("request_number"))) return Reply.fail("OTP request not found");
        if (!otp.code.equals(call.arg("otp"))) return Reply.fail("Invalid OTP");
        otp.verified = true;
        return Reply.ok("OTP verified", new LinkedHashMap<>());
    }

    static Reply customerDetails(Call call) {
        call.sessionUser();
        String mobile = call.arg("mobile_no");
        if (mobile == null) mobile = call.arg("mobile_number");
        if (mobile == null) mobile = call.arg("mobileNo"); // checkCustomer
        mobile = BillsOperations.digits(mobile);
        List<Object> list = new ArrayList<>();
        String vrn = null;
        for (Customer c : store(call.state).customers) {
            if (c.mobile.equals(mobile)) {
                list.add(customerData(c));
                for (Tag t : store(call.state).tags) if (t.customer == c) vrn = t.vrn;
            }
        }
        if (list.isEmpty()) return Reply.fail("Customer not found");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customers", list);
        data.put("vrn", vrn);
        data.put("cust_id", ((Map<?, ?>) list.get(0)).get("ma_ft_customer_id"));
        return Reply.ok("Success", data);
    }

    static Reply onboard(Call call) {
        call.sessionUser();
        String mobile = BillsOperations.digits(call.arg("mobileNo"));
        if (mobile.length() != 10) return Reply.fail("Enter a valid 10 digit mobile number");
        String first = call.arg("firstName");
        if (first == null || first.trim().isEmpty()) return Reply.fail("Enter the first name");
        // The app sends the date of birth as yyyy-MM-dd; the bank keeps and answers it as dd/MM/yyyy.
        String dob;
        try {
            dob = java.time.LocalDate.parse(call.arg("dob")).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (RuntimeException e) {
            return Reply.fail("Enter a valid date of birth");
        }
        Store st = store(call.state);
        Customer known = null;
        for (Customer c : st.customers) if (c.mobile.equals(mobile)) known = c;
        // action ADD registers a new customer; UPDATE rewrites the profile of the one with this mobile.
        boolean update = "UPDATE".equals(call.arg("action"));
        if (known != null && !update) return Reply.fail("Customer already registered");
        if (known == null && update) return Reply.fail("Customer not found");
        Customer c = update ? known : new Customer(st.customers.size() + 1, mobile);
        c.firstName = first.trim();
        c.middleName = call.arg("middleName");
        c.lastName = call.arg("lastName");
        c.gender = call.arg("gender");
        c.dob = dob;
        c.email = call.arg("emailId");
        c.type = call.arg("customerType");
        c.address1 = call.arg("address1");
        c.address2 = call.arg("address2");
        c.state = call.arg("state");
        c.pincode = call.arg("pincode");
        if (!update) st.customers.add(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customers", List.of(Map.of("ma_ft_customer_id", c.customerId, "ma_ft_customer_master_id", c.masterId)));
        data.put("cust_id", c.customerId);
        return Reply.ok(update ? "Customer updated" : "Customer registered", data);
    }

    static Reply states(Call call) {
        call.sessionUser();
        List<Object> list = new ArrayList<>();
        for (String[] s : STATES) list.add(Map.of("state_id", s[0], "state_name", s[1], "state_value", s[2]));
        return Reply.ok("Success", Map.of("state_data", list));
    }

    static Reply barcode(Call call) {
        call.sessionUser();
        String barcode = call.arg("filter_value");
        for (Tag t : store(call.state).tags) {
            if (t.barcode.equals(barcode) || t.tagId.equals(barcode)) {
                if (t.vrn != null) return Reply.fail("This FASTag is already issued");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tagid", t.tagId);
                data.put("barcode", t.barcode);
                data.put("tvc", t.tvc);
                data.put("customer_type", "INDIVIDUAL");
                return Reply.ok("Success", data);
            }
        }
        return Reply.fail("Barcode not found in stock");
    }

    static Reply products(Call call) {
        call.sessionUser();
        String tvc = call.arg("tvc");
        List<Object> vehicles = new ArrayList<>();
        List<Object> products = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            if (tvc != null && !tvc.isEmpty() && !tvc.equals(p[3])) continue;
            vehicles.add(Map.of("ma_ft_vehicle_master_id", Integer.parseInt(p[0]), "cch", p[1], "vehicle_class", p[1], "vehicle_name", p[2]));
            products.add(Map.of("ma_ft_product_master_id", Integer.parseInt(p[0]), "vehicle_class", p[1],
                    "product_name", "FASTag " + p[2], "product_id", "P" + p[0], "cch", p[1]));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vehicle_list", vehicles);
        data.put("product_list", products);
        data.put("category_list", List.of(Map.of("category_name", "Private"), Map.of("category_name", "Commercial")));
        return Reply.ok("Success", data);
    }

    static Reply amount(Call call) {
        call.sessionUser();
        String[] p = product(call.arg("ma_ft_product_master_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("issue_amount", p[4]);
        data.put("security_amount", p[5]);
        data.put("min_balance", p[6]);
        return Reply.ok("Success", data);
    }

    static Reply issue(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Store st = store(call.state);
        Otp otp = null;
        for (Otp o : st.otps.values()) if (o.requestNumber.equals(call.arg("request_number"))) otp = o;
        if (otp == null || !otp.verified) return Reply.fail("Please verify the customer's OTP first");
        String vrn = call.arg("vrn_number");
        if (vrn == null || vrn.trim().isEmpty()) return Reply.fail("Enter the vehicle number");
        vrn = vrn.trim().toUpperCase();
        for (Tag t : st.tags) if (vrn.equals(t.vrn)) return Reply.fail("This vehicle already has a FASTag");
        Customer customer = null;
        for (Customer c : st.customers) if (c.mobile.equals(otp.mobile)) customer = c;
        if (customer == null) return Reply.fail("Customer not found");
        Tag tag = null;
        for (Tag t : st.tags) {
            if (t.vrn == null && (t.barcode.equals(call.arg("filter_value")) || t.tagId.equals(call.arg("filter_value")))) tag = t;
        }
        if (tag == null) return Reply.fail("Barcode not found in stock");
        String[] p = product(call.arg("product_master_id"));
        BigDecimal minimum = Values.positive(call.arg("min_balance"));
        BigDecimal total = new BigDecimal(p[4]).add(new BigDecimal(p[5])).add(minimum);
        Txn txn = BillsOperations.pay(call, user, call.arg("aggregator_order_id"), "TALTAZO", total, customer.mobile,
                "FASTag", "FASTag issued to " + vrn);
        tag.vrn = vrn;
        tag.customer = customer;
        tag.vehicleClass = p[1];
        tag.regDate = call.arg("reg_date");
        tag.balance = minimum;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_name", customer.name());
        data.put("customer_mobile", customer.mobile);
        data.put("bank_name", "FASTag");
        data.put("aggregator_order_id", txn.orderId);
        data.put("vrn", vrn);
        data.put("issue_fee", p[4]);
        data.put("chasis_no", "");
        data.put("security_fee", p[5]);
        data.put("min_bal", p[6]);
        data.put("initial_bal", HomeOperations.amount(minimum));
        data.put("tagId", tag.tagId);
        data.put("transaction_time", txn.addedOn());
        data.put("transaction_reason", null);
        data.put("cch", p[1]);
        data.put("product_name", "FASTag " + p[2]);
        data.put("transaction_status", txn.status);
        data.put("ma_transaction_master_id", txn.id);
        return Reply.ok("FASTag issued", data);
    }

    /** The RC photos of a FASTag customer (retaila API): kept with the customer; the reply names the upload. */
    static Reply rcUpload(Call call) {
        String customerId = call.arg("customer_id");
        // The app re-serialises this payload through a map, so its ints may arrive as 70001.0.
        try {
            customerId = String.valueOf(new BigDecimal(customerId.trim()).longValueExact());
        } catch (RuntimeException notAWholeNumber) {
            // compared as sent
        }
        Customer customer = null;
        for (Customer c : store(call.state).customers) if (String.valueOf(c.customerId).equals(customerId)) customer = c;
        if (customer == null) return Reply.error(500, "Customer not found");
        String front = call.arg("rc_front");
        String back = call.arg("rc_back");
        if (front == null || front.isEmpty() || back == null || back.isEmpty()) return Reply.error(500, "Both RC photos are required");
        customer.rcUploads++;
        int uploadId = customer.customerId * 100 + customer.rcUploads;
        String path = "rc/" + customer.customerId + "/" + uploadId + ".pdf";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", path);
        data.put("uploadid", uploadId);
        data.put("base_path", call.baseUrl + "files/");
        data.put("full_path", call.baseUrl + "files/" + path);
        return Reply.ok("RC uploaded", data);
    }

    // ---- helpers ----

    private static Tag byVrn(Call call, String vrn) {
        if (vrn == null || vrn.trim().isEmpty()) throw new Refusal(Reply.fail("Enter the vehicle number"));
        for (Tag t : store(call.state).tags) if (vrn.trim().equalsIgnoreCase(t.vrn)) return t;
        throw new Refusal(Reply.fail("No FASTag found for vehicle " + vrn.trim()));
    }

    private static String[] product(String id) {
        for (String[] p : PRODUCTS) if (p[0].equals(id == null ? "" : id.trim())) return p;
        throw new Refusal(Reply.fail("Product not found"));
    }

    private static Map<String, Object> tagData(Tag tag) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reg_date", tag.regDate);
        data.put("ma_ft_customer_master_id", tag.customer.masterId);
        data.put("cust_id", tag.customer.customerId);
        data.put("mobile_number", tag.customer.mobile);
        data.put("vehicle_status", "ACTIVE");
        data.put("available_bal", HomeOperations.amount(tag.balance));
        data.put("vrn", tag.vrn);
        data.put("veh_class", tag.vehicleClass);
        data.put("veh_desc", "Car / Jeep / Van");
        data.put("customer_type", tag.customer.type);
        data.put("customer_name", tag.customer.name());
        data.put("tagId", tag.tagId);
        return data;
    }

    private static Map<String, Object> customerData(Customer c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ma_ft_customer_master_id", c.masterId);
        m.put("ma_ft_customer_status", "ACTIVE");
        m.put("ma_ft_customer_id", c.customerId);
        m.put("customer_type", c.type);
        m.put("first_name", c.firstName);
        m.put("middle_name", c.middleName);
        m.put("last_name", c.lastName);
        m.put("gender", c.gender);
        m.put("dob", c.dob);
        m.put("status", "ACTIVE");
        m.put("mobile_number", c.mobile);
        m.put("email", c.email);
        m.put("address_1", c.address1);
        m.put("address_2", c.address2);
        m.put("state", c.state);
        m.put("pincode", c.pincode);
        return m;
    }
}
