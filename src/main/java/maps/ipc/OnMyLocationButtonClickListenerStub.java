/*
 * Answers the remote map's my-location-button click. It invokes the handler currently held in the
 * map state's events and writes that handler's boolean result back to the caller. The stub must be
 * a MyLocationButtonHost whose listener is a MapStateHolder with a non-null state.
 */
package maps.ipc;

import android.os.Parcel;

import compose.MapState;
import compose.MapStateHolder;
import func.NoArgFunction;
import internal.BinderStub;
import internal.ParcelUtils;
import lang.Checks;
import map.MyLocationButtonHost;

public abstract class OnMyLocationButtonClickListenerStub extends BinderStub implements OnMyLocationButtonClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            MapState state = ((MapStateHolder) ((MyLocationButtonHost) this).listener).state;
            Checks.checkNotNull(state, "");
            // The handler is read from the state at call time, so the latest one set is used. A
            // true result becomes 1 and false becomes 0.
            int handled = ((Boolean) ((NoArgFunction) state.events.onMyLocationButtonClick.getValue()).invoke()).booleanValue() ? 1 : 0;
            dst.writeNoException();
            int flag = ParcelUtils.FLAG;
            // The int result follows the no-exception header, which is the order in which the
            // caller reads the reply.
            dst.writeInt(handled);
            return true;
        }
        return false;
    }

    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }
}
