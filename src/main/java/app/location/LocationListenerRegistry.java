/*
 * Registry of location request holders keyed by arbitrary objects, split into callback,
 * pending-intent and listener maps, each guarded by its own monitor. removeAllHolders walks the
 * maps in that order. For each non-null holder it sends one removal call to the service fetched
 * from the ServiceProvider, then clears the map. disconnect sends a flush while the active flag is
 * set.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

import client.ServiceProvider;

import java.util.HashMap;

public final class LocationListenerRegistry {
    public final ServiceProvider client;
    public final Context context;
    public final HashMap<Object, CallbackHolder> callbackHolders = new HashMap<>();
    public final HashMap<Object, ListenerRequestHolder> listenerHolders = new HashMap<>();
    public final HashMap<Object, PendingIntentHolder> pendingIntentHolders = new HashMap<>();
    /**
     * Gates the flush in disconnect and is cleared once that flush returns.
     */
    public boolean active = false;

    public LocationListenerRegistry(Context context, ServiceProvider client) {
        this.context = context;
        this.client = client;
    }

    public final void removeAllHolders() throws RemoteException {
        synchronized (this.callbackHolders) {
            // A RemoteException from any removal leaves the method before clear(), so this map
            // keeps all its holders and the later maps are not visited.
            for (CallbackHolder callbackHolder : this.callbackHolders.values()) {
                // Null values send nothing but are still removed by the clear below.
                if (callbackHolder != null) {
                    GoogleLocationManagerService googleLocationManagerService = (GoogleLocationManagerService) this.client.getService();
                    LocationRequestUpdate locationRequestUpdate = new LocationRequestUpdate(2, null, callbackHolder, null, null, null);
                    googleLocationManagerService.removeRequests(locationRequestUpdate);
                }
            }
            this.callbackHolders.clear();
        }
        synchronized (this.pendingIntentHolders) {
            for (PendingIntentHolder pendingIntentHolder : this.pendingIntentHolders.values()) {
                if (pendingIntentHolder != null) {
                    GoogleLocationManagerService googleLocationManagerService2 = (GoogleLocationManagerService) this.client.getService();
                    LocationRequestUpdate locationRequestUpdate2 = new LocationRequestUpdate(2, null, null, null, pendingIntentHolder, null);
                    googleLocationManagerService2.removeRequests(locationRequestUpdate2);
                }
            }
            this.pendingIntentHolders.clear();
        }
        synchronized (this.listenerHolders) {
            for (ListenerRequestHolder listenerHolder : this.listenerHolders.values()) {
                if (listenerHolder != null) {
                    GoogleLocationManagerService googleLocationManagerService3 = (GoogleLocationManagerService) this.client.getService();
                    // Listener holders go through removeListenerRequests with a ListenerRequest,
                    // unlike the other two maps, which both use removeRequests.
                    ListenerRequest listenerRequest = new ListenerRequest(2, null, listenerHolder, null);
                    googleLocationManagerService3.removeListenerRequests(listenerRequest);
                }
            }
            this.listenerHolders.clear();
        }
    }

    public final void disconnect() throws RemoteException {
        // If checkConnected or flush throws, active stays true, so a later disconnect enters this
        // block again.
        if (this.active) {
            ((BaseLocationClient) this.client.locationClient).checkConnected();
            ((GoogleLocationManagerService) this.client.getService()).flush();
            this.active = false;
        }
    }
}
