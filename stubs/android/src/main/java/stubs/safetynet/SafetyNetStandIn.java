/*
 * Stand-in for Google Play services' SafetyNet reCAPTCHA (com.google.android.gms.safetynet.SafetyNet),
 * the human check before a support ticket is raised. The real client needs Google Play services on
 * the device, which this build and its tests don't have. This plain stand-in keeps the gate: the
 * ticket is sent only after verifyWithRecaptcha succeeds, with the token it hands out, and the
 * stand-in backend (stubs/backend MoreOperations) accepts a token only if it is well formed, fresh
 * (5 minutes) and unused. Token: siteKey "." millis "." sha256hex(siteKey "." millis).
 */
package stubs.safetynet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SafetyNetStandIn {

    private SafetyNetStandIn() {
    }

    /** Same entry as SafetyNet.getClient(context). */
    public static Client getClient(Context context) {
        return new Client();
    }

    /** The reCAPTCHA client: verifyWithRecaptcha as SafetyNetClient has it. */
    public static final class Client {
        Client() {
        }

        public Task<RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
            if (siteKey == null || siteKey.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("reCAPTCHA site key missing"));
            }
            String signed = siteKey + "." + System.currentTimeMillis();
            return Tasks.forResult(new RecaptchaTokenResponse(signed + "." + sha256(signed)));
        }
    }

    /** As SafetyNetApi.RecaptchaTokenResponse: the token the server checks. */
    public static final class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
