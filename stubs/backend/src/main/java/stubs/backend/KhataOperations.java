// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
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
import static stubs.backend.Values.date;

/**
 * The khata book, the agent's credit ledger with its customers:
 * khatabookaccount/{addKhata, editKhata, setDefaultKhataBusiness, getDefaultKhataBusiness,
 * getKhataList}, khatabookcustomer/{addCustomer, editCustomer, getCustomerBalance},
 * khatabooktransaction/{createTransaction, editTransaction, deleteTransaction, getAccountWiseBalance,
 * getCustomerWiseBalance, getTransactionList, sentPaymentReminder, setDueDate}. Balances are always
 * summed from the recorded entries: "you gave" (CREDIT_GIVEN) and "you got" (CREDIT_RECEIVED); a
 * customer's flag names the side that is ahead and final_bal the difference. Reminders are texted to
 * the customer.
 */
final class KhataOperations {

    static final class Account {
        final int id;
        final User user;
        String businessName;
        final LocalDateTime addedOn = LocalDateTime.now().withNano(0);

        Account(int id, User user, String businessName) {
            this.id = id;
            this.user = user;
            this.businessName = businessName;
        }
    }

    static final class Customer {
        final String uuid;
        final Account account;
        String name;
        String mobile;
        String email;
        String attachment;
        String dueDate;
        LocalDateTime updatedOn = LocalDateTime.now().withNano(0);

        Customer(String uuid, Account account) {
            this.uuid = uuid;
            this.account = account;
        }
    }

    static final class Entry {
        final int id;
        final Customer customer;
        BigDecimal amount;
        String creditType;
        LocalDate date;
        String description;
        String attachment;
        final LocalDateTime addedOn = LocalDateTime.now().withNano(0);

        Entry(int id, Customer customer) {
            this.id = id;
            this.customer = customer;
        }

        BigDecimal signed() {
            return GIVEN.equals(creditType) ? amount : amount.negate();
        }
    }

    static final class Book {
        final List<Account> accounts = new ArrayList<>();
        final Map<User, Account> defaults = new IdentityHashMap<>();
        final List<Customer> customers = new ArrayList<>();
        final List<Entry> entries = new ArrayList<>();
        int nextEntry = 1;
    }

    static final String GIVEN = "CREDIT_GIVEN";
    static final String RECEIVED = "CREDIT_RECEIVED";
    static final String ZERO = "ZERO_CREDIT";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<BackendState, Book> BOOKS = Collections.synchronizedMap(new IdentityHashMap<>());

    private KhataOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("khatabookaccount", "addKhata", KhataOperations::addKhata);
        routes.api("khatabookaccount", "editKhata", KhataOperations::editKhata);
        routes.api("khatabookaccount", "setDefaultKhataBusiness", KhataOperations::setDefault);
        routes.api("khatabookaccount", "getDefaultKhataBusiness", KhataOperations::getDefault);
        routes.api("khatabookaccount", "getKhataList", KhataOperations::khataList);
        routes.api("khatabookcustomer", "addCustomer", KhataOperations::addCustomer);
        routes.api("khatabookcustomer", "editCustomer", KhataOperations::editCustomer);
        routes.api("khatabookcustomer", "getCustomerBalance", KhataOperations::customerBalance);
        routes.api("khatabooktransaction", "createTransaction", KhataOperations::createEntry);
        routes.api("khatabooktransaction", "editTransaction", KhataOperations::editEntry);
        routes.api("khatabooktransaction", "deleteTransaction", KhataOperations::deleteEntry);
        routes.api("khatabooktransaction", "getAccountWiseBalance", KhataOperations::accountBalance);
        routes.api("khatabooktransaction", "getCustomerWiseBalance", KhataOperations::customerWise);
        routes.api("khatabooktransaction", "getTransactionList", KhataOperations::entries);
        routes.api("khatabooktransaction", "sentPaymentReminder", KhataOperations::paymentReminder);
        routes.api("khatabooktransaction", "setDueDate", KhataOperations::dueDate);
    }

    static Book of(BackendState state) {
        return BOOKS.computeIfAbsent(state, s -> new Book());
    }

    // ---- businesses ----

    static Account account(Call call, User user) {
        Long id = call.query.number("ma_kb_account_master_id");
        for (Account a : of(call.state).accounts) if (id != null && a.id == id && a.user == user) return a;
        throw new Refusal(Reply.fail("Khata not found"));
    }

    static Reply addKhata(Call call) {
        User user = call.sessionUser();
        String name = call.arg("business_name");
        if (name == null || name.isBlank()) return Reply.fail("Please enter the business name");
        Book book = of(call.state);
        for (Account a : book.accounts) {
            if (a.user == user && a.businessName.equalsIgnoreCase(name.trim())) return Reply.fail("Khata already exists");
        }
        Account a = new Account(book.accounts.size() + 1, user, name.trim());
        book.accounts.add(a);
        book.defaults.putIfAbsent(user, a);
        return Reply.ok("Khata added successfully", Map.of("ma_kb_account_master_id", a.id));
    }

    static Reply editKhata(Call call) {
        User user = call.sessionUser();
        Account a = account(call, user);
        String name = call.arg("business_name");
        if (name == null || name.isBlank()) return Reply.fail("Please enter the business name");
        a.businessName = name.trim();
        return Reply.ok("Khata updated successfully", new LinkedHashMap<>());
    }

    static Reply setDefault(Call call) {
        User user = call.sessionUser();
        of(call.state).defaults.put(user, account(call, user));
        return Reply.ok("Default khata updated", new LinkedHashMap<>());
    }

    static Map<String, Object> row(Account a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", a.user.merchantName);
        row.put("ma_kb_account_master_id", a.id);
        row.put("ma_user_id", a.user.mid);
        row.put("userid", a.user.userId);
        row.put("business_name", a.businessName);
        row.put("mobile", a.user.mobile);
        row.put("addedon", a.addedOn.format(TIME));
        return row;
    }

    static Reply getDefault(Call call) {
        User user = call.sessionUser();
        Account a = of(call.state).defaults.get(user);
        if (a == null) return Reply.fail("No khata found. Please add your business.");
        return Reply.ok("Success", Map.of("khatadata", List.of(row(a))));
    }

    static Reply khataList(Call call) {
        User user = call.sessionUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : of(call.state).accounts) if (a.user == user) rows.add(row(a));
        return page(call, rows, "khatadata");
    }

    // ---- customers ----

    static Customer customer(Call call, User user) {
        String uuid = call.arg("uuid");
        for (Customer c : of(call.state).customers) if (c.uuid.equals(uuid) && c.account.user == user) return c;
        throw new Refusal(Reply.fail("Customer not found"));
    }

    static void fill(Call call, Customer c) {
        String name = call.arg("name");
        String mobile = call.arg("mobile");
        if (name == null || name.isBlank()) throw new Refusal(Reply.fail("Please enter the customer name"));
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) throw new Refusal(Reply.fail("Please enter a valid mobile number"));
        c.name = name.trim();
        c.mobile = mobile;
        c.email = call.arg("email");
        String attachment = call.arg("attachment");
        if (attachment != null && !attachment.isEmpty() && !"null".equals(attachment)) c.attachment = attachment;
        c.updatedOn = LocalDateTime.now().withNano(0);
    }

    static Reply addCustomer(Call call) {
        User user = call.sessionUser();
        Account a = account(call, user);
        Book book = of(call.state);
        for (Customer c : book.customers) {
            if (c.account == a && c.mobile.equals(call.arg("mobile"))) return Reply.fail("Customer already exists");
        }
        Customer c = new Customer("KB" + a.id + "C" + (book.customers.size() + 1), a);
        fill(call, c);
        book.customers.add(c);
        return Reply.ok("Customer added successfully", Map.of("uuid", c.uuid));
    }

    static Reply editCustomer(Call call) {
        User user = call.sessionUser();
        fill(call, customer(call, user));
        return Reply.ok("Customer updated successfully", new LinkedHashMap<>());
    }

    static BigDecimal[] totals(Book book, Customer customer, Account account) {
        BigDecimal given = BigDecimal.ZERO;
        BigDecimal received = BigDecimal.ZERO;
        for (Entry e : book.entries) {
            if (customer != null && e.customer != customer || account != null && e.customer.account != account) continue;
            if (GIVEN.equals(e.creditType)) given = given.add(e.amount);
            else received = received.add(e.amount);
        }
        return new BigDecimal[]{given, received};
    }

    static void balance(Map<String, Object> data, BigDecimal[] t) {
        int side = t[0].compareTo(t[1]);
        data.put("final_bal", t[0].subtract(t[1]).abs().setScale(2).toPlainString());
        data.put("flag", side > 0 ? GIVEN : side < 0 ? RECEIVED : ZERO);
    }

    static Reply customerBalance(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call, user);
        BigDecimal[] t = totals(of(call.state), c, null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credit_given", t[0].setScale(2).toPlainString());
        data.put("credit_received", t[1].setScale(2).toPlainString());
        balance(data, t);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("name", c.name);
        details.put("email", c.email);
        details.put("mobile", c.mobile);
        details.put("attachment", c.attachment);
        details.put("uuid", c.uuid);
        data.put("Customerdata", List.of(details));
        return Reply.ok("Success", data);
    }

    // ---- entries ----

    static void fill(Call call, Entry e) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.arg("amount").trim());
        } catch (RuntimeException ex) {
            throw new Refusal(Reply.fail("Please enter a valid amount"));
        }
        if (amount.signum() <= 0) throw new Refusal(Reply.fail("Please enter a valid amount"));
        LocalDate date = date(call.arg("transaction_date"));
        if (date == null) throw new Refusal(Reply.fail("Please select the date"));
        if (date.isAfter(LocalDate.now())) throw new Refusal(Reply.fail("Date cannot be in the future"));
        e.amount = amount;
        e.date = date;
        e.description = call.arg("description");
        String type = call.arg("credit_type");
        if (type != null) e.creditType = type;
        String attachment = call.arg("attachment");
        if (attachment != null && !attachment.isEmpty() && !"null".equals(attachment)) e.attachment = attachment;
        e.customer.updatedOn = LocalDateTime.now().withNano(0);
    }

    static Reply createEntry(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call, user);
        String type = call.arg("credit_type");
        if (!GIVEN.equals(type) && !RECEIVED.equals(type)) return Reply.fail("Invalid entry type");
        Book book = of(call.state);
        Entry e = new Entry(book.nextEntry++, c);
        fill(call, e);
        book.entries.add(e);
        return Reply.ok("Entry added successfully", Map.of("ma_kb_transaction_master_id", e.id));
    }

    static Entry entry(Call call, User user) {
        Customer c = customer(call, user);
        Long id = call.query.number("ma_kb_transaction_master_id");
        for (Entry e : of(call.state).entries) if (id != null && e.id == id && e.customer == c) return e;
        throw new Refusal(Reply.fail("Entry not found"));
    }

    static Reply editEntry(Call call) {
        User user = call.sessionUser();
        fill(call, entry(call, user));
        return Reply.ok("Entry updated successfully", new LinkedHashMap<>());
    }

    static Reply deleteEntry(Call call) {
        User user = call.sessionUser();
        of(call.state).entries.remove(entry(call, user));
        return Reply.ok("Entry deleted successfully", new LinkedHashMap<>());
    }

    static Reply accountBalance(Call call) {
        User user = call.sessionUser();
        BigDecimal[] t = totals(of(call.state), null, account(call, user));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credit_given", t[0].setScale(2).toPlainString());
        data.put("credit_received", t[1].setScale(2).toPlainString());
        return Reply.ok("Success", data);
    }

    /** The business's customers with their balances (latest first), by name/mobile search, paged. */
    static Reply customerWise(Call call) {
        User user = call.sessionUser();
        Account a = account(call, user);
        Book book = of(call.state);
        String search = call.arg("search");
        List<Customer> list = new ArrayList<>();
        for (Customer c : book.customers) {
            if (c.account != a) continue;
            if (search != null && !search.isEmpty() && !c.name.toLowerCase().contains(search.toLowerCase())
                    && !c.mobile.contains(search)) continue;
            list.add(c);
        }
        list.sort((x, y) -> y.updatedOn.compareTo(x.updatedOn));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Customer c : list) {
            BigDecimal[] t = totals(book, c, null);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_user_id", user.mid);
            row.put("uuid", c.uuid);
            row.put("total_amount_given", t[0].setScale(2).toPlainString());
            row.put("total_amount_received", t[1].setScale(2).toPlainString());
            row.put("customer_name", c.name);
            row.put("updatedon", c.updatedOn.format(TIME));
            row.put("email", c.email);
            row.put("mobile", c.mobile);
            row.put("attachment", c.attachment);
            balance(row, t);
            rows.add(row);
        }
        return page(call, rows, "CustomerList");
    }

    /** A customer's entries (newest first) with the running balance after each, paged. */
    static Reply entries(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call, user);
        LocalDate from = date(call.arg("datefrom"));
        LocalDate to = date(call.arg("dateto"));
        List<Entry> list = new ArrayList<>();
        for (Entry e : of(call.state).entries) if (e.customer == c) list.add(e);
        list.sort((x, y) -> x.date.equals(y.date) ? Integer.compare(x.id, y.id) : x.date.compareTo(y.date));
        BigDecimal running = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : list) {
            running = running.add(e.signed());
            if (from != null && e.date.isBefore(from) || to != null && e.date.isAfter(to)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_user_id", user.mid);
            row.put("uuid", c.uuid);
            row.put("closing_balance", running.setScale(2).toPlainString());
            row.put("amount", e.amount.setScale(2).toPlainString());
            row.put("credit_type", e.creditType);
            row.put("transaction_date", e.date.toString());
            row.put("ma_kb_account_master_id", c.account.id);
            row.put("description", e.description);
            row.put("addedon", e.addedOn.format(TIME));
            row.put("attachment", e.attachment);
            row.put("bill_no", "KB" + e.id);
            row.put("ma_kb_transaction_master_id", e.id);
            rows.add(0, row);
        }
        return page(call, rows, "Transactiondata");
    }

    static Reply paymentReminder(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call, user);
        BigDecimal[] t = totals(of(call.state), c, null);
        if (t[0].compareTo(t[1]) <= 0) return Reply.fail("No amount is due from " + c.name);
        call.state.send(c.mobile, "Reminder from " + c.account.businessName + ": Rs " + t[0].subtract(t[1]).setScale(2)
                .toPlainString() + " is due" + (c.dueDate == null ? "" : " on " + c.dueDate) + ".");
        return Reply.ok("Reminder sent to " + c.name, new LinkedHashMap<>());
    }

    static Reply dueDate(Call call) {
        User user = call.sessionUser();
        Customer c = customer(call, user);
        LocalDate due = date(call.arg("due_date"));
        if (due == null) return Reply.fail("Please select the due date");
        if (due.isBefore(LocalDate.now())) return Reply.fail("Due date cannot be in the past");
        c.dueDate = due.toString();
        call.state.send(c.mobile, c.account.businessName + " has set " + c.dueDate + " as the due date of your payment.");
        return Reply.ok("Due date set for " + c.name, new LinkedHashMap<>());
    }

    static Reply page(Call call, List<Map<String, Object>> rows, String key) {
        Long offset = call.query.number("offset");
        Long limit = call.query.number("limit");
        int start = offset == null ? 0 : Math.min(rows.size(), offset.intValue());
        int end = limit == null ? rows.size() : Math.min(rows.size(), start + limit.intValue());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextFlag", end < rows.size());
        data.put(key, new ArrayList<>(rows.subList(start, end)));
        return Reply.ok(rows.isEmpty() ? "No records found" : "Success", data);
    }
}
