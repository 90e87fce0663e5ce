/*
 * Passes a clicked point of interest from the remote map to the map state's onPoiClick handler.
 * The stub must be a PoiClickHost whose listener is a MapStateHolder.
 */
package maps.ipc;

import android.os.Parcel;

import compose.MapState;
import compose.MapStateHolder;
import func.OneArgFunction;
import internal.BinderStub;
import internal.ParcelUtils;
import lang.Checks;
import map.PoiClickHost;
import model.PointOfInterest;

public abstract class OnPoiClickListenerStub extends BinderStub implements OnPoiClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            // The point of interest is unparcelled with its CREATOR and checked for null before
            // use.
            PointOfInterest poi = ParcelUtils.createParcelable(src, PointOfInterest.CREATOR);
            MapState state = ((MapStateHolder) ((PoiClickHost) this).listener).state;
            Checks.checkNotNull(state, "");
            Checks.checkNotNull(poi, "");
            ((OneArgFunction) state.events.onPoiClick.getValue()).invoke(poi);
            // The reply is written after the handler returns.
            dst.writeNoException();
            return true;
        }
        return false;
    }

    public OnPoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }
}
