/*
 * Concrete, empty PendingIntentBase kept by LocationListenerRegistry for pending-intent removal
 * requests.
 */
package app.location;

import locationapi.PendingIntentBase;

public final class PendingIntentHolder extends PendingIntentBase {
}
