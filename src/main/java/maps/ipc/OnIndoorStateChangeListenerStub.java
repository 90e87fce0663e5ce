/*
 * Relays indoor-building focus changes from the remote map to the host's listener. Code 1 reports
 * unfocus with no payload. Code 2 reads a building binder and reports that building as focused.
 * Any other code returns false, and the stub must be an IndoorStateHost for the listener casts to
 * work.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import internal.BinderStub;
import internal.IndoorBuildingDelegate;
import internal.IndoorBuildingDelegateProxy;
import map.IndoorStateHost;
import model.IndoorBuilding;

public abstract class OnIndoorStateChangeListenerStub extends BinderStub implements OnIndoorStateChangeListener {

    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what != 1) {
            if (what != 2) {
                return false;
            }
            // Only code 2 carries a payload: a binder for the focused building, which may be null.
            IBinder binder = src.readStrongBinder();
            IndoorBuildingDelegate delegate;
            if (binder == null) {
                delegate = null;
            } else {
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                // A local delegate is used when available, otherwise a proxy over the binder.
                delegate = iface instanceof IndoorBuildingDelegate ? (IndoorBuildingDelegate) iface : new IndoorBuildingDelegateProxy(binder);
            }
            ((IndoorStateHost) this).listener.onIndoorBuildingFocused(new IndoorBuilding(delegate));
        } else {
            ((IndoorStateHost) this).listener.onIndoorBuildingUnfocused();
        }

        // Both handled codes reply success after the listener returns, so an exception from the
        // listener skips the reply.
        dst.writeNoException();
        return true;
    }

    public OnIndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }
}
