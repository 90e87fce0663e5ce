// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.BackendState.Entry;
import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;
import stubs.backend.TransactionLog.Txn;

import static stubs.backend.Values.blank;
import static stubs.backend.Values.date;

/**
 * History and reports, all read from the shared {@link TransactionLog} and the agents' wallet
 * ledgers: transaction history (transactionDetails) with its type and status choices, the credit
 * points balance and ledger, the business dashboard (merchantdashboard) and the retailer
 * (downline) transaction lists.
 */
final class HistoryOperations {

    /** Transaction types the history can be filtered by: wire code, display name. */
    static final String[][] TYPES = {
            {"AEPS", "AePS Cash Withdrawal"}, {"AEPS_BAL_ENQ", "AePS Balance Enquiry"},
            {"AEPS_STMT", "AePS Mini Statement"}, {"TRANSFERS", "Money Transfer"}, {"RECHARGE", "Recharge"},
            {"BBPS", "Bill Payment"}, {"CREDITS", "Credits"}, {"WITHDRAWAL", "Cash Withdrawal"},
            {"CASHINEVALUE", "Cash In"}, {"CMS", "CMS Collection"}, {"GOLD", "Digital Gold"},
            {"TALTAZO", "FASTag"}, {"COLLECTMONEY", "Collect Money"}};
    private static final String[] COLORS = {"#2E7D32", "#1565C0", "#EF6C00", "#6A1B9A", "#C62828", "#00838F"};

    private HistoryOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("transactionhistory", "transactionDetails", HistoryOperations::transactionDetails);
        routes.api("transactionhistory", "getTransactionTypes", HistoryOperations::transactionTypes);
        routes.api("transactionhistory", "getTransactionStatus", HistoryOperations::transactionStatus);
        routes.api("pointsbalance", "getBalance", HistoryOperations::balance);
        routes.api("pointsledger", "pointsLedgerHistory", HistoryOperations::ledger);
        routes.api("merchantdashboard", "transactions", HistoryOperations::dashboardTransactions);
        routes.api("merchantdashboard", "earnings", HistoryOperations::earnings);
        routes.api("merchantdashboard", "businessOverview", HistoryOperations::overview);
        routes.api("merchantdashboard", "topMerchants", HistoryOperations::topMerchants);
        routes.api("merchantdashboard", "cashIn", HistoryOperations::cashIn);
        routes.api("merchantdashboard", "merchants", HistoryOperations::merchants);
        routes.api("retailer", "retailerTransactionDetails", HistoryOperations::retailerTransactionDetails);
        routes.api("retailer", "retailerTransactionsApp", HistoryOperations::retailerTransactions);
    }

    // ---- transaction history ----

    static Reply transactionDetails(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        Predicate<Txn> match = inRange(q, t -> t.date());
        match = match.and(eq(q.string("aggregator_order_id"), t -> t.orderId))
                .and(eq(q.string("mobile_number"), t -> t.mobile))
                .and(eq(q.string("transaction_type"), t -> t.type))
                .and(eq(q.string("transaction_status"), t -> t.status));
        List<Object> rows = new ArrayList<>();
        for (Txn t : TransactionLog.of(call.state, user)) {
            if (!match.test(t)) continue;
            Map<String, Object> row = row(t);
            row.put("bank_name", t.bankName);
            row.put("ma_user_id", user.mid);
            row.put("aggregator_txn_id", "TXN" + t.id);
            row.put("lts_flag", false);
            row.put("receipt_flag", TransactionLog.SUCCESS.equals(t.status) ? "YES" : "NO");
            rows.add(row);
        }
        return page(q, rows, "transactionList", "Transaction details");
    }

    static Reply transactionTypes(Call call) {
        call.sessionUser();
        List<Object> types = new ArrayList<>();
        for (String[] t : TYPES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("display_name", t[1]);
            m.put("transaction_type_code", t[0]);
            m.put("transaction_type", t[0]);
            m.put("transaction_type_description", t[1]);
            types.add(m);
        }
        return Reply.ok("Transaction types", Map.of("transaction_type_data", types));
    }

    /** The statuses a transaction of the given type can have, as filter choices. */
    static Reply transactionStatus(Call call) {
        call.sessionUser();
        String type = call.query.string("type");
        List<Object> statuses = new ArrayList<>();
        statuses.add(label(TransactionLog.SUCCESS, "Success"));
        statuses.add(label(TransactionLog.FAILED, "Failed"));
        // Only transactions that wait on a bank or biller can stay pending.
        if (type == null || !type.startsWith("AEPS_")) statuses.add(label(TransactionLog.PENDING, "Pending"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", statuses);
        return Reply.ok("Transaction status", data);
    }

    // ---- credit points ----

    static Reply balance(Call call) {
        User user = call.sessionUser();
        return Reply.ok("Balance", Map.of("amount", HomeOperations.amount(user.balance())));
    }

    static Reply ledger(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        LocalDate from = date(q.string("datefrom"));
        LocalDate to = date(q.string("dateto"));
        String type = q.string("transaction_type");
        String mode = q.string("mode");
        String orderId = q.string("orderid");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal running = BigDecimal.ZERO;
        for (int i = 0; i < user.ledger.size(); i++) {
            Entry e = user.ledger.get(i);
            running = running.add(e.amount);
            Txn t = TransactionLog.byEntry(call.state, e);
            String rowType = t != null ? t.type : "CREDITS";
            String rowMode = e.amount.signum() >= 0 ? "CR" : "DR";
            String rowOrder = t != null ? t.orderId : "LDG" + (1000 + i);
            if ((from != null && e.date.isBefore(from)) || (to != null && e.date.isAfter(to))) continue;
            if (!blank(type) && !type.equalsIgnoreCase(rowType)) continue;
            // The app's filter sends the mode's name (CREDIT / DEBIT); CR / DR are taken too.
            if (!blank(mode) && !mode.equalsIgnoreCase(rowMode) && !mode.equalsIgnoreCase(rowMode.equals("CR") ? "CREDIT" : "DEBIT")) continue;
            if (!blank(orderId) && !orderId.equals(rowOrder)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_user_id", user.mid);
            row.put("creditamount", HomeOperations.amount(e.amount.max(BigDecimal.ZERO)));
            row.put("debitamount", HomeOperations.amount(e.amount.min(BigDecimal.ZERO).negate()));
            row.put("description", e.description);
            row.put("mode", rowMode);
            row.put("orderid", rowOrder);
            row.put("amount", HomeOperations.amount(e.amount.abs()));
            row.put("addedon", t != null ? t.addedOn() : e.date + " 00:00:00");
            row.put("transaction_type", rowType);
            row.put("balance", HomeOperations.amount(running));
            rows.add(0, row);
        }
        return page(q, new ArrayList<>(rows), "historyData", "Ledger history");
    }

    // ---- business dashboard ----

    /** Successful transactions of the agent (and of the agents below a distributor). */
    private static List<Txn> business(Call call, User user) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : TransactionLog.of(call.state)) {
            if (TransactionLog.SUCCESS.equals(t.status) && (t.user == user || downline(user, t.user))) out.add(t);
        }
        return out;
    }

    static Reply dashboardTransactions(Call call) {
        User user = call.sessionUser();
        String type = call.query.string("type");
        LocalDate today = LocalDate.now();
        int days = "DAILY".equals(type) ? 1 : "WEEKLY".equals(type) ? 7 : today.getDayOfMonth();
        LocalDate start = today.minusDays(days - 1L);
        LocalDate prevStart = start.minusDays(days);
        List<Txn> txns = business(call, user);
        List<Object> channels = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, prevTotal = BigDecimal.ZERO;
        int count = 0, prevCount = 0;
        int c = 0;
        for (String[] t : TYPES) {
            BigDecimal amount = BigDecimal.ZERO, prev = BigDecimal.ZERO;
            int n = 0, pn = 0;
            for (Txn x : txns) {
                if (!x.type.equals(t[0])) continue;
                if (!x.date().isBefore(start)) { amount = amount.add(x.amount); n++; }
                else if (!x.date().isBefore(prevStart)) { prev = prev.add(x.amount); pn++; }
            }
            Map<String, Object> ch = new LinkedHashMap<>();
            ch.put("transactionType", t[0]);
            ch.put("colorCode", COLORS[c++ % COLORS.length]);
            ch.put("transactionTypeLabel", t[1]);
            ch.put("amount", "₹" + HomeOperations.amount(amount));
            ch.put("amountValue", HomeOperations.amount(amount));
            ch.put("previousAmount", HomeOperations.amount(prev));
            ch.put("percentageForAmount", percent(amount, prev) + "%");
            ch.put("percentageForAmountValue", percent(amount, prev));
            ch.put("growthRateFlagForAmount", growth(amount, prev));
            ch.put("noOfTransactions", String.valueOf(n));
            ch.put("previousNoOfTransactions", String.valueOf(pn));
            ch.put("percentageForNoOfTransactions", percent(BigDecimal.valueOf(n), BigDecimal.valueOf(pn)));
            ch.put("growthRateFlagForNoOfTransactions", growth(BigDecimal.valueOf(n), BigDecimal.valueOf(pn)));
            channels.add(ch);
            total = total.add(amount);
            prevTotal = prevTotal.add(prev);
            count += n;
            prevCount += pn;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channels", channels);
        data.put("todaysDate", today.format(DateTimeFormatter.ofPattern("dd MMM yyyy")));
        data.put("totalTransactionAmount", "₹" + HomeOperations.amount(total));
        data.put("totalNoOfTransaction", String.valueOf(count));
        data.put("percentageForTotalAmount", percent(total, prevTotal));
        data.put("growthForTotalAmount", growth(total, prevTotal));
        data.put("percentageForTotalNoOfTransactions", percent(BigDecimal.valueOf(count), BigDecimal.valueOf(prevCount)));
        data.put("growthForTotalNoOfTransactions", growth(BigDecimal.valueOf(count), BigDecimal.valueOf(prevCount)));
        data.put("growthRateFlagForAmount", growth(total, prevTotal));
        data.put("colorCode", COLORS[0]);
        return Reply.ok("Transactions", data);
    }

    /** Earnings: the agent's wallet credits from transactions, per day, week or month. */
    static Reply earnings(Call call) {
        User user = call.sessionUser();
        String type = call.query.string("type");
        LocalDate today = LocalDate.now();
        List<Object> points = new ArrayList<>();
        BigDecimal current = BigDecimal.ZERO, previous = BigDecimal.ZERO, max = BigDecimal.ZERO;
        int buckets = "DAILY".equals(type) ? 7 : "WEEKLY".equals(type) ? 6 : 6;
        for (int i = buckets - 1; i >= 0; i--) {
            LocalDate start, end;
            String label;
            if ("DAILY".equals(type)) {
                start = end = today.minusDays(i);
                label = start.format(DateTimeFormatter.ofPattern("dd MMM"));
            } else if ("WEEKLY".equals(type)) {
                end = today.minusWeeks(i);
                start = end.minusDays(6);
                label = start.format(DateTimeFormatter.ofPattern("dd MMM"));
            } else {
                YearMonth m = YearMonth.from(today).minusMonths(i);
                start = m.atDay(1);
                end = m.atEndOfMonth();
                label = m.format(DateTimeFormatter.ofPattern("MMM yy"));
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (Entry e : user.ledger) {
                if (e.amount.signum() > 0 && !e.date.isBefore(start) && !e.date.isAfter(end)
                        && TransactionLog.byEntry(call.state, e) != null) sum = sum.add(e.amount);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("TxnDate", label);
            p.put("amount", HomeOperations.amount(sum));
            points.add(p);
            max = max.max(sum);
            if (i == 1) previous = sum;
            if (i == 0) current = sum;
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("earnings", "₹" + HomeOperations.amount(current));
        obj.put("previousEarnings", "₹" + HomeOperations.amount(previous));
        obj.put("percentageEarnings", percent(current, previous));
        obj.put("growthRateFlagForEarnings", growth(current, previous));
        obj.put("maxElement", HomeOperations.amount(max));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("earningsObj", obj);
        data.put("earningsDataList", points);
        return Reply.ok("Earnings", data);
    }

    /** Volume per transaction type this month against last month. */
    static Reply overview(Call call) {
        User user = call.sessionUser();
        YearMonth month = YearMonth.now();
        List<Txn> txns = business(call, user);
        List<Object> rows = new ArrayList<>();
        for (String[] t : TYPES) {
            BigDecimal now = sum(txns, t[0], month), prev = sum(txns, t[0], month.minusMonths(1));
            if (now.signum() == 0 && prev.signum() == 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", t[1]);
            row.put("transactionVolume", "₹" + HomeOperations.amount(now));
            row.put("previousTransactionVolume", "₹" + HomeOperations.amount(prev));
            row.put("percentageForVolume", percent(now, prev) + "%");
            row.put("growthRateFlagForVolume", growth(now, prev));
            rows.add(row);
        }
        return Reply.ok("Business overview", Map.of("businessOverviewArray", rows));
    }

    /** Cash in: the agent's wallet credits this month against last month, by source. */
    static Reply cashIn(Call call) {
        User user = call.sessionUser();
        YearMonth month = YearMonth.now();
        Map<String, BigDecimal[]> bySource = new LinkedHashMap<>();
        for (Entry e : user.ledger) {
            if (e.amount.signum() <= 0) continue;
            YearMonth m = YearMonth.from(e.date);
            int slot = m.equals(month) ? 0 : m.equals(month.minusMonths(1)) ? 1 : -1;
            if (slot < 0) continue;
            Txn t = TransactionLog.byEntry(call.state, e);
            String source = t != null ? name(t.type) : e.description;
            bySource.computeIfAbsent(source, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO})[slot] =
                    bySource.get(source)[slot].add(e.amount);
        }
        List<Object> rows = new ArrayList<>();
        BigDecimal now = BigDecimal.ZERO, prev = BigDecimal.ZERO;
        int c = 0;
        for (Map.Entry<String, BigDecimal[]> s : bySource.entrySet()) {
            BigDecimal[] v = s.getValue();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", s.getKey());
            row.put("colorCode", COLORS[c++ % COLORS.length]);
            row.put("transactionVolume", "₹" + HomeOperations.amount(v[0]));
            row.put("transactionVolumeValue", HomeOperations.amount(v[0]));
            row.put("lastMonthTransactionVolume", "₹" + HomeOperations.amount(v[1]));
            row.put("percentageForVolume", percent(v[0], v[1]) + "%");
            row.put("percentageForVolumeValue", percent(v[0], v[1]));
            row.put("growthRateFlagForVolume", growth(v[0], v[1]));
            rows.add(row);
            now = now.add(v[0]);
            prev = prev.add(v[1]);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cashInArray", rows);
        data.put("cashInThisMonth", "₹" + HomeOperations.amount(now));
        data.put("cashInLastMonth", "₹" + HomeOperations.amount(prev));
        data.put("percentageForCashIn", percent(now, prev) + "%");
        data.put("percentageForCashInValue", percent(now, prev));
        data.put("growthRateFlagForCashIn", growth(now, prev));
        return Reply.ok("Cash in", data);
    }

    /** The agents below a distributor ranked by this month's volume. */
    static Reply topMerchants(Call call) {
        User user = call.sessionUser();
        YearMonth month = YearMonth.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<BigDecimal> volumes = new ArrayList<>();
        for (User u : call.state.users.values()) {
            if (!downline(user, u)) continue;
            BigDecimal volume = BigDecimal.ZERO;
            for (Txn t : business(call, user)) if (t.user == u && YearMonth.from(t.date()).equals(month)) volume = volume.add(t.amount);
            int at = 0;
            while (at < volumes.size() && volumes.get(at).compareTo(volume) >= 0) at++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyName", u.merchantName);
            row.put("merchantName", u.userName);
            row.put("transactionAmount", "₹" + HomeOperations.amount(volume));
            rows.add(at, row);
            volumes.add(at, volume);
        }
        return Reply.ok("Top merchants", Map.of("topMerchantsList", new ArrayList<Object>(rows.subList(0, Math.min(5, rows.size())))));
    }

    /** The distributor's merchant base: how many agents, how many of them transacted per month. */
    static Reply merchants(Call call) {
        User user = call.sessionUser();
        YearMonth month = YearMonth.now();
        int base = 0, active = 0, activeLast = 0;
        BigDecimal volume = BigDecimal.ZERO, volumeLast = BigDecimal.ZERO;
        List<Txn> txns = business(call, user);
        for (User u : call.state.users.values()) {
            if (!downline(user, u)) continue;
            base++;
            boolean now = false, last = false;
            for (Txn t : txns) {
                if (t.user != u) continue;
                YearMonth m = YearMonth.from(t.date());
                if (m.equals(month)) { now = true; volume = volume.add(t.amount); }
                if (m.equals(month.minusMonths(1))) { last = true; volumeLast = volumeLast.add(t.amount); }
            }
            if (now) active++;
            if (last) activeLast++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalMerchantBase", String.valueOf(base));
        m.put("newMerchantsThisMonth", String.valueOf(active));
        m.put("newMerchantsLastMonth", String.valueOf(activeLast));
        m.put("newMerchantsBusinessMonthly", "₹" + HomeOperations.amount(volume));
        m.put("newMerchantsBusinessLastMonth", "₹" + HomeOperations.amount(volumeLast));
        m.put("percentageForMerchants", percent(BigDecimal.valueOf(active), BigDecimal.valueOf(activeLast)));
        m.put("growthRateFlagForMerchants", growth(BigDecimal.valueOf(active), BigDecimal.valueOf(activeLast)));
        return Reply.ok("Merchants", Map.of("merchants", m));
    }

    // ---- retailer (downline) history ----

    /** Transactions of the agents below a distributor (an agent sees its own). */
    static Reply retailerTransactionDetails(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        Predicate<Txn> match = inRange(q, Txn::date).and(eq(q.string("mobile_number"), t -> t.mobile));
        String retailers = q.string("retailer_list");
        List<Object> rows = new ArrayList<>();
        List<Txn> all = TransactionLog.of(call.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            Txn t = all.get(i);
            if (!(t.user == user || downline(user, t.user)) || !match.test(t)) continue;
            if (!blank(retailers) && !"null".equals(retailers) && !retailers.contains(String.valueOf(t.user.userId))) continue;
            Map<String, Object> row = row(t);
            row.put("retailer_id", t.user.userId);
            row.put("retailer_name", t.user.merchantName);
            row.put("distributor_id", user.userId);
            row.put("distributor_company", user.merchantName);
            row.put("super_distributor_id", 0);
            row.put("super_distributor_company", "");
            row.put("settlement_date", t.date().toString());
            row.put("utr_no", null);
            row.put("commission_amount", HomeOperations.amount(BigDecimal.ZERO));
            row.put("transaction_id", "TXN" + t.id);
            row.put("bank_rrn", null);
            row.put("remarks", t.description);
            rows.add(row);
        }
        return page(q, rows, "retailerTransactionList", "Retailer transactions");
    }

    /** Credits the agent sent to its retailers (balance transfers), for the reverse-credit list. */
    static Reply retailerTransactions(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        Predicate<Txn> match = inRange(q, Txn::date);
        Long retailer = q.number("retailer_id");
        List<Object> rows = new ArrayList<>();
        for (Txn t : TransactionLog.of(call.state, user)) {
            if (!"CREDITS".equals(t.type) || !TransactionLog.SUCCESS.equals(t.status) || !match.test(t)) continue;
            if (retailer != null && retailer != 0 && !t.mobile.equals(String.valueOf(retailer))
                    && !t.description.contains(String.valueOf(retailer))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("retailer_name", t.bankName);
            row.put("amount", HomeOperations.amount(t.amount));
            row.put("orderid", t.orderId);
            row.put("addedon", t.addedOn());
            row.put("credit_reversal_status", "N");
            rows.add(row);
        }
        return page(q, rows, "retailerTransactionList", "Retailer transactions");
    }

    // ---- report downloads ----

    /**
     * GET api/ReportdownloadAPI?query=base64(cipher.default payload) (the app's report-download
     * address, opened by the system's download manager): report_type "2" the agent's points ledger,
     * "3" the retailer (downline) transactions, in the datefrom..dateto range, as download_type "1"
     * CSV, "2" XLS (tab-separated) or "3" PDF. Returns false for any other path under api/.
     */
    static boolean serveReport(HttpExchange ex, String path, BackendState state) throws IOException {
        if (!"GET".equals(ex.getRequestMethod()) || !path.equals("ReportdownloadAPI")) return false;
        String raw = ex.getRequestURI().getRawQuery();
        String value = raw == null || !raw.startsWith("query=") ? "" : raw.substring(6);
        Map<?, ?> args;
        try {
            // '+' is a Base64 character here, not an encoded space.
            String outer = URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8);
            String inner = new String(Base64.getMimeDecoder().decode(outer), StandardCharsets.UTF_8);
            args = new Gson().fromJson(PayloadCipher.decrypt(BackendServer.setting("cipher.default"), inner), Map.class);
        } catch (Exception e) {
            BackendServer.send(ex, 400, "text/plain; charset=utf-8", ("unreadable report request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        String reportType = String.valueOf(args.get("report_type"));
        String fileType = String.valueOf(args.get("download_type"));
        LocalDate from = date(String.valueOf(args.get("datefrom")));
        LocalDate to = date(String.valueOf(args.get("dateto")));
        List<String[]> rows = new ArrayList<>();
        synchronized (state) {
            User user = null;
            for (User u : state.users.values()) {
                if (String.valueOf(u.mid).equals(number(args.get("ma_user_id")))
                        && String.valueOf(u.userId).equals(number(args.get("userid")))) user = u;
            }
            if (user == null) {
                BackendServer.send(ex, 404, "text/plain; charset=utf-8", "Unknown agent".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            if ("2".equals(reportType)) {
                // The ledger's filters as the download sends them: order id and transaction type.
                String orderId = args.get("aggregator_order_id") == null ? "" : String.valueOf(args.get("aggregator_order_id"));
                String type = args.get("transaction_type") == null ? "" : String.valueOf(args.get("transaction_type"));
                rows.add(new String[]{"Date", "Order id", "Description", "Mode", "Amount", "Balance"});
                BigDecimal running = BigDecimal.ZERO;
                for (int i = 0; i < user.ledger.size(); i++) {
                    Entry e = user.ledger.get(i);
                    running = running.add(e.amount);
                    Txn t = TransactionLog.byEntry(state, e);
                    String rowOrder = t != null ? t.orderId : "LDG" + (1000 + i);
                    if ((from != null && e.date.isBefore(from)) || (to != null && e.date.isAfter(to))) continue;
                    if (!orderId.isEmpty() && !orderId.equals(rowOrder)) continue;
                    if (!type.isEmpty() && !type.equalsIgnoreCase(t != null ? t.type : "CREDITS")) continue;
                    rows.add(new String[]{e.date.toString(), rowOrder, e.description, e.amount.signum() >= 0 ? "CR" : "DR",
                            HomeOperations.amount(e.amount.abs()), HomeOperations.amount(running)});
                }
            } else if ("3".equals(reportType)) {
                rows.add(new String[]{"Date", "Order id", "Retailer", "Type", "Amount", "Status"});
                for (Txn t : TransactionLog.of(state)) {
                    if (!(t.user == user || downline(user, t.user))) continue;
                    if ((from != null && t.date().isBefore(from)) || (to != null && t.date().isAfter(to))) continue;
                    rows.add(new String[]{t.addedOn(), t.orderId, t.user.merchantName, name(t.type),
                            HomeOperations.amount(t.amount), t.status});
                }
            } else {
                BackendServer.send(ex, 404, "text/plain; charset=utf-8", ("Unknown report type " + reportType).getBytes(StandardCharsets.UTF_8));
                return true;
            }
        }
        List<String> lines = new ArrayList<>();
        String separator = "2".equals(fileType) ? "\t" : ",";
        for (String[] r : rows) lines.add(String.join(separator, r));
        if ("3".equals(fileType)) {
            BackendServer.send(ex, 200, "application/pdf", ProfileOperations.pdf(lines.toArray(new String[0])));
        } else {
            BackendServer.send(ex, 200, "2".equals(fileType) ? "application/vnd.ms-excel" : "text/csv; charset=utf-8",
                    (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    /** A JSON number (Gson reads 501 as 501.0) or string, as its integer text. */
    private static String number(Object v) {
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }

    // ---- helpers ----

    /** A history row's fields of the transaction itself. */
    private static Map<String, Object> row(Txn t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aggregator_order_id", t.orderId);
        row.put("transaction_status", t.status);
        row.put("amount", HomeOperations.amount(t.amount));
        row.put("addedon", t.addedOn());
        row.put("transaction_type", t.type);
        row.put("ma_transaction_master_id", t.id);
        row.put("mobile_number", t.mobile);
        return row;
    }

    /** Whether agent u works under distributor d. */
    static boolean downline(User d, User u) {
        return u != d && d.userType.contains("DISTRIBUTOR") && !u.userType.contains("DISTRIBUTOR");
    }

    /** One page (offset, limit) of rows under the given key, with nextFlag. */
    private static Reply page(GraphQuery q, List<Object> rows, String key, String message) {
        int offset = (int) Math.max(0, opt(q.number("offset"), 0));
        int limit = (int) Math.max(1, opt(q.number("limit"), 10));
        int end = Math.min(rows.size(), offset + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextFlag", end < rows.size());
        data.put(key, offset >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(offset, end)));
        return Reply.ok(rows.isEmpty() ? "No records found" : message, data);
    }

    private static Predicate<Txn> inRange(GraphQuery q, java.util.function.Function<Txn, LocalDate> day) {
        LocalDate from = date(q.string("datefrom"));
        LocalDate to = date(q.string("dateto"));
        return t -> (from == null || !day.apply(t).isBefore(from)) && (to == null || !day.apply(t).isAfter(to));
    }

    private static Predicate<Txn> eq(String wanted, java.util.function.Function<Txn, String> field) {
        return t -> blank(wanted) || "null".equals(wanted) || wanted.equalsIgnoreCase(field.apply(t));
    }

    private static BigDecimal sum(List<Txn> txns, String type, YearMonth month) {
        BigDecimal s = BigDecimal.ZERO;
        for (Txn t : txns) if (t.type.equals(type) && YearMonth.from(t.date()).equals(month)) s = s.add(t.amount);
        return s;
    }

    private static String percent(BigDecimal now, BigDecimal prev) {
        if (prev.signum() == 0) return now.signum() == 0 ? "0" : "100";
        return now.subtract(prev).multiply(BigDecimal.valueOf(100)).divide(prev, 0, RoundingMode.HALF_UP).abs().toPlainString();
    }

    private static String growth(BigDecimal now, BigDecimal prev) {
        return now.compareTo(prev) >= 0 ? "profit" : "loss";
    }

    private static String name(String type) {
        for (String[] t : TYPES) if (t[0].equals(type)) return t[1];
        return type;
    }

    private static Map<String, Object> label(String key, String label) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("label", label);
        return m;
    }

    private static long opt(Long v, long dflt) {
        return v == null ? dflt : v;
    }
}
