// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Refusal;
import stubs.backend.Operation.Reply;

/** Reading of request values shared by the operations (amounts, numbers, dates, blank text) and text digests. */
final class Values {

    private Values() {
    }

    /** An amount in rupees, to two places; refuses what is not a number. */
    static BigDecimal money(String text) {
        try {
            return new BigDecimal(orEmpty(text).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Refusal(Reply.fail("Please enter a valid amount"));
        }
    }

    /** An amount above zero, as written; refuses anything else. */
    static BigDecimal positive(String text) {
        BigDecimal v;
        try {
            v = new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(Reply.fail("Enter a valid amount"));
        }
        if (v.signum() <= 0) throw new Refusal(Reply.fail("Enter a valid amount"));
        return v;
    }

    /** A main-API number argument, or the fallback when absent. */
    static long num(Call call, String name, long fallback) {
        Long v = call.query.number(name);
        return v == null ? fallback : v;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A date written yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy; null when absent or in none of them. */
    static LocalDate date(String text) {
        if (text == null || text.isBlank()) return null;
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** The digest of the text's UTF-8 bytes by the named algorithm (MD5, SHA-256), in lower-case hex. */
    static String hex(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
