/*
 * Delivers a tapped my-location point to the map state's onMyLocationClick handler. The point
 * arrives as a parcelled Location, and the stub must be a MyLocationClickHost whose listener is a
 * MyLocationStateHolder.
 */
package maps.ipc;

import android.location.Location;
import android.os.Parcel;

import compose.MapState;
import compose.MyLocationStateHolder;
import func.OneArgFunction;
import internal.BinderStub;
import internal.ParcelUtils;
import lang.Checks;
import map.MyLocationClickHost;

public abstract class OnMyLocationClickListenerStub extends BinderStub implements OnMyLocationClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            // The Location is rebuilt with its own CREATOR; both it and the state are checked for
            // null before the handler runs.
            Location location = ParcelUtils.createParcelable(src, Location.CREATOR);
            MapState state = ((MyLocationStateHolder) ((MyLocationClickHost) this).listener).state;
            Checks.checkNotNull(state, "");
            Checks.checkNotNull(location, "");
            ((OneArgFunction) state.events.onMyLocationClick.getValue()).invoke(location);
            // Success is written only after the handler returns.
            dst.writeNoException();
            return true;
        }
        return false;
    }

    public OnMyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }
}
