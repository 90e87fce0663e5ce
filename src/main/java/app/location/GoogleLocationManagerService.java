/*
 * Location service contract whose calls GoogleLocationManagerServiceProxy turns into binder
 * transactions. getLastLocation declares no RemoteException, and the proxy rethrows remote
 * failures from it unchecked; the other calls declare it.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import locationapi.SettingsRequest;

public interface GoogleLocationManagerService extends IInterface {
    Location getLastLocation(String packageName);

    void flush() throws RemoteException;

    void removeRequests(LocationRequestUpdate update) throws RemoteException;

    void removeListenerRequests(ListenerRequest request) throws RemoteException;

    void checkLocationSettings(SettingsRequest request, SettingsCallback callback) throws RemoteException;
}
