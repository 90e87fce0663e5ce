package app.esign.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Allows a single retry; the backoff multiplier is zero, so the timeout stays the same.
public final class BackoffRetryPolicy implements RetryPolicy {
    public int retryCount;
    public int timeoutMs = 300000;

    @Override
    public final int getCurrentTimeout() {
        return this.timeoutMs;
    }

    @Override
    public final int getCurrentRetryCount() {
        return this.retryCount;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // First failure makes the count 1 and returns; the second makes it 2 and rethrows the
        // error.
        ++this.retryCount;
        timeoutMs = (int) (timeoutMs + (timeoutMs * 0.0F));
        if (retryCount > 1) {
            throw error;
        }
    }
}
