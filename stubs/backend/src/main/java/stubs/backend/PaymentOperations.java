// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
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

import static stubs.backend.Values.positive;

/**
 * The wallet jobs: credit requests (raised, listed, reviewed with PIN or OTP;
 * an approval moves balance), balance transfer to a retailer and its reversal by OTP, the
 * wallet-to-wallet transfer by mobile, settlement to the own bank account (accounts, payment
 * modes, charges, OTP/PIN, history), cash-in (e-value) deposits and their list, collect money by
 * dynamic QR, the UPI and Bharat QR strings, and the stand-in payment gateway page (pay/, sdk/,
 * upi/) which never takes a payment: every order it is shown answers unpaid.
 */
final class PaymentOperations {
    private static final Map<BackendState, Wallets> STATES = Collections.synchronizedMap(new IdentityHashMap<>());

    /** A credit request of an agent to its distributor (to) or to the network (to == null). */
    static final class CreditRequest {
        final int id;
        final User from;
        final User to;
        final BigDecimal requested;
        BigDecimal approved;
        String status = "PENDING";
        final LocalDateTime addedOn = LocalDateTime.now().withNano(0);
        LocalDateTime updatedOn = addedOn;

        CreditRequest(int id, User from, User to, BigDecimal requested) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.requested = requested;
        }
    }

    /** A settlement bank account of an agent. */
    static final class BankAccount {
        final int id;
        final User user;
        final String accountNo;
        final String accountName;
        final String accountType;
        final String bankName;
        final String ifsc;
        final String upi;
        boolean active = true;

        BankAccount(int id, User user, String accountNo, String accountName, String accountType, String bankName,
                    String ifsc, String upi) {
            this.id = id;
            this.user = user;
            this.accountNo = accountNo;
            this.accountName = accountName;
            this.accountType = accountType;
            this.bankName = bankName;
            this.ifsc = ifsc;
            this.upi = upi;
        }
    }

    /** A settlement (withdrawal of wallet balance to a bank account). */
    static final class Withdrawal {
        final String orderId;
        final BankAccount account;
        final BigDecimal amount;
        final String mode;
        final LocalDateTime time = LocalDateTime.now().withNano(0);

        Withdrawal(String orderId, BankAccount account, BigDecimal amount, String mode) {
            this.orderId = orderId;
            this.account = account;
            this.amount = amount;
            this.mode = mode;
        }
    }

    /** A cash-in (e-value) deposit an agent reported, waiting for the back office. */
    static final class CashIn {
        final int id;
        final User user;
        final Map<String, String> fields;
        final LocalDateTime time = LocalDateTime.now().withNano(0);

        CashIn(int id, User user, Map<String, String> fields) {
            this.id = id;
            this.user = user;
            this.fields = fields;
        }
    }

    /** The state of these jobs for one server state. */
    static final class Wallets {
        final List<CreditRequest> credits = new ArrayList<>();
        final List<BankAccount> accounts = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<CashIn> cashIns = new ArrayList<>();
        /** Collect-money invoices by number: the agent and the amount. */
        final Map<String, Txn> invoices = new LinkedHashMap<>();
        /** Uploaded images (upload/image) by upload id. */
        final Map<Integer, byte[]> uploads = new LinkedHashMap<>();
        int next = 1;
    }

    private PaymentOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("requestcredit", "requestForCredit", PaymentOperations::requestForCredit);
        routes.api("requestcredit", "getCreditRequestList", PaymentOperations::ownCreditRequests);
        routes.api("requestcredit", "getDistributorCreditRequestList", PaymentOperations::distributorCreditRequests);
        routes.api("requestcredit", "requestCreditSendOtp", PaymentOperations::creditSendOtp);
        routes.api("requestcredit", "requestCreditResendOtp", StepsOperations::resendOtp);
        routes.api("requestcredit", "approveRejectCreditRequest", PaymentOperations::approveReject);
        routes.api("retailer", "getRetailersWithBalance", PaymentOperations::retailersWithBalance);
        routes.api("balancetransfer", "sendMoney", PaymentOperations::sendMoney);
        routes.api("reversecredit", "sendReverseCreditOtp", PaymentOperations::reverseSendOtp);
        routes.api("reversecredit", "resendReverseCreditOtp", StepsOperations::resendOtp);
        routes.api("reversecredit", "verifyReverseCreditOtp", PaymentOperations::reverseVerify);
        routes.api("intratransfer", "intraTransferMerchantDetails", PaymentOperations::intraMerchant);
        routes.api("intratransfer", "intraTransferCharges", PaymentOperations::intraCharges);
        routes.api("intratransfer", "sendOtp", PaymentOperations::intraSendOtp);
        routes.api("intratransfer", "resendOtp", StepsOperations::resendOtp);
        routes.api("intratransfer", "intraTransferVerifyOtp", PaymentOperations::intraVerify);
        routes.api("cashwithdrawal", "cashWithdrawalPaymentModes", PaymentOperations::paymentModes);
        routes.api("cashwithdrawal", "getCustomerCharges", PaymentOperations::customerCharges);
        routes.api("cashwithdrawal", "cashWithdrawal", PaymentOperations::cashWithdrawal);
        routes.api("pointsbalance", "getWalletBalances", PaymentOperations::walletBalance);
        routes.api("accountdetails", "fetchAccountDetails", PaymentOperations::accountDetails);
        routes.api("accountdetails", "createBankAccount", PaymentOperations::createBankAccount);
        routes.api("accountdetails", "updateBankStatus", PaymentOperations::updateBankStatus);
        routes.api("withdrawalhistory", "withdrawalHistory", PaymentOperations::withdrawalHistory);
        routes.api("bankdetails", "getAccountMasterList", PaymentOperations::accountMasters);
        routes.api("evalue", "getEvalueListing", PaymentOperations::cashInList);
        routes.retaila("e-valuemob", PaymentOperations::cashInDeposit);
        routes.api("transaction", "doCollectMoneyTransaction", PaymentOperations::collectMoney);
        routes.api("qr", "getQrCodeForUpi", PaymentOperations::upiQr);
        routes.api("qr", "btqrString", PaymentOperations::btQr);
        routes.api("actionlog", "createActionLog", PaymentOperations::actionLog);
    }

    static Wallets wallets(BackendState state) {
        return STATES.computeIfAbsent(state, PaymentOperations::seeded);
    }

    /** The seeded wallet state: the retailer's one cash deposit that the back office has already credited. */
    private static Wallets seeded(BackendState state) {
        Wallets w = new Wallets();
        User agent = state.user(BackendServer.USER_ID);
        if (agent != null) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("accMasterId", "1");
            f.put("depositeDate", LocalDate.now().minusDays(3).toString());
            f.put("evalueAmt", "2000.00");
            f.put("mapped_utr", "UTR4471093");
            f.put("modeOfPayment", "CASH");
            f.put("senderBankName", "Punjab National Bank");
            f.put("approve_status", "D");
            f.put("uploadUrl", "icons/slip"); // its slip: a placeholder image on this server
            w.cashIns.add(new CashIn(w.next++, agent, f));
        }
        // The retailer's credit request to its distributor, awaiting review (6.9).
        User distributor = state.user(BackendServer.DISTRIBUTOR_ID);
        if (agent != null && distributor != null) w.credits.add(new CreditRequest(w.next++, agent, distributor, new BigDecimal("5000")));
        // The retailer's settlement bank account (6.6) with one settlement already made to it (6.8).
        if (agent != null) { BankAccount a = new BankAccount(w.next++, agent, "50100012345678", "Ramesh Kumar", "SAVINGS", "HDFC Bank", "HDFC0001234", null); w.accounts.add(a); w.withdrawals.add(new Withdrawal("SW240001", a, new BigDecimal("1500"), "NEFT")); }
        return w;
    }

    // ---- credit requests (6.2, 6.9) ----

    static Reply requestForCredit(Call call) {
        User user = call.sessionUser();
        BigDecimal amount = positive(call.arg("amount_requested"));
        String to = call.arg("request_to");
        User target = null;
        if (to != null && !to.isEmpty() && !"0".equals(to) && !"null".equals(to)) {
            target = byMid(call.state, to);
            if (target == null) return Reply.fail("Distributor not found");
        }
        Wallets w = wallets(call.state);
        CreditRequest r = new CreditRequest(w.next++, user, target, amount);
        w.credits.add(r);
        if (target != null) {
            ProfileOperations.notice(target, user.merchantName + " requested a credit of Rs " + HomeOperations.amount(amount));
        }
        return Reply.ok("Credit request of Rs " + HomeOperations.amount(amount) + " raised successfully", new LinkedHashMap<>());
    }

    static Reply ownCreditRequests(Call call) {
        User user = call.sessionUser();
        return creditPage(call, r -> r.from == user, "requested_to");
    }

    static Reply distributorCreditRequests(Call call) {
        User user = call.sessionUser();
        return creditPage(call, r -> r.to == user, "requested_by");
    }

    private static Reply creditPage(Call call, java.util.function.Predicate<CreditRequest> mine, String otherKey) {
        GraphQuery q = call.query;
        LocalDate from = date(q.string("date_from"));
        LocalDate to = date(q.string("date_to"));
        String status = q.string("request_status_val");
        String ref = q.string("mapped_reference_id");
        List<Object> rows = new ArrayList<>();
        List<CreditRequest> all = wallets(call.state).credits;
        for (int i = all.size() - 1; i >= 0; i--) {
            CreditRequest r = all.get(i);
            LocalDate day = r.addedOn.toLocalDate();
            if (!mine.test(r) || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (!blank(status) && !status.equalsIgnoreCase(r.status)) continue;
            if (!blank(ref) && !ref.equals(String.valueOf(r.id))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_request_credit_id", r.id);
            row.put("ma_user_id", r.from.mid);
            row.put("mapped_reference_id", String.valueOf(r.id));
            row.put("amount_requested", HomeOperations.amount(r.requested));
            row.put("amount_approved", r.approved == null ? null : HomeOperations.amount(r.approved));
            row.put("request_status", r.status);
            row.put("addedon", r.addedOn.format(TransactionLog.TIME));
            row.put("updatedon", r.updatedOn.format(TransactionLog.TIME));
            row.put(otherKey, otherKey.equals("requested_to") ? (r.to == null ? "Network" : r.to.merchantName) : r.from.merchantName);
            rows.add(row);
        }
        return page(q, rows, "requestList", "Credit requests");
    }

    /** The OTP step of a review: texts the reviewer a code for this request and decision. */
    static Reply creditSendOtp(Call call) {
        User user = call.sessionUser();
        CreditRequest r = reviewable(call, user);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ma_request_credit_id", r.id);
        OtpOrder otp = StepsOperations.sendOtp(call.state, user, "credit request review", details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", otp.orderId);
        return Reply.ok("OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
    }

    /**
     * Approves or rejects a request addressed to the session's agent. security_pin carries the
     * transaction PIN, or the OTP of an open review order of this request. An approval moves the
     * approved amount from the reviewer's wallet to the requester's; a rejection keeps the amount it sends.
     */
    static Reply approveReject(Call call) {
        User user = call.sessionUser();
        CreditRequest r = reviewable(call, user);
        String secret = call.arg("security_pin");
        OtpOrder open = null;
        for (OtpOrder o : StepsOperations.openOrders(call.state)) {
            if (o.user == user && Integer.valueOf(r.id).equals(o.details.get("ma_request_credit_id"))) open = o;
        }
        if (open != null) {
            StepsOperations.verifyOtp(call.state, user, open.orderId, secret);
        } else {
            StepsOperations.requirePin(call, user, secret);
        }
        String decision = call.arg("credit_request_status");
        r.updatedOn = LocalDateTime.now().withNano(0);
        BigDecimal amount = positive(call.arg("amount_approved"));
        if (decision != null && decision.toUpperCase().startsWith("REJ")) {
            r.approved = amount;
            r.status = "REJECTED";
            ProfileOperations.notice(r.from, "Your credit request of Rs " + HomeOperations.amount(r.requested) + " was rejected");
            return Reply.ok("Credit request rejected", new LinkedHashMap<>());
        }
        move(call.state, user, r.from, amount, "Credit request " + r.id + " approved");
        r.approved = amount;
        r.status = "APPROVED";
        return Reply.ok("Credit request approved", new LinkedHashMap<>());
    }

    private static CreditRequest reviewable(Call call, User user) {
        Long id = call.query.number("ma_request_credit_id");
        for (CreditRequest r : wallets(call.state).credits) {
            if (id != null && r.id == id) {
                if (r.to != user) throw new Refusal(Reply.fail("This request is not addressed to you"));
                if (!"PENDING".equals(r.status)) throw new Refusal(Reply.fail("Request already " + r.status.toLowerCase()));
                return r;
            }
        }
        throw new Refusal(Reply.fail("Credit request not found"));
    }

    // ---- balance transfer and reverse credit (6.10, 6.11, 6.12) ----

    static Reply retailersWithBalance(Call call) {
        User user = call.sessionUser();
        List<Object> rows = new ArrayList<>();
        for (User u : call.state.users.values()) {
            if (!HistoryOperations.downline(user, u)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("profileid", u.userId);
            String[] name = u.merchantName.split(" ", 2);
            row.put("firstname", name[0]);
            row.put("lastname", name.length > 1 ? name[1] : "");
            row.put("company", u.merchantName);
            row.put("amount", HomeOperations.amount(u.balance()));
            row.put("mobile_id", u.mobile);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("distributor_data", rows);
        return Reply.ok(rows.isEmpty() ? "No retailers found" : "Retailers", data);
    }

    static Reply sendMoney(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        User retailer = byUserId(call.state, call.arg("retailerId"));
        if (retailer == null || !HistoryOperations.downline(user, retailer)) return Reply.fail("Retailer not found");
        BigDecimal amount = positive(call.arg("amount"));
        move(call.state, user, retailer, amount, "Balance transfer");
        return Reply.ok("Rs " + HomeOperations.amount(amount) + " transferred to " + retailer.merchantName, new LinkedHashMap<>());
    }

    static Reply reverseSendOtp(Call call) {
        User user = call.sessionUser();
        Txn txn = reversible(call, user);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("transaction_orderdate", call.arg("transaction_orderdate"));
        details.put("transaction_orderid", txn.orderId);
        details.put("creditamount", HomeOperations.amount(txn.amount));
        details.put("retailerid", txn.mobile);
        OtpOrder otp = StepsOperations.sendOtp(call.state, user, "credit reversal", details);
        Map<String, Object> data = new LinkedHashMap<>(details);
        data.put("orderid", otp.orderId);
        return Reply.ok("OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
    }

    static Reply reverseVerify(Call call) {
        User user = call.sessionUser();
        OtpOrder otp = StepsOperations.verifyOtp(call.state, user, call.arg("orderid"), call.arg("otp"));
        Txn txn = TransactionLog.find(call.state, (String) otp.details.get("transaction_orderid"));
        User retailer = txn == null ? null : byUserId(call.state, txn.mobile);
        if (retailer == null) return Reply.fail("Transaction not found");
        move(call.state, retailer, user, txn.amount, "Credit reversal of " + txn.orderId);
        Map<String, Object> data = new LinkedHashMap<>(otp.details);
        data.put("orderid", otp.orderId);
        return Reply.ok("Rs " + HomeOperations.amount(txn.amount) + " reversed from " + retailer.merchantName, data);
    }

    private static Txn reversible(Call call, User user) {
        Txn txn = TransactionLog.find(call.state, call.arg("transaction_orderid"));
        if (txn == null || txn.user != user || !"CREDITS".equals(txn.type) || txn.entry == null
                || txn.entry.amount.signum() >= 0) {
            throw new Refusal(Reply.fail("Transaction not found"));
        }
        for (Txn t : TransactionLog.of(call.state, user)) {
            if (t.description != null && t.description.equals("Credit reversal of " + txn.orderId)) {
                throw new Refusal(Reply.fail("Credit already reversed"));
            }
        }
        User retailer = byUserId(call.state, txn.mobile);
        if (retailer == null || retailer.balance().compareTo(txn.amount) < 0) {
            throw new Refusal(Reply.fail("Insufficient balance in retailer wallet"));
        }
        return txn;
    }

    // ---- wallet-to-wallet transfer (6.5) ----

    static Reply intraMerchant(Call call) {
        User user = call.sessionUser();
        User other = byMobile(call.state, call.arg("mobile"));
        if (other == null) return Reply.fail("No merchant is registered with this mobile number");
        if (other == user) return Reply.fail("You cannot transfer to your own wallet");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_type", other.userType);
        m.put("mobile", other.mobile);
        m.put("ma_user_id", other.mid);
        m.put("name", other.merchantName);
        m.put("company", other.merchantName);
        ProfileOperations.Account a = ProfileOperations.account(other);
        m.put("pincode", a.pincode);
        m.put("city", a.city);
        m.put("state", a.state);
        m.put("userid", other.userId);
        m.put("max_limit", "50000.00");
        m.put("min_limit", "1.00");
        m.put("parent", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchant_details", m);
        return Reply.ok("Merchant details", data);
    }

    static Reply intraCharges(Call call) {
        User user = call.sessionUser();
        User other = byMid(call.state, call.arg("corresponding_id"));
        if (other == null) return Reply.fail("Merchant not found");
        BigDecimal amount = positive(call.arg("amount"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sender_id", user.mid);
        data.put("receiver_id", other.mid);
        data.put("sender_type", user.userType);
        data.put("receiver_type", other.userType);
        data.put("network_type", "INTRA");
        data.put("charge_type", "FIXED");
        data.put("transaction_charges", "0.00");
        data.put("transfer_amount", HomeOperations.amount(amount));
        data.put("total_amount", HomeOperations.amount(amount));
        data.put("max_amount", "50000.00");
        data.put("verificationType", user.pin == null ? "OTP" : "PIN");
        return Reply.ok("Transfer charges", data);
    }

    static Reply intraSendOtp(Call call) {
        User user = call.sessionUser();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("amount", HomeOperations.amount(positive(call.arg("amount"))));
        OtpOrder otp = StepsOperations.sendOtp(call.state, user, "wallet transfer", details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("otpOrderid", otp.orderId);
        return Reply.ok("OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
    }

    /** Verifies the OTP (verifyType OTP, order aggregator_order_id) or the PIN, then moves the amount. */
    static Reply intraVerify(Call call) {
        User user = call.sessionUser();
        User other = byMobile(call.state, call.arg("mobile"));
        if (other == null || other == user) return Reply.fail("No merchant is registered with this mobile number");
        BigDecimal amount = positive(call.arg("amount"));
        if ("OTP".equalsIgnoreCase(call.arg("verifyType"))) {
            OtpOrder otp = StepsOperations.verifyOtp(call.state, user, call.arg("aggregator_order_id"), call.arg("verifyTypeValue"));
            if (new BigDecimal((String) otp.details.get("amount")).compareTo(amount) != 0) {
                return Reply.fail("Amount does not match the OTP request");
            }
        } else {
            StepsOperations.requirePin(call, user, call.arg("verifyTypeValue"));
        }
        move(call.state, user, other, amount, "Wallet transfer");
        return Reply.ok("Rs " + HomeOperations.amount(amount) + " transferred to " + other.merchantName, new LinkedHashMap<>());
    }

    // ---- settlement to bank (6.6, 6.7, 6.8) ----

    static Reply paymentModes(Call call) {
        User user = call.sessionUser();
        List<Object> modes = new ArrayList<>();
        String[][] all = {{"IMPS", "1", "1.00", "200000.00"}, {"NEFT", "2", "1.00", "500000.00"}};
        for (String[] m : all) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("payment_mode", m[0]);
            row.put("payment_code", m[0]);
            row.put("payment_type", Integer.parseInt(m[1]));
            row.put("charge_type", 1);
            row.put("transaction_type", 1);
            row.put("min_amount", m[2]);
            row.put("max_amount", m[3]);
            row.put("priority", Integer.parseInt(m[1]));
            row.put("mode_status", "Y");
            modes.add(row);
        }
        long accounts = wallets(call.state).accounts.stream().filter(a -> a.user == user && a.active).count();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("paymentModesVal", modes);
        data.put("showAddBankButtonflag", accounts < 3);
        data.put("showBankCountflag", accounts < 3);
        return Reply.ok("Payment modes", data);
    }

    static Reply customerCharges(Call call) {
        call.sessionUser();
        BigDecimal amount = positive(call.arg("amount"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("charge_value", HomeOperations.amount(charge(call.arg("payment_mode"), amount)));
        c.put("charge_type", "FIXED");
        c.put("min_amount", "1.00");
        c.put("max_amount", "NEFT".equalsIgnoreCase(call.arg("payment_mode")) ? "500000.00" : "200000.00");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerCharges", c);
        return Reply.ok("Charges", data);
    }

    private static BigDecimal charge(String mode, BigDecimal amount) {
        return "NEFT".equalsIgnoreCase(mode) ? new BigDecimal("2.50") : amount.compareTo(new BigDecimal("25000")) > 0
                ? new BigDecimal("10.00") : new BigDecimal("5.00");
    }

    /**
     * handler SEND texts an OTP, RESEND a new one, VERIFY checks it (otp, otpOrderid) and pays out;
     * any other handler pays out against the transaction PIN (security_pin).
     */
    static Reply cashWithdrawal(Call call) {
        User user = call.sessionUser();
        String handler = String.valueOf(call.arg("handler")).toUpperCase();
        BigDecimal amount = positive(call.arg("amount"));
        BankAccount account = account(call, user);
        String mode = call.arg("payment_mode");
        BigDecimal total = amount.add(charge(mode, amount));
        if (!handler.equals("RESEND") && user.balance().compareTo(total) < 0) return Reply.fail("Insufficient wallet balance");
        Map<String, Object> data = new LinkedHashMap<>();
        switch (handler) {
            case "SEND": {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("amount", HomeOperations.amount(amount));
                details.put("bankid", account.id);
                OtpOrder otp = StepsOperations.sendOtp(call.state, user, "settlement to your bank account", details);
                data.put("otpOrderid", otp.orderId);
                return Reply.of("2002", "OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
            }
            case "RESEND":
                return StepsOperations.resendOtp(call);
            case "VERIFY": {
                OtpOrder otp = StepsOperations.verifyOtp(call.state, user, call.arg("otpOrderid"), call.arg("otp"));
                if (new BigDecimal((String) otp.details.get("amount")).compareTo(amount) != 0
                        || !Integer.valueOf(account.id).equals(otp.details.get("bankid"))) {
                    return Reply.fail("Settlement details do not match the OTP request");
                }
                break;
            }
            default:
                StepsOperations.requirePin(call, user, call.arg("security_pin"));
        }
        Txn txn = TransactionLog.record(call.state, user, call.arg("orderid"), "WITHDRAWAL", HomeOperations.amount(amount),
                TransactionLog.SUCCESS, user.mobile, account.bankName, "Settlement to A/c " + account.accountNo + " (" + mode + ")",
                total.negate().toPlainString());
        wallets(call.state).withdrawals.add(new Withdrawal(txn.orderId, account, amount, mode));
        data.put("otpOrderid", null);
        return Reply.ok("Rs " + HomeOperations.amount(amount) + " settled to your bank account", data);
    }

    private static BankAccount account(Call call, User user) {
        Long id = call.query.number("bankid");
        for (BankAccount a : wallets(call.state).accounts) {
            if (a.user == user && a.active && (id == null || a.id == id)) return a;
        }
        throw new Refusal(Reply.fail("Please add a bank account first"));
    }

    static Reply walletBalance(Call call) {
        User user = call.sessionUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", HomeOperations.amount(user.balance()));
        return Reply.ok("Wallet balance", data);
    }

    static Reply accountDetails(Call call) {
        User user = call.sessionUser();
        List<Object> rows = new ArrayList<>();
        for (BankAccount a : wallets(call.state).accounts) {
            if (a.user != user || !a.active) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_business_profiles_bank_id", a.id);
            row.put("ma_user_id", user.mid);
            row.put("account_no", a.accountNo);
            row.put("account_name", a.accountName);
            row.put("account_type", a.accountType);
            row.put("bank_name", a.bankName);
            row.put("ifsc_code", a.ifsc);
            row.put("upi_address", a.upi);
            rows.add(row);
        }
        // The app reads the reply data as the list itself (ResultData<List<CWAccountDetailsRes>>):
        // rows under "@list" become the reply data (BackendServer.api).
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("@list", rows);
        return Reply.ok(rows.isEmpty() ? "No bank account added" : "Bank accounts", data);
    }

    /**
     * Adds a settlement account in two steps: without orderid it checks the details and texts an
     * OTP (reply orderid); with orderid and otp it verifies and adds the account.
     */
    static Reply createBankAccount(Call call) {
        User user = call.sessionUser();
        String accountNo = call.arg("account_no");
        String ifsc = call.arg("ifsc_code");
        if (blank(accountNo) || !accountNo.matches("\\d{9,18}")) return Reply.fail("Enter a valid account number");
        if (blank(ifsc) || !ifsc.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return Reply.fail("Enter a valid IFSC code");
        for (BankAccount a : wallets(call.state).accounts) {
            if (a.user == user && a.active && a.accountNo.equals(accountNo)) return Reply.fail("This account is already added");
        }
        String orderId = call.arg("orderid");
        Map<String, Object> data = new LinkedHashMap<>();
        if (blank(orderId) || "null".equals(orderId)) {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("account_no", accountNo);
            OtpOrder otp = StepsOperations.sendOtp(call.state, user, "new settlement bank account", details);
            data.put("orderid", otp.orderId);
            return Reply.of("2002", "OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
        }
        OtpOrder otp = StepsOperations.verifyOtp(call.state, user, orderId, call.arg("otp"));
        if (!accountNo.equals(otp.details.get("account_no"))) return Reply.fail("Account details do not match the OTP request");
        Wallets w = wallets(call.state);
        w.accounts.add(new BankAccount(w.next++, user, accountNo, call.arg("account_name"), call.arg("account_type"),
                call.arg("bank_name"), ifsc.toUpperCase(), call.arg("upi_address")));
        data.put("orderid", orderId);
        return Reply.ok("Bank account added successfully", data);
    }

    static Reply updateBankStatus(Call call) {
        User user = call.sessionUser();
        BankAccount a = account(call, user);
        a.active = false;
        return Reply.ok("Bank account removed", new LinkedHashMap<>());
    }

    static Reply withdrawalHistory(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        LocalDate from = date(q.string("date_from"));
        LocalDate to = date(q.string("date_to"));
        List<Object> rows = new ArrayList<>();
        List<Withdrawal> all = wallets(call.state).withdrawals;
        for (int i = all.size() - 1; i >= 0; i--) {
            Withdrawal wd = all.get(i);
            LocalDate day = wd.time.toLocalDate();
            if (wd.account.user != user || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderId", wd.orderId);
            row.put("bankName", wd.account.bankName);
            row.put("ifscCode", wd.account.ifsc);
            row.put("accountNo", wd.account.accountNo);
            row.put("accountName", wd.account.accountName);
            row.put("amount", HomeOperations.amount(wd.amount));
            row.put("withdrawalStatus", TransactionLog.SUCCESS);
            row.put("updatedon", wd.time.format(TransactionLog.TIME));
            row.put("utrNo", "UTR" + wd.orderId.substring(Math.max(0, wd.orderId.length() - 10)));
            row.put("withdrawalMode", wd.mode);
            row.put("request_date_time", wd.time.format(TransactionLog.TIME));
            rows.add(row);
        }
        return page(q, rows, "historydata", "Settlement history");
    }

    // ---- cash-in (6.3, 6.4) ----

    /** The network's collection accounts an agent deposits cash into. */
    static Reply accountMasters(Call call) {
        call.sessionUser();
        List<Object> rows = new ArrayList<>();
        String[][] banks = {{"1", "State Bank of India", "38291046571", "SBIN0001234"},
                {"2", "HDFC Bank", "50200012345678", "HDFC0000123"}};
        for (String[] b : banks) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_renreren_account_master_id", Integer.parseInt(b[0]));
            row.put("bank_name", b[1]);
            row.put("account_number", b[2]);
            row.put("account_type", "CURRENT");
            row.put("account_name", "Agent Network Collections");
            row.put("ifsc_code", b[3]);
            row.put("va_account_flag", "N");
            List<Object> modes = new ArrayList<>();
            for (String m : new String[]{"CASH", "NEFT", "IMPS", "UPI"}) {
                Map<String, Object> mode = new LinkedHashMap<>();
                mode.put("key", m);
                mode.put("value", m);
                modes.add(mode);
            }
            row.put("payment_modes", modes);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account_list", rows);
        return Reply.ok("Accounts", data);
    }

    /** A reported deposit (retaila e-valuemob): recorded as pending; the wallet moves on approval. */
    static Reply cashInDeposit(Call call) {
        User user = byUserId(call.state, call.arg("profileid"));
        if (user == null) user = call.state.session(call.token);
        if (user == null) return Reply.fail("Merchant not found");
        String amount = call.arg("evalueAmt");
        if (blank(amount)) return Reply.fail("Enter the deposit amount");
        positive(amount);
        if (blank(call.arg("uploadUrl"))) return Reply.fail("Please upload the deposit slip");
        Map<String, String> fields = new LinkedHashMap<>();
        for (String k : new String[]{"accMasterId", "atmid", "depositeDate", "evalueAmt", "mapped_utr", "modeOfPayment",
                "narration", "payeeVPA", "senderAccNumber", "senderBankName", "senderBranchName", "uploadUrl"}) {
            fields.put(k, call.arg(k));
        }
        Wallets w = wallets(call.state);
        w.cashIns.add(new CashIn(w.next++, user, fields));
        TransactionLog.record(call.state, user, "CASHINEVALUE", amount, TransactionLog.PENDING, user.mobile,
                fields.get("senderBankName"), "Cash deposit reported", null);
        return Reply.ok("Your deposit request has been submitted", new LinkedHashMap<>());
    }

    static Reply cashInList(Call call) {
        User user = call.sessionUser();
        List<Object> rows = new ArrayList<>();
        List<CashIn> all = wallets(call.state).cashIns;
        for (int i = all.size() - 1; i >= 0; i--) {
            CashIn c = all.get(i);
            if (c.user != user) continue;
            Map<String, String> f = c.fields;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_request_money_id", c.id);
            row.put("profileid", String.valueOf(user.userId));
            row.put("ma_renreren_account_master", f.get("accMasterId"));
            row.put("evalue_amount", f.get("evalueAmt"));
            row.put("mode_of_payment", f.get("modeOfPayment"));
            row.put("sender_bank", f.get("senderBankName"));
            row.put("sender_branch", f.get("senderBranchName"));
            row.put("sender_account_number", f.get("senderAccNumber"));
            row.put("deposit_date", f.get("depositeDate"));
            row.put("bank_tid", f.get("atmid"));
            row.put("narration", f.get("narration"));
            String slip = f.get("uploadUrl");
            row.put("receipt_path", slip == null || slip.startsWith("http") ? slip : call.baseUrl + slip);
            row.put("mapped_date", null);
            row.put("mapped_bank", null);
            row.put("mapped_utr", f.get("mapped_utr"));
            row.put("record_status", "A");
            row.put("bank_name", f.get("senderBankName"));
            row.put("account_number", f.get("senderAccNumber"));
            row.put("approve_status", f.getOrDefault("approve_status", "P"));
            row.put("comments", "");
            row.put("addedon", c.time.format(TransactionLog.TIME));
            rows.add(row);
        }
        return page(call.query, rows, "evalueList", "Cash-in requests");
    }

    // ---- collect money and QR (6.13, 6.14, 6.15) ----

    /** Opens a dynamic-QR invoice; it stays PENDING: the stand-in has no customer who pays it. */
    static Reply collectMoney(Call call) {
        User user = call.sessionUser();
        BigDecimal amount = positive(call.arg("amount"));
        // QR and UPI collect orders carry the amount in paise (the app scales them by 100); card/other invoices in rupees.
        String callType = String.valueOf(call.arg("call_type")).toLowerCase();
        if (callType.equals("upi") || callType.equals("upiqr") || callType.equals("btqr")) amount = amount.movePointLeft(2);
        String mobile = call.arg("customer_mobile");
        if (mobile != null && !mobile.isEmpty() && !mobile.matches("[6-9]\\d{9}")) return Reply.fail("Enter a valid mobile number");
        Txn txn = TransactionLog.record(call.state, user, call.arg("aggregator_order_id"), "COLLECTMONEY",
                HomeOperations.amount(amount), TransactionLog.PENDING, mobile, "", "Collect money by QR", null);
        wallets(call.state).invoices.put(txn.orderId, txn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invoice_number", txn.orderId);
        data.put("payment_url", call.baseUrl + "pay/index.php?order=" + txn.orderId);
        data.put("barcode_string", upi(user, amount, txn.orderId));
        return Reply.ok("Show the QR code to the customer", data);
    }

    static Reply upiQr(Call call) {
        User user = call.sessionUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("barcode_string", upi(user, null, null));
        return Reply.ok("UPI QR", data);
    }

    static Reply btQr(Call call) {
        User user = call.sessionUser();
        String name = user.merchantName.replaceAll("[^A-Za-z0-9 ]", "");
        // An EMVCo merchant-presented payload (tag/length/value), without the CRC tag.
        String payload = tlv("00", "01") + tlv("01", "11") + tlv("02", "4" + String.format("%015d", user.mid))
                + tlv("52", "5411") + tlv("53", "356") + tlv("58", "IN") + tlv("59", name.length() > 25 ? name.substring(0, 25) : name)
                + tlv("60", ProfileOperations.account(user).city);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("btqrString", payload);
        return Reply.ok("Bharat QR", data);
    }

    static Reply actionLog(Call call) {
        User user = call.sessionUser();
        String action = call.arg("action_type");
        if (blank(action)) return Reply.fail("Action type missing");
        ProfileOperations.notice(user, "Your QR code was downloaded (" + action + ")");
        return Reply.ok("Action logged", new LinkedHashMap<>());
    }

    private static String upi(User user, BigDecimal amount, String ref) {
        StringBuilder sb = new StringBuilder("upi://pay?pa=agent" + user.mid + "@stand-in&pn=")
                .append(user.merchantName.replace(' ', '+'));
        if (amount != null) sb.append("&am=").append(HomeOperations.amount(amount)).append("&cu=INR");
        if (ref != null) sb.append("&tr=").append(ref);
        return sb.toString();
    }

    private static String tlv(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    // ---- the payment gateway stand-in (6.1) ----

    /**
     * The payment gateway's pages (pay/index.php, sdk/a.php, upi/v.php). This stand-in takes no
     * payment: the page says so, and the status the app fetches for the order is a failure.
     */
    static void serve(HttpExchange ex, String service, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = form(body);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form.putAll(form(query));
        String order = first(form, "orderid", "order", "ORDERID");
        String amount = first(form, "amount", "AMOUNT");
        String type;
        String text;
        if (service.equals("sdk")) {
            type = "text/xml; charset=utf-8";
            text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RESPONSE><TRANSACTION>"
                    + "<TRANSACTIONID>" + xml(order) + "</TRANSACTIONID>"
                    + "<MERCHANTTRANSACTIONID>" + xml(order) + "</MERCHANTTRANSACTIONID>"
                    + "<TRANSACTIONAMT>" + xml(amount) + "</TRANSACTIONAMT>"
                    + "<TRANSACTIONSTATUS>400</TRANSACTIONSTATUS>"
                    + "<STATUS>FAILED</STATUS>"
                    + "<STATUSMSG>Payment not received</STATUSMSG>"
                    + "<TXN_MODE>" + xml(first(form, "chmod", "CHMOD")) + "</TXN_MODE>"
                    + "</TRANSACTION></RESPONSE>";
        } else {
            String failure = first(form, "failureurl", "failureUrl", "furl");
            type = "text/html; charset=utf-8";
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                    + "<h3>Payment gateway (stand-in)</h3>"
                    + "<div class=\"alert\">Payment not received for order " + xml(order) + ".</div>"
                    + "<p>This stand-in takes no payments.</p>"
                    + (failure == null ? "" : "<a id=\"back\" href=\"" + xml(failure) + "\">Return to merchant</a>"
                    + "<script>location.href=document.getElementById('back').href;</script>")
                    + "</body></html>";
        }
        BackendServer.send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The image upload (POST upload/image, a plain JSON FileUploadPayload {base64String, ma_user_id,
     * module, userid}) and the uploaded files (GET upload/<id>). The reply is the main API's envelope,
     * unencrypted.
     */
    static void upload(HttpExchange ex, String path, BackendState state) throws IOException {
        Wallets w = wallets(state);
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] file = null;
            try {
                file = w.uploads.get(Integer.parseInt(path));
            } catch (NumberFormatException ignored) {
                // not an upload id
            }
            BackendServer.send(ex, file == null ? 404 : 200, file == null ? "text/plain" : "image/jpeg",
                    file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file);
            return;
        }
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        User user = state.session(ex.getRequestHeaders().getFirst("Authorization"));
        Map<String, Object> status = new LinkedHashMap<>();
        Map<String, Object> envelope = new LinkedHashMap<>();
        byte[] image = null;
        try {
            image = java.util.Base64.getDecoder().decode(body.get("base64String").getAsString());
        } catch (RuntimeException ignored) {
            // answered below as unreadable
        }
        if (user == null || image == null || image.length == 0) {
            status.put("status", "200");
            status.put("action", "1001");
            envelope.put("status", status);
            envelope.put("message", user == null ? "Session expired. Please login again." : "The image could not be read");
            envelope.put("data", null);
        } else {
            int id = w.next++;
            w.uploads.put(id, image);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + host + "/upload/";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("basepath", base);
            data.put("fullpath", base + id);
            data.put("message", "Image uploaded");
            data.put("status", 200);
            data.put("uploadid", id);
            status.put("status", "200");
            status.put("action", "1000");
            envelope.put("status", status);
            envelope.put("message", "Image uploaded");
            envelope.put("data", data);
        }
        BackendServer.send(ex, 200, "application/json", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String first(Map<String, String> form, String... keys) {
        for (String k : keys) if (form.get(k) != null) return form.get(k);
        return null;
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    /** Moves amount from one agent's wallet to another's, logged for both as CREDITS. */
    private static void move(BackendState state, User from, User to, BigDecimal amount, String what) {
        if (from.balance().compareTo(amount) < 0) throw new Refusal(Reply.fail("Insufficient wallet balance"));
        String value = HomeOperations.amount(amount);
        TransactionLog.record(state, from, "CREDITS", value, TransactionLog.SUCCESS, String.valueOf(to.userId),
                to.merchantName, what + " to " + to.merchantName, amount.negate().toPlainString());
        TransactionLog.record(state, to, "CREDITS", value, TransactionLog.SUCCESS, String.valueOf(from.userId),
                from.merchantName, what + " from " + from.merchantName, amount.toPlainString());
    }

    private static User byMid(BackendState state, String mid) {
        for (User u : state.users.values()) if (mid != null && String.valueOf(u.mid).equals(mid.trim())) return u;
        return null;
    }

    private static User byUserId(BackendState state, String id) {
        for (User u : state.users.values()) if (id != null && String.valueOf(u.userId).equals(id.trim())) return u;
        return null;
    }

    private static User byMobile(BackendState state, String mobile) {
        for (User u : state.users.values()) if (mobile != null && u.mobile.equals(mobile.trim())) return u;
        return null;
    }

    private static LocalDate date(String text) {
        return blank(text) || "null".equals(text) ? null : Values.date(text);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static Reply page(GraphQuery q, List<Object> rows, String key, String message) {
        Long o = q.number("offset");
        Long l = q.number("limit");
        int offset = (int) Math.max(0, o == null ? 0 : o);
        int limit = (int) Math.max(1, l == null ? 10 : l);
        int end = Math.min(rows.size(), offset + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextFlag", end < rows.size());
        data.put(key, offset >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(offset, end)));
        return Reply.ok(rows.isEmpty() ? "No records found" : message, data);
    }
}
