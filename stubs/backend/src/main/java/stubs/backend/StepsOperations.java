// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;
import stubs.backend.Operation.Refusal;
import stubs.backend.TransactionLog.Txn;

/**
 * The shared steps of the payment jobs:
 * <ul>
 * <li>receipt/getTransactionReceipt: the receipt of a transaction of the session's agent, found in
 * the {@link TransactionLog} by aggregator_order_id or ma_transaction_master_id (and its type);</li>
 * <li>the transaction-PIN step: {@link #requirePin} checks the PIN a payment carries against the
 * agent's PIN (BackendState.User.pin, seeded BackendServer.PIN, changed by the PIN job);</li>
 * <li>the OTP step: {@link #sendOtp} opens an OTP order for a payment and texts the code,
 * {@link #resendOtp} (an operation a job registers under its resend function) texts a new code for
 * the order named by otpOrderid or orderid, {@link #verifyOtp} checks and closes it.</li>
 * </ul>
 * The transaction types of the type picker are served by HistoryOperations
 * (transactionhistory/getTransactionTypes).
 */
final class StepsOperations {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MAX_OTP_ATTEMPTS = 3;
    private static final Map<BackendState, Map<String, OtpOrder>> ORDERS =
            Collections.synchronizedMap(new IdentityHashMap<>());

    /** A payment waiting for the OTP texted to the agent. */
    static final class OtpOrder {
        final String orderId;
        final User user;
        final String purpose;
        /** Reply fields of the send, repeated by a resend (e.g. amount, retailer id). */
        final Map<String, Object> details;
        String otp;
        int attempts;
        int sent;

        OtpOrder(String orderId, User user, String purpose, Map<String, Object> details) {
            this.orderId = orderId;
            this.user = user;
            this.purpose = purpose;
            this.details = details;
        }
    }

    private StepsOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("receipt", "getTransactionReceipt", StepsOperations::receipt);
    }

    // ---- receipt ----

    static Reply receipt(Call call) {
        User user = call.sessionUser();
        String orderId = call.arg("aggregator_order_id");
        Long masterId = call.query.number("ma_transaction_master_id");
        String type = call.arg("transaction_type");
        Txn txn = null;
        for (Txn t : TransactionLog.of(call.state, user)) {
            if ((orderId != null && orderId.equals(t.orderId)) || (masterId != null && masterId == t.id)) {
                txn = t;
                break;
            }
        }
        if (txn == null || (type != null && !type.isEmpty() && !type.equals(txn.type))) {
            return Reply.fail("Receipt not found for this transaction");
        }
        ProfileOperations.Account account = ProfileOperations.account(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aggregator_order_id", txn.orderId);
        data.put("aggregator_txn_id", "TXN" + txn.id);
        data.put("amount", HomeOperations.amount(txn.amount));
        data.put("customer_mobile", txn.mobile);
        data.put("customer_name", null);
        data.put("transaction_reason", TransactionLog.FAILED.equals(txn.status) ? txn.description : null);
        data.put("transaction_status", txn.status);
        data.put("transaction_time", txn.addedOn());
        data.put("userid", String.valueOf(user.userId));
        data.put("logo_url", call.baseUrl + "icons/logo.png");
        data.put("address", account.address);
        List<Object> rows = new ArrayList<>();
        rows.add(row("Transaction Type", txn.type));
        rows.add(row("Merchant Name", user.merchantName));
        if (!txn.bankName.isEmpty()) rows.add(row("Bank Name", txn.bankName));
        if (!txn.mobile.isEmpty()) rows.add(row("Mobile Number", txn.mobile));
        if (txn.description != null && !txn.description.isEmpty()) rows.add(row("Description", txn.description));
        data.put("transaction_receipt_data", rows);
        List<Object> extra = new ArrayList<>();
        if (txn.entry != null) {
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("parameter_name", "Wallet change");
            wallet.put("value", HomeOperations.amount(txn.entry.amount));
            extra.add(wallet);
        }
        data.put("receipt_bill_additional_details", extra);
        return Reply.ok("Success", data);
    }

    private static Map<String, Object> row(String key, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("key", key);
        row.put("value", value);
        return row;
    }

    // ---- transaction PIN ----

    /**
     * The PIN step of a payment: refuses the call (FAIL) unless {@code pin} is the agent's
     * transaction PIN. Call it first in a payment operation, e.g. {@code requirePin(call, user,
     * call.arg("pin"))}.
     */
    static void requirePin(Call call, User user, String pin) {
        if (user.pin == null || user.pin.isEmpty()) {
            throw new Refusal(Reply.fail("Please set your transaction PIN first"));
        }
        if (pin == null || !pin.equals(user.pin)) {
            throw new Refusal(Reply.fail("Invalid transaction PIN"));
        }
    }

    // ---- OTP step ----

    /** Opens an OTP order for a payment of the agent and texts the code; returns the order. */
    static OtpOrder sendOtp(BackendState state, User user, String purpose, Map<String, Object> details) {
        Map<String, OtpOrder> orders = ORDERS.computeIfAbsent(state, s -> new LinkedHashMap<>());
        int n = orders.size();
        String orderId;
        do orderId = "OTP" + (100000 + ++n); while (orders.containsKey(orderId)); // an older one may still be open
        OtpOrder order = new OtpOrder(orderId, user, purpose, details == null ? new LinkedHashMap<>() : details);
        orders.put(orderId, order);
        text(state, order);
        return order;
    }

    /** The open orders of one server state. */
    static Collection<OtpOrder> openOrders(BackendState state) {
        Map<String, OtpOrder> orders = ORDERS.get(state);
        return orders == null ? List.of() : List.copyOf(orders.values());
    }

    /** The open order of the session's agent named by the call's otpOrderid, orderid or orderId, or a refusal. */
    static OtpOrder order(Call call, User user) {
        String orderId = call.arg("otpOrderid");
        if (Values.blank(orderId)) orderId = call.arg("orderid");
        if (orderId == null) orderId = call.arg("orderId");
        return order(call.state, user, orderId);
    }

    /** The open order of the agent named by orderId, or a refusal. */
    static OtpOrder order(BackendState state, User user, String orderId) {
        Map<String, OtpOrder> orders = ORDERS.get(state);
        OtpOrder order = orders == null || orderId == null ? null : orders.get(orderId);
        if (order == null || order.user != user) {
            throw new Refusal(Reply.fail("OTP request not found. Please start again."));
        }
        return order;
    }

    /**
     * Resend of an OTP: a new code for the order named by otpOrderid or orderid; the reply repeats
     * the order id (as orderid and otpOrderid) and the fields the send gave. A job registers it
     * under its resend function, e.g.
     * {@code routes.api("requestcredit", "requestCreditResendOtp", StepsOperations::resendOtp)}.
     */
    static Reply resendOtp(Call call) {
        User user = call.sessionUser();
        OtpOrder order = order(call, user);
        text(call.state, order);
        Map<String, Object> data = new LinkedHashMap<>(order.details);
        data.put("orderid", order.orderId);
        data.put("otpOrderid", order.orderId);
        return Reply.ok("OTP resent to your registered mobile number " + BackendState.masked(user.mobile), data);
    }

    /**
     * Checks the OTP of the call's order: a wrong code is refused (the third wrong one closes the
     * order); the right one closes the order and returns it.
     */
    static OtpOrder verifyOtp(Call call, User user, String otp) {
        return verify(call.state, order(call, user), otp);
    }

    /** {@link #verifyOtp(Call, User, String)} for the order named by orderId. */
    static OtpOrder verifyOtp(BackendState state, User user, String orderId, String otp) {
        return verify(state, order(state, user, orderId), otp);
    }

    private static OtpOrder verify(BackendState state, OtpOrder order, String otp) {
        if (otp == null || !otp.equals(order.otp)) {
            if (++order.attempts >= MAX_OTP_ATTEMPTS) {
                ORDERS.get(state).remove(order.orderId);
                throw new Refusal(Reply.fail("Too many wrong OTPs. Please start again."));
            }
            throw new Refusal(Reply.fail("Invalid OTP"));
        }
        ORDERS.get(state).remove(order.orderId);
        return order;
    }

    /** Texts a new code for the order; its wrong tries count again from none. */
    private static void text(BackendState state, OtpOrder order) {
        order.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        order.attempts = 0;
        order.sent++;
        state.send(order.user.mobile, order.otp + " is the OTP for your " + order.purpose
                + ". Do not share it with anyone.");
    }
}
