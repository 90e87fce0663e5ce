/*
 * Implements V by attaching the second throwable to the first one as a suppressed exception.
 */
package app.measurement;

public final class SuppressionStrategy extends androidx.fragment.app.v_2 {
    @Override
    public final void V(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
