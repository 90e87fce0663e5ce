/*
 * Signals that the map has loaded by calling the composed map node's onMapLoaded callback. Code 1
 * carries no payload. The stub reaches the MapNode through the bridge's MapEventHandler and reads
 * the callback through getValue when the event arrives.
 */
package maps.ipc;

import android.os.Parcel;

import functions.NoArgCallback;
import mapsapi.MapLoadedBridge;
import mapscompose.MapEventHandler;
import mapscompose.MapNode;
import mapsinternal.BinderStub;
import runtime.NullChecks;

public abstract class OnMapLoadedCallbackStub extends BinderStub implements OnMapLoadedCallback {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            final MapLoadedBridge self = (MapLoadedBridge) this;
            // The cast requires the bridge's listener to be a MapEventHandler.
            MapNode owner = ((MapEventHandler) self.listener).node;
            NullChecks.checkNotNull(owner, "this$0");
            ((NoArgCallback) owner.callbacks.onMapLoaded.getValue()).invoke();
            // The reply is written only after onMapLoaded returns.
            out.writeNoException();
            return true;
        }
        return false;
    }

    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }
}
