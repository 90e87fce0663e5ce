/*
 * Receives the remote map's location-source calls and forwards them to the host's listener. Code 1
 * activates the listener, code 2 deactivates it, and any other code is refused by returning false.
 * The stub casts itself to LocationSourceHost, so any concrete subclass has to be a
 * LocationSourceHost, or these casts throw ClassCastException.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import internal.BinderStub;
import map.LocationSourceHost;

public interface LocationSourceDelegate extends IInterface {
    public abstract class LocationSourceDelegateStub extends BinderStub implements LocationSourceDelegate {
        @Override
        public final boolean onTransact(int what, Parcel src, Parcel dst) {
            if (what != 1) {
                // Codes other than 1 and 2 fall out here without touching the parcels.
                if (what != 2) {
                    return false;
                }
                ((LocationSourceHost) this).listener.deactivate();
            } else {
                // Code 1's payload begins with the remote change-listener binder, which may be
                // null. It is looked up locally by its descriptor before activate is called.
                IBinder binder = src.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                    if (iface instanceof OnLocationChangeListener) {
                        OnLocationChangeListener locationChangeListener = (OnLocationChangeListener) iface;
                    }
                }
                ((LocationSourceHost) this).listener.activate();
            }
            // Both handled codes write the success header only after the listener returns, so an
            // exception from activate or deactivate skips the reply.
            dst.writeNoException();
            return true;
        }

        public LocationSourceDelegateStub() {
            super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
        }
    }
}
