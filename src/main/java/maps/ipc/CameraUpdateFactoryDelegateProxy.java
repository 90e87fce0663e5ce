/*
 * Client-side binder proxy that sends a camera position across the process boundary and returns
 * the remote side's camera update as a wrapped object.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.binder.RemoteProxy;
import com.google.android.gms.maps.model.CameraPosition;
import internal.ParcelUtils;
import wrapper.IObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    @Override
    public final IObjectWrapper newCameraUpdate(CameraPosition cameraPosition) throws RemoteException {
        // The camera position is written into the request parcel that the base class provides, and
        // it has to go in before the transaction is sent.
        Parcel sent = this.obtainInterfaceParcel();
        ParcelUtils.writeParcelable(sent, cameraPosition);
        // Transaction code 7 selects this call on the remote side. The reply parcel is read for
        // the returned binder and then recycled, so nothing may read from recv after recycle().
        Parcel recv = this.transactAndReadReply(7, sent);
        IObjectWrapper ret = IObjectWrapper.Stub.asInterface(recv.readStrongBinder());
        recv.recycle();
        return ret;
    }

    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        // The descriptor string has to match the one the remote stub checks, or the transaction
        // will not be accepted as this interface.
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
    }
}
