package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** The shared steps' rules as the stand-in holds them: receipts, the transaction PIN, OTP resend. */
public class StepsOperationsTest {
    private BackendState state;
    private BackendState.User user;

    @Before
    public void setUp() {
        state = BackendState.seeded();
        user = state.user(BackendServer.USER_ID);
        state.sessions.put("token", user);
    }

    private Operation.Call call(String path, String operation) {
        return new Operation.Call(path, GraphQuery.parse(operation), null, state, "token", "http://backend/");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void receiptOfAFinishedTransactionCarriesItsFields() {
        TransactionLog.Txn txn = TransactionLog.record(state, user, "RECHARGE", "199", TransactionLog.SUCCESS,
                "9123456780", "", "Mobile recharge", "-199");
        Operation.Reply reply = StepsOperations.receipt(call("receipt", "{getTransactionReceipt(ma_user_id:" + user.mid
                + ",userid:" + user.userId + ",transaction_type:\"RECHARGE\",aggregator_order_id:\"" + txn.orderId
                + "\"){status,amount,transaction_status,transaction_receipt_data{key,value}}}"));
        assertEquals("1000", reply.action);
        assertEquals(txn.orderId, reply.data.get("aggregator_order_id"));
        assertEquals("199.00", reply.data.get("amount"));
        assertEquals("SUCCESS", reply.data.get("transaction_status"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) reply.data.get("transaction_receipt_data");
        assertTrue(rows.stream().anyMatch(r -> "9123456780".equals(r.get("value"))));

        Operation.Reply other = StepsOperations.receipt(call("receipt", "{getTransactionReceipt(ma_user_id:" + user.mid
                + ",userid:" + user.userId + ",transaction_type:\"AEPS\",ma_transaction_master_id:" + txn.id + "){status}}"));
        assertEquals("1001", other.action);
    }

    @Test
    public void wrongTransactionPinIsRefused() {
        try {
            StepsOperations.requirePin(null, user, "0000");
            throw new AssertionError("a wrong PIN passed");
        } catch (Operation.Refusal e) {
            assertEquals("Invalid transaction PIN", e.reply.message);
        }
        StepsOperations.requirePin(null, user, BackendServer.PIN);
    }

    @Test
    public void resendTextsANewOtpAndOnlyTheLatestIsAccepted() {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("creditamount", "500");
        StepsOperations.OtpOrder order = StepsOperations.sendOtp(state, user, "credit reversal", details);
        String first = order.otp;
        String orderArg = "(orderid:\"" + order.orderId + "\")";
        Operation.Reply reply = StepsOperations.resendOtp(call("reversecredit", "{resendReverseCreditOtp" + orderArg + "{status}}"));
        assertEquals("1000", reply.action);
        assertEquals(order.orderId, reply.data.get("orderid"));
        assertEquals("500", reply.data.get("creditamount"));
        assertEquals(2, order.sent);
        assertTrue(state.outbox.get(state.outbox.size() - 1).text.startsWith(order.otp));
        if (!first.equals(order.otp)) {
            try {
                StepsOperations.verifyOtp(call("reversecredit", "{verify" + orderArg + "{status}}"), user, first);
                throw new AssertionError("the replaced OTP passed");
            } catch (Operation.Refusal e) {
                assertEquals("Invalid OTP", e.reply.message);
            }
        }
        assertNotEquals(null, StepsOperations.verifyOtp(call("reversecredit", "{verify" + orderArg + "{status}}"), user, order.otp));
    }
}
