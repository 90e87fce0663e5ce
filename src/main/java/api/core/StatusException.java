/*
 * ApiException subtype that adds nothing beyond the Status constructor.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {

    public StatusException(Status status) {
        super(status);
    }
}
