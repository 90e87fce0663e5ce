/*
 * Binder contract for a remote map delegate. It takes a wrapped context, builds map view delegates
 * from GoogleMapOptions, and returns settings and projection delegates; every call can throw
 * RemoteException.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import mapsinternal.ProjectionDelegate;
import wrapper.Wrapper;

public interface GoogleMapDelegate2 extends IInterface {
    void initialize(Wrapper context) throws RemoteException;

    MapViewDelegate createMapView(Wrapper context, GoogleMapOptions options) throws RemoteException;

    MapsDelegate getUiSettings() throws RemoteException;

    ProjectionDelegate getProjection() throws RemoteException;
}
