/*
 * Holds public, mutable callback and handler slots, two of them typed ErrorHandler. It has no
 * logic, so callers assign and read the fields directly, and any slot may stay null.
 */
package api.callbacks;

import api.events.EventListener;

public final class CallbackRegistry {
    public ResultHolder resultHolder;
    public PendingCall pendingResult;
    public DisconnectCallback gate;
    public FailureCallback idler;
    public SuspendCallback finisher;
    public Dispatcher dispatcher;
    public ErrorHandler errorHandler;
    public ErrorHandler failureHandler;
    public Connector connector;
    public CompletionCallback completionCallback;
    public EventListener eventListener;
}
