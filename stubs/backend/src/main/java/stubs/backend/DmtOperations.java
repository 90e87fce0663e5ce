// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.YearMonth;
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
import static stubs.backend.Values.money;
import static stubs.backend.Values.num;
import static stubs.backend.Values.blank;
import static stubs.backend.Values.orEmpty;

/**
 * Money transfer (DMT) on the stand-in: remitters by mobile number (a new one is
 * registered with its name after an OTP), their beneficiaries, per partner bank monthly limits,
 * transfers that debit the agent's wallet (amount + charges) and use up the remitter's limit,
 * retry of a failed transfer through another partner bank, refunds with OTP, registration with
 * another partner bank (OTP) and its e-KYC page with a status poll.
 * <p>Paths are those of api2.DmtApi: dmt, remitter, beneficiary, transfers, getbankdetails.
 * A transfer through partner bank 1 to an account number ending in 0000 fails at the bank (the
 * "bank offline" case the app retries with another bank or refunds).
 */
final class DmtOperations {
    static final BigDecimal MONTHLY_LIMIT = new BigDecimal("25000.00");
    private static final Map<BackendState, Dmt> STATES = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Partner banks: onboarding id, name. */
    static final String[][] PARTNERS = {{"1", "Airtel Payments Bank"}, {"2", "Paytm Payments Bank"}};
    /** Bank master: id, name, default IFSC, default branch. */
    static final String[][] BANKS = {
            {"1", "State Bank of India", "SBIN0000300", "Mumbai Main Branch"},
            {"2", "HDFC Bank", "HDFC0000060", "Fort, Mumbai"},
            {"3", "ICICI Bank", "ICIC0000104", "Andheri East"},
            {"4", "Axis Bank", "UTIB0000004", "Worli"},
            {"5", "Punjab National Bank", "PUNB0015200", "Dadar"}};
    /** Branches: bank id, IFSC, branch, centre, district, address. */
    static final String[][] BRANCHES = {
            {"1", "SBIN0000300", "Mumbai Main Branch", "Mumbai", "Mumbai", "Horniman Circle, Fort"},
            {"1", "SBIN0001234", "Pune Camp", "Pune", "Pune", "MG Road, Camp"},
            {"2", "HDFC0000060", "Fort, Mumbai", "Mumbai", "Mumbai", "Manekji Wadia Bldg, Fort"},
            {"2", "HDFC0001111", "Kothrud", "Pune", "Pune", "Paud Road, Kothrud"},
            {"3", "ICIC0000104", "Andheri East", "Mumbai", "Mumbai", "Chakala, Andheri East"},
            {"4", "UTIB0000004", "Worli", "Mumbai", "Mumbai", "Dr Annie Besant Road, Worli"},
            {"5", "PUNB0015200", "Dadar", "Mumbai", "Mumbai", "Gokhale Road, Dadar West"}};

    static final class Bene {
        final int id;
        final String name;
        final String bankMasterId;
        final String account;
        final String ifsc;
        final String mobile;
        final String relationship;
        boolean verified;
        boolean active = true;

        Bene(int id, String name, String bankMasterId, String account, String ifsc, String mobile, String relationship) {
            this.id = id;
            this.name = name;
            this.bankMasterId = bankMasterId;
            this.account = account;
            this.ifsc = ifsc;
            this.mobile = mobile;
            this.relationship = relationship;
        }
    }

    static final class Remitter {
        final String mobile;
        String firstName;
        String lastName;
        final String uic;
        boolean registered;
        /** Partner banks the remitter is registered with (onboarding id to e-KYC done). */
        final Map<String, Boolean> banks = new LinkedHashMap<>();
        final List<Bene> benes = new ArrayList<>();

        Remitter(String mobile, String uic) {
            this.mobile = mobile;
            this.uic = uic;
        }

        String name() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    static final class Transfer {
        final Txn txn;
        final Remitter remitter;
        final Bene bene;
        final String partner;
        final String mode;
        final BigDecimal amount;
        final BigDecimal charges;
        final int id;
        String status;
        String bankResponse;
        String utr;
        boolean refunded;
        boolean retried;

        Transfer(int id, Txn txn, Remitter remitter, Bene bene, String partner, String mode, BigDecimal amount, BigDecimal charges) {
            this.id = id;
            this.txn = txn;
            this.remitter = remitter;
            this.bene = bene;
            this.partner = partner;
            this.mode = mode;
            this.amount = amount;
            this.charges = charges;
        }
    }

    static final class Dmt {
        final Map<String, Remitter> remitters = new LinkedHashMap<>();
        final Map<String, Transfer> transfers = new LinkedHashMap<>();
        int nextBene = 301;
        int nextTransfer = 9001;
        int nextUic = 1;
        int nextVerification = 501;
        /** The failed transfer each agent last asked to send again (trywithAcceptAmount). */
        final Map<User, Transfer> retries = new IdentityHashMap<>();
        /** Bank name checks done: verification id to the account number checked. */
        final Map<String, String> verifications = new LinkedHashMap<>();
    }

    private DmtOperations() {
    }

    static Dmt dmt(BackendState state) {
        return STATES.computeIfAbsent(state, s -> {
            Dmt d = new Dmt();
            Remitter r = new Remitter("9123456780", "UIC" + (70000 + d.nextUic++));
            r.firstName = "Suresh";
            r.lastName = "Patil";
            r.registered = true;
            r.banks.put("1", true);
            r.benes.add(verified(new Bene(d.nextBene++, "Anita Patil", "1", "30012345678", "SBIN0000300", "9988776655", "Sister")));
            // An account ending in 0000: transfers to it through partner bank 1 fail (refund or retry).
            r.benes.add(verified(new Bene(d.nextBene++, "Ravi Patil", "2", "50100000000", "HDFC0000060", "9988776600", "Brother")));
            d.remitters.put(r.mobile, r);
            return d;
        });
    }

    private static Bene verified(Bene b) {
        b.verified = true;
        return b;
    }

    static void register(BackendServer.Routes routes) {
        routes.api("dmt", "preCustomerLogin", DmtOperations::preCustomerLogin);
        routes.api("dmt", "customerLogin", DmtOperations::customerLogin);
        routes.api("dmt", "verifyOtp", DmtOperations::verifyLoginOtp);
        routes.api("dmt", "resentOtp", StepsOperations::resendOtp);
        routes.api("dmt", "getRemitterLimit", DmtOperations::remitterLimit);
        routes.api("remitter", "customerLoginBankOtp", DmtOperations::registerOtherBank);
        routes.api("remitter", "verifyCustomerBankOtp", DmtOperations::verifyOtherBank);
        routes.api("remitter", "resentOtp", StepsOperations::resendOtp);
        routes.api("remitter", "deleteBeneficiary", DmtOperations::deleteBeneficiary);
        routes.api("remitter", "generateKYCRegistrationLink", DmtOperations::kycLink);
        routes.api("remitter", "preKycRegistration", DmtOperations::preKyc);
        routes.api("remitter", "checkKycStatus", DmtOperations::kycStatus);
        routes.api("remitter", "customerKycRegistration", DmtOperations::kycStatus);
        routes.api("beneficiary", "getBeneficiaries", DmtOperations::beneficiaries);
        routes.api("beneficiary", "getBeneVerifyBankList", DmtOperations::verifyBankList);
        routes.api("beneficiary", "addBeneficiary", DmtOperations::addBeneficiary);
        routes.api("beneficiary", "trywithAddBeneficiary", DmtOperations::addBeneficiary);
        routes.api("beneficiary", "sendOtpVerifiedBeneficiary", DmtOperations::addBeneficiary);
        routes.api("beneficiary", "confirmVerifiedBeneficiary", DmtOperations::confirmBeneficiary);
        routes.api("beneficiary", "verifyBeneficiaryOtp", DmtOperations::confirmBeneficiary);
        routes.api("beneficiary", "addBeneficiaryResendOtp", StepsOperations::resendOtp);
        routes.api("beneficiary", "verifyDeleteBeneficiary", DmtOperations::verifyDelete);
        routes.api("beneficiary", "resentOtpDeleteBeneficiary", StepsOperations::resendOtp);
        routes.api("beneficiary", "checkBeneExistAtBank", DmtOperations::beneExistAtBank);
        routes.api("beneficiary", "verifyExistingBeneficiary", DmtOperations::beneExistAtBank);
        routes.api("beneficiary", "deleteBankSideBene", DmtOperations::verifyDelete);
        routes.api("transfers", "getTransferBankList", DmtOperations::transferBankList);
        routes.api("transfers", "acceptAmount", DmtOperations::acceptAmount);
        routes.api("transfers", "confirmAmount", DmtOperations::confirmAmount);
        routes.api("transfers", "trywithAcceptAmount", DmtOperations::tryWithAcceptAmount);
        routes.api("transfers", "trywithConfirmAmount", DmtOperations::tryWithConfirmAmount);
        routes.api("transfers", "transferDetails", DmtOperations::transferDetails);
        routes.api("transfers", "refundtTransferListDetails", DmtOperations::refundList);
        routes.api("transfers", "refund", DmtOperations::refund);
        routes.api("getbankdetails", "getBanksWithSearch", DmtOperations::banks);
        routes.api("getbankdetails", "getBranches", DmtOperations::branches);
        routes.api("getbankdetails", "getBranchByIfscWithAutoSearch", DmtOperations::branchByIfsc);
    }

    // ---- remitter login ----

    static Reply preCustomerLogin(Call call) {
        call.sessionUser();
        String mobile = mobile(call);
        Remitter r = dmt(call.state).remitters.get(mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        // No extra fields are asked: a known remitter logs straight in (1234), else the same (the
        // name is captured with the OTP).
        data.put("customFields", new ArrayList<>());
        return Reply.of("1234", r != null && r.registered ? "Remitter found" : "New remitter", data);
    }

    static Reply customerLogin(Call call) {
        User user = call.sessionUser();
        String mobile = mobile(call);
        Dmt d = dmt(call.state);
        Remitter r = d.remitters.get(mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        if (r != null && r.registered) {
            data.putAll(remitterData(r));
            data.put("sessionRQ", "RQ" + r.uic);
            data.put("orderid", "");
            data.put("customFields", names(r));
            return Reply.of("2001", "Remitter logged in", data);
        }
        if (r == null) {
            r = new Remitter(mobile, "UIC" + (70000 + d.nextUic++));
            d.remitters.put(mobile, r);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("mobile_number", mobile);
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "remitter registration of " + mobile, details);
        r.firstName = r.firstName == null ? "" : r.firstName;
        data.put("orderid", order.orderId);
        data.put("uic", r.uic);
        data.put("sessionRQ", "RQ" + r.uic);
        data.put("beneExists", false);
        data.put("kyc_status", "0");
        data.put("remitter_name", "");
        data.put("beneficiarylist", new ArrayList<>());
        data.put("customFields", names(r));
        data.put("customerFieldJson", "");
        data.put("remainingLimit", MONTHLY_LIMIT.toPlainString());
        data.put("consumedLimit", "0.00");
        data.put("bene_verification", false);
        return Reply.of("2002", "OTP sent to " + BackendState.masked(user.mobile), data);
    }

    static Reply verifyLoginOtp(Call call) {
        User user = call.sessionUser();
        OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
        Remitter r = dmt(call.state).remitters.get(String.valueOf(order.details.get("mobile_number")));
        if (r == null) return Reply.fail("Remitter not found");
        String first = call.arg("firstName");
        String last = call.arg("lastName");
        if (blank(first)) return Reply.fail("Please enter the remitter's first name");
        r.firstName = first.trim();
        r.lastName = last == null ? "" : last.trim();
        r.registered = true;
        r.banks.putIfAbsent("1", false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uic", r.uic);
        data.put("beneExists", !r.benes.isEmpty());
        data.put("remitter_name", r.name());
        return Reply.ok("Remitter registered", data);
    }

    static Reply remitterLimit(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        List<Object> limits = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (String[] p : PARTNERS) {
            Map<String, Object> row = bankRow(call, r, p);
            if (r.banks.containsKey(p[0])) {
                row.put("isKycAvailable", !Boolean.TRUE.equals(r.banks.get(p[0])));
                limits.add(row);
            } else {
                row.put("bank_otp", true);
                row.put("isKycAvailable", false);
                limits.add(row);
                others.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankListLimits", limits);
        data.put("unRegisterBankList", others);
        return Reply.ok("Success", data);
    }

    // ---- registration with another partner bank, e-KYC ----

    static Reply registerOtherBank(Call call) {
        User user = call.sessionUser();
        Remitter r = remitter(call);
        String bank = call.arg("ma_bank_on_boarding_id");
        if (partnerName(bank) == null) return Reply.fail("Unknown bank");
        if (r.banks.containsKey(bank)) return Reply.fail("Remitter is already registered with " + partnerName(bank));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("uic", r.uic);
        details.put("customerFieldJson", "");
        details.put("mobile_number", r.mobile);
        details.put("bank", bank);
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "registration with " + partnerName(bank), details);
        Map<String, Object> data = new LinkedHashMap<>(details);
        data.put("orderid", order.orderId);
        return Reply.of("2002", "OTP sent to " + BackendState.masked(user.mobile), data);
    }

    static Reply verifyOtherBank(Call call) {
        User user = call.sessionUser();
        OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
        Remitter r = dmt(call.state).remitters.get(String.valueOf(order.details.get("mobile_number")));
        String bank = String.valueOf(order.details.get("bank"));
        r.banks.put(bank, false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uic", r.uic);
        data.put("beneExists", !r.benes.isEmpty());
        return Reply.ok("Registered with " + partnerName(bank), data);
    }

    static Reply kycLink(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        String bank = firstWithoutKyc(r);
        if (bank == null) return Reply.fail("e-KYC is already complete");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kycUrl", call.baseUrl + "dmtkyc/" + r.mobile + "/" + bank);
        return Reply.ok("Success", data);
    }

    static Reply preKyc(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> kyc = new ArrayList<>();
        if (firstWithoutKyc(r) != null) {
            // The partner banks take a biometric e-KYC on their own page (generateKYCRegistrationLink).
            Map<String, Object> bio = new LinkedHashMap<>();
            bio.put("kycType", "BIO");
            bio.put("fields", new ArrayList<>());
            kyc.add(bio);
        }
        data.put("customFields", kyc);
        return Reply.ok(firstWithoutKyc(r) == null ? "e-KYC is already complete" : "Proceed to e-KYC", data);
    }

    /** The status poll of the KYC page: kycStatus PENDING until the page was submitted, then SUCCESS. */
    static Reply kycStatus(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean done = firstWithoutKyc(r) == null;
        data.put("kycStatus", done ? "SUCCESS" : "PENDING");
        return Reply.ok(done ? "e-KYC complete" : "e-KYC pending", data);
    }

    /** Serves dmtkyc/<mobile>/<bank>: the partner bank's e-KYC page. */
    static void serve(com.sun.net.httpserver.HttpExchange ex, String path, BackendState state) throws java.io.IOException {
        String html;
        synchronized (state) {
            html = kycPage(state, path, "POST".equals(ex.getRequestMethod()));
        }
        byte[] body = html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        BackendServer.send(ex, 200, "text/html; charset=utf-8", body);
    }

    /** The bank's e-KYC page (outside page, plain stand-in): GET shows a form, POST completes KYC. */
    static String kycPage(BackendState state, String path, boolean submit) {
        String[] parts = path.split("/");
        Remitter r = parts.length < 2 ? null : dmt(state).remitters.get(parts[0]);
        if (r == null || !r.banks.containsKey(parts[1])) return "<html><body><p>Unknown KYC request</p></body></html>";
        if (submit) {
            r.banks.put(parts[1], true);
            return "<html><body><p id=\"done\">e-KYC complete. You may close this page.</p></body></html>";
        }
        return "<html><body><h3>" + partnerName(parts[1]) + " e-KYC (stand-in)</h3><p>Remitter " + r.name()
                + "</p><form method=\"post\"><button id=\"submit\" type=\"submit\">Complete e-KYC</button></form></body></html>";
    }

    // ---- beneficiaries ----

    static Reply beneficiaries(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        String search = call.arg("search_text");
        long offset = num(call, "offset", 0);
        long limit = num(call, "limit", 20);
        List<Object> rows = new ArrayList<>();
        int i = 0;
        boolean more = false;
        for (Bene b : r.benes) {
            if (!b.active) continue;
            if (!blank(search) && !(b.name.toLowerCase().contains(search.toLowerCase()) || b.account.contains(search))) continue;
            if (i++ < offset) continue;
            if (rows.size() >= limit) {
                more = true;
                break;
            }
            Map<String, Object> row = beneRow(b);
            List<Object> del = new ArrayList<>();
            for (String bank : r.banks.keySet()) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("bank_name", partnerName(bank));
                d.put("ma_bank_on_boarding_id", Integer.parseInt(bank));
                del.add(d);
            }
            row.put("delBankList", del);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("beneficiary_list", rows);
        data.put("nextFlag", more);
        return Reply.ok("Success", data);
    }

    static Reply verifyBankList(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        List<Object> rows = new ArrayList<>();
        for (String[] p : PARTNERS) {
            if (!r.banks.containsKey(p[0])) continue;
            Map<String, Object> row = bankRow(call, r, p);
            row.put("isBeneMobileMandatory", false);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("beneVerifyBankList", rows);
        return Reply.ok("Success", data);
    }

    /** Adds a beneficiary (bank-verified when bank_verify is true) and sends the OTP that confirms it. */
    static Reply addBeneficiary(Call call) {
        User user = call.sessionUser();
        Remitter r = remitter(call);
        String name = call.arg("beneficiary_name");
        String account = call.arg("account_number");
        String reAccount = call.arg("re_account_number");
        String ifsc = call.arg("ifsc_code");
        String bankId = call.arg("ma_bank_master_id");
        if (blank(name) || blank(account) || blank(ifsc)) return Reply.fail("Please enter the beneficiary details");
        if (reAccount != null && !reAccount.equals(account)) return Reply.fail("Account numbers do not match");
        for (Bene b : r.benes) {
            if (b.active && b.account.equals(account) && b.ifsc.equalsIgnoreCase(ifsc)) {
                if (!"trywithAddBeneficiary".equals(call.query.function)) return Reply.fail("Beneficiary already exists");
                // Registering a known beneficiary with another partner bank of the remitter.
                String partner = orEmpty(call.arg("ma_bank_on_boarding_id"));
                if (!r.banks.containsKey(partner)) return Reply.fail("Remitter is not registered with this bank");
                Map<String, Object> data = beneRow(b);
                data.put("orderid", "");
                data.put("isOtpRequired", false);
                data.put("tryWithOtherBank", new ArrayList<>());
                return Reply.ok("Beneficiary registered with " + partnerName(partner), data);
            }
        }
        if (bankName(bankId) == null) return Reply.fail("Please select the beneficiary's bank");
        Dmt d = dmt(call.state);
        String bankBeneName = name.trim().toUpperCase();
        if (Boolean.TRUE.equals(call.query.args.get("bank_verify"))) {
            // The bank's name check (penny drop), paid from the agent's wallet; the verified
            // beneficiary is then added by sendOtpVerifiedBeneficiary naming this verification.
            TransactionLog.record(call.state, user, "TRANSFERS", "3.00", TransactionLog.SUCCESS, r.mobile,
                    bankName(bankId), "Beneficiary verification " + account, "-3.00");
            String verification = String.valueOf(d.nextVerification++);
            d.verifications.put(verification, account);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderid", "");
            data.put("isOtpRequired", false);
            data.put("ma_bene_verification_id", Integer.parseInt(verification));
            data.put("verification_message", "Account verified: " + bankBeneName);
            data.put("bank_bene_name", bankBeneName);
            data.put("bank_account_number", account);
            data.put("bene_verify_status", "VERIFIED");
            data.put("tryWithOtherBank", new ArrayList<>());
            return Reply.ok("Account verified", data);
        }
        Bene b = new Bene(d.nextBene++, name.trim(), bankId, account, ifsc.toUpperCase(),
                orEmpty(call.arg("ben_mobile_number")), orEmpty(call.arg("relationship")));
        b.active = false;
        boolean verify = account.equals(d.verifications.get(call.arg("ma_bene_verification_id")));
        b.verified = verify;
        r.benes.add(b);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ma_beneficiaries_id", b.id);
        details.put("mobile_number", r.mobile);
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "adding beneficiary " + b.name, details);
        Map<String, Object> data = beneRow(b);
        data.put("orderid", order.orderId);
        data.put("isOtpRequired", true);
        data.put("ma_bene_verification_id", verify ? Integer.parseInt(call.arg("ma_bene_verification_id")) : 0);
        data.put("verification_message", verify ? "Account verified: " + bankBeneName : "");
        data.put("bank_bene_name", verify ? bankBeneName : "");
        data.put("bank_account_number", account);
        data.put("tryWithOtherBank", new ArrayList<>());
        return Reply.ok("OTP sent to " + BackendState.masked(user.mobile), data);
    }

    static Reply confirmBeneficiary(Call call) {
        User user = call.sessionUser();
        OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
        Remitter r = dmt(call.state).remitters.get(String.valueOf(order.details.get("mobile_number")));
        Bene b = bene(r, String.valueOf(order.details.get("ma_beneficiaries_id")));
        if (b == null) return Reply.fail("Beneficiary not found");
        b.active = true;
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        list.add(beneRow(b));
        data.put("beneficiary_list", list);
        return Reply.ok("Beneficiary added", data);
    }

    /** Starts deleting a beneficiary: texts an OTP to the remitter. */
    static Reply deleteBeneficiary(Call call) {
        User user = call.sessionUser();
        Remitter r = remitter(call);
        Bene b = bene(r, call.arg("ma_beneficiaries_id"));
        if (b == null || !b.active) return Reply.fail("Beneficiary not found");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ma_beneficiaries_id", b.id);
        details.put("mobile_number", r.mobile);
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "deleting beneficiary " + b.name, details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", order.orderId);
        return Reply.ok("OTP sent to " + BackendState.masked(user.mobile), data);
    }

    static Reply verifyDelete(Call call) {
        User user = call.sessionUser();
        if ("deleteBankSideBene".equals(call.query.function)) {
            Remitter r = remitter(call);
            for (Bene b : r.benes) if (b.account.equals(call.arg("account_number"))) b.active = false;
            return Reply.ok("Beneficiary removed at the bank", new LinkedHashMap<>());
        }
        OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
        Remitter r = dmt(call.state).remitters.get(String.valueOf(order.details.get("mobile_number")));
        Bene b = bene(r, String.valueOf(order.details.get("ma_beneficiaries_id")));
        if (b != null) b.active = false;
        return Reply.ok("Beneficiary deleted", new LinkedHashMap<>());
    }

    static Reply beneExistAtBank(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        String account = call.arg("account_number");
        Map<String, Object> data = new LinkedHashMap<>();
        for (Bene b : r.benes) {
            if (b.active && b.account.equals(account)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("beneficiary_name", b.name);
                row.put("account_number", b.account);
                row.put("ifsc_code", b.ifsc);
                row.put("beneficiaryid", b.id);
                row.put("bank", bankName(b.bankMasterId));
                row.put("ma_bank_master_id", Integer.parseInt(b.bankMasterId));
                row.put("ben_mobile_number", b.mobile);
                data.put("beneExistAtBankDetails", row);
                return Reply.ok("Beneficiary exists at the bank", data);
            }
        }
        return Reply.of("1001", "Beneficiary not registered at the bank", data);
    }

    // ---- transfers ----

    static Reply transferBankList(Call call) {
        call.sessionUser();
        Remitter r = remitter(call);
        List<Object> rows = new ArrayList<>();
        for (String[] p : PARTNERS) if (r.banks.containsKey(p[0])) rows.add(bankRow(call, r, p));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transferBankList", rows);
        return Reply.ok("Success", data);
    }

    static Reply acceptAmount(Call call) {
        User user = call.sessionUser();
        Remitter r = remitter(call);
        BigDecimal amount = money(call.arg("amount"));
        String partner = partnerOf(call.arg("ma_bank_type_id"));
        check(r, bene(r, call.arg("ma_beneficiaries_id")), partner, amount, user);
        return Reply.ok("Success", amountData(r, user, amount, call));
    }

    static Reply confirmAmount(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Remitter r = remitter(call);
        Bene b = bene(r, call.arg("ma_beneficiaries_id"));
        BigDecimal amount = money(call.arg("amount"));
        String partner = partnerOf(call.arg("ma_bank_type_id"));
        check(r, b, partner, amount, user);
        Transfer t = transfer(call, user, r, b, partner, amount, call.arg("aggregator_order_id"));
        return Reply.ok(TransactionLog.SUCCESS.equals(t.status) ? "Transfer successful" : "Transfer failed", transferData(call, t));
    }

    static Reply tryWithAcceptAmount(Call call) {
        User user = call.sessionUser();
        Transfer failed = failed(call);
        String partner = partnerOf(call.arg("ma_bank_type_id"));
        check(failed.remitter, failed.bene, partner, failed.amount, user);
        dmt(call.state).retries.put(user, failed);
        Map<String, Object> data = amountData(failed.remitter, user, failed.amount, call);
        data.put("uic", failed.remitter.uic);
        data.put("mobile_number", failed.remitter.mobile);
        data.put("ma_beneficiaries_id", failed.bene.id);
        data.put("transfer_mode", "IMPS");
        data.put("sessionRQ", "RQ" + failed.remitter.uic);
        data.put("isBeneMobileMandatory", false);
        return Reply.ok("Success", data);
    }

    /** Sends a failed transfer again through another partner bank; its refund is no longer open. */
    static Reply tryWithConfirmAmount(Call call) {
        User user = call.sessionUser();
        StepsOperations.requirePin(call, user, call.arg("security_pin"));
        Transfer failed;
        try {
            failed = failed(call);
        } catch (Refusal notFound) {
            // The app names the receipt's own new reference here: the retry the agent accepted last is meant.
            failed = dmt(call.state).retries.get(user);
            if (failed == null) throw notFound;
            if (!TransactionLog.FAILED.equals(failed.status) || failed.refunded) return Reply.fail("This transfer cannot be retried");
        }
        String partner = partnerOf(call.arg("ma_bank_type_id"));
        if (partner.equals(failed.partner)) return Reply.fail("Please choose another bank");
        check(failed.remitter, failed.bene, partner, failed.amount, user);
        // The failed transfer's debit is given back before the retry debits again.
        failed.retried = true;
        failed.refunded = true;
        TransactionLog.record(call.state, user, "TRANSFERS", failed.amount.add(failed.charges).toPlainString(),
                TransactionLog.SUCCESS, failed.remitter.mobile, partnerName(failed.partner),
                "Reversal of " + failed.txn.orderId, failed.amount.add(failed.charges).toPlainString());
        Transfer t = transfer(call, user, failed.remitter, failed.bene, partner, failed.amount, call.arg("aggregator_order_id"));
        return Reply.ok(TransactionLog.SUCCESS.equals(t.status) ? "Transfer successful" : "Transfer failed", transferData(call, t));
    }

    static Reply transferDetails(Call call) {
        User user = call.sessionUser();
        Long id = call.query.number("ma_transaction_master_id");
        for (Transfer t : dmt(call.state).transfers.values()) {
            if (t.txn.user == user && id != null && t.txn.id == id) return Reply.ok("Success", transferData(call, t));
        }
        return Reply.fail("Transfer not found");
    }

    static Reply refundList(Call call) {
        User user = call.sessionUser();
        Remitter r = remitter(call);
        List<Object> rows = new ArrayList<>();
        for (Transfer t : dmt(call.state).transfers.values()) {
            if (t.txn.user != user || t.remitter != r || !TransactionLog.FAILED.equals(t.status) || t.refunded) continue;
            Map<String, Object> row = transferRow(t);
            row.put("refund_flag", "YES");
            row.put("aggregator_order_id", t.txn.orderId);
            row.put("transaction_date", t.txn.addedOn());
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transfersData", rows);
        return Reply.ok("Success", data);
    }

    /** refund: action SEND texts an OTP for a failed transfer; action VERIFY (with otp) refunds it. */
    static Reply refund(Call call) {
        User user = call.sessionUser();
        Map<String, Object> data = new LinkedHashMap<>();
        if (!blank(call.arg("otp")) && !"SEND".equalsIgnoreCase(call.arg("action"))) {
            OtpOrder order = StepsOperations.verifyOtp(call, user, call.arg("otp"));
            Transfer t = dmt(call.state).transfers.get(String.valueOf(order.details.get("ma_transfers_id")));
            if (t == null || t.refunded) return Reply.fail("Transfer already refunded");
            t.refunded = true;
            BigDecimal back = t.amount.add(t.charges);
            TransactionLog.record(call.state, user, "TRANSFERS", back.toPlainString(), TransactionLog.SUCCESS,
                    t.remitter.mobile, partnerName(t.partner), "Refund of " + t.txn.orderId, back.toPlainString());
            data.put("orderid", order.orderId);
            return Reply.ok("Refund of " + HomeOperations.amount(back) + " processed", data);
        }
        Transfer t = dmt(call.state).transfers.get(call.arg("ma_transfers_id"));
        if (t == null || t.txn.user != user || !TransactionLog.FAILED.equals(t.status) || t.refunded) {
            return Reply.fail("This transfer cannot be refunded");
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ma_transfers_id", String.valueOf(t.id));
        OtpOrder order = StepsOperations.sendOtp(call.state, user, "refund of " + t.txn.orderId, details);
        data.put("orderid", order.orderId);
        data.put("airpayotp", false);
        return Reply.ok("OTP sent to " + BackendState.masked(user.mobile), data);
    }

    // ---- bank search ----

    static Reply banks(Call call) {
        String search = orEmpty(call.arg("bank_name")).toLowerCase();
        List<Object> rows = new ArrayList<>();
        for (String[] b : BANKS) {
            if (!b[1].toLowerCase().contains(search)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ma_bank_master_id", Integer.parseInt(b[0]));
            row.put("bank_name", b[1]);
            row.put("defaultIfsc", b[2]);
            row.put("defaultBranch", b[3]);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("bankList", page(rows, num(call, "offset", 0), num(call, "limit", 20)));
        return Reply.ok("Success", data);
    }

    static Reply branches(Call call) {
        String bank = call.arg("ma_bank_master_id");
        String search = orEmpty(call.arg("search_value")).toLowerCase();
        List<Object> rows = new ArrayList<>();
        for (String[] b : BRANCHES) {
            if (!b[0].equals(bank) || !(b[2].toLowerCase().contains(search) || b[1].toLowerCase().contains(search))) continue;
            rows.add(branchRow(b));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        String[] first = null;
        for (String[] b : BANKS) if (b[0].equals(bank)) first = b;
        data.put("defaultIfsc", first == null ? "" : first[2]);
        data.put("defaultBranch", first == null ? "" : first[3]);
        data.put("branchList", page(rows, num(call, "offset", 0), num(call, "limit", 20)));
        return Reply.ok("Success", data);
    }

    static Reply branchByIfsc(Call call) {
        String search = orEmpty(call.arg("search_value")).toUpperCase();
        List<Object> rows = new ArrayList<>();
        for (String[] b : BRANCHES) {
            if (search.length() < 4 || !b[1].startsWith(search)) continue;
            Map<String, Object> row = branchRow(b);
            row.put("ifscBranchBank", b[1] + " - " + b[2] + " - " + bankName(b[0]));
            row.put("bank_name", bankName(b[0]));
            row.put("ma_bank_master_id", Integer.parseInt(b[0]));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("branchList", page(rows, num(call, "offset", 0), num(call, "limit", 20)));
        return rows.isEmpty() ? Reply.fail("No branch found for " + search) : Reply.ok("Success", data);
    }

    // ---- helpers ----

    /** Refuses a transfer the remitter, beneficiary, bank limit or the agent's wallet does not allow. */
    private static void check(Remitter r, Bene b, String partner, BigDecimal amount, User user) {
        if (b == null || !b.active) throw new Refusal(Reply.fail("Beneficiary not found"));
        if (amount.signum() <= 0) throw new Refusal(Reply.fail("Please enter a valid amount"));
        if (!r.banks.containsKey(partner)) throw new Refusal(Reply.fail("Remitter is not registered with " + partnerName(partner)));
        if (amount.compareTo(remaining(r, partner)) > 0) {
            throw new Refusal(Reply.fail("Amount exceeds the remitter's remaining limit of "
                    + HomeOperations.amount(remaining(r, partner)) + " with " + partnerName(partner)));
        }
        if (amount.add(charges(amount)).compareTo(user.balance()) > 0) {
            throw new Refusal(Reply.fail("Insufficient balance"));
        }
    }

    private static Transfer transfer(Call call, User user, Remitter r, Bene b, String partner, BigDecimal amount, String orderId) {
        Dmt d = dmt(call.state);
        BigDecimal charges = charges(amount);
        BigDecimal total = amount.add(charges);
        boolean bankDown = "1".equals(partner) && b.account.endsWith("0000");
        // The wallet is debited either way; a failure at the bank is refunded or retried later.
        Txn txn = TransactionLog.record(call.state, user, orderId, "TRANSFERS", amount.toPlainString(),
                bankDown ? TransactionLog.FAILED : TransactionLog.SUCCESS, r.mobile, bankName(b.bankMasterId),
                "Money transfer to " + b.name, total.negate().toPlainString());
        Transfer t = new Transfer(d.nextTransfer++, txn, r, b, partner, modeOf(call.arg("ma_bank_type_id")), amount, charges);
        t.status = txn.status;
        t.bankResponse = bankDown ? "Beneficiary bank is offline" : "Transaction successful";
        t.utr = bankDown ? "" : String.valueOf(600000000000L + txn.id);
        d.transfers.put(String.valueOf(t.id), t);
        return t;
    }

    private static Transfer failed(Call call) {
        String ref = call.arg("ref_aggregator_order_id");
        for (Transfer t : dmt(call.state).transfers.values()) {
            if (t.txn.orderId.equals(ref)) {
                if (!TransactionLog.FAILED.equals(t.status) || t.refunded) throw new Refusal(Reply.fail("This transfer cannot be retried"));
                return t;
            }
        }
        throw new Refusal(Reply.fail("Transfer not found"));
    }

    private static Map<String, Object> transferData(Call call, Transfer t) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", t.txn.orderId);
        data.put("amount", t.amount.toPlainString());
        data.put("net_amount", t.amount.add(t.charges).toPlainString());
        data.put("addedon", t.txn.addedOn());
        data.put("beneficiary_name", t.bene.name);
        data.put("account_number", t.bene.account);
        data.put("bank_name", bankName(t.bene.bankMasterId));
        data.put("bank_logo", call.baseUrl + "icons/bank.png");
        data.put("uic", t.remitter.uic);
        data.put("mobile_number", t.remitter.mobile);
        data.put("transaction_charges", t.charges.toPlainString());
        data.put("transaction_status", t.status);
        data.put("remitter_name", t.remitter.name());
        data.put("merchant_name", t.txn.user.merchantName);
        data.put("company", t.txn.user.merchantName);
        data.put("address", ProfileOperations.account(t.txn.user).address);
        // The aggregator order id, which a retry names as ref_aggregator_order_id.
        data.put("transaction_id", t.txn.orderId);
        data.put("ma_transaction_master_id", t.txn.id);
        data.put("agent_bank_name", partnerName(t.partner));
        data.put("agent_id", String.valueOf(t.txn.user.mid));
        List<Object> rows = new ArrayList<>();
        rows.add(transferRow(t));
        data.put("transfersData", rows);
        List<Object> others = new ArrayList<>();
        if (TransactionLog.FAILED.equals(t.status) && !t.refunded) {
            for (String[] p : PARTNERS) {
                if (p[0].equals(t.partner) || !t.remitter.banks.containsKey(p[0])) continue;
                others.add(bankRow(call, t.remitter, p));
            }
        }
        data.put("tryWithOtherBank", others);
        return data;
    }

    private static Map<String, Object> transferRow(Transfer t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("transfer_status", t.status);
        row.put("ma_transfers_id", t.id);
        row.put("utr_number", t.utr);
        row.put("addedon", t.txn.addedOn());
        row.put("bank_charges", t.charges.toPlainString());
        row.put("transfer_amount", t.amount.toPlainString());
        row.put("total_amount", t.amount.add(t.charges).toPlainString());
        row.put("bank_response", t.bankResponse);
        row.put("transfer_mode", t.mode);
        row.put("agent_bank_name", partnerName(t.partner));
        row.put("bank_logo", "");
        return row;
    }

    private static Map<String, Object> amountData(Remitter r, User user, BigDecimal amount, Call call) {
        Map<String, Object> amountData = new LinkedHashMap<>();
        amountData.put("amount", amount.toPlainString());
        amountData.put("transaction_charges", charges(amount).toPlainString());
        amountData.put("total_amount", amount.add(charges(amount)).toPlainString());
        amountData.put("credit_balance", user.balance().setScale(2, RoundingMode.HALF_UP).toPlainString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amountData", amountData);
        data.put("isBeneMobileMandatory", false);
        return data;
    }

    private static Map<String, Object> bankRow(Call call, Remitter r, String[] p) {
        Map<String, Object> row = new LinkedHashMap<>();
        BigDecimal consumed = consumed(r, p[0]);
        row.put("bank_name", p[1]);
        row.put("bank_logo", call.baseUrl + "icons/bank.png");
        row.put("ma_bank_on_boarding_id", Integer.parseInt(p[0]));
        row.put("monthlyLimit", MONTHLY_LIMIT.toPlainString());
        row.put("dailyLimit", MONTHLY_LIMIT.toPlainString());
        row.put("consumedLimit", consumed.toPlainString());
        row.put("remainingLimit", MONTHLY_LIMIT.subtract(consumed).toPlainString());
        row.put("dailyConsumedLimit", consumed.toPlainString());
        row.put("dailyRemainingLimit", MONTHLY_LIMIT.subtract(consumed).toPlainString());
        row.put("bankRegisterStatus", r.banks.containsKey(p[0]) ? "REGISTERED" : "UNREGISTERED");
        row.put("bankKycStatus", Boolean.TRUE.equals(r.banks.get(p[0])) ? "REGISTERED" : "PENDING");
        List<Object> modes = new ArrayList<>();
        String[] names = {"IMPS", "NEFT"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ma_bank_type_id", Integer.parseInt(p[0]) * 10 + i + 1);
            m.put("transaction_type", names[i]);
            m.put("priority", i + 1);
            modes.add(m);
        }
        row.put("transfer_mode", modes);
        return row;
    }

    /** What the remitter sent this month through the partner bank (failed transfers not refunded count). */
    private static BigDecimal consumed(Remitter r, String partner) {
        BigDecimal sum = BigDecimal.ZERO;
        YearMonth now = YearMonth.now();
        for (Dmt d : new ArrayList<>(STATES.values())) {
            for (Transfer t : d.transfers.values()) {
                if (t.remitter == r && t.partner.equals(partner) && !t.refunded
                        && YearMonth.from(t.txn.time).equals(now)) {
                    sum = sum.add(t.amount);
                }
            }
        }
        return sum;
    }

    private static BigDecimal remaining(Remitter r, String partner) {
        return MONTHLY_LIMIT.subtract(consumed(r, partner));
    }

    /** 1% of the amount, at least 10. */
    static BigDecimal charges(BigDecimal amount) {
        BigDecimal c = amount.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
        return c.compareTo(BigDecimal.TEN) < 0 ? new BigDecimal("10.00") : c;
    }

    private static Map<String, Object> remitterData(Remitter r) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> benes = new ArrayList<>();
        for (Bene b : r.benes) if (b.active) benes.add(beneRow(b));
        BigDecimal consumed = BigDecimal.ZERO;
        for (String bank : r.banks.keySet()) consumed = consumed.add(consumed(r, bank));
        data.put("uic", r.uic);
        data.put("remitter_name", r.name());
        data.put("kyc_status", r.banks.containsValue(true) ? "1" : "0");
        data.put("beneExists", !benes.isEmpty());
        data.put("beneficiarylist", benes);
        data.put("customerFieldJson", "");
        data.put("consumedLimit", consumed.toPlainString());
        data.put("remainingLimit", MONTHLY_LIMIT.multiply(new BigDecimal(r.banks.size())).subtract(consumed).toPlainString());
        data.put("bene_verification", true);
        return data;
    }

    private static Map<String, Object> names(Remitter r) {
        Map<String, Object> names = new LinkedHashMap<>();
        names.put("firstName", orEmpty(r.firstName));
        names.put("lastName", orEmpty(r.lastName));
        return names;
    }

    private static Map<String, Object> beneRow(Bene b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ma_beneficiaries_id", b.id);
        row.put("beneficiary_name", b.name);
        row.put("bank_name", bankName(b.bankMasterId));
        row.put("ma_bank_master_id", Integer.parseInt(b.bankMasterId));
        row.put("account_number", b.account);
        row.put("ifsc_code", b.ifsc);
        row.put("ben_mobile_number", b.mobile);
        row.put("mobile_number", b.mobile);
        row.put("relationship", b.relationship);
        row.put("beneficiary_status", b.active ? "Y" : "N");
        row.put("bene_verify_status", b.verified ? "V" : "NV");
        return row;
    }

    private static Map<String, Object> branchRow(String[] b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ifsc", b[1]);
        row.put("branch", b[2]);
        row.put("centre", b[3]);
        row.put("district", b[4]);
        row.put("address", b[5]);
        return row;
    }

    private static List<Object> page(List<Object> rows, long offset, long limit) {
        int from = (int) Math.min(rows.size(), Math.max(0, offset));
        int to = (int) Math.min(rows.size(), from + Math.max(1, limit));
        return new ArrayList<>(rows.subList(from, to));
    }

    private static Remitter remitter(Call call) {
        String mobile = call.arg("mobile_number");
        Dmt d = dmt(call.state);
        Remitter r = mobile == null ? null : d.remitters.get(mobile.trim());
        if (r == null) {
            String uic = call.arg("uic");
            for (Remitter x : d.remitters.values()) if (x.uic.equals(uic)) r = x;
        }
        if (r == null || !r.registered) throw new Refusal(Reply.fail("Remitter not found. Please login again."));
        return r;
    }

    private static String mobile(Call call) {
        String mobile = orEmpty(call.arg("mobile_number")).trim();
        if (!mobile.matches("[6-9]\\d{9}")) throw new Refusal(Reply.fail("Please enter a valid mobile number"));
        return mobile;
    }

    private static Bene bene(Remitter r, String id) {
        if (r == null || id == null) return null;
        for (Bene b : r.benes) if (String.valueOf(b.id).equals(id.trim())) return b;
        return null;
    }

    private static String firstWithoutKyc(Remitter r) {
        for (Map.Entry<String, Boolean> e : r.banks.entrySet()) if (!e.getValue()) return e.getKey();
        return null;
    }

    private static String partnerOf(String bankTypeId) {
        try {
            return String.valueOf(Integer.parseInt(bankTypeId.trim()) / 10);
        } catch (RuntimeException e) {
            throw new Refusal(Reply.fail("Please select the transfer mode"));
        }
    }

    private static String modeOf(String bankTypeId) {
        return bankTypeId != null && bankTypeId.trim().endsWith("2") ? "NEFT" : "IMPS";
    }

    static String partnerName(String id) {
        for (String[] p : PARTNERS) if (p[0].equals(id)) return p[1];
        return null;
    }

    static String bankName(String id) {
        for (String[] b : BANKS) if (b[0].equals(id)) return b[1];
        return null;
    }
}
