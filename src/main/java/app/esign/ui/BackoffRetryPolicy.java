package app.esign.ui;

import sg.m_2;
import sg.p_2;

// Allows a single retry; the backoff multiplier is zero, so the timeout stays the same.
public final class BackoffRetryPolicy implements m_2 {
    public int retryCount;
    public int timeoutMs = 300000;

    @Override
    public final int a() {
        return this.timeoutMs;
    }

    @Override
    public final int b() {
        return this.retryCount;
    }

    @Override
    public final void c(p_2 error) throws p_2 {
        // First failure makes the count 1 and returns; the second makes it 2 and rethrows the
        // error.
        ++this.retryCount;
        timeoutMs = (int) (timeoutMs + (timeoutMs * 0.0F));
        if (retryCount > 1) {
            throw error;
        }
    }
}
