/*
 * Client-side base for binder calls that keeps the remote binder and the interface descriptor.
 * newParcel starts a request with the descriptor token, and one of three transact methods sends it
 * synchronously and rethrows any exception written into the reply. Every transact method recycles
 * the request parcel, so callers must not touch it afterwards.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AbstractServiceProxy implements IInterface {
    public final int mode;
    public final IBinder remote;
    public final String descriptor;

    public AbstractServiceProxy(IBinder remote, String descriptor, int mode) {
        this.mode = mode;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every mode returns the same remote binder.
        switch (mode) {
            case 0:
                return remote;
            default:
                return remote;
        }
    }

    public final void transact(int id, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            remote.transact(id, parcel, obtain, 0);
            // readException rethrows an exception the service wrote into the reply; the finally
            // block recycles both parcels whether or not it throws.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public final void transactUnchecked(int id, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                remote.transact(id, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Same call as transact, but a checked RemoteException escapes without a throws
            // clause.
            throw rethrowUnchecked(th);
        }
    }

    public final Parcel transactForResult(int id, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                remote.transact(id, parcel, obtain, 0);
                obtain.readException();
                // The reply is returned unrecycled, so the caller owns it and must recycle it
                // after reading; it is recycled here only when the call fails.
                return obtain;
            } catch (RuntimeException | RemoteException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final Parcel newParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
