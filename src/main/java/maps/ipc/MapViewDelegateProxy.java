/*
 * Client proxy for a remote map view delegate. Each method starts a parcel from
 * obtainInterfaceParcel, appends its single argument when it has one, and sends the parcel under a
 * fixed transaction code. The lifecycle calls, onCreate with its Bundle, and getMapAsync with its
 * callback are sent one-way, so they return without waiting for the remote side to run them.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.binder.RemoteProxy;
import mapsinternal.ParcelHelper;
import wrapper.Wrapper;

public final class MapViewDelegateProxy extends RemoteProxy implements MapViewDelegate {
    @Override
    public final void onResume() throws RemoteException {
        // onResume
        transactOneWay(3, obtainInterfaceParcel());
    }

    @Override
    public final Wrapper getView() throws RemoteException {
        // Only getView waits for a reply. The binder is read before the reply parcel is recycled,
        // since it cannot be read afterwards.
        Parcel parcel = transactAndReadReply(8, obtainInterfaceParcel());
        Wrapper map = Wrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();

        return map;
    }

    @Override
    public final void onPause() throws RemoteException {
        // onPause
        transactOneWay(4, obtainInterfaceParcel());
    }

    @Override
    public final void onCreate(Bundle arg) throws RemoteException {
        // The Bundle follows the interface header, which is the order the remote side must read
        // the parcel in.
        Parcel parcel = obtainInterfaceParcel();
        ParcelHelper.writeParcelable(parcel, arg);
        // onCreate
        transactOneWay(2, parcel);
    }

    @Override
    public final void onStop() throws RemoteException {
        // onStop
        transactOneWay(13, obtainInterfaceParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // onDestroy
        transactOneWay(5, obtainInterfaceParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        // onLowMemory
        transactOneWay(6, obtainInterfaceParcel());
    }

    /**
     * Codes do not follow lifecycle order (onCreate is 2, onStart 12, onStop 13). Each code must
     * match the remote delegate's numbering, because a wrong one reaches a different remote
     * method.
     */
    @Override
    public final void onStart() throws RemoteException {
        // onStart
        transactOneWay(12, obtainInterfaceParcel());
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        // The callback goes across as a binder, so the remote side can call back into this process
        // after getMapAsync has already returned.
        ParcelHelper.writeStrongInterface(parcel, callback);
        // getMapAsync
        transactOneWay(9, parcel);
    }

    public MapViewDelegateProxy(IBinder binder) {
        // The descriptor identifies the remote interface and must match the delegate's own.
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate", /* vers= */ 2);
    }
}
