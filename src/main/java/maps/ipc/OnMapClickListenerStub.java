/*
 * Delivers a map tap, read as a LatLng, to the composed map node's click callback. For code 1 it
 * reads the point, reaches the MapNode through the bridge's MapEventHandler, and invokes the
 * onMapClick callback currently held in that node's callbacks.
 */
package maps.ipc;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import functions.OneArgCallback;
import mapsapi.MapClickBridge;
import mapscompose.MapEventHandler;
import mapscompose.MapNode;
import mapsinternal.BinderStub;
import mapsinternal.ParcelHelper;
import runtime.NullChecks;

public abstract class OnMapClickListenerStub extends BinderStub implements OnMapClickListener {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            // The LatLng is rebuilt through its CREATOR.
            final LatLng point = ParcelHelper.readParcelable(in, LatLng.CREATOR);
            final MapClickBridge self = (MapClickBridge) this;
            MapNode owner = ((MapEventHandler) self.listener).node;
            NullChecks.checkNotNull(owner, "this$0");
            // Both the node and the point are checked before onMapClick is read through getValue,
            // so the callback in effect at tap time is the one called.
            NullChecks.checkNotNull(point, "it");
            ((OneArgCallback) owner.callbacks.onMapClick.getValue()).invoke(point);
            // The status is written after the callback returns.
            out.writeNoException();
            return true;
        }
        return false;
    }

    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }
}
