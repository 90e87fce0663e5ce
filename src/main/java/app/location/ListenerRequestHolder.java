/*
 * Concrete, empty ListenerBase kept by LocationListenerRegistry and sent in listener removal
 * requests.
 */
package app.location;

import locationapi.ListenerBase;

public final class ListenerRequestHolder extends ListenerBase {
}
