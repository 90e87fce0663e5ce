/*
 * Binder base for the location settings callback interface. onTransact lets Binder handle codes
 * above the user range and checks the interface token on all other codes. Whatever is left
 * unhandled goes to handleTransaction.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SettingsCallbackStub extends Binder implements IInterface {

    public SettingsCallbackStub() {
        // attachInterface makes queryLocalInterface return this object to callers in the same
        // process.
        attachInterface(this, "com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Implemented by subclasses.
    public boolean handleTransaction(int id, Parcel parcel) {
        throw null;
    }

    @Override
    public final boolean onTransact(int id, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the last user call transaction are left to Binder.
        if (id > 16777215) {
            handled = super.onTransact(id, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the token in data does not match this
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return handleTransaction(id, data);
    }
}
