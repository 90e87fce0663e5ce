/*
 * Client proxy for a remote UI settings delegate. Each setter starts a parcel from
 * obtainInterfaceParcel, writes its flag, and sends it one-way under that setting's transaction
 * code, so the call returns before the remote side applies the change. No setter reads a reply.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.binder.RemoteProxy;
import mapsinternal.ParcelHelper;

public final class UiSettingsDelegateProxy extends RemoteProxy implements UiSettingsDelegate {
    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        // The boolean crosses the binder as an int, 1 for true and 0 for false, because that is
        // the form the remote reader expects.
        parcel.writeInt(enabled ? 1 : 0);
        // setMyLocationButtonEnabled
        transactOneWay(3, parcel);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setCompassEnabled
        transactOneWay(2, parcel);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        // setAllGesturesEnabled uses code 20, apart from the per-gesture codes 4 through 7. Every
        // code in this class must match the remote numbering, since a wrong one toggles a
        // different setting.
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setAllGesturesEnabled
        transactOneWay(20, parcel);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setMapToolbarEnabled
        transactOneWay(18, parcel);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setScrollGesturesEnabled
        transactOneWay(4, parcel);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setTiltGesturesEnabled
        transactOneWay(6, parcel);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setZoomGesturesEnabled
        transactOneWay(5, parcel);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        // Zoom controls use code 1, which is separate from zoom gestures at code 5.
        parcel.writeInt(enabled ? 1 : 0);
        // setZoomControlsEnabled
        transactOneWay(1, parcel);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setIndoorLevelPickerEnabled
        transactOneWay(16, parcel);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = obtainInterfaceParcel();
        int token = ParcelHelper.loadToken;
        parcel.writeInt(enabled ? 1 : 0);
        // setRotateGesturesEnabled
        transactOneWay(7, parcel);
    }

    public UiSettingsDelegateProxy(IBinder binder) {
        // The descriptor identifies the remote interface and must match the delegate's own.
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", /* vers= */ 2);
    }
}
