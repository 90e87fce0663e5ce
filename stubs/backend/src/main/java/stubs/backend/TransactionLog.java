// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.User;

/**
 * The shared log of every transaction the stand-in carried out, per server state: transaction
 * history, receipts, the business dashboard and the retailer history read it; the operations of
 * each job append to it with {@link #record}. A record that moves the agent's wallet also adds
 * the matching entry to the agent's ledger (the credit points ledger).
 */
final class TransactionLog {
    static final String SUCCESS = "SUCCESS";
    static final String FAILED = "FAILED";
    static final String PENDING = "PENDING";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One logged transaction. */
    static final class Txn {
        final int id;
        final String orderId;
        final User user;
        /** The module code (TransactionModule wire name: AEPS, TRANSFERS, RECHARGE, ...). */
        final String type;
        final BigDecimal amount;
        String status;
        final String mobile;
        final String bankName;
        final String description;
        final LocalDateTime time;
        /** The agent's wallet entry this transaction made, if any. */
        BackendState.Entry entry;

        Txn(int id, String orderId, User user, String type, BigDecimal amount, String status, String mobile,
            String bankName, String description, LocalDateTime time) {
            this.id = id;
            this.orderId = orderId;
            this.user = user;
            this.type = type;
            this.amount = amount;
            this.status = status;
            this.mobile = mobile;
            this.bankName = bankName;
            this.description = description;
            this.time = time;
        }

        LocalDate date() {
            return time.toLocalDate();
        }

        String addedOn() {
            return time.format(TIME);
        }
    }

    private static final Map<BackendState, List<Txn>> LOGS = Collections.synchronizedMap(new IdentityHashMap<>());

    private TransactionLog() {
    }

    /** The transactions of a server state, oldest first. */
    static List<Txn> of(BackendState state) {
        return LOGS.computeIfAbsent(state, s -> new ArrayList<>());
    }

    /** The transactions of one agent, newest first. */
    static List<Txn> of(BackendState state, User user) {
        List<Txn> out = new ArrayList<>();
        List<Txn> all = of(state);
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).user == user) out.add(all.get(i));
        return out;
    }

    /**
     * Logs a transaction of the agent. walletDelta (may be null or zero) is what it adds to
     * (positive) or takes from (negative) the agent's wallet; it lands in the agent's ledger.
     */
    static Txn record(BackendState state, User user, String type, String amount, String status, String mobile,
                      String bankName, String description, String walletDelta) {
        return record(state, user, null, type, amount, status, mobile, bankName, description, walletDelta);
    }

    /** As above, under the order id the app chose (a new one when null or already taken). */
    static Txn record(BackendState state, User user, String orderId, String type, String amount, String status,
                      String mobile, String bankName, String description, String walletDelta) {
        List<Txn> log = of(state);
        int id = log.size() + 1;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (orderId == null || orderId.isEmpty() || find(state, orderId) != null) {
            orderId = "MA" + now.format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + String.format("%04d", id);
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount == null || amount.isEmpty() ? "0" : amount.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        Txn txn = new Txn(id, orderId, user, type, value,
                status, mobile == null ? "" : mobile, bankName == null ? "" : bankName, description, now);
        if (walletDelta != null && new BigDecimal(walletDelta).signum() != 0) {
            txn.entry = new BackendState.Entry(now.toLocalDate(), walletDelta, description);
            user.ledger.add(txn.entry);
        }
        log.add(txn);
        return txn;
    }

    /** The logged transaction with this order id, or null. */
    static Txn find(BackendState state, String orderId) {
        if (orderId == null) return null;
        for (Txn t : of(state)) if (t.orderId.equals(orderId)) return t;
        return null;
    }

    /** The logged transaction that made this wallet entry, or null. */
    static Txn byEntry(BackendState state, BackendState.Entry entry) {
        for (Txn t : of(state)) if (t.entry == entry) return t;
        return null;
    }
}
