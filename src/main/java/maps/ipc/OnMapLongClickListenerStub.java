/*
 * Delivers a long press on the map, read as a LatLng, to the composed map node's onMapLongClick
 * callback. The node is reached through the bridge's MapLongClickHandler, and the callback is read
 * through getValue at event time.
 */
package maps.ipc;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import functions.OneArgCallback;
import mapsapi.MapLongClickBridge;
import mapscompose.MapLongClickHandler;
import mapscompose.MapNode;
import mapsinternal.BinderStub;
import mapsinternal.ParcelHelper;
import runtime.NullChecks;

public abstract class OnMapLongClickListenerStub extends BinderStub implements OnMapLongClickListener {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            // The point is the only payload of code 1 and is read before any lookup.
            final LatLng point = ParcelHelper.readParcelable(in, LatLng.CREATOR);
            final MapLongClickBridge self = (MapLongClickBridge) this;
            // The listener must be a MapLongClickHandler, unlike the click stub, whose listener is
            // a MapEventHandler.
            MapNode owner = ((MapLongClickHandler) self.listener).node;
            NullChecks.checkNotNull(owner, "this$0");
            // The point is checked before it reaches the callback.
            NullChecks.checkNotNull(point, "it");
            ((OneArgCallback) owner.callbacks.onMapLongClick.getValue()).invoke(point);
            out.writeNoException();
            return true;
        }
        return false;
    }

    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }
}
