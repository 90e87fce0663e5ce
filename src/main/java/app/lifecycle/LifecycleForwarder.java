/*
 * Forwards lifecycle events to one of two targets, chosen by kind. With kind 0 the target is a
 * LifecycleObserverHost: each event's target state is stored on the host and, if the host has a
 * parent, copied to every item, which then updates. Any other kind treats the target as a
 * ServiceWrapper and drives its connector. ON_CREATE, ON_START and ON_RESUME go through dispatch
 * with a callback. ON_PAUSE, ON_STOP and ON_DESTROY call the bound delegate, or call
 * dropPendingFrom when there is no binder. A RemoteException is rethrown as the unchecked
 * WrappedRemoteException.
 */
package app.lifecycle;

public final class LifecycleForwarder
        implements androidx.lifecycle.LifecycleEventObserver {

    // Selects which of the two observer bodies runs for the target.
    public final int kind;
    /**
     * Cast on each event to the type that kind needs, so a mismatch fails with ClassCastException
     * at the first event.
     */
    public final java.lang.Object target;

    public LifecycleForwarder(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Every kind other than 0 takes the service branch.
        switch (kind) {
            case 0: {
                app.lifecycle.LifecycleObserverHost t = (app.lifecycle.LifecycleObserverHost) target;
                gk.f_2.S(t, "this$0");
                // The host's own state is always updated, even when there is no parent.
                t.lifecycleState = event.getTargetState();
                // Items are left alone while the host has no parent.
                if (t.parent != null) {
                    for (app.lifecycle.LifecycleObserverItem item : t.items) {
                        // A null entry in items throws NullPointerException and stops the loop.
                        java.util.Objects.requireNonNull(item);
                        item.lifecycleState = event.getTargetState();
                        item.updateState();
                    }
                }
                return;
            }
            default: {
                service.ServiceWrapper wrapper = (service.ServiceWrapper) target;
                gk.f_2.S(wrapper, "$this_lifecycleObserver");
                switch (event) {
                    case ON_CREATE: {
                        // A new empty Bundle for each create, shared by the dispatch call and its
                        // callback.
                        android.os.Bundle bundle = new android.os.Bundle();
                        android.os.StrictMode.ThreadPolicy oldPolicy = android.os.StrictMode.getThreadPolicy();
                        // StrictMode is relaxed to permitAll for the connect step; the finally
                        // block restores the old policy even if dispatch throws.
                        android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build());
                        try {
                            connection.ServiceConnector serviceConnector = wrapper.connector;
                            java.util.Objects.requireNonNull(serviceConnector);
                            serviceConnector.dispatch(bundle, new connection.ConnectCallback(serviceConnector, bundle));
                            // Checked after dispatch; if no binder is set by then,
                            // onBinderUnavailable is called with the wrapper.
                            if (wrapper.connector.binder == null) {
                                connection.ServiceConnector.onBinderUnavailable(wrapper);
                            }
                        } finally {
                            android.os.StrictMode.setThreadPolicy(oldPolicy);
                        }
                        return;
                    }
                    case ON_START: {
                        connection.ServiceConnector serviceConnector2 = wrapper.connector;
                        java.util.Objects.requireNonNull(serviceConnector2);
                        // Start and resume pass a null bundle, unlike create.
                        serviceConnector2.dispatch(null, new connection.StartCallback(serviceConnector2));
                        return;
                    }
                    case ON_RESUME: {
                        connection.ServiceConnector serviceConnector3 = wrapper.connector;
                        java.util.Objects.requireNonNull(serviceConnector3);
                        serviceConnector3.dispatch(null, new connection.ResumeCallback(serviceConnector3));
                        return;
                    }
                    case ON_PAUSE: {
                        connection.ServiceConnector serviceConnector4 = wrapper.connector;
                        connection.ServiceBinder binder = serviceConnector4.binder;
                        if (binder != null) {
                            // Assumes that every binder set on the connector is a ServiceProxy.
                            service.ServiceWrapper.ServiceProxy proxy = (service.ServiceWrapper.ServiceProxy) binder;
                            try {
                                proxy.delegate.onPause();
                                return;
                            } catch (android.os.RemoteException e) {
                                // RemoteException is checked and cannot pass through
                                // onStateChanged, so it is wrapped in an unchecked exception.
                                throw new remote.WrappedRemoteException(e);
                            }
                        }
                        // With no binder, pause calls dropPendingFrom with 5, stop with 4 and
                        // destroy with 1.
                        serviceConnector4.dropPendingFrom(5);
                        return;
                    }
                    case ON_STOP: {
                        connection.ServiceConnector serviceConnector5 = wrapper.connector;
                        connection.ServiceBinder binder2 = serviceConnector5.binder;
                        if (binder2 != null) {
                            service.ServiceWrapper.ServiceProxy proxy2 = (service.ServiceWrapper.ServiceProxy) binder2;
                            try {
                                proxy2.delegate.onStop();
                                return;
                            } catch (android.os.RemoteException e2) {
                                throw new remote.WrappedRemoteException(e2);
                            }
                        }
                        serviceConnector5.dropPendingFrom(4);
                        return;
                    }
                    case ON_DESTROY: {
                        connection.ServiceConnector serviceConnector6 = wrapper.connector;
                        connection.ServiceBinder binder3 = serviceConnector6.binder;
                        if (binder3 != null) {
                            service.ServiceWrapper.ServiceProxy proxy3 = (service.ServiceWrapper.ServiceProxy) binder3;
                            try {
                                proxy3.delegate.onDestroy();
                                return;
                            } catch (android.os.RemoteException e3) {
                                throw new remote.WrappedRemoteException(e3);
                            }
                        }
                        serviceConnector6.dropPendingFrom(1);
                        return;
                    }
                    default:
                        // Only ON_ANY reaches this point, since every other Lifecycle.Event has
                        // its own case.
                        throw new IllegalStateException();
                }
            }
        }
    }
}
