// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

/**
 * Add credit: the outcome of an online top-up the app reports after the payment
 * page (transaction/topUp), and the agent's distributor in its profile (dt_*), to whom a credit
 * request goes. The payment gateway stand-in (PaymentOperations.serve) takes no payments, so no
 * top-up is ever credited: a reported failure is recorded as failed, a reported success is refused
 * because the gateway holds no payment for the order.
 */
final class AddCreditOperations {
    private AddCreditOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("transaction", "topUp", AddCreditOperations::topUp);
    }

    /** The order must have been opened by initiateTransaction (transaction type CREDITS) for this agent. */
    static Reply topUp(Call call) {
        User user = call.sessionUser();
        String orderId = call.arg("aggregator_order_id");
        AepsOperations.Order order = orderId == null ? null : AepsOperations.bank(call.state).orders.get(orderId);
        if (order == null || order.user != user) return Reply.fail("Order " + orderId + " not found");
        AepsOperations.bank(call.state).orders.remove(orderId);
        TransactionLog.record(call.state, user, orderId, "CREDITS", call.arg("amount"), TransactionLog.FAILED,
                user.mobile, "", "Online top-up: payment not received", null);
        if (!"SUCCESS".equalsIgnoreCase(call.arg("transaction_status"))) {
            return Reply.fail("Payment not received for order " + orderId + ". Your wallet has not been credited.");
        }
        return Reply.fail("The payment gateway holds no payment for order " + orderId + ". Your wallet has not been credited.");
    }

    /** A retailer's distributor (dt_mid, dt_name, dt_mobile, dt_company) in its profile details. */
    static void distributor(BackendState state, User user, Map<String, Object> profile) {
        for (User d : state.users.values()) {
            if (!HistoryOperations.downline(d, user)) continue;
            profile.put("dt_mid", String.valueOf(d.mid));
            profile.put("dt_name", d.merchantName);
            profile.put("dt_mobile", d.mobile);
            profile.put("dt_company", d.merchantName);
            return;
        }
    }
}
