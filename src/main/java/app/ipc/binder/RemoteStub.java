/*
 * Binder stub whose integer type, fixed at construction, picks the descriptor it attaches and
 * where onTransact dispatches. Reserved codes above 0xffffff go to Binder first, and lower codes
 * must carry the matching interface token. Type 0 ends in dispatchCode, and every other type ends
 * in dispatchCodeWithFlags.
 */
package app.ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub
        extends Binder implements IInterface {
    public final int type;
    /**
     * Constructs the stub and attaches it to its interface; type 2 always uses
     * the app update service callback descriptor.
     */
    public RemoteStub(String interfaceToken, int type) {
        this.type = type;
        // Every type but 2, type 1 included, attaches the given token.
        if (type != 1) {
            if (type != 2) {
                attachInterface(this, interfaceToken);
                return;
            }
            attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
            return;
        }
        attachInterface(this, interfaceToken);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
    /**
     * Checks the interface token for codes up to 0xffffff, lets Binder handle
     * higher codes first and otherwise dispatches by this stub's type.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply,
                              int flags) throws RemoteException {
        switch (this.type) {
            case 0:
                // Binder's own codes lie above 0xffffff, its last user call code; if
                // super.onTransact declines one, dispatch still runs below.
                if (code > 0xffffff) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the attached descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchCode(code, data, reply);
            case 1:
                if (code > 0xffffff) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchCodeWithFlags(code, data, reply, flags);
        }
        // Types other than 0 and 1 follow the type-1 path.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchCodeWithFlags(code, data, reply, flags);
    }

    public boolean dispatchCodeWithFlags(int code, Parcel data, Parcel reply, int flags) {
        // Type 1 returns false, so onTransact reports its codes as unhandled; other types go on to
        // dispatchFallback.
        if (type != 1) {
            return dispatchFallback(code, data, reply, flags);
        }
        return false;
    }

    private boolean dispatchFallback(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    public boolean dispatchCode(int code, Parcel data, Parcel reply) {
        throw null;
    }
}
