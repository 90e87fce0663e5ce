/*
 * Concrete, empty CallbackBase that LocationListenerRegistry stores and sends back in removal
 * requests.
 */
package app.location;

import locationapi.CallbackBase;

public final class CallbackHolder extends CallbackBase {
}
