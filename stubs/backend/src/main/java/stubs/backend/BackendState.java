// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in backend's in-memory state: agents (user id, password, device bindings, balance
 * ledger, services), sessions, pending device-OTP orders and the SMS outbox. Seeded by
 * {@link #seeded()}; operations read and change it under the server's lock.
 */
final class BackendState {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One agent (merchant) account. */
    static final class User {
        final String userName;
        String password;
        final String mobile;
        final int userId;
        final int mid;
        final String merchantName;
        final String userType;
        boolean passwordExpired;
        boolean pinSet;
        /** The transaction PIN: set by the PIN job (ProfileOperations), checked by the PIN step. */
        String pin;
        /** Devices (the login's deviceimei) verified by OTP, with the device id given to each. */
        final Map<String, Integer> devices = new HashMap<>();
        final List<Entry> ledger = new ArrayList<>();
        /** Service keys shown as home tiles. */
        final Set<String> services = new HashSet<>();

        User(String userName, String password, String mobile, int userId, int mid, String merchantName, String userType) {
            this.userName = userName;
            this.password = password;
            this.mobile = mobile;
            this.userId = userId;
            this.mid = mid;
            this.merchantName = merchantName;
            this.userType = userType;
        }

        BigDecimal balance() {
            return ledger.stream().map(e -> e.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        BigDecimal balanceOn(LocalDate day) {
            return ledger.stream().filter(e -> e.date.equals(day)).map(e -> e.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        BigDecimal balanceIn(YearMonth month, int sign) {
            return ledger.stream()
                    .filter(e -> YearMonth.from(e.date).equals(month) && (sign == 0 || e.amount.signum() == sign))
                    .map(e -> e.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    /** A credit (positive) or debit (negative) on an agent's wallet. */
    static final class Entry {
        final LocalDate date;
        final BigDecimal amount;
        final String description;

        Entry(LocalDate date, String amount, String description) {
            this.date = date;
            this.amount = new BigDecimal(amount);
            this.description = description;
        }
    }

    /** A login from an unknown device waiting for its OTP. */
    static final class DeviceOrder {
        final String orderId;
        final int deviceId;
        final String device;
        final User user;
        String otp;
        int attempts;

        DeviceOrder(String orderId, int deviceId, String device, User user) {
            this.orderId = orderId;
            this.deviceId = deviceId;
            this.device = device;
            this.user = user;
        }
    }

    /** A text the backend "sent" to a mobile number. */
    static final class Sms {
        final String mobile;
        final String text;

        Sms(String mobile, String text) {
            this.mobile = mobile;
            this.text = text;
        }
    }

    /** Home tile groups: title and service keys in display order. */
    static final Map<String, List<String>> TILE_GROUPS = new LinkedHashMap<>();
    /** Tile names by service key. */
    static final Map<String, String> SERVICE_NAMES = new LinkedHashMap<>();

    static {
        TILE_GROUPS.put("Banking", Arrays.asList("AEPS", "DMT", "WITHDRAWAL", "CASHINEVALUE", "CMS"));
        TILE_GROUPS.put("Recharge & Bills", Arrays.asList("MOBILE", "DTH", "ELECTRICITY", "BBPS", "LIC_COLLECTION", "TALTAZO", "GOVERNMENT_SERVICES", "UMANG_TRANSACTION"));
        TILE_GROUPS.put("Wallet", Arrays.asList("BALANCE_TRANSFER", "REQUESTS_CREDITS", "CREDIT_LEDGER_HISTORY",
                "RETAILER_TRANSACTION_HISTORY", "BUSINESS_DASHBOARD"));
        TILE_GROUPS.put("More services", Arrays.asList("KHATA", "GOLD", "COLLECTMONEY", "BTQR", "CERTIFICATES", "SHOPPING", "INSURANCE", "POS_ACTIVATION"));
        TILE_GROUPS.put("Account", Arrays.asList("PROFILE", "QR_ACTIVATION", "UPIQR"));
        TILE_GROUPS.put("Add Credit", Arrays.asList("CASHINONLINE", "INTRA_TRANSFER")); // options of the add-credit screen only (display type NONE)
        String[][] names = {
                {"AEPS", "AePS"}, {"DMT", "Money Transfer"}, {"WITHDRAWAL", "Cash Withdrawal"},
                {"CASHINEVALUE", "Cash In"}, {"CMS", "CMS Collection"}, {"MOBILE", "Mobile Recharge"},
                {"DTH", "DTH Recharge"}, {"ELECTRICITY", "Electricity"}, {"BBPS", "Bill Payment"},
                {"LIC_COLLECTION", "LIC Premium"}, {"BALANCE_TRANSFER", "Balance Transfer"},
                {"REQUESTS_CREDITS", "Request Credit"}, {"CREDIT_LEDGER_HISTORY", "Credit Ledger"},
                {"RETAILER_TRANSACTION_HISTORY", "Transaction History"}, {"BUSINESS_DASHBOARD", "Business Dashboard"},
                {"KHATA", "Khata Book"}, {"GOLD", "Digital Gold"}, {"COLLECTMONEY", "Collect Money"},
                {"BTQR", "Bharat QR"}, {"CERTIFICATES", "Certificates"}, {"TALTAZO", "FASTag"},
                {"GOVERNMENT_SERVICES", "Government Services"}, {"UMANG_TRANSACTION", "Government Services History"}, {"SHOPPING", "Shopping"}, {"INSURANCE", "Insurance"}, {"POS_ACTIVATION", "POS Activation"}, {"PROFILE", "My Profile"}, {"QR_ACTIVATION", "QR Activation"}, {"UPIQR", "My UPI QR"}, {"CASHINONLINE", "Online payment"}, {"INTRA_TRANSFER", "Request from network"}};
        for (String[] n : names) SERVICE_NAMES.put(n[0], n[1]);
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, DeviceOrder> orders = new HashMap<>();
    final List<Sms> outbox = new ArrayList<>();
    /** Running texts shown on the home screen (marquee). */
    final List<String> announcements = new ArrayList<>();
    private int nextDeviceId = 7001;
    private int nextOrder = 1;

    /** The seeded state (see BackendServer's USER_ID ... constants). */
    static BackendState seeded() {
        BackendState s = new BackendState();
        LocalDate today = LocalDate.now();
        User agent = s.add(new User(BackendServer.USER_ID, BackendServer.PASSWORD, BackendServer.MOBILE,
                1001, 501, "Sharma Kirana Store", "RETAILER"));
        agent.pinSet = true;
        agent.pin = BackendServer.PIN;
        agent.services.addAll(SERVICE_NAMES.keySet());
        agent.ledger.add(new Entry(today.minusDays(40), "18500.00", "Opening balance"));
        agent.ledger.add(new Entry(today, "5000.00", "Credit request approved"));
        agent.ledger.add(new Entry(today, "-1250.00", "Mobile recharge"));

        User expired = s.add(new User(BackendServer.EXPIRED_USER_ID, BackendServer.EXPIRED_PASSWORD,
                BackendServer.EXPIRED_MOBILE, 1002, 502, "Gupta Mobile Point", "RETAILER"));
        expired.passwordExpired = true;
        expired.pinSet = true;
        expired.pin = BackendServer.PIN;
        expired.services.addAll(Arrays.asList("AEPS", "DMT", "MOBILE", "DTH", "BALANCE_TRANSFER"));
        expired.ledger.add(new Entry(today.minusDays(10), "7200.00", "Opening balance"));

        User distributor = s.add(new User(BackendServer.DISTRIBUTOR_ID, BackendServer.DISTRIBUTOR_PASSWORD,
                BackendServer.DISTRIBUTOR_MOBILE, 1003, 503, "Verma Distributors", "DISTRIBUTOR"));
        distributor.pinSet = true;
        distributor.pin = BackendServer.PIN;
        distributor.services.addAll(SERVICE_NAMES.keySet());
        distributor.ledger.add(new Entry(today.minusDays(30), "150000.00", "Opening balance"));
        // Today's credit to its retailer retailer2 (balance transfer; the reverse-credit job takes it back).
        TransactionLog.record(s, distributor, "CREDITS", "1000.00", TransactionLog.SUCCESS, String.valueOf(expired.userId),
                expired.merchantName, "Balance transfer to " + expired.merchantName, "-1000.00");
        TransactionLog.record(s, expired, "CREDITS", "1000.00", TransactionLog.SUCCESS, String.valueOf(distributor.userId),
                distributor.merchantName, "Balance transfer from " + distributor.merchantName, "1000.00");

        s.announcements.add("Cash withdrawal through AePS is free for customers this month.");
        s.announcements.add("Complete your e-KYC to raise your daily transfer limit.");
        return s;
    }

    private User add(User user) {
        users.put(user.userName.toLowerCase(), user);
        return user;
    }

    User user(String userName) {
        return userName == null ? null : users.get(userName.trim().toLowerCase());
    }

    User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    String openSession(User user) {
        String token = randomText(32);
        sessions.put(token, user);
        return token;
    }

    DeviceOrder newDeviceOrder(User user, String device) {
        DeviceOrder order = new DeviceOrder("LGN" + (100000 + nextOrder++), nextDeviceId++, device, user);
        orders.put(order.orderId, order);
        sendOtp(order);
        return order;
    }

    void sendOtp(DeviceOrder order) {
        order.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        send(order.user.mobile, order.otp + " is the OTP to verify your new device. Do not share it with anyone.");
    }

    void send(String mobile, String text) {
        outbox.add(new Sms(mobile, text));
    }

    static String randomText(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    static String masked(String mobile) {
        return "XXXXXX" + mobile.substring(Math.max(0, mobile.length() - 4));
    }
}
