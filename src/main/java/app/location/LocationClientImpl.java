/*
 * Location client that, on disconnect, unregisters the tracked location requests while the
 * connection is still up, then runs the base disconnect.
 */
package app.location;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import api.core.LooperApi;

import common.ConnectionSettings;

public final class LocationClientImpl extends BaseLocationClient {
    public final LocationListenerRegistry listenerRegistry;

    public LocationClientImpl(Context context, Looper looper, LooperApi.LegacyConnectionCallbacks legacyConnectionCallbacks, LooperApi.LegacyBaseCallbacks legacyBaseCallbacks, ConnectionSettings clientSettings) {
        super(context, looper, legacyConnectionCallbacks, legacyBaseCallbacks, clientSettings);
        this.listenerRegistry = new LocationListenerRegistry(context, this.serviceProvider);
    }

    @Override
    public final void disconnect() {
        // Holding the registry's monitor makes cleanup and the base disconnect one step for any
        // code that also locks the registry.
        synchronized (this.listenerRegistry) {
            // Cleanup runs only when connected, because the removal and flush calls go through the
            // remote service.
            if (isConnected()) {
                try {
                    this.listenerRegistry.removeAllHolders();
                    this.listenerRegistry.disconnect();
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            // Runs whether cleanup succeeded, was skipped, or failed with a logged exception.
            super.disconnect();
        }
    }
}
