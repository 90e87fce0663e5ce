/*
 * Abstract holder for a result of type R; setResultCallback registers a callback whose onResult
 * receives a Status.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result2> {

    public interface ResultCallback {

        void onResult(Status status);
    }

    public abstract void setResultCallback(ResultCallback callback);
}
