/*
 * Binder proxy for the Google location manager service. Each method starts a parcel carrying the
 * interface token, writes its arguments, and sends it under a fixed transaction code through the
 * base transact helpers, which recycle the request.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import locationapi.SettingsRequest;

public final class GoogleLocationManagerServiceProxy extends AbstractServiceProxy implements GoogleLocationManagerService {
    public GoogleLocationManagerServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 0);
    }

    @Override
    public final Location getLastLocation(String packageName) {
        try {
            Parcel newParcel = newParcel();
            newParcel.writeString(packageName);
            // Ownership of the reply passes to this method, so it recycles the reply once the
            // optional Location has been read.
            Parcel transactForResult = transactForResult(21, newParcel);
            Location location = ParcelCodec.readOptional(transactForResult, Location.CREATOR);
            transactForResult.recycle();
            return location;
        } catch (Throwable th) {
            // The catch lets the checked RemoteException escape even though getLastLocation
            // declares no throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void flush() throws RemoteException {
        Parcel newParcel = newParcel();
        int initMarker = ParcelCodec.initMarker;
        newParcel.writeInt(0);
        transact(12, newParcel);
    }

    @Override
    public final void removeListenerRequests(ListenerRequest params) throws RemoteException {
        Parcel newParcel = newParcel();
        // removeListenerRequests and removeRequests share this shape: one optional parcelable
        // argument, then a call whose reply carries nothing that is read.
        ParcelCodec.writeOptional(newParcel, params);
        transact(75, newParcel);
    }

    @Override
    public final void checkLocationSettings(SettingsRequest request, SettingsCallback callback) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelCodec.writeOptional(newParcel, request);
        // The callback must be a SettingsCallbackStub binder; writing it as a strong binder lets
        // the service reach its onTransact with the result.
        newParcel.writeStrongBinder((SettingsCallbackStub) callback);
        newParcel.writeString(null);
        transact(63, newParcel);
    }

    @Override
    public final void removeRequests(LocationRequestUpdate params) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelCodec.writeOptional(newParcel, params);
        transact(59, newParcel);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
