// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;
import static stubs.backend.Values.date;

/**
 * Shopping: shopping/{getShoppingCategories, getShoppingProducts, getShoppingStates,
 * getShoppingAddress, addShoppingAddress, updateShoppingAddress, validateShoppingOrder,
 * purchaseShoppingOrder, getShoppingOrderHistory, getShoppingOrderHistoryReceipt}. A catalogue of
 * categories and products; each agent's delivery addresses persist; validating an order prices it
 * (quantity within the product's limits, delivery charge for physical goods) and holds it under an
 * order id; purchasing checks the PIN and the wallet, pays it (logged as SHOPPING) and keeps the
 * order for the history and its receipt.
 * Insurance: insurance/{getInsuranceCategory, addInsUser}: the partner insurer's
 * categories; registering the agent's customer for one opens a referral and answers the address of
 * the partner's page (an outside host: this server serves a plain page under insurancepartner/).
 */
final class ShoppingOperations {

    static final class Product {
        final int id;
        final int categoryId;
        final String title;
        final String description;
        final boolean virtual;
        final BigDecimal price;
        final BigDecimal discounted;
        final int min;
        final int max;

        Product(int id, int categoryId, String title, String description, boolean virtual, String price,
                String discounted, int min, int max) {
            this.id = id;
            this.categoryId = categoryId;
            this.title = title;
            this.description = description;
            this.virtual = virtual;
            this.price = new BigDecimal(price);
            this.discounted = new BigDecimal(discounted);
            this.min = min;
            this.max = max;
        }
    }

    static final class Address {
        final int id;
        final User user;
        String name;
        String email;
        String phone;
        String address;
        String pincode;
        String city;
        int stateId;
        String status = "ACTIVE";

        Address(int id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    static final class Order {
        final String orderId;
        final User user;
        final Product product;
        final int quantity;
        final BigDecimal amount;
        final BigDecimal delivery;
        Address address;
        String name;
        String phone;
        String email;
        String status = "VALIDATED";
        LocalDate date = LocalDate.now();

        Order(String orderId, User user, Product product, int quantity, BigDecimal amount, BigDecimal delivery) {
            this.orderId = orderId;
            this.user = user;
            this.product = product;
            this.quantity = quantity;
            this.amount = amount;
            this.delivery = delivery;
        }

        BigDecimal total() {
            return amount.add(delivery);
        }
    }

    static final class Shop {
        final Map<Integer, String[]> categories = new LinkedHashMap<>();
        final List<Product> products = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
    }

    static final String[][] STATES = {{"1", "Maharashtra"}, {"2", "Gujarat"}, {"3", "Karnataka"}, {"4", "Delhi"}};
    static final BigDecimal DELIVERY = new BigDecimal("40.00");
    private static final Map<BackendState, Shop> SHOPS = Collections.synchronizedMap(new IdentityHashMap<>());

    private ShoppingOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("shopping", "getShoppingCategories", ShoppingOperations::categories);
        routes.api("shopping", "getShoppingProducts", ShoppingOperations::products);
        routes.api("shopping", "getShoppingStates", ShoppingOperations::states);
        routes.api("shopping", "getShoppingAddress", ShoppingOperations::addresses);
        routes.api("shopping", "addShoppingAddress", ShoppingOperations::saveAddress);
        routes.api("shopping", "updateShoppingAddress", ShoppingOperations::saveAddress);
        routes.api("shopping", "validateShoppingOrder", ShoppingOperations::validate);
        routes.api("shopping", "purchaseShoppingOrder", ShoppingOperations::purchase);
        routes.api("shopping", "getShoppingOrderHistory", ShoppingOperations::history);
        routes.api("shopping", "getShoppingOrderHistoryReceipt", ShoppingOperations::receipt);
        routes.api("insurance", "getInsuranceCategory", ShoppingOperations::insuranceCategories);
        routes.api("insurance", "addInsUser", ShoppingOperations::addInsuranceUser);
    }

    static Shop of(BackendState state) {
        return SHOPS.computeIfAbsent(state, s -> {
            Shop shop = new Shop();
            shop.categories.put(1, new String[]{"Mobile accessories", "Chargers, cables and covers"});
            shop.categories.put(2, new String[]{"Gift vouchers", "Digital vouchers sent by SMS"});
            shop.products.add(new Product(11, 1, "Fast charger 20W", "USB-C wall charger", false, "799.00", "599.00", 1, 5));
            shop.products.add(new Product(12, 1, "USB-C cable 1m", "Braided charging cable", false, "299.00", "199.00", 1, 10));
            shop.products.add(new Product(21, 2, "Grocery voucher Rs 500", "Valid 6 months", true, "500.00", "490.00", 1, 4));
            // The seeded retailer's voucher bought yesterday (it shows in the order history).
            User retailer = s.user(BackendServer.USER_ID);
            if (retailer != null) {
                Order past = new Order("100001", retailer, shop.products.get(2), 1, new BigDecimal("490.00"), BigDecimal.ZERO);
                past.status = "SUCCESS";
                past.date = LocalDate.now().minusDays(1);
                past.name = retailer.merchantName;
                past.phone = retailer.mobile;
                past.email = "";
                shop.orders.put(past.orderId, past);
            }
            return shop;
        });
    }

    static Reply categories(Call call) {
        call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, String[]> c : of(call.state).categories.entrySet()) {
            BigDecimal from = null;
            BigDecimal fromDiscounted = null;
            for (Product p : of(call.state).products) {
                if (p.categoryId != c.getKey()) continue;
                if (from == null || p.price.compareTo(from) < 0) from = p.price;
                if (fromDiscounted == null || p.discounted.compareTo(fromDiscounted) < 0) fromDiscounted = p.discounted;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("category_id", c.getKey());
            row.put("bg_url", call.baseUrl + "icons/shop-bg-" + c.getKey());
            row.put("logo_url", call.baseUrl + "icons/shop-" + c.getKey());
            row.put("name", c.getValue()[0]);
            row.put("title", c.getValue()[0]);
            row.put("sub_title", c.getValue()[1]);
            row.put("description", c.getValue()[1]);
            row.put("price", from == null ? "0.00" : from.toPlainString());
            row.put("discounted_price", fromDiscounted == null ? "0.00" : fromDiscounted.toPlainString());
            rows.add(row);
        }
        return Reply.ok("Success", Map.of("categories", rows));
    }

    static Reply products(Call call) {
        call.sessionUser();
        Long category = call.query.number("category_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product p : of(call.state).products) {
            if (category != null && p.categoryId != category) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("product_id", p.id);
            row.put("title", p.title);
            row.put("description", p.description);
            row.put("virtual", p.virtual ? "Y" : "N");
            row.put("price", p.price.toPlainString());
            row.put("discounted_price", p.discounted.toPlainString());
            row.put("min_quantity", p.min);
            row.put("max_quantity", p.max);
            rows.add(row);
        }
        if (rows.isEmpty()) return Reply.fail("No products found");
        return Reply.ok("Success", Map.of("products", rows));
    }

    static Reply states(Call call) {
        call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] s : STATES) rows.add(Map.of("state_id", Integer.parseInt(s[0]), "state", s[1]));
        return Reply.ok("Success", Map.of("states", rows));
    }

    static String stateName(int id) {
        for (String[] s : STATES) if (Integer.parseInt(s[0]) == id) return s[1];
        return "";
    }

    static Reply addresses(Call call) {
        User user = call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Address a : of(call.state).addresses) {
            if (a.user == user && "ACTIVE".equalsIgnoreCase(a.status)) rows.add(row(a));
        }
        return Reply.ok(rows.isEmpty() ? "No address found" : "Success", Map.of("addresses", rows));
    }

    static Map<String, Object> row(Address a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("address_id", a.id);
        row.put("name", a.name);
        row.put("email", a.email);
        row.put("phone", a.phone);
        row.put("address", a.address);
        row.put("pincode", a.pincode);
        row.put("city", a.city);
        row.put("state", stateName(a.stateId));
        row.put("state_id", a.stateId);
        return row;
    }

    /** Adds an address, or (with address_id) changes or removes (address_status) the agent's own. */
    static Reply saveAddress(Call call) {
        User user = call.sessionUser();
        Shop shop = of(call.state);
        String name = call.arg("name");
        String phone = call.arg("phone");
        String pincode = call.arg("pincode");
        Long stateId = call.query.number("state_id");
        if (name == null || name.isBlank()) return Reply.fail("Please enter the name");
        if (phone == null || !phone.matches("[6-9]\\d{9}")) return Reply.fail("Please enter a valid mobile number");
        if (pincode == null || !pincode.matches("\\d{6}")) return Reply.fail("Please enter a valid pincode");
        if (stateId == null || stateName(stateId.intValue()).isEmpty()) return Reply.fail("Please select the state");
        Long id = call.query.number("address_id");
        Address a;
        if (id != null) {
            a = null;
            for (Address each : shop.addresses) if (each.id == id && each.user == user) a = each;
            if (a == null) return Reply.fail("Address not found");
            // The app sends A (active) or I (inactive: removed from the list).
            String status = call.arg("address_status");
            if (status != null && !status.isEmpty()) a.status = status.toUpperCase().startsWith("I") ? "INACTIVE" : "ACTIVE";
        } else {
            a = new Address(shop.addresses.size() + 1, user);
            shop.addresses.add(a);
        }
        a.name = name.trim();
        a.email = call.arg("email");
        a.phone = phone;
        a.address = call.arg("address");
        a.pincode = pincode;
        a.city = call.arg("city");
        a.stateId = stateId.intValue();
        return Reply.ok(id == null ? "Address added successfully" : "Address updated successfully", new LinkedHashMap<>());
    }

    /** Prices an order of the product and holds it under a new order id. */
    static Reply validate(Call call) {
        User user = call.sessionUser();
        Shop shop = of(call.state);
        Long productId = call.query.number("product_id");
        Long quantity = call.query.number("quantity");
        Product product = null;
        for (Product p : shop.products) if (productId != null && p.id == productId) product = p;
        if (product == null) return Reply.fail("Product not found");
        if (quantity == null || quantity < product.min || quantity > product.max) {
            return Reply.fail("Quantity must be between " + product.min + " and " + product.max);
        }
        BigDecimal amount = product.discounted.multiply(BigDecimal.valueOf(quantity));
        BigDecimal delivery = product.virtual ? BigDecimal.ZERO.setScale(2) : DELIVERY;
        String orderId = String.valueOf(shop.orders.size() + 1 + 100000);
        shop.orders.put(orderId, new Order(orderId, user, product, quantity.intValue(), amount, delivery));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", orderId);
        data.put("amount", amount.toPlainString());
        data.put("delivery_charges", delivery.toPlainString());
        return Reply.ok("Order validated", data);
    }

    /** Pays a validated order after the PIN step; physical goods need one of the agent's addresses. */
    static Reply purchase(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("pin"));
        Shop shop = of(call.state);
        Order order = shop.orders.get(call.arg("orderid"));
        if (order == null || order.user != user || !"VALIDATED".equals(order.status)) {
            return Reply.fail("Order not found. Please start again.");
        }
        Long addressId = call.query.number("address_id");
        if (!order.product.virtual) {
            for (Address a : shop.addresses) if (addressId != null && a.id == addressId && a.user == user) order.address = a;
            if (order.address == null) return Reply.fail("Please select a delivery address");
        }
        if (user.balance().compareTo(order.total()) < 0) return Reply.fail("Insufficient balance");
        order.name = call.arg("name");
        order.phone = call.arg("phone");
        order.email = call.arg("email");
        order.status = "SUCCESS";
        order.date = LocalDate.now();
        TransactionLog.record(call.state, user, order.orderId, "SHOPPING", order.total().toPlainString(),
                TransactionLog.SUCCESS, order.phone, shop.categories.get(order.product.categoryId)[0],
                "Shopping order " + order.orderId + ": " + order.product.title + " x" + order.quantity,
                order.total().negate().toPlainString());
        return Reply.ok("Order placed successfully", Map.of("orderHistory", List.of(receiptRow(shop, order))));
    }

    static Map<String, Object> receiptRow(Shop shop, Order o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderid", o.orderId);
        row.put("category", shop.categories.get(o.product.categoryId)[0]);
        row.put("logo_url", "");
        row.put("product", o.product.title);
        row.put("quantity", o.quantity);
        row.put("amount", o.amount.toPlainString());
        row.put("delivery_charges", o.delivery.toPlainString());
        row.put("total_amount", o.total().toPlainString());
        row.put("current_status", o.status);
        row.put("transaction_status", o.status);
        row.put("virtual", o.product.virtual ? "Y" : "N");
        row.put("name", o.name);
        row.put("email", o.email);
        row.put("phone", o.phone);
        Address a = o.address;
        row.put("address", a == null ? "" : a.address);
        row.put("pincode", a == null ? "" : a.pincode);
        row.put("city", a == null ? "" : a.city);
        row.put("state", a == null ? "" : stateName(a.stateId));
        row.put("shipping_status", o.product.virtual ? "DELIVERED" : "ORDER PLACED");
        row.put("transaction_date", o.date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        return row;
    }

    /** The agent's paid orders between the two dates (newest first), paged by offset/limit. */
    static Reply history(Call call) {
        User user = call.sessionUser();
        Shop shop = of(call.state);
        LocalDate from = date(call.arg("fromDate"));
        LocalDate to = date(call.arg("toDate"));
        String orderId = call.arg("orderid");
        List<Order> matches = new ArrayList<>();
        for (Order o : shop.orders.values()) {
            if (o.user != user || "VALIDATED".equals(o.status)) continue;
            if (from != null && o.date.isBefore(from) || to != null && o.date.isAfter(to)) continue;
            if (orderId != null && !orderId.isEmpty() && !orderId.equals(o.orderId)) continue;
            matches.add(0, o);
        }
        Long offset = call.query.number("offset");
        Long limit = call.query.number("limit");
        int start = offset == null ? 0 : offset.intValue();
        int end = limit == null ? matches.size() : Math.min(matches.size(), start + limit.intValue());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < end; i++) rows.add(receiptRow(shop, matches.get(i)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextFlag", end < matches.size());
        data.put("orderHistory", rows);
        return Reply.ok(rows.isEmpty() ? "No orders found" : "Success", data);
    }

    static Reply receipt(Call call) {
        User user = call.sessionUser();
        Shop shop = of(call.state);
        Order o = shop.orders.get(call.arg("orderid"));
        if (o == null || o.user != user || "VALIDATED".equals(o.status)) return Reply.fail("Order not found");
        return Reply.ok("Success", Map.of("orderHistory", List.of(receiptRow(shop, o))));
    }

    // ---- insurance through the partner ----

    static final String[][] INSURANCE = {{"1", "MOTOR", "Motor insurance", "7"}, {"2", "HEALTH", "Health insurance", "7"},
            {"3", "LIFE", "Term life insurance", "7"}};
    private static final Map<BackendState, List<Map<String, Object>>> REFERRALS =
            Collections.synchronizedMap(new IdentityHashMap<>());

    static Reply insuranceCategories(Call call) {
        call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] c : INSURANCE) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("category_id", Integer.parseInt(c[0]));
            row.put("category_code", c[1]);
            row.put("category_name", c[2]);
            row.put("app_icon", call.baseUrl + "icons/insurance-" + c[1].toLowerCase());
            row.put("provider_id", Integer.parseInt(c[3]));
            rows.add(row);
        }
        return Reply.ok("Success", Map.of("insuranceList", rows));
    }

    /** Opens a referral of the agent for the category (cat) and answers the partner page's address. */
    static Reply addInsuranceUser(Call call) {
        User user = call.sessionUser();
        String cat = call.arg("cat");
        String[] category = null;
        for (String[] c : INSURANCE) if (c[0].equals(cat) || c[1].equalsIgnoreCase(cat == null ? "" : cat) || c[2].equalsIgnoreCase(cat == null ? "" : cat)) category = c;
        Long companyId = call.query.number("companyId");
        if (category == null && companyId != null) {
            for (String[] c : INSURANCE) if (Long.parseLong(c[3]) == companyId) category = c;
        }
        if (category == null) return Reply.fail("Please select an insurance category");
        List<Map<String, Object>> referrals = REFERRALS.computeIfAbsent(call.state, s -> new ArrayList<>());
        int reference = 900000 + referrals.size() + 1;
        String orderId = call.arg("orderId");
        if (orderId == null || orderId.isEmpty()) orderId = "INS" + reference;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", orderId);
        data.put("referenceid", reference);
        data.put("companyid", Integer.parseInt(category[3]));
        data.put("pmode", companyId == null ? 1 : call.query.number("pmode") == null ? 1 : call.query.number("pmode").intValue());
        data.put("url", call.baseUrl + "insurancepartner/index.html?ref=" + reference + "&cat=" + category[1]);
        Map<String, Object> referral = new LinkedHashMap<>(data);
        referral.put("mid", user.mid);
        referrals.add(referral);
        return Reply.ok("Success", data);
    }

    /** The partner insurer's page (an outside host): a plain page naming the referral. */
    static void serve(com.sun.net.httpserver.HttpExchange ex, String path) throws java.io.IOException {
        String query = ex.getRequestURI().getRawQuery();
        boolean found = path.startsWith("index.html");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Insurance partner</title></head><body>"
                + "<h1>Insurance partner (stand-in page)</h1><p>" + (found ? "Referral " + (query == null ? "" : query.replace("&", ", "))
                + ": choose a plan with the partner insurer.</p>" : "not found</p>") + "</body></html>";
        byte[] body = html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        BackendServer.send(ex, found ? 200 : 404, "text/html; charset=utf-8", body);
    }
}
