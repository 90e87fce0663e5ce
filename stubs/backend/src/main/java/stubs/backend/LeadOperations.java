/*
 * Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the
 * start command: merchant onboarding (the "lead" API under /lead/). A lead is keyed by its mobile
 * number and advances step by step (mobile OTP, Aadhaar OTP, business, documents, bank, agreement,
 * eSign, submission); a reopened onboarding reads back what was recorded. Requests that are not an
 * encrypted LeadPayload (multipart uploads, eSign forms, plain JSON of the KYC dashboard) are read
 * raw by serveRaw. Answers are encrypted like every /lead/ reply.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

final class LeadOperations {
    /** The resident the stand-in UIDAI knows: Aadhaar OTPs go to the lead's own mobile. */
    static final String AADHAAR = "999988887777";
    static final String AADHAAR_NAME = "Suresh Patil";
    /** The checksum salt of the app's CryptoUtils.sha256(text, true). */
    static final String SALT = "SHA256_SALT_PLACEHOLDER";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<BackendState, Map<String, Lead>> LEADS = new WeakHashMap<>();

    private static final String[][] STATES = {{"27", "Maharashtra"}, {"29", "Karnataka"}, {"7", "Delhi"}};
    private static final Map<String, String[][]> CITIES = Map.of(
            "27", new String[][]{{"101", "Mumbai"}, {"102", "Pune"}, {"103", "Nagpur"}},
            "29", new String[][]{{"201", "Bengaluru"}, {"202", "Mysuru"}},
            "7", new String[][]{{"301", "New Delhi"}});
    private static final String[][] COMPANY_TYPES = {{"1", "Individual"}, {"2", "Proprietorship"}, {"3", "Partnership"}};
    private static final Object[][] MCC = {{1, 5411, "Grocery stores"}, {2, 5912, "Pharmacies"}, {3, 4814, "Telecom services"}};
    /**
     * Document kinds: doc_map_id, label, type, side, document_type (1 the person's, 2 the business's). The
     * proofs (PAN, Aadhaar, certificates) are picked from a list ("dropdown"); the shop photo and the selfie are
     * fixed images that the app asks for by their ids, and are not listed among the types.
     */
    private static final Object[][] DOCUMENTS = {
            {175, "PAN card", "pan", "front", "1"}, {176, "Aadhaar card", "aadhaar", "both", "1"},
            {177, "Shop photo", "shop", "both", "2"}, {178, "Business certificate", "certificate", "front", "2"},
            {189, "Selfie", "selfie", "front", "1"}};

    /** One merchant lead. */
    static final class Lead {
        final String mobile;
        String otp;
        boolean mobileVerified;
        String aadhaar;
        String aadhaarOtp;
        String aadhaarTxn;
        String requestId;
        boolean aadhaarVerified;
        JsonObject business;
        JsonObject personal;
        JsonObject bank;
        final Map<Integer, Map<String, Object>> documents = new LinkedHashMap<>();
        final Map<String, Object> kyc = new LinkedHashMap<>();
        boolean agreementAccepted;
        String esignTxn;
        boolean esigned;
        boolean submitted;

        Lead(String mobile) {
            this.mobile = mobile;
        }
    }

    private LeadOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.lead("common/sendOtp", LeadOperations::sendOtp);
        routes.lead("common/verifyOtp", LeadOperations::verifyOtp);
        routes.lead("common/fetchStates", c -> list(c, rows(STATES, "id", "name")));
        routes.lead("common/fetchCities", LeadOperations::cities);
        routes.lead("common/companyTypes", c -> list(c, rows(COMPANY_TYPES, "id", "type")));
        routes.lead("common/fetchMcc", LeadOperations::mcc);
        routes.lead("common/documentTypes", LeadOperations::documentTypes);
        routes.lead("common/documentDetails", LeadOperations::documentDetails);
        routes.lead("common/agreementDetails", LeadOperations::agreementDetails);
        routes.lead("personal/aadharConf", LeadOperations::aadhaar);
        routes.lead("personal/leadDef", LeadOperations::personal);
        routes.lead("personal/updateLead", LeadOperations::submit);
        routes.lead("operational/businessDetails", LeadOperations::business);
        routes.lead("bankdetail/validateBank", LeadOperations::bank);
    }

    // ---- state ----

    private static Map<String, Lead> leads(BackendState state) {
        return LEADS.computeIfAbsent(state, s -> new HashMap<>());
    }

    /** The verified lead of this mobile number, else a refusal. */
    private static Lead lead(BackendState state, String mobile) {
        Lead lead = mobile == null ? null : leads(state).get(mobile);
        if (lead == null || !lead.mobileVerified) throw refuse("Please verify your mobile number first");
        return lead;
    }

    private static Operation.Refusal refuse(String message) {
        return new Operation.Refusal(Reply.error(500, message));
    }

    private static Reply ok(String message, Object data) {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("status", 200);
        all.put("message", message);
        all.put("data", data);
        return new Reply(200, "1000", message, all);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Map<String, Object>> rows(Object[][] table, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] row : table) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) m.put(keys[i], row[i]);
            out.add(m);
        }
        return out;
    }

    private static Reply list(Call c, List<?> rows) {
        return ok("Success", map("datalist", rows));
    }

    private static String otp() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("[6-9]\\d{9}");
    }

    // ---- registration ----

    private static Reply sendOtp(Call c) {
        String mobile = c.arg("mobile_no");
        if (!validMobile(mobile)) throw refuse("Please enter a valid mobile number");
        Lead lead = leads(c.state).computeIfAbsent(mobile, Lead::new);
        lead.otp = otp();
        c.state.send(mobile, lead.otp + " is the OTP to register as a merchant. Do not share it with anyone.");
        return ok("OTP sent successfully", map("comment", "OTP sent to " + BackendState.masked(mobile)));
    }

    private static Reply verifyOtp(Call c) {
        String mobile = c.arg("mobile_no");
        Lead lead = mobile == null ? null : leads(c.state).get(mobile);
        if (lead == null || lead.otp == null) throw refuse("Please request an OTP first");
        if (!lead.otp.equals(c.arg("otp"))) throw refuse("Invalid OTP");
        lead.otp = null;
        lead.mobileVerified = true;
        return ok("OTP verified successfully", map("comment", "Mobile number verified", "step", step(lead)));
    }

    /** Where the lead stands: the first step not yet done. */
    static String step(Lead lead) {
        if (!lead.mobileVerified) return "mobile";
        if (lead.personal == null) return lead.aadhaarVerified ? "personal" : "aadhaar";
        if (!lead.aadhaarVerified && !identityProof(lead)) return "identity";
        if (lead.business == null) return "business";
        if (lead.documents.isEmpty() && lead.kyc.isEmpty()) return "documents";
        if (lead.bank == null) return "bank";
        if (!lead.agreementAccepted) return "agreement";
        if (!lead.esigned) return "esign";
        return lead.submitted ? "submitted" : "final";
    }

    /** Without Aadhaar: a proof of identity (a listed document of the person's) is uploaded. */
    private static boolean identityProof(Lead lead) {
        for (Object[] d : DOCUMENTS) if ("1".equals(d[4]) && picked(d) && lead.documents.containsKey((Integer) d[0])) return true;
        return false;
    }

    // ---- lists ----

    private static Reply cities(Call c) {
        String[][] cities = CITIES.get(c.arg("state_id"));
        if (cities == null) throw refuse("Invalid state");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] city : cities) out.add(map("id", Integer.parseInt(city[0]), "name", city[1]));
        return list(c, out);
    }

    private static Reply mcc(Call c) {
        return list(c, rows(MCC, "id", "mcc_code", "mcc_description"));
    }

    private static Reply documentTypes(Call c) {
        String group = c.arg("document_type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < DOCUMENTS.length; i++) {
            Object[] d = DOCUMENTS[i];
            if (!d[4].equals(group) || !picked(d)) continue;
            out.add(map("id", i + 1, "doc_map_id", d[0], "label", d[1], "type", d[2],
                    "description", map("desc", "Upload your " + d[1], "proofs", d[2], "side", d[3], "type", "dropdown")));
        }
        return list(c, out);
    }

    /** A proof picked from the list of types (not one of the fixed images). */
    private static boolean picked(Object[] kind) {
        return !"shop".equals(kind[2]) && !"selfie".equals(kind[2]);
    }

    /** The lead's uploaded documents of the asked document_type (all of them when none is asked). */
    private static Reply documentDetails(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        String group = c.arg("document_type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> doc : lead.documents.values()) {
            Object[] kind = null;
            for (Object[] d : DOCUMENTS) if (d[0].equals(doc.get("mapping_id"))) kind = d;
            if (group == null || group.isEmpty() || kind == null || kind[4].equals(group)) out.add(doc);
        }
        return list(c, out);
    }

    // ---- Aadhaar ----

    /** personal/aadharConf: fetch (mobile only), validate (Aadhaar number) or verify (OTP). */
    private static Reply aadhaar(Call c) {
        if (c.body.has("otp")) return verifyAadhaarOtp(c);
        if (c.body.has("aadhar_no")) return validateAadhaar(c);
        Lead lead = lead(c.state, c.arg("mobile_no"));
        return ok(lead.aadhaarVerified ? "Aadhaar verified" : "Aadhaar not verified",
                map("aadhar_no", lead.aadhaarVerified ? lead.aadhaar : null,
                        "mesage", lead.aadhaarVerified ? "Aadhaar verified" : "Aadhaar not verified"));
    }

    private static Reply validateAadhaar(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        String aadhaar = c.arg("aadhar_no");
        // The verified lead's Aadhaar (as the server shows it, masked, or in full on a reopened onboarding): its holder's
        // details with what the lead saved, no new OTP
        if (lead.aadhaarVerified && (lead.aadhaar.equals(aadhaar) || aadhaarHolder(lead.aadhaar).get("aadhar_no").equals(aadhaar))) {
            Map<String, Object> holder = aadhaarHolder(lead.aadhaar);
            holder.put("otp_required", false);
            holder.put("user_exist", lead.personal != null);
            if (lead.personal != null) holder.put("email", text(lead.personal, "email"));
            if (lead.personal != null) holder.put("pan", text(lead.personal, "pan"));
            return ok("Aadhaar verified", holder);
        }
        if (aadhaar == null || !aadhaar.matches("\\d{12}")) throw refuse("Please enter a valid Aadhaar number");
        if (!AADHAAR.equals(aadhaar)) throw refuse("Aadhaar number not found");
        lead.aadhaar = aadhaar;
        lead.aadhaarOtp = otp();
        lead.aadhaarTxn = "RRTXN" + (100000 + RANDOM.nextInt(900000));
        lead.requestId = "REQ" + (100000 + RANDOM.nextInt(900000));
        c.state.send(lead.mobile, lead.aadhaarOtp + " is the OTP to verify your Aadhaar. Do not share it with anyone.");
        Map<String, Object> data = aadhaarHolder(aadhaar);
        data.put("renreren_txn_id", lead.aadhaarTxn);
        data.put("request_id", lead.requestId);
        data.put("otp_required", true);
        data.put("user_exist", false);
        return ok("OTP sent to the mobile linked with Aadhaar", data);
    }

    private static Reply verifyAadhaarOtp(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        String given = String.valueOf(c.arg("aadhar_no"));
        if (lead.aadhaarOtp == null || !(given.equals(lead.aadhaar) || given.equals(aadhaarHolder(lead.aadhaar).get("aadhar_no")))) {
            throw refuse("Please validate your Aadhaar number first");
        }
        if (!lead.aadhaarTxn.equals(c.arg("renreren_txn_id")) || !lead.requestId.equals(c.arg("request_id"))) {
            throw refuse("Invalid Aadhaar request");
        }
        if (!lead.aadhaarOtp.equals(c.arg("otp"))) throw refuse("Invalid OTP");
        lead.aadhaarOtp = null;
        lead.aadhaarVerified = true;
        return ok("Aadhaar verified successfully", aadhaarHolder(lead.aadhaar));
    }

    private static Map<String, Object> aadhaarHolder(String aadhaar) {
        return map("aadhar_no", "XXXXXXXX" + aadhaar.substring(8), "name", AADHAAR_NAME, "dob", "12-05-1988",
                "gender", "M", "address", "12, Shivaji Nagar", "district", "Pune", "pincode", "411005",
                "state", "Maharashtra", "state_id", "27", "city", "Pune", "city_id", "102");
    }

    // ---- details ----

    private static Reply personal(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        JsonElement details = c.body.get("personaldtls");
        if (details != null && details.isJsonObject()) {
            // an individual lead that gives its Aadhaar validates it first (one without Aadhaar proves its identity by an
            // uploaded document); a company lead reviews them on the KYC dashboard
            boolean individual = details.getAsJsonObject().has("type") && "individual".equals(details.getAsJsonObject().get("type").getAsString());
            if (individual && !lead.aadhaarVerified && !text(details.getAsJsonObject(), "uid").isEmpty()) throw refuse("Please verify your Aadhaar first");
            lead.personal = details.getAsJsonObject();
        }
        Object saved = lead.personal == null ? null : GSON.fromJson(lead.personal, Map.class);
        return ok("Personal details saved", map("message", "Personal details saved", "personaldtls", saved));
    }

    private static Reply business(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        JsonElement params = c.body.get("params");
        if (params == null || !params.isJsonObject()) {
            Map<String, Object> saved = lead.business == null ? map() : GSON.fromJson(lead.business, Map.class);
            // a reopened onboarding: before the store is saved, the lead's kind and role are those of its personal details
            if (lead.business == null && lead.personal != null) saved.putAll(map("type", text(lead.personal, "type"), "role", text(lead.personal, "role")));
            return ok("Success", map("business_details", saved, "message", "Success"));
        }
        JsonObject p = params.getAsJsonObject();
        // The individual's store sends its legal name, the company form its operating name.
        if (text(p, "company_legal_name").isBlank() && text(p, "op_company_name").isBlank()) {
            throw refuse("Please enter the business name");
        }
        // A location, when sent, is the shop's point as "latitude;longitude".
        if (!text(p, "coordinates").isEmpty() && !text(p, "coordinates").matches("-?\\d+(\\.\\d+)?;-?\\d+(\\.\\d+)?")) {
            throw refuse("Invalid location");
        }
        lead.business = p;
        return ok("Business details saved", map("business_details", GSON.fromJson(p, Map.class),
                "checks", map("step", step(lead)), "message", "Business details saved"));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Reply bank(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        JsonElement dtls = c.body.get("bankdtls");
        if (dtls == null || !dtls.isJsonObject()) {
            Object saved = lead.bank == null ? null : GSON.fromJson(lead.bank, Map.class);
            return ok("Success", map("bankdtls", saved, "message", "Success"));
        }
        JsonObject b = dtls.getAsJsonObject();
        String ifsc = b.has("bank_ifsccode") ? b.get("bank_ifsccode").getAsString() : "";
        String account = b.has("acc_number") ? b.get("acc_number").getAsString() : "";
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw refuse("Invalid IFSC code");
        if (!account.matches("\\d{9,18}")) throw refuse("Invalid account number");
        lead.bank = b;
        return ok("Bank account verified", map("bankdtls", GSON.fromJson(b, Map.class),
                "account_verify", map("message", "Account verified", "status", 200),
                "name_verify", map("msg", "Name matched", "status", 200), "message", "Bank account verified"));
    }

    private static Reply agreementDetails(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        if (lead.bank == null) throw refuse("Please add your bank account first");
        lead.agreementAccepted = true;
        return ok("Agreement ready", map("link", c.baseUrl + "docs/agreement-" + lead.mobile, "message",
                "Merchant agreement for " + lead.mobile));
    }

    private static Reply submit(Call c) {
        Lead lead = lead(c.state, c.arg("mobile_no"));
        String step = step(lead);
        if (!step.equals("final") && !step.equals("esign") && !step.equals("submitted")) {
            throw refuse("Onboarding incomplete: " + step + " pending");
        }
        lead.submitted = true;
        return ok("Your application has been submitted", map("comment", "Application submitted for " + lead.mobile));
    }

    // ---- raw requests: multipart uploads, eSign forms, plain JSON ----

    /** Answers the /lead/ requests that are not encrypted LeadPayloads; false leaves it to the JSON route. */
    static boolean serveRaw(HttpExchange ex, String path, BackendState state) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(bytes, StandardCharsets.UTF_8);
        Map<String, Object> fields;
        if (type.startsWith("multipart/form-data")) {
            fields = multipart(bytes, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields = form(text);
        } else if (text.isBlank()) {
            // A call without a body (fetchStates, fetchMcc): the JSON route reads it as an empty one.
            String empty = GSON.toJson(Map.of("query",
                    PayloadCipher.encrypt(BackendServer.setting("cipher.secondary.encrypt"), "{}")));
            ex.setStreams(new ByteArrayInputStream(empty.getBytes(StandardCharsets.UTF_8)), null);
            return false;
        } else {
            JsonElement e = JsonParser.parseString(text);
            if (e == null || !e.isJsonObject() || e.getAsJsonObject().has("query")) {
                ex.setStreams(new ByteArrayInputStream(bytes), null);
                return false;
            }
            fields = GSON.fromJson(e, Map.class);
        }
        Reply reply;
        synchronized (LeadOperations.class) {
            try {
                reply = raw(path, fields, state, ex);
            } catch (Operation.Refusal r) {
                reply = r.reply;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", reply.status);
        out.put("message", reply.message);
        if (reply.data != null) out.putAll(reply.data);
        String json = GSON.toJson(Map.of("query",
                PayloadCipher.encrypt(BackendServer.setting("cipher.primary.decrypt"), GSON.toJson(out))));
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        BackendServer.send(ex, 200, "application/json; charset=utf-8", body);
        return true;
    }

    private static Reply raw(String path, Map<String, Object> f, BackendState state, HttpExchange ex) {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        switch (path) {
            case "common/documentUpload": return documentUpload(f, state);
            case "panconf": return pan(f, state);
            case "aadharupload": return addressProof(f, state, "aadhaar", "uid");
            case "voterupload": return addressProof(f, state, "voter", "vid");
            case "imageupload": return addressProof(f, state, String.valueOf(f.get("upload_type")), "uid");
            case "storeupload": return storePhoto(f, state);
            case "details": return personalInfo(f, state);
            case "term_cond": return terms(f, state);
            case "agreementdtls": return agreement(f, state, base);
            case "generateRequestXml": return esignRequest(f, state);
            case "generateResponseXml": return esignResponse(f, state);
            default: return Reply.error(500, "Unknown service " + path);
        }
    }

    private static Map<String, Object> flat(Object... kv) {
        Map<String, Object> m = map(kv);
        m.put("status", 200);
        return m;
    }

    private static Reply documentUpload(Map<String, Object> f, BackendState state) {
        JsonObject doc;
        try {
            doc = JsonParser.parseString(PayloadCipher.decrypt(BackendServer.setting("cipher.secondary.encrypt"),
                    String.valueOf(f.get("query")))).getAsJsonObject();
        } catch (Exception e) {
            throw refuse("Unreadable document details");
        }
        Lead lead = lead(state, doc.has("mobile_no") ? doc.get("mobile_no").getAsString() : null);
        if (!(f.get("doc_file") instanceof Upload)) throw refuse("Please attach the document");
        int mapId = Integer.parseInt(doc.get("doc_map_id").getAsString());
        String label = "Document";
        Object[] kind = {mapId, label, "document", "front", ""};
        for (Object[] d : DOCUMENTS) if (d[0].equals(mapId)) kind = d;
        label = (String) kind[1];
        Map<String, Object> item = map("company_type", "1", "doc_details", doc.get("doc_details").getAsString(),
                "doc_id", lead.documents.size() + 1, "document_type", doc.get("doc_description").getAsString(),
                "first_doclink", "uploads/" + ((Upload) f.get("doc_file")).name,
                "lead_id", Math.abs(lead.mobile.hashCode() % 100000), "mapping_id", mapId, "mobile_no", lead.mobile,
                "second_doclink", f.get("doc_file_back") instanceof Upload ? "uploads/" + ((Upload) f.get("doc_file_back")).name : "",
                "updated_on", java.time.LocalDate.now().toString(), "label", label,
                // proofs are picked from a list of kinds ("dropdown"); the shop photo and selfie are plain images
                "description", map("desc", "Upload your " + label, "proofs", kind[2], "side", kind[3],
                        "type", picked(kind) ? "dropdown" : "image"));
        lead.documents.put(mapId, item);
        return ok("Document uploaded successfully", map("comment", label + " uploaded"));
    }

    private static Lead kycLead(Map<String, Object> f, BackendState state) {
        return lead(state, f.get("mobile_no") == null ? null : String.valueOf(f.get("mobile_no")));
    }

    private static Reply pan(Map<String, Object> f, BackendState state) {
        Lead lead = kycLead(f, state);
        String pan = String.valueOf(f.get("pan"));
        if (pan.isEmpty() && !anyUpload(f)) {
            // no PAN and no image: the PAN card on record
            if (lead.kyc.get("pan") == null) throw refuse("PAN card not uploaded yet");
            pan = String.valueOf(lead.kyc.get("pan"));
        } else {
            if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) throw refuse("Invalid PAN number");
            if (!(f.get("panImage") instanceof Upload) && !(anyUpload(f))) throw refuse("Please attach the PAN card");
            lead.kyc.put("pan", pan);
        }
        return new Reply(200, "1000", "PAN uploaded", flat("message", "PAN uploaded", "imagepan", "uploads/pan-" + lead.mobile,
                "pan_no", map("pan", pan, "tmppan", pan, "url", "uploads/pan-" + lead.mobile), "panimgdata", new ArrayList<>(),
                "panmatch", "Y"));
    }

    private static boolean anyUpload(Map<String, Object> f) {
        for (Object v : f.values()) if (v instanceof Upload) return true;
        return false;
    }

    private static Reply addressProof(Map<String, Object> f, BackendState state, String kind, String idField) {
        Lead lead = kycLead(f, state);
        String id = String.valueOf(f.get(idField));
        if (id.isBlank() || id.equals("null")) throw refuse("Please enter the document number");
        if (!anyUpload(f)) throw refuse("Please attach the document images");
        Map<String, Object> proof = map("id", id, "name", String.valueOf(f.get("name")), "type", kind,
                "furl", "uploads/" + kind + "-front-" + lead.mobile, "burl", "uploads/" + kind + "-back-" + lead.mobile);
        lead.kyc.put("address_proof", proof);
        Map<String, Object> reply = flat("message", "Address proof uploaded", "mobile_no", lead.mobile,
                "name", proof.get("name"), idField, id, "furl", proof.get("furl"), "burl", proof.get("burl"),
                "proof", proof, "store", lead.kyc.containsKey("store") ? "Y" : "N");
        return new Reply(200, "1000", "Address proof uploaded", reply);
    }

    private static Reply storePhoto(Map<String, Object> f, BackendState state) {
        Lead lead = kycLead(f, state);
        if (!anyUpload(f) && lead.kyc.get("store") == null) throw refuse("Please attach the store photo");
        lead.kyc.put("store", "uploads/store-" + lead.mobile);
        return new Reply(200, "1000", "Store photo uploaded", flat("message", "Store photo uploaded",
                "proof", lead.kyc.get("address_proof"), "store", lead.kyc.get("store")));
    }

    private static Reply personalInfo(Map<String, Object> f, BackendState state) {
        Lead lead = lead(state, f.get("mobileNumber") == null ? null : String.valueOf(f.get("mobileNumber")));
        Object details = f.get("personalDetails");
        if (details instanceof Map) lead.personal = GSON.toJsonTree(details).getAsJsonObject();
        Object saved = lead.personal == null ? null : GSON.fromJson(lead.personal, Map.class);
        return new Reply(200, "1000", "Success", flat("message", "Success", "personaldtls", saved,
                "kyc", map("pan", lead.kyc.containsKey("pan"), "address_proof", lead.kyc.containsKey("address_proof"),
                        "store", lead.kyc.containsKey("store"), "agreement", lead.agreementAccepted, "esign", lead.esigned)));
    }

    private static Reply terms(Map<String, Object> f, BackendState state) {
        Lead lead = kycLead(f, state);
        return new Reply(200, "1000", "Terms and conditions", flat("message", "Terms and conditions for " + lead.mobile,
                "type", lead.esigned ? "signed" : "esign"));
    }

    private static Reply agreement(Map<String, Object> f, BackendState state, String base) {
        Lead lead = kycLead(f, state);
        String flag = String.valueOf(f.get("agreement_flag"));
        if (flag.equals("1") || flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("Y")) {
            if (f.get("latitude") == null || f.get("longitude") == null) throw refuse("Location is required");
            lead.agreementAccepted = true;
            return new Reply(200, "1000", "Agreement accepted", flat("message", "Agreement accepted"));
        }
        return new Reply(200, "1000", "Agreement", flat("message", "Agreement", "link", base + "docs/agreement-" + lead.mobile,
                "text", "Merchant agreement between the platform and " + lead.mobile));
    }

    /** Builds the eSign request XML from the posted fields; the eSign stand-in signs it. */
    private static Reply esignRequest(Map<String, Object> f, BackendState state) {
        Lead lead = kycLead(f, state);
        if (!lead.agreementAccepted) throw refuse("Please accept the agreement first");
        String docLink = String.valueOf(f.get("doclink"));
        lead.esignTxn = "ESTXN" + (100000 + RANDOM.nextInt(900000));
        String xml = "<Esign ver=\"2.1\" sc=\"Y\" ts=\"" + java.time.LocalDateTime.now().withNano(0) + "\" txn=\""
                + lead.esignTxn + "\" ekycIdType=\"A\" AuthMode=\"" + f.get("authmode") + "\" responseSigType=\"pkcs7\">"
                + "<Docs><InputHash id=\"1\" hashAlgorithm=\"SHA256\" docInfo=\"" + f.get("first_name") + "\">"
                + Values.hex("SHA-256", docLink) + "</InputHash></Docs></Esign>";
        return new Reply(200, "1000", "eSign request generated", flat("message", "eSign request generated",
                "xml", xml, "url", docLink));
    }

    private static final Pattern TXN = Pattern.compile("txn=\"([^\"]+)\"");
    private static final Pattern STATUS = Pattern.compile("status=\"(\\d)\"");

    /** Checks the signed response of the eSign stand-in against the transaction it was asked for. */
    private static Reply esignResponse(Map<String, Object> f, BackendState state) {
        String xml = String.valueOf(f.get("xml_data"));
        Matcher txn = TXN.matcher(xml);
        Matcher status = STATUS.matcher(xml);
        Lead lead = null;
        if (txn.find()) {
            for (Lead l : leads(state).values()) if (txn.group(1).equals(l.esignTxn)) lead = l;
        }
        if (lead == null) throw refuse("Unknown eSign transaction");
        if (!status.find() || !status.group(1).equals("1")) throw refuse("eSign was not completed");
        if (!xml.contains("<UserX509Certificate>") || !xml.contains("<Signatures>")) throw refuse("Invalid signed response");
        lead.esigned = true;
        return new Reply(200, "1000", "Agreement signed successfully", flat("message", "Agreement signed successfully",
                "url", "docs/agreement-" + lead.mobile));
    }

    // ---- request decoding ----

    /** An uploaded file part. */
    static final class Upload {
        final String name;
        final int size;

        Upload(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }

    private static Map<String, Object> form(String text) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts as strings, file parts as Upload (ISO-8859-1 keeps the bytes' count). */
    private static Map<String, Object> multipart(byte[] bytes, String type) {
        Map<String, Object> out = new LinkedHashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                out.put(name.group(1), new Upload(file.group(1), content.length()));
            } else {
                out.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
