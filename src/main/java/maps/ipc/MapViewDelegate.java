/*
 * Contract for a remote map view. Its lifecycle methods mirror the hosting screen's callbacks, its
 * view comes back wrapped in an object wrapper, and its map is delivered asynchronously to an
 * OnMapReadyCallback.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;
    IObjectWrapper getView() throws RemoteException;
    void onResume() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onStart() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onStop() throws RemoteException;
    void onPause() throws RemoteException;
    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;
}
