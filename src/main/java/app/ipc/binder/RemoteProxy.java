package app.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final int kind;
    public final IBinder binder;
    public final String descriptor;
    /**
     * Obtains a parcel pre-filled with the interface token needed when
     * sending a transaction.
     */
    public final Parcel obtainInterfaceParcel() {
        Parcel p = Parcel.obtain();
        // The token is written first because a receiving stub that calls enforceInterface reads it
        // before any argument.
        p.writeInterfaceToken(descriptor);
        return p;
    }
    /**
     * Sends a transaction with the given arguments, checks the reply for an
     * exception and recycles both parcels.
     */
    public final void transactOneWay(int what, Parcel data)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking call. readException rethrows any exception the remote
            // side wrote into the reply.
            binder.transact(what, data, reply, 0);
            reply.readException();
        } finally {
            // data is recycled here too, so callers must not touch it after this call.
            data.recycle();
            reply.recycle();
        }
    }
    /**
     * Send a transact with the given arguments and return the reply.
     */

    public final Parcel transactAndReadReply(int what, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(what, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // The caller owns the returned reply and must recycle it. data has already been recycled.
        return reply;
    }
    /**
     * Send a transact with the given arguments and return the reply.
     */
    public final Parcel transactAndRead(int what, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(what, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
