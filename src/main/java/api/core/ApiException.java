/*
 * Checked exception carrying a Status, with a message built from its code and text.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    /**
     * Builds "code: message", treating a null message as empty, so code 7 with no message gives
     * "7: ". The capacity 13 covers the longest int text (11 characters with its sign) plus the
     * two-character separator.
     */
    private static String buildMessage(Status status) {
        int statusCode = status.z;
        String statusMessage = status.A;
        if (statusMessage == null) {
            statusMessage = "";
        }
        return new StringBuilder(13 + String.valueOf(statusMessage).length())
                .append(statusCode)
                .append(": ")
                .append(statusMessage)
                .toString();
    }
}
